/*
 * Shows a web page in a WebView under a title bar, with a progress bar while it loads. initData
 * reads the title and URL from the starting intent's title_name and content_url extras. It turns
 * on JavaScript, DOM storage, zoom and wide-viewport layout, then loads the URL. It then attaches
 * one client that drives the progress bar and another that keeps navigation inside the view.
 */
package com.selritor.study.grade.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritor.R;
import com.selritor.base.MyBaseActivity;

//网页加载  打开文章链接
public class MyWebViewActivity extends MyBaseActivity {
    @BindView(R.id.wb_view)
    WebView wb_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private String title_name;
    private String content_url;

    @Override
    protected int getContentView() {
        return R.layout.activity_art_info;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {
        title_name = getIntent().getStringExtra("title_name");
        tv_title_name.setText(title_name);
        content_url = getIntent().getStringExtra("content_url");
        iv_right.setVisibility(View.VISIBLE);

        WebSettings webSettings = wb_view.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);//顺应网页

        // Single-column layout with overview mode zooms wide pages out to fit the screen width.
        wb_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wb_view.getSettings().setLoadWithOverviewMode(true);
        wb_view.loadUrl(content_url);

        wb_view.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides only at 100 percent and shows again for any later progress below
                // that.
                if(newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        });

        // A plain WebViewClient makes followed links load in this WebView rather than handing them
        // to another app.
        wb_view.setWebViewClient(new WebViewClient());
        rl_finish.setOnClickListener(this);
        iv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

}
