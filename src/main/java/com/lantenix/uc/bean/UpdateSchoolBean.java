package com.lantenix.uc.bean;

/**
 * 修改校区: callers read data and its fields directly.
 */
public class UpdateSchoolBean extends BaseResultBean {
    public DataBean data;

    public static class DataBean {
        public String schoolCode;
        public String schoolName;
    }
}
