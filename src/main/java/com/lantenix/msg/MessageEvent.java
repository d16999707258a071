package com.lantenix.msg;

/**
 * EventBus message: id names the event, type and content carry its argument.
 */
public class MessageEvent {
    private String id;
    private String type;
    private String content;

    public MessageEvent(String id) {
        this.id = id;
    }

    public MessageEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
