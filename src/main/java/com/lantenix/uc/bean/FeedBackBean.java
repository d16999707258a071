package com.lantenix.uc.bean;

/**
 * 意见反馈的返回
 */
public class FeedBackBean extends BaseResultBean {
}
