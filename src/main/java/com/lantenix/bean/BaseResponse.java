/*
 * A generic reply envelope: success, message and code strings around a typed payload.
 */
package com.lantenix.bean;

public class BaseResponse<T> {
    public String success;
    public String msg;
    public String code;
    public T data;

}
