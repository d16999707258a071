/*
 * A book list entry, with its word count, type and score as strings.
 */
package com.lantenix.bean;

public class NWordsListModel {
    public String bookId;
    public String bookName;
    public String wordnums;
    public String type;
    public String score;
}
