/*
 * Holds the book-title list response: data is a list of entries, each pairing a reading level with
 * a grade group, both kept as the strings received and read back through the getters.
 */
package com.lantenix.dailytrain.bean;

import com.lantenix.uc.bean.BaseResultBean;

import java.util.List;

/**
 * 书单: typeId is the reading level (0..7), gradeId the grade group (1..4).
 */
public class BookListBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String typeId;
        private String gradeId;

        public String getTypeId() {
            return typeId;
        }

        public String getGradeId() {
            return gradeId;
        }
    }
}
