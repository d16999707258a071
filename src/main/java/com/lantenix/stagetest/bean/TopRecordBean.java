/*
 * Holds a ranking reply: a list of rows, each with a name, a score and a creation time, all kept
 * as text.
 */
package com.lantenix.stagetest.bean;

import com.lantenix.uc.bean.BaseResultBean;

import java.util.List;

/**
 * 舒尔特排行: world rows hold the score in milliseconds, local rows hold "xx秒".
 */
public class TopRecordBean extends BaseResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Kept as a string because the two lists use different formats, so callers must know which
         * list a row came from before parsing it.
         */
        private String score;
        private String createtime;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
