/*
 * Shows one web page in a WebView; both the URL and whether links stay in this page come from the
 * starting Intent.
 */
package com.app.raine.tangping.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.app.raine.tangping.databinding.ActivityViewBinding;

/**
 * 网页：打开 INTENT_EXTRA_NAME_URL；INTENT_EXTRA_NAME_SELF 为 true 时链接在本页内打开
 */
public class ViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityViewBinding binding = ActivityViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With a WebViewClient set, link clicks load inside this WebView; without one, the WebView
        // hands links to the system. The flag is false when the extra is missing.
        if (getIntent().getBooleanExtra("INTENT_EXTRA_NAME_SELF", false)) {
            binding.webView.setWebViewClient(new WebViewClient());
        }
        binding.webView.loadUrl(getIntent().getStringExtra("INTENT_EXTRA_NAME_URL"));
    }
}
