/*
 * Carries the book-list version check response: the inherited result fields plus a data object
 * whose only value, latestVersion, is kept as a string.
 */
package com.lantenix.dailytrain.bean;

import com.lantenix.uc.bean.BaseResultBean;

/**
 * 书单版本: latestVersion is compared with the stored "bookVersion".
 */
public class CheckBookUpdateBean extends BaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String latestVersion;

        public String getLatestVersion() {
            return latestVersion;
        }
    }
}
