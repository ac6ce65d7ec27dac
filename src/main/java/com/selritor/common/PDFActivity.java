/*
 * Shows a document whose address comes in the "pdfUrl" extra. An address containing ".ppt" is
 * downloaded into the cache directory and then handed to TBSFileViewActivity, after which this
 * screen finishes. Any other address is shown in a WebView: ".pdf" links open in the pdf.js web
 * viewer, and the rest open in a hosted office viewer. The download runs on an OkHttp thread, and
 * handler posts the finished file back to the main thread.
 */
package com.selritor.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.barteksc.pdfviewer.PDFView;
import com.hanlyjiang.library.fileviewer.tbs.TBSFileViewActivity;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.RomUtils;
import com.selritor.utils.UtilsStyle;
import com.selritor.utils.log.MyLogUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class PDFActivity extends BaseActivity {

    /**
     * Overwritten in onCreate by the "pdfUrl" extra. That extra must be present, because a null
     * value throws at the first contains call.
     */
    private String mPdfUrl = "http://courseware.example/993ca370babe46799fe4aa56decb5b28.ppt";
    private Handler handler;

    /**
     * Viewer prefix; the document address is appended as is, without encoding.
     */
    private String baseUrl =  "https://view.officeapps.live.com/op/view.aspx?src=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        findViewById(R.id.return_iv).setOnClickListener(view -> finish());
        // Hides the inherited title bar; this layout's own return_iv button closes the screen.
        rl_title.setVisibility(View.GONE);
        UtilsStyle.StatusBarLightMode(this, RomUtils.getLightStatusBarAvailableRomType());
        setBack();
        this.mPdfUrl = getIntent().getStringExtra("pdfUrl");
        WebView mWebView = (WebView) findViewById(R.id.mWebView);
        PDFView mPdfView = (PDFView) findViewById(R.id.mPdfView);
        // Any ".pptx" address also contains ".ppt", so the first test alone decides both cases,
        // e.g. "x/deck.pptx" matches.
        if (mPdfUrl.contains(".ppt") || mPdfUrl.contains(".pptx")) {
            mWebView.setVisibility(View.GONE);
            mPdfView.setVisibility(View.VISIBLE);
            DownloadPdf();
        } else {
            mWebView.setVisibility(View.VISIBLE);
            mPdfView.setVisibility(View.GONE);
            String mUrl;
            // Example: "h/a.pdf" becomes the pdf.js viewer URL with file=h/a.pdf, while "h/a.doc"
            // becomes baseUrl + "h/a.doc".
            if (mPdfUrl.contains(".pdf")) {
                mUrl = "http://mozilla.github.io/pdf.js/web/viewer.html?file=" + mPdfUrl;
            } else {
                mUrl =  baseUrl + mPdfUrl;
            }
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Keeps link navigation inside this WebView.
                    view.loadUrl(url);
                    return true;
                }
            });
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            MyLogUtil.d("url:" + mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

    private void DownloadPdf() {
        LoadDialog.show(this);
        String FilePath = getCacheDir().getAbsolutePath();
        String FileName = mPdfUrl.substring(mPdfUrl.lastIndexOf("/") + 1);
        File dest = new File(FilePath, FileName);
        if (dest.exists()) {
            SeePdf(dest);
        } else {
            OkHttpClient getClient = new OkHttpClient();
            Request getRequest = new Request.Builder().url(mPdfUrl).build();
            // enqueue runs these callbacks on an OkHttp worker thread, not the UI thread.
            getClient.newCall(getRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failure only closes the dialog; nothing is shown or cached.
                    LoadDialog.dismiss(PDFActivity.this);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedSink bufferedSink = null;
                    try {
                        // A non-2xx response returns early, but the finally block still closes the
                        // dialog.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        if (!dest.exists()) {
                            dest.createNewFile();
                        }
                        ResponseBody body = response.body();
                        Source source = body.source();
                        // Streams the whole response body into the cache file.
                        bufferedSink = Okio.buffer(Okio.sink(dest));
                        bufferedSink.writeAll(source);
                        bufferedSink.close();
                        // Created on first use with the main looper, so SeePdf can touch views
                        // from this worker thread.
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        handler.post(() -> SeePdf(dest));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Removes a partly written file; otherwise the exists check would reuse it
                        // next time.
                        dest.delete();
                    } finally {
                        if (bufferedSink != null) {
                            bufferedSink.close();
                        }
                        // Runs on every response path, whether the download succeeded, returned
                        // early or threw.
                        LoadDialog.dismiss(PDFActivity.this);
                    }
                }
            });
        }
    }

    /**
     * A ".ppt" file goes to the external viewer. Other files render in the PDFView from page 1
     * with swiping enabled. Exceptions are printed and swallowed.
     */
    private void SeePdf(File pdfFile) {
        try {
            if (mPdfUrl.contains(".ppt") || mPdfUrl.contains(".pptx")) {
                TBSFileViewActivity.viewFile(this, pdfFile.getAbsolutePath());
                // finish() takes this screen off the back stack, so the viewer replaces it.
                finish();
            } else {
                PDFView mPdfView = (PDFView) findViewById(R.id.mPdfView);
                mPdfView.setVisibility(View.VISIBLE);
                mPdfView.fromFile(pdfFile)
                        .defaultPage(1)
                        .enableSwipe(true)
                        .load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, because all of this screen's setup is done in onCreate.
     */
    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }
}
