package com.lantenix.uc.bean;

/**
 * 验证码: data.code is the code the server issued.
 */
public class VerifyCodeBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
