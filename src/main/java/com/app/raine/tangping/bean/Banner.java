/*
 * A carousel item with an image URL and a message; it is Serializable so it can travel in an
 * Intent or Bundle.
 */
package com.app.raine.tangping.bean;

import java.io.Serializable;

/**
 * 轮播页
 */
public class Banner implements Serializable {
    private String imageUrl;
    private String message;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }
}
