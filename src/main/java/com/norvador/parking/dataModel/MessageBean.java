/*
 * List row for one message, filled through setters. Its snake_case fields create_time and
 * message_id do not match the camelCase names in PushMessageResponse, so the conversion has to
 * copy each value across by hand. selected keeps the row's pick state in the list.
 */
package com.norvador.parking.dataModel;

/**
 * 消息列表的一行（由 PushMessageResponse 转换）。
 */
public class MessageBean {
    private String content;
    private String create_time;
    private int id;
    private int message_id;
    private boolean selected;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
