/*
 * A Gson model that pairs a room's cid with its display status string.
 */
package com.lantenix.bean;

import com.google.gson.annotations.SerializedName;

public class LiveStatusModel {
    @SerializedName("cid")
    public String cid;
    @SerializedName("displayStatus")
    public String displayStatus;//直播间状态
}
