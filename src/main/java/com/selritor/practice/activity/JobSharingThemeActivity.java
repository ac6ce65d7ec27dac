/*
 * Lets the user pick one category, subject and grade from tag rows and hands the choice back to
 * the calling screen. initViews reads the required ClassificationParams extra, which decides which
 * of the three sections are shown and loaded. Each shown section asks a presenter for its list,
 * and the show* callbacks fill a TagFlowLayout and pre-select its first tag. On confirm,
 * getSelectInfo maps the selected tag indices back to list entries, onClick checks that each
 * required section has a value, and the result is returned through setResult.
 */
package com.selritor.practice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.ClassificationParams;
import com.selritor.entity.SharingThemeParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.ClassificationContract;
import com.selritor.mvp.contract.StudySearchContract;
import com.selritor.mvp.model.SearchGradesModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.presenter.ClassificationPresenter;
import com.selritor.mvp.presenter.StudySearchPresenter;
import com.selritor.practice.adapter.MyTagAdapter;
import com.selritor.study.adapter.StudySearchSubjectsAdapter;
import com.selritor.utils.Logger;
import com.selritor.utils.ToastUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// 选择类别（分类、科目、年级）

public class JobSharingThemeActivity extends BaseActivity implements View.OnClickListener, StudySearchContract.View, ClassificationContract.View {
    /**
     * Each row's selected set holds positions into the list bound to it (typeList, subjectsList or
     * gradeList), so getSelectInfo can only read it while that list matches the row's adapter.
     */
    @BindView(R.id.flowlayout_type)
    TagFlowLayout FlowlayoutType;
    @BindView(R.id.flowlayout_subjects)
    TagFlowLayout FlowlayoutSubjects;
    @BindView(R.id.flowlayout_grade)
    TagFlowLayout FlowlayoutGrade;
    /**
     * Section containers, hidden in initViews when ClassificationParams does not ask for that
     * section.
     */
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_subjects)
    LinearLayout llSubjects;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_select_tip)
    TextView tvSelectTip;

    /**
     * Assigned only in setPresenter; initViews calls gradesList on it, so it must already be set
     * by then.
     */
    private StudySearchContract.Presenter mPresenter;
    private ClassificationContract.Presenter mClassificationPresenter;
    private StudySearchSubjectsAdapter mStudySearchSubjectsAdapterType;
    private StudySearchSubjectsAdapter mStudySearchSubjectsAdapterSubjects;
    private StudySearchSubjectsAdapter mStudySearchSubjectsAdapterGrade;
    /**
     * Replaced whole by the presenter callbacks; getSelectInfo indexes these lists with the rows'
     * selected positions.
     */
    private List<SearchProjectModel.CateViewsBean> typeList = new ArrayList<>();//类型
    private List<SearchProjectModel.CateViewsBean> subjectsList = new ArrayList<>();//科目
    private List<SearchGradesModel.CateViewsBean> gradeList = new ArrayList<>();//年级
    private ClassificationParams mClassificationParams, mGetSubjectsParams;
    private TagAdapter mTagAdapterType, mTagAdapterSubjects, mTagAdapterGrade;
    private int subjectsNumber = -2;
    private int subjectsNumber2 = -2;
    private int subjectsNumber3 = -2;
    /**
     * Filled by getSelectInfo and joined in this order with "/" into the "content" result. A piece
     * stays "" when its section has nothing selected, so with only a category picked the text is
     * "name//".
     */
    private String type_text = "";
    private String subjects_text = "";
    private String grade_text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_sharing_theme_l);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        setCenterTitleText("选择类别");
        setBackX();
        ll_back_x.setOnClickListener(this);
        setRightTitleText("确定");
        ll_right_tv.setOnClickListener(this);

        // GetSubjectsParams is optional and falls back to defaults in getSubjectsParams.
        // ClassificationParams is mandatory, and without it the screen fails here at once.
        mClassificationParams = (ClassificationParams) getIntent().getSerializableExtra("ClassificationParams");
        mGetSubjectsParams = (ClassificationParams) getIntent().getSerializableExtra("GetSubjectsParams");
        if (mClassificationParams == null) {
            throw new NullPointerException("请携带ClassificationParams跳往JobSharingThemeActivity");
        }

        // The new presenter is not stored here; mPresenter only gets a value through setPresenter.
        new StudySearchPresenter(this);
        initScreeningView();
        // str collects the names of the shown sections, with "、" only between entries. With all
        // three flags set the tip reads "分类、科目、年级各选一项"; with only subject and grade set it reads
        // "科目、年级各选一项".
        String str = "";
        mClassificationPresenter = new ClassificationPresenter(this);

        // 分享类型
        if (mClassificationParams.isNeedType()) {
            mClassificationPresenter.getClassification();
            if (!TextUtils.isEmpty(str)) {
                str = str + "、";
            }
            str = str + "分类";
        } else {
            llType.setVisibility(View.GONE);
        }

        // 科目
        if (mClassificationParams.isNeedSubjectsType()) {
            mClassificationPresenter.getBlockList();
            if (!TextUtils.isEmpty(str)) {
                str = str + "、";
            }
            str = str + "科目";
        } else {
            llSubjects.setVisibility(View.GONE);
        }

        // 年级
        if (mClassificationParams.isNeedGradeType()) {
            mPresenter.gradesList();
            if (!TextUtils.isEmpty(str)) {
                str = str + "、";
            }
            str = str + "年级";
        } else {
            llGrade.setVisibility(View.GONE);
        }
        // With no flag set, str stays empty and only "各选一项" is shown.
        tvSelectTip.setText(str + "各选一项");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_x:
                finish();
                break;
            case R.id.ll_right_tv:
                // The selection is read first so that each required-field check tests the ids the
                // result would carry. Checks run grade, then subject, then category, so when
                // several are missing the toast names the grade first.
                SharingThemeParams sharingThemeParams = getSelectInfo();
                if (mClassificationParams.isNeedGradeType() && TextUtils.isEmpty(sharingThemeParams.getGradeId())) {
                    ToastUtil.showShort(mContext, "请选择年级");
                    return;
                }

                if (mClassificationParams.isNeedSubjectsType() && TextUtils.isEmpty(sharingThemeParams.getSubjectsId())) {
                    ToastUtil.showShort(mContext, "请选择科目");
                    return;
                }

                if (mClassificationParams.isNeedType() && TextUtils.isEmpty(sharingThemeParams.getTypeId())) {
                    ToastUtil.showShort(mContext, "请选择分类");
                    return;
                }

                // "content" carries the joined display text, and "SharingThemeParams" the selected
                // ids and names.
                Intent intent = new Intent();
                intent.putExtra("content", type_text + "/" + subjects_text + "/" + grade_text);
                intent.putExtra("SharingThemeParams", sharingThemeParams);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
        }
    }

    @Override
    public void showResult(int code, Object data) {

    }

    @Override
    public void showGrades(int code, Object data) {
        // The list is bound inside runOnUiThread so the callback may arrive on any thread.
        // Exceptions thrown while binding are printed, not rethrown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    gradeList = (List<SearchGradesModel.CateViewsBean>) data;
                    mTagAdapterGrade = new MyTagAdapter(mContext, gradeList);
                    FlowlayoutGrade.setAdapter(mTagAdapterGrade);
                    // Pre-selecting index 0 gives the section a default, so confirming without
                    // touching it still passes the check in onClick. A null or empty list leaves
                    // nothing selected.
                    if (gradeList != null && gradeList.size() > 0) {
                        mTagAdapterGrade.setSelectedList(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showType(int code, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    typeList = (List<SearchProjectModel.CateViewsBean>) data;
                    mStudySearchSubjectsAdapterType.setNewData(typeList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showpProject(int code, Object data) {
    }

    @Override
    public void showBlockList(int code, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    subjectsList = (List<SearchProjectModel.CateViewsBean>) data;
                    mTagAdapterSubjects = new MyTagAdapter(mContext, subjectsList);
                    FlowlayoutSubjects.setAdapter(mTagAdapterSubjects);
                    if (subjectsList != null && subjectsList.size() > 0) {
                        mTagAdapterSubjects.setSelectedList(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showClassification(int code, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    typeList = (List<SearchProjectModel.CateViewsBean>) data;
                    mTagAdapterType = new MyTagAdapter(mContext, typeList);
                    FlowlayoutType.setAdapter(mTagAdapterType);
                    // As with grades, the first category is pre-selected when the list is not
                    // empty.
                    if (typeList != null && typeList.size() > 0) {
                        mTagAdapterType.setSelectedList(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initScreeningView() {
    }

    @Override
    public ClassificationParams getParams_2() {
        // Returns the intent's params when present. The fallback (dept "1", isShow "Y", typeKey
        // "practicalActivity") applies only if this is called before initViews has read them,
        // because initViews throws when they are missing.
        ClassificationParams params = mClassificationParams;
        if (params == null) {
            params = new ClassificationParams();
            params.setDept("1");
            params.setIsShow("Y");
            params.setTypeKey("practicalActivity");
        }
        return params;
    }

    @Override
    public ClassificationParams getSubjectsParams() {
        // Unlike getParams_2, this fallback sets no isShow value.
        ClassificationParams params = mGetSubjectsParams;
        if (params == null) {
            params = new ClassificationParams();
            params.setDept("1");
            params.setTypeKey("practicalActivity");
        }
        return params;
    }

    @Override
    public void showError(int code, String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The presenter's error text is shown as a short toast, posted to the UI thread
                // like the list callbacks.
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {
        // The cast throws ClassCastException if a presenter of another contract is passed in.
        mPresenter = (StudySearchContract.Presenter) presenter;
    }


    /**
     * Builds the result from the current tag selections. For the category row only the first index
     * in the selected set is used. For grade and subject every selected index is visited and the
     * last one visited overwrites earlier ones, so a single pick yields that entry. A row with
     * nothing selected leaves its id unset, which the isEmpty checks in onClick treat as missing.
     */
    private SharingThemeParams getSelectInfo() {
        SharingThemeParams sharingThemeParams = new SharingThemeParams();
        // Only a null list is guarded here; a selected index beyond the list's size would throw at
        // get.
        if (typeList != null) {
            Set<Integer> selectedList = FlowlayoutType.getSelectedList();
            if (selectedList.size() > 0) {
                Logger.e("dddd=" + selectedList.iterator().next());
                SearchProjectModel.CateViewsBean cateViewsBean = typeList.get(selectedList.iterator().next());
                sharingThemeParams.setTypeId(cateViewsBean.getId());
                sharingThemeParams.setTypeName(cateViewsBean.getName());
                type_text = cateViewsBean.getName();
            }
        }

        if (gradeList != null) {
            Set<Integer> selectedList = FlowlayoutGrade.getSelectedList();
            if (selectedList.size() > 0) {
                for (Integer i : selectedList) {
                    SearchGradesModel.CateViewsBean cateViewsBean = gradeList.get(i);
                    sharingThemeParams.setGradeId(cateViewsBean.getId());
                    sharingThemeParams.setGradeName(cateViewsBean.getName());
                    subjects_text = cateViewsBean.getName();
                }
            }
        }

        if (subjectsList != null) {
            Set<Integer> selectedList = FlowlayoutSubjects.getSelectedList();
            if (selectedList.size() > 0) {
                for (Integer i : selectedList) {
                    SearchProjectModel.CateViewsBean cateViewsBean = subjectsList.get(i);
                    sharingThemeParams.setSubjectsId(cateViewsBean.getId());
                    sharingThemeParams.setSubjectsName(cateViewsBean.getName());
                    grade_text = cateViewsBean.getName();
                }
            }
        }
        return sharingThemeParams;
    }

    /**
     * These query getters from StudySearchContract.View all return null, so this screen supplies
     * no image model, grade, keyword, belong type or preffic value.
     */
    @Override
    public String getImgModel() {
        return null;
    }

    @Override
    public String getgrade() {
        return null;
    }

    @Override
    public String getkeyWord() {
        return null;
    }

    @Override
    public String getbelongType() {
        return null;
    }

    @Override
    public String getpreffic() {
        return null;
    }
}
