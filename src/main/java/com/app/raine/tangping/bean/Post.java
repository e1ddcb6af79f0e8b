/*
 * One post, parsed by Gson from cloud replies and passed between screens in Intents, which is why
 * it is Serializable. content and comment are the only fields with setters, so only they can be
 * filled in after parsing.
 */
package com.app.raine.tangping.bean;

import java.io.Serializable;

/**
 * 线报。content 和 comment 是 JSON 文本，列表接口不带它们，详情页再取。
 */
public class Post implements Serializable {
    private String objectId;
    private String title;
    private String url;
    private String createdAt;
    /**
     * An int, so a reply without this key leaves it at 0.
     */
    private int commentCount;
    private String content;
    private String comment;

    public String getObjectId() {
        return objectId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
