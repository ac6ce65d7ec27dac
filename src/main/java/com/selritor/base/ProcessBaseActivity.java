package com.selritor.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritor.R;
import com.selritor.utils.HtmlUtil;

/**
 * Base of the activity-process screens. The screen's layout (setLayout()) goes into a frame with
 * a back button (process_back) and a bottom bar for process controls (processControlLayout);
 * then initView(), initListener() and getInternetData() run, in this order.
 */
public abstract class ProcessBaseActivity extends AppCompatActivity {

    protected ImageView process_back;
    protected LinearLayout processControlLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Put on the stack but, unlike MyBaseActivity, never registered on the app bus.
        ActivityManagerUtil.getActivityManager().pushActivity2Stack(this);
        setContentView(R.layout.activity_process_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.process_content);
        // The screen's layout goes inside process_content, so the frame's back button and control
        // bar stay around it.
        LayoutInflater.from(this).inflate(setLayout(), content, true);
        // Looked up after inflation, across the whole window, so these views come from the frame
        // layout.
        process_back = (ImageView) findViewById(R.id.process_back);
        processControlLayout = (LinearLayout) findViewById(R.id.processControlLayout);
        process_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fixed order: views first, then listeners on them, then the load that fills them.
        initView();
        initListener();
        getInternetData();
    }

    protected abstract @LayoutRes
    int setLayout();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void getInternetData();

    /**
     * Shows an HTML fragment in the WebView on a transparent background, so it reads like text of
     * the screen.
     */
    protected void setWebViewTrans(WebView webView, String html) {
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // With no base URL the page loads as about:blank, so relative links in the HTML do not
        // resolve. The fragment is passed through HtmlUtil.getJSContent first.
        webView.loadDataWithBaseURL(null, HtmlUtil.getJSContent(html), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        // Only the stack entry is removed, since this screen has no bus registration to undo.
        ActivityManagerUtil.getActivityManager().popActivityStack(this);
        super.onDestroy();
    }
}
