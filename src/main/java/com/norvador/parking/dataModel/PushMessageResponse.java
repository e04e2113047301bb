/*
 * A message as received: id, messageId, content and a creation time kept as text. Parse createTime
 * with a matching SimpleDateFormat pattern to get a Date.
 */
package com.norvador.parking.dataModel;

/**
 * 一条推送消息；createTime 为 yyyy-MM-dd HH:mm:ss。
 */
public class PushMessageResponse {
    private int id;
    private int messageId;
    private String content;
    private String createTime;

    public int getId() {
        return id;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
