/*
 * Schulte grid task settings: type, time limit and count, as strings.
 */
package com.lantenix.bean.task;

public class TaskSchulteGridModel {
    public String type;
    public String timelimit;
    public String nums;
}
