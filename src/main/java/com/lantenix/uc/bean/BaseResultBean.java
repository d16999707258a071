package com.lantenix.uc.bean;

/**
 * 服务器返回的公共部分: success and code are kept as strings, as the server sends them.
 */
public class BaseResultBean {
    private String success;
    private String code;
    private String msg;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}
