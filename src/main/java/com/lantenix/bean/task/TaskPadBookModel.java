/*
 * Pad book task settings: grade, count and minimum speed, as strings.
 */
package com.lantenix.bean.task;

public class TaskPadBookModel {
    public String grade;
    public String nums;
    public String minspeed;
}
