/*
 * Immutable pair of a grade group's numeric id and its display name, both fixed once by the
 * constructor.
 */
package com.lantenix.dailytrain.bean;

/**
 * 年级段, the quick-read bookshelf tabs.
 */
public class GradeLevel {
    private int id;
    private String name;

    public GradeLevel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
