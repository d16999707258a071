/*
 * One student's homework record: a done flag, score, done days and submit date. It also holds one
 * settings object per training kind, and each is null when the JSON lacks it.
 */
package com.lantenix.bean.task;

public class TaskModel {
    public String doneFlag;
    public TaskApparentExpansionModel apparent_expansion;
    public TaskPadBookModel padBook;
    public TaskSchulteGridModel schulte_grid;
    public String score;
    public String doneDays;
    public TaskFlashMobModel flash_mob;
    public String homeworkId;
    public String submitDate;
    public String studentId;
    public String studentName;
    public String studentLoginName;
    public TaskViewPointModel viewpoint_movemen;
}
