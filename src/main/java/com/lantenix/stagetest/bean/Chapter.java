/*
 * Holds one chapter's display state: one icon for the unlocked state, another for the locked
 * state, and whether all of its stages are passed.
 */
package com.lantenix.stagetest.bean;

/**
 * 举一反三章节 实体类
 */

public class Chapter {
    /**
     * 章节id
     */
    private int chapterId;

    /**
     * 章节图标
     */
    private int chapterIcon;

    /**
     * 未解锁章节图标
     */
    private int chapterUnableIcon;
    /**
     * 该章节所有关卡是否通过
     */
    private boolean isPass = false;

    /**
     * 章节 测试的题目类型
     */
    private String testType;

    /**
     * Only the two icons are set here. Pass state starts false and stays false until setPass is
     * called.
     */
    public Chapter(int chapterIcon, int chapterUnableIcon) {
        this.chapterIcon = chapterIcon;
        this.chapterUnableIcon = chapterUnableIcon;
    }

    public int getChapterIcon() {
        return chapterIcon;
    }

    public void setChapterIcon(int chapterIcon) {
        this.chapterIcon = chapterIcon;
    }

    public int getChapterUnableIcon() {
        return chapterUnableIcon;
    }

    public void setChapterUnableIcon(int chapterUnableIcon) {
        this.chapterUnableIcon = chapterUnableIcon;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }
}
