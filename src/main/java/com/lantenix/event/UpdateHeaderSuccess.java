package com.lantenix.event;

/**
 * 修改头像成功，发送消息
 */
public class UpdateHeaderSuccess {
}
