/*
 * Shows a list of SubjectBean items in a RecyclerView, with each row pairing a title TextView and
 * a WebView that renders the item's content as HTML. The adapter keeps the list it was given and
 * reads it on every bind. update refills that same list in place and then asks for a full redraw.
 */
package com.selritor.fundamental.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.fundamental.bean.SubjectBean;
import com.selritor.fundamental.view.NoScrollWebView;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. It must be non-null, since getItemCount and onBindViewHolder
     * call it directly.
     */
    private List<SubjectBean> subjectBeanList;

    public SubjectAdapter(Context context, List<SubjectBean> subjectBeanList) {
        this.context = context;
        this.subjectBeanList = subjectBeanList;
    }

    /**
     * Copies the new items into the held list instead of swapping the reference, so the list first
     * passed to the constructor changes too. notifyDataSetChanged then rebinds every visible row.
     */
    public void update(List<SubjectBean> subjectBeanList) {
        this.subjectBeanList.clear();
        this.subjectBeanList.addAll(subjectBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_subject_item, parent, false);
        SubjectViewHolder holder = new SubjectViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, int position) {
        SubjectBean subjectBean = subjectBeanList.get(position);
        holder.title.setText(subjectBean.title);
        // Runs on every bind, so a recycled row's WebView gets its settings applied again and
        // reloads with this item's HTML.
        setWebView(holder.content, subjectBean.content);
    }

    @Override
    public int getItemCount() {
        return subjectBeanList.size();
    }

    static class SubjectViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        /**
         * Declared as NoScrollWebView but passed to setWebView as a plain WebView, which it
         * extends.
         */
        private final NoScrollWebView content;

        public SubjectViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_subject_title_tv);
            content = itemView.findViewById(R.id.mWebView_subject);
        }
    }

    /**
     * Applies the settings each time, then hands the string to the WebView as an HTML document
     * decoded as UTF-8, with no base URL and no history URL.
     */
    private void setWebView(WebView webView, String content) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置webview支持javascript脚本
        webSettings.setAllowFileAccess(false);//不允许访问本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setBuiltInZoomControls(false);//不显示webview缩放按钮
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
