/*
 * Mutable holder for one person's trial details, kept as public strings with no checks.
 */
package com.lantenix.uc.bean;

public class TrailInfoBean {
    public String name;
    public String phone;
    public String school;
    public String year;
}
