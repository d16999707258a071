/*
 * Holds a done index, a train count, a train type and a date, all set through the constructor and
 * changeable by setters. Unlike the beans, the numbers are kept as ints with no parsing, and the
 * class does not implement Serializable.
 */
package com.lantenix.homework.bean;

/**
 * 作业状态
 */

public class HomeworkStatus {
    private int doneIndex;
    //训练数量
    private int trainNums;
    private int trainType;
    /**
     * Stored exactly as passed, with no format check.
     */
    private String date;

    public HomeworkStatus(int doneIndex, int trainNums, int trainType, String date) {
        this.doneIndex = doneIndex;
        this.trainNums = trainNums;
        this.trainType = trainType;
        this.date = date;
    }

    public int getDoneIndex() {
        return doneIndex;
    }

    public void setDoneIndex(int doneIndex) {
        this.doneIndex = doneIndex;
    }

    public int getTrainNums() {
        return trainNums;
    }

    public void setTrainNums(int trainNums) {
        this.trainNums = trainNums;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
