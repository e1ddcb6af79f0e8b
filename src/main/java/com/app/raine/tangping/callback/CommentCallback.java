/*
 * Lets the comment list report taps on a comment's text or image to the screen that owns it.
 */
package com.app.raine.tangping.callback;

/**
 * 评论点击回调
 */
public interface CommentCallback {
    void onClickCommentText(String text);

    void onClickCommentImage(String url);
}
