/*
 * Shows a paged list of teacher-shared courses fetched from the server, with a grade filter and a
 * latest/hottest sort chosen through two popup spinners. The filter state (gradeId, lastOrHotType)
 * and the paging state (curPage) live in fields. Every change to them clears listData, resets
 * curPage to 1 and calls getListData, which picks the latest or the hot endpoint. Pull-to-refresh
 * restarts at page 1 and load-more advances curPage. The response handlers append rows, stop the
 * spinners and allow further loading only while the server reports another page. Tapping a row
 * opens TeacherCourseDetailsActivity.
 */
package com.selritor.teacher.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.always.library.pullrecyclerview.BaseRecyclerAdapter;
import com.always.library.pullrecyclerview.BaseViewHolder;
import com.always.library.pullrecyclerview.PullRecyclerView;
import com.always.library.pullrecyclerview.layoutmanager.XLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.dialog.SpinnerListDialog;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.bean.GradeLevelsBean;
import com.selritor.mvp.net.Url;
import com.selritor.teacher.bean.TeacherCourseListBean;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseListActivity extends MyBaseActivity {

    @BindView(R.id.tv_course_list_title)
    TextView titleTv;
    @BindView(R.id.rv_course_list_content)
    PullRecyclerView contentRv;
    @BindView(R.id.include_course_list_filter1)
    ConstraintLayout gradeSpinner;
    @BindView(R.id.include_course_list_filter2)
    ConstraintLayout projectSpinner;

    /**
     * Labels inside the two filter includes; they are looked up and set in initData.
     */
    private TextView filterTitle1;
    private TextView filterTitle2;
    /**
     * Renders listData directly, so every change to listData must be followed by
     * notifyDataSetChanged.
     */
    private BaseRecyclerAdapter mCourseListAdapter;

    private SpinnerListDialog mSpinnerListDialog1;
    private SpinnerListDialog mSpinnerListDialog2;

    /**
     * Grade beans from getGradeCmd; the grade handler matches the selected name against them by
     * position.
     */
    private List<GradeLevelsBean> gradeData = new ArrayList<>();
    private List<TeacherCourseListBean.ListBean> listData = new ArrayList<>();
    /**
     * Names shown by the grade spinner: one per grade, then a trailing "全部" (all) entry, rebuilt
     * on each grade response.
     */
    private List<String> gradePopList = new ArrayList<>();
    /**
     * Fixed sort options. Index 0 selects the latest list and index 1 the hot list, matching
     * lastOrHotType.
     */
    private List<String> subjectPopList = new ArrayList<>();

    /**
     * One-based page to request next; reset to 1 on every filter change or refresh.
     */
    private int curPage = 1;
    /**
     * Page size passed to both request builders.
     */
    private final int pageSize = 10;

    /**
     * Never changed here, so every request sends type 0.
     */
    private int listType = 0;
    /**
     * Empty means no grade filter; sent as the gradeId parameter.
     */
    private String gradeId = "";
    /**
     * 0 selects latest and 1 selects hot; any other value makes getListData send no request.
     */
    private int lastOrHotType = 0;

    @OnClick({R.id.iv_course_list_backBtn})
    public void onButtknifeClick(View view) {
        switch (view.getId()) {
            case R.id.iv_course_list_backBtn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The adapter must exist before getListData below and before any spinner callback, since
        // both notify it.
        initRecyclerView();
        titleTv.setText("教师分享");

        // Both filter includes reuse one layout, so each label is found inside its own include
        // rather than through the activity.
        filterTitle1 = gradeSpinner.findViewById(R.id.tv_course_list_filter);
        filterTitle2 = projectSpinner.findViewById(R.id.tv_course_list_filter);

        filterTitle1.setText("适用年级");
        filterTitle2.setText("筛选");

        initDialog1();
        // Items are re-set on every click, so the spinner shows whatever getGradeCmd has loaded by
        // then, and nothing before the grade response arrives.
        gradeSpinner.setOnClickListener(view -> {
            mSpinnerListDialog1.setItemData(gradePopList);
            mSpinnerListDialog1.show();
        });

        initDialog2();
        projectSpinner.setOnClickListener(view -> {
            mSpinnerListDialog2.setItemData(subjectPopList);
            mSpinnerListDialog2.show();
        });

        // The grade request and the first list page are sent together; the list does not wait for
        // the grades.
        getGradeCmd();
        getListData();
    }

    private void initDialog1() {
        // Built only once; later calls keep the existing dialog.
        if (mSpinnerListDialog1 == null) {
            mSpinnerListDialog1 = (SpinnerListDialog) new XPopup.Builder(this)
                    .atView(findViewById(R.id.view_course_list_line2))
                    .asCustom(new SpinnerListDialog(this, (i, o) -> {
                        // "全部" is the last entry, so it is reached only when no grade name matched
                        for (int j = 0; j < gradePopList.size(); j++) {
                            if ("全部".equals(gradePopList.get(j))) {
                                gradeId = "";
                                listData.clear();
                                mCourseListAdapter.notifyDataSetChanged();
                                curPage = 1;
                                getListData();
                                break;
                            }

                            // i is the tapped row and j walks the grades. For example, tapping row
                            // 1 stops when j is 1 and that grade's name equals row 1's text;
                            // gradeId becomes that grade's id and the list reloads from page 1.
                            if (gradePopList.get(i).equals(gradeData.get(j).getName())) {
                                gradeId = gradeData.get(j).getId();
                                listData.clear();
                                mCourseListAdapter.notifyDataSetChanged();
                                curPage = 1;
                                getListData();
                                break;
                            }
                        }
                        // The dialog closes whether or not anything matched.
                        mSpinnerListDialog1.dismiss();
                    }));
        }
    }

    private void initDialog2() {
        // Guarding on the dialog also keeps the two sort options from being added twice.
        if (mSpinnerListDialog2 == null) {
            subjectPopList.add("最新");
            subjectPopList.add("最热");
            mSpinnerListDialog2 = (SpinnerListDialog) new XPopup.Builder(this)
                    .atView(findViewById(R.id.view_course_list_line2))
                    .asCustom(new SpinnerListDialog(this, (i, o) -> {
                        // The tapped index maps straight onto lastOrHotType. Choosing a sort also
                        // clears gradeId, so the grade filter is dropped.
                        lastOrHotType = i;
                        listData.clear();
                        mCourseListAdapter.notifyDataSetChanged();
                        gradeId = "";
                        curPage = 1;
                        getListData();
                        mSpinnerListDialog2.dismiss();
                    }));
        }
    }

    /**
     * Dispatches on lastOrHotType to one of two endpoints that take the same parameters and handle
     * responses the same way.
     */
    private void getListData() {
        if (lastOrHotType == 0) {
            getLastCourseList(gradeId, listType, curPage, pageSize);
        } else if (lastOrHotType == 1) {
            getHotCourseList(gradeId, listType, curPage, pageSize);
        }
    }

    private void initRecyclerView() {
        XLinearLayoutManager manager = new XLinearLayoutManager(this);
        contentRv.setLayoutManager(manager);
        mCourseListAdapter = new BaseRecyclerAdapter(this, R.layout.item_course_list_rv, listData) {
            @Override
            protected void convert_item(BaseViewHolder holder, Object o, int position) {
                TeacherCourseListBean.ListBean bean = (TeacherCourseListBean.ListBean) o;
                ImageView headerImage = (ImageView) holder.getView(R.id.xiv_item_course_icon);
                GlideImageLoader.loadImage(TeacherCourseListActivity.this, bean.getCoverUrl(), headerImage);
                holder.setText(R.id.tv_item_course_list_name, bean.getCourseTitle());
                holder.setText(R.id.tv_item_course_list_grade, bean.getGrade());
                // For example, a studyNum of 12 shows "已学习12人".
                holder.setText(R.id.tv_item_course_list_studyStatus, "已学习" + bean.getStudyNum() + "人");

                String status;
                // A price of 0 shows "免费" (free) in green; any other price, e.g. 5, shows "5币" in
                // yellow.
                if (bean.getPrice() == 0) {
                    status = "免费";
                    holder.setTextColor(R.id.tv_item_course_list_tollStatus, getResources().getColor(R.color.green_18b968));
                } else {
                    status = (bean.getPrice()) + "币";
                    holder.setTextColor(R.id.tv_item_course_list_tollStatus, getResources().getColor(R.color.yellow_ff9926));
                }
                holder.setText(R.id.tv_item_course_list_tollStatus, status);
            }
        };
        contentRv.setAdapter(mCourseListAdapter);
        contentRv.setColorSchemeResources(R.color.black);
        contentRv.enablePullRefresh(true);
        contentRv.enableLoadMore(true);
        contentRv.setOnRecyclerRefreshListener(new PullRecyclerView.OnRecyclerRefreshListener() {

            @Override
            public void onPullRefresh() {
                // Clearing before the request keeps old rows from mixing with page 1, since
                // onSuccess appends to the now-empty list.
                listData.clear();
                mCourseListAdapter.notifyDataSetChanged();
                curPage = 1;
                getListData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; the error handlers step it back, so a failed page
                // is retried on the next load-more.
                curPage++;
                getListData();
            }
        });
        contentRv.enableLoadDoneTip(false, R.string.list_footer_end);
        mCourseListAdapter.setOnRecyclerItemClickListener((view, i) -> {
            // Sends the course id as a string, plus the cover URL under "param1". Position i
            // indexes listData, the same list the adapter shows.
            String id = listData.get(i).getId() + "";
            Intent intent = new Intent(mContext, TeacherCourseDetailsActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("param1", listData.get(i).getCoverUrl());
            startActivity(intent);
        });
    }

    /**
     * Empty: the back button goes through onButtknifeClick and the filters through their own
     * listeners.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Supplies this screen's layout to MyBaseActivity.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_course_list;
    }

    /**
     * Empty here; the first loads start from initData.
     */
    @Override
    protected void setData() {

    }

    public void getGradeCmd() {
        MyHttpUtil.getInstance()
                .url(Url.getGradeLevels)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel dataModel) {
                        // Runs on the UI thread, so gradePopList and the views are touched only
                        // there, whatever thread the callback uses.
                        runOnUiThread(() -> {
                            List<GradeLevelsBean> data = MyJsonUtils.JsonA(dataModel.getData(), GradeLevelsBean.class);
                            if (data == null) {
                                showToast("未获取到数据");
                                return;
                            }
                            // Appends to gradeData but rebuilds gradePopList from this response
                            // alone, then adds the trailing "全部" entry that the grade handler
                            // looks for.
                            MyCommonUtils.listAddAllAvoidNPE(gradeData, data);
                            gradePopList.clear();
                            for (GradeLevelsBean bean : data) {
                                gradePopList.add(bean.getName());
                            }
                            gradePopList.add("全部");
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(() -> {
                            // Closes any progress dialog still showing from a list request before
                            // reporting the error.
                            hintProgressDialog();
                            showToast(specialModel.getMessage());
                        });
                    }
                });
    }

    public void getLastCourseList(String gradeId, int courseType, int curpage, int pagesize) {
        // Shown for each request and closed by either callback.
        showProgressDialog("", true);
        MyHttpUtil.getInstance()
                .url(Url.getTeacherCourseList)
                .addWhenValueNoNull("gradeId", gradeId)
                .addWhenValueNoNull("type", courseType + "")
                .addWhenValueNoNull("pageNumber", curpage + "")
                .addWhenValueNoNull("pageSize", pagesize + "")
                .add("pageSize", "20")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel dataModel) {
                        runOnUiThread(() -> {
                            hintProgressDialog();
                            TeacherCourseListBean bean = MyJsonUtils.JsonO(dataModel.getData(), TeacherCourseListBean.class);
                            if (bean == null || bean.getList() == null) {
                                return;
                            }
                            // Appends to listData so load-more pages accumulate; refresh and
                            // filter changes have already emptied it.
                            MyCommonUtils.listAddAllAvoidNPE(listData, bean.getList());
                            mCourseListAdapter.notifyDataSetChanged();
                            contentRv.stopRefresh();
                            contentRv.stopLoadMore();
                            // Load-more stays enabled only while the server reports hasNextPage,
                            // so the last page ends further paging.
                            contentRv.enableLoadMore(bean.isHasNextPage());
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(() -> {
                            hintProgressDialog();
                            // Undoes the onLoadMore increment. For example, a failure on page 3
                            // returns curPage to 2, and the next pull-up asks for page 3 again;
                            // page 1 is never decremented.
                            if (curPage > 1) {
                                curPage--;
                            }
                            contentRv.stopRefresh();
                            contentRv.stopLoadMore();
                            showToast(specialModel.getMessage());
                        });
                    }
                });
    }

    /**
     * Same flow as getLastCourseList, but against the hot-course endpoint, sharing listData and
     * curPage.
     */
    public void getHotCourseList(String gradeId, int courseType, int curpage, int pagesize) {
        showProgressDialog("", true);
        MyHttpUtil.getInstance()
                .url(Url.getHotCourseList)
                .addWhenValueNoNull("gradeId", gradeId)
                .addWhenValueNoNull("type", courseType + "")
                .addWhenValueNoNull("pageNumber", curpage + "")
                .addWhenValueNoNull("pageSize", pagesize + "")
                .add("pageSize", "20")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel dataModel) {
                        runOnUiThread(() -> {
                            hintProgressDialog();
                            TeacherCourseListBean bean = MyJsonUtils.JsonO(dataModel.getData(), TeacherCourseListBean.class);
                            if (bean == null || bean.getList() == null) {
                                return;
                            }
                            MyCommonUtils.listAddAllAvoidNPE(listData, bean.getList());
                            mCourseListAdapter.notifyDataSetChanged();
                            contentRv.stopRefresh();
                            contentRv.stopLoadMore();
                            contentRv.enableLoadMore(bean.isHasNextPage());
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(() -> {
                            hintProgressDialog();
                            // Same rollback as the latest list, so a failed hot page is requested
                            // again on the next load-more.
                            if (curPage > 1) {
                                curPage--;
                            }
                            contentRv.stopRefresh();
                            contentRv.stopLoadMore();
                            showToast(specialModel.getMessage());
                        });
                    }
                });
    }
}
