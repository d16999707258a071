/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.lantenix.uc.bean;

public class CheckCodeBean {
}
