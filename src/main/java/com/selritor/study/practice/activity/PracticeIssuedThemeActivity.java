/*
 * Lets the user pick one activity theme and one grade, each from a fixed list shown as a grid. A
 * tap on an item toggles it: it selects that item, or clears it if it was already selected. The
 * confirm button returns both picks joined as "theme/grade" in the result extra "content".
 * initViews builds its adapters from the lists that loadData fills, so loadData must run first.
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

public class PracticeIssuedThemeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mRecyclerView_theme)
    RecyclerView mRecyclerViewTheme;
    @BindView(R.id.mRecyclerView_grade)
    RecyclerView mRecyclerViewGrade;

    // 选中的主题位置，-2 表示未选择
    private int subjectsNumber = -2;

    /**
     * Theme labels shown in the theme grid; null until loadData runs.
     */
    private List<String> mLists = null;

    /**
     * Label of the chosen theme; an empty string means none is chosen, and confirm checks for
     * that.
     */
    private String text = "";

    // 选中的年级位置，-2 表示未选择
    private int gradeNumber = -2;

    private List<String> mGradeLists = null;

    /**
     * Label of the chosen grade; empty means none, which blocks confirm.
     */
    private String grade_text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_issued_theme);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        mLists = new ArrayList<>();
        mLists.add("考察探究活动");
        mLists.add("社会服务活动");
        mLists.add("职业体验及其他活动");

        // Six grades in a four-column grid fill two rows: four items, then two.
        mGradeLists = new ArrayList<>();
        mGradeLists.add("一年级");
        mGradeLists.add("二年级");
        mGradeLists.add("三年级");
        mGradeLists.add("四年级");
        mGradeLists.add("五年级");
        mGradeLists.add("六年级");
    }

    @Override
    public void initViews() {
        setCenterTitleText("选择类别");
        setBackX();
        // Both title-bar views send their clicks to this activity's onClick, which tells them
        // apart by view id.
        ll_back_x.setOnClickListener(this);
        setRightTitleText("确定");
        ll_right_tv.setOnClickListener(this);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerViewTheme.setLayoutManager(manager);// 设置布局管理器
        mRecyclerViewTheme.setNestedScrollingEnabled(false);
        // The adapter receives the list field as it is now; if loadData has not run, it gets null.
        StudySearchSubjectsAdapter mStudySearchSubjectsAdapter = new StudySearchSubjectsAdapter(R.layout.item_study_screening_subjects, mLists);
        mStudySearchSubjectsAdapter.setmTvOnItemOnClick(new StudySearchSubjectsAdapter.TvOnItemOnClick() {
            @Override
            public void onItemOnClick(TextView tv, String text, int position) {
                // -2 never equals a real position, so the first tap always selects. Tapping 1
                // stores 1; tapping 1 again resets to -2 and clears the text. Tapping 0 and then 2
                // simply moves the selection to 2. The adapter is given -1, not -2, to show no
                // highlight.
                if (subjectsNumber == position) {
                    PracticeIssuedThemeActivity.this.text = "";
                    subjectsNumber = -2;
                    mStudySearchSubjectsAdapter.setmPosition(-1);
                } else {
                    PracticeIssuedThemeActivity.this.text = text;
                    subjectsNumber = position;
                    mStudySearchSubjectsAdapter.setmPosition(position);
                }
                // A full refresh also redraws the item that lost its highlight, not only the one
                // tapped.
                mStudySearchSubjectsAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerViewTheme.setAdapter(mStudySearchSubjectsAdapter);

        StaggeredGridLayoutManager gradeManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerViewGrade.setLayoutManager(gradeManager);// 设置布局管理器
        mRecyclerViewGrade.setNestedScrollingEnabled(false);
        StudySearchSubjectsAdapter mStudySearchGradeAdapter = new StudySearchSubjectsAdapter(R.layout.item_study_screening_subjects, mGradeLists);
        mStudySearchGradeAdapter.setmTvOnItemOnClick(new StudySearchSubjectsAdapter.TvOnItemOnClick() {
            @Override
            public void onItemOnClick(TextView tv, String text, int position) {
                // Same toggle as the theme grid, applied to the grade position and label.
                if (gradeNumber == position) {
                    PracticeIssuedThemeActivity.this.grade_text = "";
                    gradeNumber = -2;
                    mStudySearchGradeAdapter.setmPosition(-1);
                } else {
                    PracticeIssuedThemeActivity.this.grade_text = text;
                    gradeNumber = position;
                    mStudySearchGradeAdapter.setmPosition(position);
                }
                mStudySearchGradeAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerViewGrade.setAdapter(mStudySearchGradeAdapter);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_back_x:
                finish();
                break;
            case R.id.ll_right_tv:
                // The theme is checked before the grade, so with nothing selected only the theme
                // prompt appears.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showShort(mContext, "请选择活动主题");
                    return;
                }
                if (TextUtils.isEmpty(grade_text)) {
                    ToastUtil.showShort(mContext, "请选择活动年级");
                    return;
                }
                intent = new Intent();
                // For example, the second theme and the third grade give "社会服务活动/三年级".
                intent.putExtra("content", text + "/" + grade_text);
                // A result is set only here; leaving through the back button finishes without one,
                // so the caller sees the default canceled result.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
