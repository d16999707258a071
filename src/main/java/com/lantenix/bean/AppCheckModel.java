/*
 * Holds an app check reply: version, update and forced-update flags, download URL, login fields
 * and timing values, all as strings.
 */
package com.lantenix.bean;

public class AppCheckModel {
    public String apkNewVersion;
    public String apkUpdateFlag;
    public String apkUpdateInfo;
    public String apkCompelFlag;
    public String timestamp;
    public String apkUrl;
    public String loginMessage;
    public String loginFlag;
    public String requestTime;
    public String parseTime;
}
