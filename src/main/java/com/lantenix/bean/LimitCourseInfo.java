/*
 * A serializable course record for one student. The word count, speed, time used and correct rate
 * are all kept as strings. isOpen is a plain boolean flag.
 */
package com.lantenix.bean;

import java.io.Serializable;

public class LimitCourseInfo implements Serializable {
    public String id;
    public String bookName;
    public String course;
    public String openCourse;
    public String studentId;
    public String studentName;
    public String studentPhone;//手机
    public String words;//词数
    public String speed;//速度
    public String timeUse;
    public String rightRate;//正确率
    public String noTag;
    public String createTime;
    public String updateTime;
    public boolean isOpen;
}
