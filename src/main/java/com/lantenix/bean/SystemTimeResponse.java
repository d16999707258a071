/*
 * A server time reply: a timestamp plus request and parse time strings.
 */
package com.lantenix.bean;

public class SystemTimeResponse {
    public String timestamp;
    public String requestTime;
    public String parseTime;
}
