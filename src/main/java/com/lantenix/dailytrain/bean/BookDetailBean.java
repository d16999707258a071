package com.lantenix.dailytrain.bean;

import com.lantenix.uc.bean.BaseResultBean;

import java.util.List;

/**
 * 图书详情: contentList holds the book's text, one entry a paragraph.
 */
public class BookDetailBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> contentList;

        public List<String> getContentList() {
            return contentList;
        }
    }
}
