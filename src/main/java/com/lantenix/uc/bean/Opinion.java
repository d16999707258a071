package com.lantenix.uc.bean;

/**
 * 反馈类型: id is sent as the feedback type.
 */
public class Opinion {
    private int id;
    private String name;

    public Opinion(int id, String name) {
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
