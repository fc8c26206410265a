/*
 * Shows one web page under a caption, both taken from the launching Intent. setLayout stores the
 * two views so that initMember can fill them. The back button only finishes the screen.
 */
package com.caltatro.logistics.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;

/**
 * 协议页面：标题取 extra "title"，网页取 extra "url"（LoginActivity、PrivacyDialog 传入）
 */
public class WebAgreeMentActivity extends BaseActivity {

    private TextView tvTitle;
    private WebView webView;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_web_agreement);
        hideTitleBar();
        tvTitle = findViewById(R.id.tvTitle);
        webView = findViewById(R.id.webView);
    }

    @Override
    public void initMember() {
        // Without a "title" extra this is null, which the TextView shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // 页面内的链接留在本页打开，不跳外部浏览器
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra the WebView stays blank instead of loading a null address.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.ibLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setHandler() {

    }
}
