package com.lantenix.event;

/**
 * 拍照成功之后发送的消息
 */
public class ReceiveCameraBack {
}
