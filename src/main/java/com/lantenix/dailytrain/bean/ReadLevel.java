/*
 * Immutable pair of a reading level's numeric id and display name, both fixed once by the
 * constructor.
 */
package com.lantenix.dailytrain.bean;

/**
 * 阅读级别: id is the book typeId.
 */
public class ReadLevel {
    private int id;
    private String name;

    public ReadLevel(int id, String name) {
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
