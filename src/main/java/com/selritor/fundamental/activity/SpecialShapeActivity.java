/*
 * Lists a first page of special classes, fetched by loadData into an adapter built together with
 * the activity, and sends taps either to the detail screen of a class or to the course screen of
 * one of two categories. The category entries rely on the SearchProjectModel read from the Intent
 * in initViews. If that model is missing, or has fewer than two categories, a tap only shows a
 * toast. The request callbacks switch to the UI thread before they touch the dialog or the
 * adapter.
 */
package com.selritor.fundamental.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.adapter.SpecialClassAdapter;
import com.selritor.fundamental.bean.SpecialClassBean;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.net.Url;
import com.selritor.practice.activity.CourseActivity;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

/**
 * 专题分享 (Practice tab): the two quiz entries 劳动技术 / 信息技术, which open CourseActivity
 * for the project categories of the "model" extra the way CurriculumReviewActivity does, and the
 * list of special classes (obtainSpecialSubjectList); a class opens SpecialDetailsActivity with
 * its "id" and "title".
 */
public class SpecialShapeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null when the Intent has no "model" extra; onClick checks for this before it reads any
     * category.
     */
    private SearchProjectModel model;
    /**
     * Built with the activity, so it already exists whichever of initViews and loadData the base
     * class runs first.
     */
    private final SpecialClassAdapter mAdapter = new SpecialClassAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_shape);
    }

    @Override
    public void initViews() {
        setCenterTitleText("专题分享");
        setBack();
        // Read here and not in onCreate; this is early enough, since taps can only reach onClick
        // after the views are set up.
        model = (SearchProjectModel) getIntent().getSerializableExtra("model");
        findViewById(R.id.ll_labor_technology).setOnClickListener(this);
        findViewById(R.id.ll_information_technology).setOnClickListener(this);

        RecyclerView rvSpecialClass = (RecyclerView) findViewById(R.id.rv_special_class);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSpecialClass.setLayoutManager(manager);
        rvSpecialClass.setAdapter(mAdapter);
        // Sends exactly the two extras that SpecialDetailsActivity reads in onCreate.
        mAdapter.setOnItemClickListener(bean -> {
            Intent intent = new Intent(mContext, SpecialDetailsActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("title", bean.getTitle());
            jumpToActivity(mContext, intent);
        });
    }

    @Override
    public void loadData() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.obtainSpecialSubjectList)
                .add("pageNumber", "1")
                .add("pageSize", "20")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            SpecialClassBean bean = MyJsonUtils.JsonO(normalModel.getData(), SpecialClassBean.class);
                            // A null parse result is passed on as null, leaving it to the adapter
                            // how that is shown.
                            mAdapter.setData(bean == null ? null : bean.getList());
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            // On error, the toast shows the server's message and the list keeps
                            // its current rows.
                            ToastUtil.showShort(mContext, specialModel.getMessage());
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Category 1 is labour technology and category 0 information technology, as in
        // CurriculumReviewActivity.
        if (model == null || model.getCateViews() == null || model.getCateViews().size() < 2) {
            ToastUtil.showShort(mContext, "数据加载中，请稍后");
            return;
        }
        Intent intent = new Intent(mContext, CourseActivity.class);
        // Only the two registered entries open CourseActivity; any other view id returns without
        // starting it.
        switch (v.getId()) {
            case R.id.ll_labor_technology:
                intent.putExtra("id", model.getCateViews().get(1).getId());
                intent.putExtra("title", "劳动技术");
                break;
            case R.id.ll_information_technology:
                intent.putExtra("id", model.getCateViews().get(0).getId());
                intent.putExtra("title", "信息技术");
                break;
            default:
                return;
        }
        // Started as a normal launch, not for a result, so nothing here is refreshed when
        // CourseActivity closes.
        jumpToActivity(mContext, intent);
    }
}
