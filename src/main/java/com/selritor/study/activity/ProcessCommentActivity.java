/*
 * Shows a list of comments with a count label, under a title rendered in a WebView; both are taken
 * from the starting intent. initView hides the base class's process control area, finds the views
 * and wires the back button. getInternetData then reads the extras, and initData fills the count
 * and the list only when a comment list was passed.
 */
package com.selritor.study.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.base.ProcessBaseActivity;
import com.selritor.study.adapter.ProcessCommentAdapter;
import com.selritor.study.adapter.process.Comment;

import java.util.List;

public class ProcessCommentActivity extends ProcessBaseActivity {

    private static final String TAG = "ProcessCommentActivity";
    private WebView commentTitle;
    private RecyclerView commentLayout;
    private TextView commentSize;
    private List<Comment> commentList;

    @Override
    protected int setLayout() {
        return R.layout.activity_process_comment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        processControlLayout.setVisibility(View.GONE);
        commentTitle = (WebView) findViewById(R.id.commentTitle);
        commentSize = (TextView) findViewById(R.id.commentSize);
        commentLayout = (RecyclerView) findViewById(R.id.commentLayout);

        process_back.setOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    protected void getInternetData() {
        Intent intent = getIntent();
        if (intent != null) {
            String commentTitleString = intent.getStringExtra("commentTitle");
            setWebViewTrans(commentTitle, commentTitleString);
            // The extra is cast to List<Comment> without a check; when it is absent, the count
            // label and list are left as the layout sets them.
            commentList = (List<Comment>) intent.getSerializableExtra("commentList");
            if (commentList != null) {
                initData();
            }
        }
    }

    private void initData() {

        // The label counts every comment passed in; for example, three comments give "发言(3)".
        String size = "发言(" + commentList.size() + ")";
        commentSize.setText(size);

        ProcessCommentAdapter processCommentAdapter = new ProcessCommentAdapter(this, commentList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The comments are laid out top to bottom in the RecyclerView.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentLayout.setLayoutManager(linearLayoutManager);
        commentLayout.setAdapter(processCommentAdapter);
    }
}
