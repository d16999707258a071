/*
 * A reply envelope with only success, message and code, and no data field.
 */
package com.lantenix.bean;

public class SelfResponse {
    public String success;
    public String msg;
    public String code;
}
