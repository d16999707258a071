/*
 * Version-check reply; data holds the flags as text plus the download address, the new version's
 * name and the message to show.
 */
package com.lantenix.uc.bean;

/**
 * 版本更新: newMessage "1" means a newer version exists, isCompel "1" forces it.
 */
public class UpdateBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String newMessage;
        private String isCompel;
        private String apkUrl;
        private String newVersion;
        private String messageInfo;

        public String getNewMessage() {
            return newMessage;
        }

        public String getIsCompel() {
            return isCompel;
        }

        /**
         * Address of the package to download when an update is offered.
         */
        public String getApkUrl() {
            return apkUrl;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public String getMessageInfo() {
            return messageInfo;
        }
    }
}
