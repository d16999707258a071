/*
 * A Gson model for one live room: its stream pull URLs, mp4 addresses, photos, teacher, and start
 * and stop times. The JSON keys cid, big_photo and rtmpPullUrl fill the fields id, bigPhoto and
 * Url.
 */
package com.lantenix.bean;

import com.google.gson.annotations.SerializedName;

public class LiveResponse {
    @SerializedName("cid")
    public String id;
    public String displayStatus;
    public String displayTime;
    public String hlsPullUrl;
    public String content;
    public String hdmp4addr;
    public String photo;
    public String httpPullUrl;
    public String remarks;
    public String roomName;
    public String sdmp4addr;
    @SerializedName("big_photo")
    public String bigPhoto;
    public String vid;
    public String teacher;
    public String liveStartTime;
    public String shdmp4addr;
    @SerializedName("rtmpPullUrl")
    public String Url;
    public boolean isChecked = false;//是否被选中

    public String small_photo;
    public String liveStopTime;
}
