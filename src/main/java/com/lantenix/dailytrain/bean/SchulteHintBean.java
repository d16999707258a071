/*
 * A title and word pair for a Schulte hint, with a selection flag.
 */
package com.lantenix.dailytrain.bean;

public class SchulteHintBean {
    public String title;
    public String word;
    public boolean is_checked = false;
    public SchulteHintBean(String title,String word){
        this.title = title;
        this.word = word;
    }
}
