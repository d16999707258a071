package com.lantenix.bean.task;

/**
 * Viewpoint task settings: type, time limit and level, as strings.
 */
public class TaskViewPointModel {
    public String type;
    public String timelimit;
    public String level;
}
