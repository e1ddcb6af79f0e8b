/*
 * One comment parsed from JSON, with each field taken from the key of the same name. img is null
 * or empty when the comment has no image.
 */
package com.app.raine.tangping.bean;

/**
 * 线报评论
 */
public class Comment {
    private String username;
    private String time;
    private String content;
    private String img;

    public String getUsername() {
        return username;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
