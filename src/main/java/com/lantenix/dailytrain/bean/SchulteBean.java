/*
 * One Schulte grid cell: whether it holds a word, its position, a title and a word, plus a
 * selection flag that is cleared at creation.
 */
package com.lantenix.dailytrain.bean;

public class SchulteBean {
    public boolean is_checked = false;//是否被选中
    public boolean is_word;
    public int positon;//位置
    public String title;
    public String word;
    public SchulteBean(boolean is_word, int positon, String title,String word){
        this.is_word = is_word;
        this.positon = positon;
        this.title = title;
        this.word = word;
    }
}
