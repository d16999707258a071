/*
 * Flash mob task settings: count, type and level, as strings.
 */
package com.lantenix.bean.task;

public class TaskFlashMobModel {
    public String nums;
    public String type;
    public String level;
}
