/*
 * A book's text for this exercise, kept both as one string and as a list of strings.
 */
package com.lantenix.bean;

import java.util.List;

public class XWordsModel {
    public String bookContent;
    public String bookId;
    public String bookName;
    public String type;
    public String wordnums;
    public List<String> contentList;
}
