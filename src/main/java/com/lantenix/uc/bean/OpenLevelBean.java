/*
 * Reply carrying the opened stage-test level as text in data.openLevel.
 */
package com.lantenix.uc.bean;

/**
 * 阶段测试已开放的关卡
 */
public class OpenLevelBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String openLevel;

        public String getOpenLevel() {
            return openLevel;
        }
    }
}
