/*
 * Holds one quick-reading test result as display strings: title, date, reading speed and correct
 * rate, each with a getter and a setter.
 */
package com.lantenix.stagetest.bean;

public class QuickReadTestItemBean {
    private String title;
    private String date;
    private String readSpeed;
    private String rightRate;

    /**
     * The date comes first and the title second, unlike the field order, so callers must pass the
     * arguments in this order.
     */
    public QuickReadTestItemBean(String date, String title, String readSpeed, String rightRate) {
        this.title = title;
        this.date = date;
        this.readSpeed = readSpeed;
        this.rightRate = rightRate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReadSpeed() {
        return readSpeed;
    }

    public void setReadSpeed(String readSpeed) {
        this.readSpeed = readSpeed;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }
}
