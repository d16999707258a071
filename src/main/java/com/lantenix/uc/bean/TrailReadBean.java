/*
 * Public-field holder for one reading trial record, where every value is a plain unparsed string,
 * including scores, speeds, ages and timestamps.
 */
package com.lantenix.uc.bean;

public class TrailReadBean {
    public String age;
    public String className;
    public String createtime;
    public String createtimeTest;
    public String grade;
    public String name;
    public String readScore;
    public String readSpeed;
    public String readSpeedTest;
    public String scScore;
    public String scScoreTest;
}
