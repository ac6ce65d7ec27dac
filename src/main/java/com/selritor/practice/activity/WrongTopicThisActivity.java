/*
 * Shows the answer card: every question of a WrongTopicAnalysisModel received under the "model"
 * extra, laid out in a vertically scrolling grid. initViews reads the model, sets the header from
 * the first question's collect title and builds the grid through initRX. The close icon finishes
 * the screen.
 */
package com.selritor.practice.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.mvp.model.WrongTopicAnalysisModel;
import com.selritor.practice.adapter.WrongTopicThisAdapter;
import com.selritor.utils.CommonUtils;

/**
 * 错题 - 查看全部
 */

public class WrongTopicThisActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    private WrongTopicAnalysisModel model;
    private WrongTopicThisAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_topic_this);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setCenterTitleText("答题卡");
        setBackX();
        ll_back_x.setOnClickListener(this);
        model = (WrongTopicAnalysisModel) getIntent().getSerializableExtra("model");
        // Needs at least one question, because get(0) is read; ifNullReplace handles a null title.
        tvTitleType.setText(CommonUtils.ifNullReplace(model.getQuestionEntityView().get(0).getCollectTitle()));
        initRX();
    }

    private void initRX() {
        // Five columns, scrolling vertically.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off, so the grid takes no part in a parent's nested scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new WrongTopicThisAdapter(model.getQuestionEntityView());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_x:
                finish();
                break;
            default:
                break;
        }
    }
}
