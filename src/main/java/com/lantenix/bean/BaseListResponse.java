/*
 * A generic paged list reply; Gson fills data from the JSON key dataList.
 */
package com.lantenix.bean;

import com.google.gson.annotations.SerializedName;

public class BaseListResponse<T> {
    public String page;
    public String total;
    public String totla_records;
    @SerializedName("dataList")
    public T data;
}
