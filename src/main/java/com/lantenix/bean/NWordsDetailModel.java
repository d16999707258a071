/*
 * Book detail for this word exercise: metadata, word count and score strings, plus the content as
 * a list of strings.
 */
package com.lantenix.bean;

import java.util.List;

public class NWordsDetailModel {
    public String bookId;
    public String bookName;
    public String type;
    public String content;
    public String wordnums;
    public String score;
    public List<String> contentList;
}
