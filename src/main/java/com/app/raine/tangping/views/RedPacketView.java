/*
 * Custom view that inflates the red packet banner into itself and passes clicks on its receive
 * button to a single listener. It has only the two-argument constructor, the one layout inflation
 * calls.
 */
package com.app.raine.tangping.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.app.raine.tangping.databinding.RedPacketBannerBinding;

/**
 * 红包横幅，点击“领取”回调 OnReceiveClickListener
 */
public class RedPacketView extends FrameLayout {

    private OnReceiveClickListener onReceiveClickListener;

    public RedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot set to true adds the banner as this FrameLayout's child.
        RedPacketBannerBinding binding = RedPacketBannerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnReceive.setOnClickListener(v -> {
            // Clicks that come before a listener is set, or after it is set to null, are ignored.
            if (onReceiveClickListener != null) {
                onReceiveClickListener.onReceiveClick();
            }
        });
    }

    public void setOnReceiveClickListener(OnReceiveClickListener listener) {
        this.onReceiveClickListener = listener;
    }

    public interface OnReceiveClickListener {
        void onReceiveClick();
    }
}
