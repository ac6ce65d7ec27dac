/*
 * Shows a web page in an in-app WebView, with the title from the "title_name" extra and the
 * address from "content_url". JavaScript is enabled and a progress bar follows the load. iv_right
 * is made visible and given the click listener, but onClick acts only on rl_finish, which closes
 * the screen.
 */
package com.selritor.study.grade.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritor.R;
import com.selritor.base.MyBaseActivity;

public class WebViewActivity extends MyBaseActivity {
    private String title_name;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.wb_view)
    WebView wb_view;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String content_url;
    private int is_collect = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_art_info;
    }

    @Override
    protected void initData() {
        title_name = getIntent().getStringExtra("title_name");
        tv_title_name.setText(title_name);
        content_url = getIntent().getStringExtra("content_url");
        iv_right.setVisibility(View.VISIBLE);
        //用于设置webview启用javascript
        wb_view.getSettings().setJavaScriptEnabled(true);
        wb_view.loadUrl(content_url);
        // The progress callback is attached after loadUrl has been called.
        wb_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; below 100 it is shown with the current percentage.
                if (newProgress==100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }
                else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });

        //设置Web视图
        wb_view.setWebViewClient(new WebViewClient());
        rl_finish.setOnClickListener(this);
        iv_right.setOnClickListener(this);

    }

    @Override
    protected void setData() {
        Http_strategy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            default:
                break;
        }
    }


    private void Http_strategy() {

    }
}
