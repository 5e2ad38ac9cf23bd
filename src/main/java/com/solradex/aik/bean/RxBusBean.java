/*
 * An event object posted on RxBus. rxType selects what the event means, and the other fields carry
 * whatever that event needs; any field the sender does not set stays null or 0.
 * ExchangeCourseActivity, for one, sets only rxType to Constants.REFRESH_COURSE before posting.
 */
package com.solradex.aik.bean;

/**
 * RxBus 事件; rxType is one of the Constants event codes (101 close, 105 go login, 123 refresh ...).
 */
public class RxBusBean {

    private int rxType;
    /**
     * Index of the item the event concerns. It is 0 when the sender never sets it, so a receiver
     * cannot tell "unset" from the first item.
     */
    private int position;
    /**
     * Text payload, e.g. the integral of a finished link.
     */
    private String content;
    private String articleId;
    private String url;
    private String type;
    private String name;

    public int getRxType() {
        return rxType;
    }

    public void setRxType(int rxType) {
        this.rxType = rxType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
