/*
 * Hosts a chat web page in a WebView and trims its interface. initViews turns on JavaScript and
 * DOM storage, fits the page to the screen width and loads the page; after each page load the
 * client injects CSS that hides several sections. evaluateJS is the one path for those scripts,
 * choosing the direct call on newer Android or a javascript: URL on older ones. The back key steps
 * through the WebView's history before it leaves the screen.
 */
package com.app.raine.tangping.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.raine.tangping.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * DeepSeek
 */
public class DeepSeekActivity extends AppCompatActivity {
    private static final String TAG = "DeepSeekActivity";
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_seek);
        initViews();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        // 返回
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("满血版 DeepSeek");

        // 配置WebView
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // Needed both by the page itself and by the style scripts injected after each load.
        webSettings.setJavaScriptEnabled(true); // 启用JavaScript
        webSettings.setDomStorageEnabled(true); // 启用DOM存储
        // With the wide viewport, a page laid out wider than the screen is zoomed out to fit on
        // first display.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // 设置WebViewClient处理页面内导航
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); // 在当前WebView中加载所有URL
                return true;
            }
        });

        // 设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            // Runs after every page load, so the hiding rules are added again to each newly loaded
            // document; each call appends a fresh style element, and reusing the name style is
            // allowed because every script declares it with var.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide 搜索等内容
                evaluateJS("var style = document.createElement('style');" +
                        "style.textContent = '[class*=\"page_ellipsis_ctl__\"] { display: none !important; }';" +
                        "document.head.appendChild(style);");
                // A selector of the form [class*="..."] matches any element whose class attribute
                // contains the fragment, so a class such as page_content__ followed by a generated
                // suffix is still hidden.
                evaluateJS("var style = document.createElement('style');" +
                        "style.textContent = '[class*=\"page_content__\"] { display: none !important; }';" +
                        "document.head.appendChild(style);");

                // Hide 历史对话分享功能
                evaluateJS("var style = document.createElement('style');" +
                        "style.textContent = '[class*=\"ConverMenu_conversation_main_menu\"] { display: none !important; }';" +
                        "document.head.appendChild(style);");

                //  Hide 猜你想问和系统自动返回的消息
                evaluateJS("var style = document.createElement('style');" +
                        "style.textContent = '[class*=\"MsgInput_right_tools_item__\"] { display: none !important; }';" +
                        "document.head.appendChild(style);");

                // Hide 展示区背景
                evaluateJS("var style = document.createElement('style');" +
                        "style.textContent = '[class*=\"page_inlet__\"] { display: none !important; }';" +
                        "document.head.appendChild(style);");
            }

        });

        // 加载目标网页
        webView.loadUrl("https://www.wenxiaobai.com/chat/200006");
    }

    /**
     * 兼容解决低版本调用JS方法
     *
     * @param jscode jscode
     */
    private void evaluateJS(String jscode) {
        // evaluateJavascript exists from API 19; the null callback drops whatever value the script
        // returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(jscode, null);
        } else {
            try {
                // The script travels inside a URL, so it is URL-encoded first, with spaces as %20
                // rather than the form encoding's '+'. If encoding fails, the failure is only
                // printed and the style is not applied.
                webView.loadUrl("javascript:" + URLEncoder.encode(jscode, "UTF-8").replace("+", "%20"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    // 处理返回键事件
    @Override
    public void onBackPressed() {
        // Without this, the back key would close the screen even after the user had followed links
        // inside the page.
        if (webView.canGoBack()) {
            webView.goBack(); // 如果WebView可以回退，则让WebView回退
        } else {
            super.onBackPressed(); // 否则执行默认的返回操作
        }
    }
}
