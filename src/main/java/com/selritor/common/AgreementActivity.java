/*
 * Shows a titled page of agreement or policy text, taking it either from a server config entry
 * looked up by key or from a direct URL. The start and startWebView helpers put the title with a
 * key or a url into the Intent, and initViews reads those extras back. A non-empty key makes
 * getData show the loading dialog, fetch the config, wrap its content through
 * CommonUtils.getJSContent and pass the HTML to initWebView. Without a key, initWebView loads the
 * url. The page client keeps link clicks inside the same WebView, holds back network images until
 * the page has finished, and closes the loading dialog on finish or on error.
 */
package com.selritor.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.always.library.Utils.LogUtils;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.AgreementBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

/**
 * 使用协议、隐私政策
 */
public class AgreementActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call has run.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    private String mTitle;
    /**
     * A non-empty key selects the server fetch; an empty or null key means the page comes from the
     * url extra.
     */
    private String mKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setBack();
        mTitle = getIntent().getStringExtra("title");
        mKey = getIntent().getStringExtra("key");
        String url = getIntent().getStringExtra("url");
        setCenterTitleText(mTitle);
        // Example: start(ctx, "Privacy", "privacy") sets a key, so the content is fetched.
        // startWebView(ctx, "Help", url) leaves the key null, so initWebView("", url) runs. With
        // neither extra set, an empty HTML string is loaded.
        if (!TextUtils.isEmpty(mKey)) {
            getData();
        } else {
            initWebView("", url);
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Opens the page in key mode, where the text comes from the config request in getData.
     */
    public static void start(Context context, String title, String key) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    /**
     * Opens the page in URL mode; no key is set, so no server fetch happens.
     */
    public static void startWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * content is used only when url is empty; a non-empty url always takes priority.
     */
    private void initWebView(final String content, String url) {
        setTitle(CommonUtils.ifNullReplace(mTitle));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//启用js
        settings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes each opening fetch fresh resources instead of reusing cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setBuiltInZoomControls(true); //显示放大缩小
        settings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21. ALWAYS_ALLOW lets http resources load
        // inside an https page.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setDisplayZoomControls(false);//是否显示缩放控制器

        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }

        // The client is set right after the load call. Its callbacks handle navigation and also
        // clear the dialog shown by getData.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("kkk", "url========" + url);
                //点击网页中的链接还是在当前的webView里跳转
                view.loadUrl(url);
                // Loading the url here and returning true keeps followed links in this view rather
                // than handing them to another app.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Returns early once the activity is finishing, so the view's settings are not
                // touched. Otherwise network images stay blocked until onPageFinished turns them
                // back on.
                if ( isFinishing()){
                    return ;
                }
                //获取页面内容之前
                mWebView.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //获取页面内容之后
                if ( isFinishing()){
                    return ;
                }
                // Closes the dialog opened in getData and then turns network images back on for
                // the loaded page.
                LoadDialog.dismiss(mContext);
               mWebView.getSettings().setBlockNetworkImage(false);
            }

            // This overload, with a WebResourceRequest argument, is the one called from API 23
            // onward.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LoadDialog.dismiss(mContext);
            }
        });
    }

    private void getData() {
        // The dialog stays up until onPageFinished, onReceivedError or onErrorHint dismisses it.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.glConfigs)
                .add("key", mKey)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        // The shown code does not say which thread runs the callback. The post
                        // makes sure the WebView calls below run on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A null bean or missing glConfigViews throws a
                                    // NullPointerException, which the catch below prints, and then
                                    // nothing is loaded.
                                    AgreementBean bean = MyJsonUtils.JsonO(normalModel.getData(), AgreementBean.class);
                                    LogUtils.e("kkk", normalModel.getData());
                                    String content = CommonUtils.getJSContent(bean.getGlConfigViews().getContent());
                                    // Only non-null content from getJSContent is loaded; a null
                                    // result leaves the view empty.
                                    if (content != null) {
                                        initWebView(content, null);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The request failed, so the dialog is closed and no page is
                                // loaded.
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                });
    }
}
