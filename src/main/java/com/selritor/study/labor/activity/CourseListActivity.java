/*
 * Shows a paged, filterable list of courses in one of two modes, chosen by the sendViewType extra:
 * mode 11 filters by age, and mode 22 by grade and category. initData reads the extras and builds
 * the list and the filter popups. It then starts the grade load, which starts the category load
 * when it ends, and requests the first list page; it also fetches VIP status when a title or
 * category id came in. Every full reload follows one order: clear listData, notify the adapter,
 * reset curPage to 1, then call getListData, which picks the request for the current mode. Each
 * network callback moves to the UI thread before it touches views or the shared lists.
 */
package com.selritor.study.labor.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selritor.mvp.base.VipOpenBean;
import com.selritor.mvp.model.CourseGradeListBean;
import com.selritor.mvp.model.CourseListBean;
import com.selritor.mvp.model.CourseSubjectListBean;
import com.selritor.mvp.net.Url;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.grade.activity.VipOpenActivity;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends MyBaseActivity {

    @BindView(R.id.tv_course_list_title)
    TextView titleTv;

    @BindView(R.id.rv_course_list_content)
    PullRecyclerView contentRv;
    @BindView(R.id.include_course_list_filter1)
    ConstraintLayout gradeSpinner;
    @BindView(R.id.include_course_list_filter2)
    ConstraintLayout projectSpinner;

    @BindView(R.id.ll_top_vip)
    LinearLayout ll_top_vip;

    @BindView(R.id.tv_new_price)
    TextView tv_new_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Each full reload (pull refresh, filter pick, return from the VIP screen) clears listData and
     * notifies this adapter before the new request, so old rows disappear at once.
     */
    private BaseRecyclerAdapter mCourseListAdapter;
    private SpinnerListDialog mSpinnerListDialog1;
    private SpinnerListDialog mSpinnerListDialog2;
    private TextView filterTitle1, filterTitle2;
    /**
     * gradeData and subjectData keep the fetched beans so a picked name can be mapped back to its
     * id; the matching PopList fields hold only the names shown in the popups, with "全部" appended
     * last.
     */
    private List<CourseGradeListBean> gradeData = new ArrayList<>();
    private List<CourseSubjectListBean> subjectData = new ArrayList<>();
    /**
     * Backing list passed to the adapter; result pages are appended to it, and row clicks index
     * into it by adapter position.
     */
    private List<CourseListBean.ListBean> listData = new ArrayList<>();
    /**
     * Fixed age choices, filled only in mode 11; a picked label is sent as the age parameter after
     * its "岁" suffix is stripped.
     */
    private List<String> argePopList = new ArrayList<>();
    private List<String> gradePopList = new ArrayList<>();
    private List<String> subjectPopList = new ArrayList<>();
    /**
     * 1-based number of the last requested page; load more raises it before the request.
     */
    private int curPage = 1;
    /**
     * Sent as the type parameter of both list requests; nothing in this class changes it.
     */
    private int listType = 1;
    private String ageStr = "";
    private String gradeId = "";
    private String cateId = "";
    private String typeTitle = "";
    private int viewType = 11;// 11代表特色课程- 适用年龄是age参数；22代表设计创意，它的适用年龄是gradeId参数
    /**
     * Price handed to the VIP screen; it keeps this default until a VIP status response sets it.
     */
    private String vipPrice = "9.9";

    @Override
    protected int getContentView() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initData() {
        // With no extras, viewType stays 11 and age mode is used; if the bundle lacks
        // sendViewType, getInt yields 0 and no mode branch here or in getListData runs.
        Bundle extraBundle = getIntent().getExtras();
        if (extraBundle != null) {
            viewType = extraBundle.getInt("sendViewType");
            cateId = extraBundle.getString("typeId");
            typeTitle = extraBundle.getString("typeTitle");
        }
        // The adapter must exist before any dialog callback or response touches
        // mCourseListAdapter.
        initRecyclerView();
        setTitle();
        filterTitle1 = gradeSpinner.findViewById(R.id.tv_course_list_filter);
        filterTitle2 = projectSpinner.findViewById(R.id.tv_course_list_filter);
        // Both modes hide the second filter; in mode 11 the first filter becomes an age picker
        // with twelve fixed choices, ending in "全部".
        if (viewType == 11) {
            filterTitle1.setText("年龄");
            projectSpinner.setVisibility(View.GONE);
            argePopList.add("5岁");
            argePopList.add("6岁");
            argePopList.add("7岁");
            argePopList.add("8岁");
            argePopList.add("9岁");
            argePopList.add("10岁");
            argePopList.add("11岁");
            argePopList.add("12岁");
            argePopList.add("13岁");
            argePopList.add("14岁");
            argePopList.add("15岁");
            argePopList.add("全部");
        } else if (viewType == 22) {
            filterTitle1.setText("适用年级");
            filterTitle2.setText("科目");
            projectSpinner.setVisibility(View.GONE);
        }
        // Each popup is built only once, but its items are set again on every click, so in mode 22
        // it shows grade names that arrived after it was created.
        initDialog1();
        gradeSpinner.setOnClickListener(view -> {
            if (viewType == 11) {
                mSpinnerListDialog1.setItemData(argePopList);
            } else if (viewType == 22) {
                mSpinnerListDialog1.setItemData(gradePopList);
            }
            mSpinnerListDialog1.show();
        });
        initDialog2();
        projectSpinner.setOnClickListener(view -> {
            mSpinnerListDialog2.setItemData(subjectPopList);
            mSpinnerListDialog2.show();
        });
        // The grade callback starts the category load; the first list page is requested without
        // waiting for either.
        getGradeCmd();
        getListData();
        // TextUtils.isEmpty treats a missing (null) extra as empty, so VIP status is fetched only
        // when a real title or category id came with the intent.
        if (!TextUtils.isEmpty(typeTitle) || !TextUtils.isEmpty(cateId)) {
            getVIP();
        }

    }

    /**
     * Builds the first filter popup, anchored under view_course_list_line2; a pick resets paging
     * and reloads with the new filter, then the popup closes.
     */
    private void initDialog1() {
        if (mSpinnerListDialog1 == null) {
            mSpinnerListDialog1 = (SpinnerListDialog) new XPopup.Builder(CourseListActivity.this).atView(findViewById(R.id.view_course_list_line2)).asCustom(new SpinnerListDialog(CourseListActivity.this, (position, item) -> {
                if (viewType == 11) {
                    // Picking "全部" clears ageStr, so the request carries an empty age; any other
                    // pick, e.g. "8岁", sets ageStr to "8".
                    if ("全部".equals(argePopList.get(position))) {
                        listData.clear();
                        mCourseListAdapter.notifyDataSetChanged();
                        curPage = 1;
                        ageStr = "";
                        getListData();
                    } else {
                        listData.clear();
                        mCourseListAdapter.notifyDataSetChanged();
                        curPage = 1;
                        ageStr = argePopList.get(position).replace("岁", "");
                        getListData();
                    }
                } else if (viewType == 22) {
                    // Walks gradePopList by index i. "全部" is the last entry, so the loop reaches
                    // it only when no earlier grade name equalled the picked one, and then gradeId
                    // is cleared and the list reloads unfiltered. A match at index i takes gradeId
                    // from gradeData at that same index.
                    for (int i = 0; i < gradePopList.size(); i++) {
                        if ("全部".equals(gradePopList.get(i))) {
                            gradeId = "";
                            listData.clear();
                            mCourseListAdapter.notifyDataSetChanged();
                            curPage = 1;
                            getListData();
                            break;
                        } else {
                            if (gradePopList.get(position).equals(gradeData.get(i).getName())) {
                                gradeId = gradeData.get(i).getId();
                                listData.clear();
                                mCourseListAdapter.notifyDataSetChanged();
                                curPage = 1;
                                getListData();
                                break;
                            }
                        }
                    }


                }
                // Runs after every mode-11 or mode-22 pick, whether or not a branch above reloaded
                // the list.
                mSpinnerListDialog1.dismiss();
            }));
        }
    }

    /**
     * Second popup, for categories; in mode 11 a pick returns before the dismiss call.
     */
    private void initDialog2() {
        if (mSpinnerListDialog2 == null) {
            mSpinnerListDialog2 = (SpinnerListDialog) new XPopup.Builder(CourseListActivity.this).atView(findViewById(R.id.view_course_list_line2)).asCustom(new SpinnerListDialog(CourseListActivity.this, (position, item) -> {
                if (viewType == 11) {
                    return;
                }
                // Same walk as for grades: reaching the trailing "全部" clears cateId, while a name
                // match at index i sets cateId from subjectData at that index. Until then cateId
                // holds the category id that came with the intent.
                for (int i = 0; i < subjectPopList.size(); i++) {
                    //查看所有
                    if ("全部".equals(subjectPopList.get(i))) {
                        cateId = "";
                        listData.clear();
                        mCourseListAdapter.notifyDataSetChanged();
                        curPage = 1;
                        getListData();
                        break;
                    } else {
                        if (subjectPopList.get(position).equals(subjectData.get(i).getName())) {
                            cateId = subjectData.get(i).getId();
                            listData.clear();
                            mCourseListAdapter.notifyDataSetChanged();
                            curPage = 1;
                            getListData();
                            break;
                        }
                    }
                }

                mSpinnerListDialog2.dismiss();

            }));
        }
    }

    /**
     * Mode 11 uses a fixed title; mode 22 shows the passed typeTitle, or "设计创作" when it is empty
     * or null.
     */
    private void setTitle() {
        if (viewType == 11) {
            titleTv.setText("特色课程");
        } else if (viewType == 22) {
            titleTv.setText(TextUtils.isEmpty(typeTitle) ? "设计创作" : typeTitle);
        }
    }

    /**
     * Single dispatch point for list loads; it reads curPage and the filter fields at call time,
     * so callers set those first.
     */
    private void getListData() {
        if (viewType == 11) {
            getFeatureProgramListCmd(listType, ageStr, curPage);
        } else if (viewType == 22) {
            getDesignCreationListCmd(listType, gradeId, cateId, curPage);
        }
    }

    /**
     * Sets up row binding, pull refresh, load more and row clicks that open the detail screen.
     */
    private void initRecyclerView() {
        XLinearLayoutManager XLinearLayoutManager = new XLinearLayoutManager(this);
        contentRv.setLayoutManager(XLinearLayoutManager);
        mCourseListAdapter = new BaseRecyclerAdapter(this, R.layout.item_course_list_rv, listData) {
            @Override
            protected void convert_item(BaseViewHolder holder, Object t, int position) {
                CourseListBean.ListBean bean = (CourseListBean.ListBean) t;
                ImageView itemCourseIconIv = (ImageView) holder.getView(R.id.xiv_item_course_icon);

                GlideImageLoader.loadImage(CourseListActivity.this,bean.getImg(), itemCourseIconIv);
                holder.setText(R.id.tv_item_course_list_name, bean.getSubject());
                // In mode 11, age 8 shows "适用年龄: 8岁"; other modes show the grade and category
                // names joined by " / ".
                holder.setText(R.id.tv_item_course_list_grade, viewType == 11 ? ("适用年龄: " + bean.getAge() + "岁") : (bean.getGradeName() + " / " + bean.getCateName()));
                // Zero learners shows "未学习"; 12 learners shows "已学习12人".
                holder.setText(R.id.tv_item_course_list_studyStatus, bean.getStudyNum() == 0 ? "未学习" : ("已学习" + bean.getStudyNum() + "人"));
                String tollStatus;
                // A price of 0 shows "免费" in green; any other price, e.g. 30, shows "30币" in
                // yellow.
                if (bean.getPrice() == 0) {
                    tollStatus = "免费";
                    holder.setTextColor(R.id.tv_item_course_list_tollStatus, getResources().getColor(R.color.green_18b968));
                } else {
                    tollStatus = bean.getPrice() + "币";
                    holder.setTextColor(R.id.tv_item_course_list_tollStatus, getResources().getColor(R.color.yellow_ff9926));
                }
                holder.setText(R.id.tv_item_course_list_tollStatus, tollStatus);
            }
        };
        contentRv.setAdapter(mCourseListAdapter);
        contentRv.setColorSchemeResources(R.color.black);
        contentRv.enablePullRefresh(true);//开启下拉刷新功能
        contentRv.enableLoadMore(true);//开启上拉加载功能
        // Pull refresh restarts from page 1 with an empty list, while load more keeps the rows and
        // appends the next page's results.
        contentRv.setOnRecyclerRefreshListener(new PullRecyclerView.OnRecyclerRefreshListener() {
            @Override
            public void onPullRefresh() {
                listData.clear();
                mCourseListAdapter.notifyDataSetChanged();
                curPage = 1;
                getListData();
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request and is rolled back if the request fails.
                curPage += 1;
                getListData();
            }
        });
        // Keeps the end-of-list footer tip hidden.
        contentRv.enableLoadDoneTip(false, R.string.list_footer_end);//加载更多完成的标识(footerView)
        // The clicked row is looked up in listData by position; its id and image go to the detail
        // screen.
        mCourseListAdapter.setOnRecyclerItemClickListener((view, position) -> {
            String id = listData.get(position).getId();
            Intent intent = new Intent(mContext, CourseDetailsActivityNew.class);
            intent.putExtra("id", id);
            intent.putExtra("param1", listData.get(position).getImg());
            startActivity(intent);
        });

    }

    /**
     * Fetches VIP status and fills the top banner; the error callback does nothing, so the banner
     * and vipPrice keep their current state.
     */
    public void getVIP() {
        MyHttpUtil.getInstance()
                .url(Url.getVipStatus)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(() -> {
                            // The response is parsed on the UI thread; a null result leaves the
                            // banner unchanged.
                            VipOpenBean vipOpenBean = MyJsonUtils.JsonO(normalModel.getData(), VipOpenBean.class);
                            if (vipOpenBean != null) {
                                // Vip 0 shows the purchase banner; any other value hides it.
                                if (vipOpenBean.getVip() == 0) {
                                    ll_top_vip.setVisibility(View.VISIBLE);
                                    // With a discount, the discount price is the main price and
                                    // the regular price is struck through; vipPrice takes the
                                    // discount so the VIP screen opens with it.
                                    if (vipOpenBean.isUseDiscount()) {
                                        tv_new_price.setText(vipOpenBean.getDiscountPrice() + "");
                                        tv_old_price.setText(vipOpenBean.getPrice());
                                        tv_end_time.setText("活动截止时间" + vipOpenBean.getEndTime() + "结束");
                                        // setFlags replaces the paint's flags with exactly
                                        // strike-through and anti-alias.
                                        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        vipPrice = vipOpenBean.getDiscountPrice();
                                    } else {
                                        tv_new_price.setText(vipOpenBean.getPrice());
                                        tv_old_price.setVisibility(View.INVISIBLE);
                                        vipPrice = vipOpenBean.getPrice();
                                    }
                                } else
                                    ll_top_vip.setVisibility(View.GONE);

                            }

                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel hint) {
                    }

                });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Loads grades for the mode-22 filter; both the success and error callbacks call getCateCmd,
     * so the category load follows either outcome.
     */
    public void getGradeCmd() {
        MyHttpUtil.getInstance()
                .url(Url.getGrade)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(() -> {
                            getCateCmd();
                            List<CourseGradeListBean> temData = MyJsonUtils.JsonA(normalModel.getData(), CourseGradeListBean.class);
                            if (temData == null) {
                                showToast("未获取到数据");
                                return;
                            }
                            // New beans are appended to gradeData, while gradePopList is rebuilt
                            // from this response alone, with "全部" added last.
                            MyCommonUtils.listAddAllAvoidNPE(gradeData, temData);
                            gradePopList.clear();
                            for (CourseGradeListBean bean : temData) {
                                gradePopList.add(bean.getName());
                            }
                            gradePopList.add("全部");

                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel hint) {
                        runOnUiThread(() -> {
                            getCateCmd();
                            hintProgressDialog();
                            showToast(hint.getMessage());
                        });
                    }

                });
    }

    /**
     * Loads categories for the second filter and hides the progress dialog on either outcome; a
     * null parse shows "未获取到数据" and leaves both lists as they were.
     */
    public void getCateCmd() {
        MyHttpUtil.getInstance()
                .url(Url.getCate)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(() -> {
                            hintProgressDialog();
                            List<CourseSubjectListBean> temData = MyJsonUtils.JsonA(normalModel.getData(), CourseSubjectListBean.class);
                            if (temData == null) {
                                showToast("未获取到数据");
                                return;
                            }
                            MyCommonUtils.listAddAllAvoidNPE(subjectData, temData);
                            subjectPopList.clear();
                            for (CourseSubjectListBean bean : temData) {
                                subjectPopList.add(bean.getName());
                            }
                            subjectPopList.add("全部");
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel hint) {
                        runOnUiThread(() -> {
                            hintProgressDialog();
                            showToast(hint.getMessage());
                        });
                    }

                });
    }

    /**
     * Requests one page of mode-22 courses filtered by gradeId and cateId; the progress dialog
     * shown first is hidden in both callbacks.
     */
    public void getDesignCreationListCmd(int type, String gradeId, String cateId, int pageNumber) {
        showProgressDialog("", true);
        MyHttpUtil.getInstance()
                .url(Url.getDesignCreationList)
                .addWhenValueNoNull("type", "" + type)
                .addWhenValueNoNull("gradeId", gradeId)
                .addWhenValueNoNull("cateId", cateId)
                .addWhenValueNoNull("pageNumber", "" + pageNumber)
                .addWhenValueNoNull("pageSize", "" + 10)
                .add("pageSize", "" + 20)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(() -> {
                            hintProgressDialog();
                            CourseListBean courseListBean = MyJsonUtils.JsonO(normalModel.getData(), CourseListBean.class);
                            // Rows of the page are appended to listData, and load more stays
                            // enabled only while the response reports a next page.
                            if (courseListBean != null && courseListBean.getList() != null) {
                                MyCommonUtils.listAddAllAvoidNPE(listData, courseListBean.getList());
                                mCourseListAdapter.notifyDataSetChanged();
                                contentRv.stopRefresh();
                                contentRv.stopLoadMore();
                                contentRv.enableLoadMore(courseListBean.isHasNextPage());
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel hint) {
                        runOnUiThread(() -> {
                            hintProgressDialog();
                            contentRv.stopRefresh();
                            contentRv.stopLoadMore();
                            // Page 1 is not rolled back, so curPage stays at least 1.
                            if (curPage > 1) {
                                curPage -= 1;
                            }
                            showToast(hint.getMessage());
                        });
                    }

                });
    }

    /**
     * Same flow as getDesignCreationListCmd, for mode 11, filtered by age; an empty age comes from
     * the "全部" pick or the initial state.
     */
    public void getFeatureProgramListCmd(int type, String age, int pageNumber) {
        showProgressDialog("", true);
        MyHttpUtil.getInstance()
                .url(Url.getFeatureProgramsList)
                .addWhenValueNoNull("type", "" + type)
                .addWhenValueNoNull("age", age)
                .addWhenValueNoNull("pageNumber", "" + pageNumber)
                .addWhenValueNoNull("pageSize", "" + 10)
                .add("pageSize", "" + 20)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(() -> {
                            hintProgressDialog();
                            CourseListBean courseListBean = MyJsonUtils.JsonO(normalModel.getData(), CourseListBean.class);
                            // Same append and load-more handling as the mode-22 request.
                            if (courseListBean != null && courseListBean.getList() != null) {
                                MyCommonUtils.listAddAllAvoidNPE(listData, courseListBean.getList());
                                mCourseListAdapter.notifyDataSetChanged();
                                contentRv.stopRefresh();
                                contentRv.stopLoadMore();
                                contentRv.enableLoadMore(courseListBean.isHasNextPage());
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel hint) {
                        runOnUiThread(() -> {
                            hintProgressDialog();
                            contentRv.stopRefresh();
                            contentRv.stopLoadMore();
                            if (curPage > 1) {
                                curPage -= 1;
                            }
                            showToast(hint.getMessage());
                        });
                    }
                });

    }

    @Override
    protected void setData() {

    }

    /**
     * Back closes the screen; the VIP button opens the VIP screen with vipPrice under request code
     * 1002, the code onActivityResult checks.
     */
    @OnClick({R.id.iv_course_list_backBtn, R.id.tv_vip_open})
    public void onButtknifeClick(View view) {
        switch (view.getId()) {
            case R.id.iv_course_list_backBtn:
                finish();
                break;
            case R.id.tv_vip_open:
                Intent intent = new Intent(this, VipOpenActivity.class);
                intent.putExtra("vipPrice", vipPrice);
                startActivityForResult(intent, 1002);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the VIP screen reloads grades, the list and VIP status, whatever the
        // result code. The list is cleared and reloaded from the first page.
        if ((requestCode == 1002)) {
            getGradeCmd();
            listData.clear();
            mCourseListAdapter.notifyDataSetChanged();
            curPage = 1;
            getListData();
            getVIP();
        }
    }
}
