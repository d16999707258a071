package com.lantenix.uc.bean;

/**
 * 试学舒尔特成绩: data.average_score is read directly.
 */
public class TrailSchulteBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {
        public String average_score;
    }
}
