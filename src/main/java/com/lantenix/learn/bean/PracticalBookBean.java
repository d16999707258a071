/*
 * Holds one line of practical-training text and whether adapters draw it as selected.
 */
package com.lantenix.learn.bean;

/**
 * @Description : 这是实操训练内容的Model
 */
public class PracticalBookBean {
    public int textStatus = 0;//0为没选中 1为选中
    public String bookText;

    public PracticalBookBean(String text) {
        this.bookText = text;
        textStatus = 0;
    }
}
