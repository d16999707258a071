/*
 * Apparent expansion task settings: type, level and time limit, as strings.
 */
package com.lantenix.bean.task;

public class TaskApparentExpansionModel {
    public String type;
    public String level;
    public String timelimit;
}
