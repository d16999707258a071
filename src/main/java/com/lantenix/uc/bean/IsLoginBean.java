package com.lantenix.uc.bean;

/**
 * 登录状态: loginFlag "0" means the login has timed out.
 */
public class IsLoginBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String loginFlag;

        public String getLoginFlag() {
            return loginFlag;
        }
    }
}
