/*
 * Lets the user pick one grade and one class from two four-column grids, then returns the two
 * labels joined together to the calling activity. Both grids are filled from the same six-entry
 * list. Each grid has its own adapter, selected index and chosen text. Tapping an item selects it,
 * and tapping the selected item again clears it. The title-bar confirm button checks that both
 * choices are set before returning the result.
 */
package com.selritor.study.practice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.adapter.StudySearchSubjectsAdapter;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClasesSelectThemActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView_grade)
    RecyclerView recyclerViewGrade;
    @BindView(R.id.recyclerView_classes)
    RecyclerView recyclerViewClasses;

    /**
     * A value of -2 means nothing is selected; it never equals a real index, so the first tap
     * always takes the select branch.
     */
    private int subjectsNumber = -2;
    private int subjectsNumber2 = -2;
    /**
     * One list instance backs both adapters, so both grids always show the same entries.
     */
    private List<String> mLists = new ArrayList<>();
    private String grader = "";
    private String classes = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clases_select_them);
        // Binding must follow setContentView, because ButterKnife searches the content view for
        // the annotated ids.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setCenterTitleText("选择类别");
        setRightTitleText("确定");
        setBackX();

        ll_back_x.setOnClickListener(this);
        ll_right_tv.setOnClickListener(this);

        initThemData();
    }

    private void initThemData() {
        mLists.add("测试1");
        mLists.add("测试2");
        mLists.add("测试3");
        mLists.add("测试4");
        mLists.add("测试5");
        mLists.add("测试6");

        // A four-span vertical staggered grid, so six items fill one full row of four and a second
        // row of two.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewGrade.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the grids do not scroll on their own inside the page
        // layout.
        recyclerViewGrade.setNestedScrollingEnabled(false);

        StaggeredGridLayoutManager gridLayoutManager2 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewClasses.setLayoutManager(gridLayoutManager2);
        recyclerViewClasses.setNestedScrollingEnabled(false);

        StudySearchSubjectsAdapter mStudySearchSubjectsAdapter = new StudySearchSubjectsAdapter(R.layout.item_study_screening_grade, mLists);
        StudySearchSubjectsAdapter mStudySearchSubjectsAdapter2 = new StudySearchSubjectsAdapter(R.layout.item_study_screening_grade, mLists);
        recyclerViewGrade.setAdapter(mStudySearchSubjectsAdapter);
        recyclerViewClasses.setAdapter(mStudySearchSubjectsAdapter2);

        mStudySearchSubjectsAdapter.setmTvOnItemOnClick(new StudySearchSubjectsAdapter.TvOnItemOnClick() {
            @Override
            public void onItemOnClick(TextView tvGrade, String tvGradeText, int nunber) {
                // Toggle: tapping index 3 when subjectsNumber is 3 clears the choice, and -1 tells
                // the adapter to highlight nothing; tapping index 1 instead selects it and
                // highlights 1.
                if (subjectsNumber == nunber) {
                    grader = "";
                    subjectsNumber = -2;
                    mStudySearchSubjectsAdapter.setmPosition(-1);
                } else {
                    grader = tvGradeText;
                    subjectsNumber = nunber;
                    mStudySearchSubjectsAdapter.setmPosition(nunber);
                }
                // The whole grid is redrawn so the old highlight is removed as well as the new one
                // drawn.
                mStudySearchSubjectsAdapter.notifyDataSetChanged();
            }
        });
        // Same toggle logic as the grade grid, kept in separate state (subjectsNumber2, classes)
        // so the two choices are independent.
        mStudySearchSubjectsAdapter2.setmTvOnItemOnClick(new StudySearchSubjectsAdapter.TvOnItemOnClick() {
            @Override
            public void onItemOnClick(TextView tvGrade, String tvGradeText, int nunber) {
                if (subjectsNumber2 == nunber) {
                    classes = "";
                    subjectsNumber2 = -2;
                    mStudySearchSubjectsAdapter2.setmPosition(-1);
                } else {
                    classes = tvGradeText;
                    subjectsNumber2 = nunber;
                    mStudySearchSubjectsAdapter2.setmPosition(nunber);
                }
                mStudySearchSubjectsAdapter2.notifyDataSetChanged();
            }
        });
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
            case R.id.ll_right_tv:
                // Grade is checked first, so with both unset the user is only told to pick a
                // grade.
                if (TextUtils.isEmpty(grader)) {
                    ToastUtil.showShort(mContext, "请选择年级");
                    return;
                }
                if (TextUtils.isEmpty(classes)) {
                    ToastUtil.showShort(mContext, "请选择班级");
                    return;
                }
                Intent intent = new Intent();
                // The result is plain concatenation with no separator, so grade "A" and class "B"
                // come back as "AB" under the key "content".
                intent.putExtra("content", grader + classes);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
