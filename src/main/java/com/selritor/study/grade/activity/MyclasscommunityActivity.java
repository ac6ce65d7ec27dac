/*
 * Shows a class community screen: a paged, pull-to-refresh list of a class's topics under a header
 * that holds the class details, the latest bulletin, the topic total, a grid of topic types and
 * controls to switch or quit a class. setData builds the list and header in band_dynamic, which
 * also requests the topic types, then getMyClassList fetches the student's classes, makes the
 * first one current and calls getInitData to load the header data and the first page of topics.
 * The fields page, topicType_id, blongClass and list_data are shared by every request and
 * listener, and each filter or class change resets page to 1 and clears the rows before Http_data
 * runs. Network callbacks move their UI work onto the main thread with runOnUiThread. Returning
 * from the publish or topic detail screens, both started with request code 1000, reloads the topic
 * total and the list.
 */
package com.selritor.study.grade.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.RMultiItemTypeAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.Utils.LogUtils;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerViewAdapter;
import com.always.library.pullrecyclerview.BaseRecyclerAdapter;
import com.always.library.pullrecyclerview.BaseViewHolder;
import com.always.library.pullrecyclerview.PullRecyclerView;
import com.always.library.pullrecyclerview.layoutmanager.XLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.dialog.SpinnerListDialog;
import com.selritor.entity.GetClassTopicTypeList_bean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getClassBulletinList_bean;
import com.selritor.entity.getClassTopicList_bean;
import com.selritor.entity.getMyClassList_bean;
import com.selritor.login.activity.LoginActivity;
import com.selritor.mvp.net.Url;
import com.selritor.study.adapter.IDialogItemClickCallback;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that the back button and the header's publish button share
 * one onClick switch.
 */
public class MyclasscommunityActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.pull_recyclerview)
    PullRecyclerView pullRecyclerview;
    /**
     * One-based page number sent as pageNumber. It is reset to 1 on pull refresh, on a filter
     * change and on a class switch, raised on load more only when the last page had rows, and
     * lowered again after a failed request when it is above 1.
     */
    private int page = 1;
    /**
     * Adapter for the topic rows; it is built over list_data, so changes to that list show after
     * notifyDataSetChanged.
     */
    private BaseRecyclerAdapter madapter;
    /**
     * Rows on screen, built up page by page: Http_data clears it when page is 1 and then appends
     * each response.
     */
    private List<getClassTopicList_bean> list_data;
    /**
     * The last page the server returned. Its size decides whether load more stays on, and each
     * response replaces it by reference rather than copying into it.
     */
    private List<getClassTopicList_bean> item_list;
    /**
     * Topic type filter sent as topicType; it is set from the chosen type's id and set back to an
     * empty string when the all-topics label is picked again.
     */
    private String topicType_id = "";
    /**
     * Adapter for the topic type grid in the header; it is only assigned once the type list has
     * arrived, in band_type.
     */
    private RMultiItemTypeAdapter<GetClassTopicTypeList_bean> dynamic_adapter;
    private TextView tv_fenlei;
    private View headerView;
    /**
     * 1 while the all-topics label tv_fenlei is highlighted and no type filter is set; 0 after a
     * type is chosen or the label is tapped while already highlighted.
     */
    private int fenlei = 1;
    private SpinnerListDialog mSpinnerListDialog1;
    /**
     * Classes from the last getMyClassList response. They drive the switch class dialog and
     * whether the quit button is shown.
     */
    private List<getMyClassList_bean> list_beans;
    private View tv_return_class;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    /**
     * Id of the current class, taken from getClassId. It is sent as classId to the topic, bulletin
     * and total endpoints and passed to the publish and bulletin screens, and it is emptied after
     * quitting a class.
     */
    String blongClass;
    /**
     * Record id taken from getId of the same class entry; unlike blongClass it is sent as
     * classRecordId when quitting.
     */
    private String classId;//我的班级列表id

    @Override
    protected int getContentView() {
        return R.layout.activity_my_class_community;
    }


    /**
     * Creates both row lists; band_dynamic later hands list_data to the adapter and the listeners
     * read item_list, so both must exist before that.
     */
    @Override
    protected void initData() {
        LogUtils.e("ggg", "classid===" + blongClass);
        tv_title_name.setText("班级社区");
        list_data = new ArrayList<>();
        item_list = new ArrayList<>();
    }

    /**
     * The loading dialog shown here is dismissed by a later response or error callback.
     * band_dynamic must run before getMyClassList, because that request's success handler looks up
     * views in headerView.
     */
    @Override
    protected void setData() {
        rl_finish.setOnClickListener(this);
        LoadDialog.show(mContext);
        band_dynamic();//动态数据列表
        getMyClassList();

    }


    /**
     * The publish button shares request code 1000 with the topic rows, so onActivityResult reloads
     * after either screen returns.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_fabu:
                Intent intent = new Intent(MyclasscommunityActivity.this, Fabu_zhutiAcitivity.class);
                // The publish screen gets the current class id under the key classId.
                intent.putExtra("classId", blongClass);
                startActivityForResult(intent, 1000);

                break;
        }
    }

    /**
     * Builds the topic list, its refresh and load more listeners and the header, then asks for the
     * topic types; the header must be in place first because the type grid lives inside it.
     */
    private void band_dynamic() {
        XLinearLayoutManager manager = new XLinearLayoutManager(this);
        pullRecyclerview.setLayoutManager(manager);
        // Binds one topic row. Each item is cast to getClassTopicList_bean, so list_data must hold
        // only that type.
        madapter = new BaseRecyclerAdapter(this, R.layout.item_my_class, list_data) {
            @Override
            protected void convert_item(BaseViewHolder holder, Object item, int position) {
                getClassTopicList_bean classTopicList_bean = (getClassTopicList_bean) item;
                holder.setText(R.id.tv_topicTitle, classTopicList_bean.getTopicTitle());//话题名称
                holder.setText(R.id.tv_topicTypeNames, classTopicList_bean.getTopicTypeNames());//类型
                holder.setText(R.id.tv_createTime, classTopicList_bean.getCreateTime());//创建时间
                holder.setText(R.id.tv_authorName, classTopicList_bean.getAuthorName());//作者名
                holder.setText(R.id.tv_topicPraiseCount, classTopicList_bean.getTopicPraiseCount());//点赞数量
                holder.setText(R.id.tv_topicReviewCount, classTopicList_bean.getTopicReviewCount());//回复数量
                CircleImageView mCircleImageView = holder.getView(R.id.mCircleImageView);
                GlideImageLoader.loadImage(mContext, classTopicList_bean.getProfile(), mCircleImageView, R.mipmap.tiezitouxiang);//头像
                // Tapping a row opens the topic detail with its topicId and the classTopic flag
                // set to true, using code 1000 so the list reloads on return.
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyclasscommunityActivity.this, Class_InfoActivity.class);
                        intent.putExtra("topicId", classTopicList_bean.getTopicId());
                        intent.putExtra("classTopic", true);
                        startActivityForResult(intent, 1000);
                    }
                });
            }
        };


        pullRecyclerview.setAdapter(madapter);
        pullRecyclerview.setColorSchemeResources(R.color.black);
        pullRecyclerview.enablePullRefresh(true);//拉取刷新
        pullRecyclerview.enableLoadMore(true);//加载更多
        pullRecyclerview.setOnRecyclerRefreshListener(new PullRecyclerView.OnRecyclerRefreshListener() {
            @Override
            public void onPullRefresh() {
                // Clears the rows and sets page to 1 before the request; Http_data also clears
                // list_data when page is 1, so old rows are never mixed with the new first page.
                list_data.clear();
                page = 1;//下拉刷新第一页
                if (madapter != null) {
                    madapter.clear();
                }
                Http_data();
                madapter.notifyDataSetChanged();
                // The refresh indicator stops as soon as the request has been sent, not when its
                // response arrives.
                pullRecyclerview.stopRefresh();//结束刷新

            }

            @Override
            public void onLoadMore() {
                // The page advances only when the previous page had rows. Example: after an empty
                // page, page stays the same and load more asks for that page again.
                if (item_list.size() > 0) {
                    page++;
                }
                // The request is sent 1500 ms after the load more gesture.
                pullRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Http_data();
                        pullRecyclerview.stopRefresh();
                        pullRecyclerview.stopLoadMore();
                        // Load more stays on only when item_list holds at least 12 rows, matching
                        // the pageSize of 12: 12 rows keeps it on, 7 or 0 turns it off. item_list
                        // here is still the page loaded before this request; Http_data applies the
                        // same rule again when its response arrives.
                        pullRecyclerview.enableLoadMore(item_list.size() > 0 ? item_list.size() >= 12 : false);
                        pullRecyclerview.enableLoadDoneTip(false, R.string.list_end);
                    }
                }, 1500);

            }
        });
        pullRecyclerview.enableLoadDoneTip(false, R.string.list_footer_end);


        // Inflated once and added as the list header; every later header update finds its views
        // through this reference.
        headerView = View.inflate(this, R.layout.class_header, null);
        TextView tv_more = headerView.findViewById(R.id.tv_more);
        TextView tv_fabu = headerView.findViewById(R.id.tv_fabu);
        tv_fenlei = headerView.findViewById(R.id.tv_fenlei);
        TextView tv_switch_class = headerView.findViewById(R.id.tv_switch_class);
        // The switch class dialog only opens when more than one class is known.
        tv_switch_class.setOnClickListener(v -> {
            initDialogClass();
        });
        tv_return_class = headerView.findViewById(R.id.tv_return_class);
        // Quits the current class by posting classRecordId. On status 0 it empties blongClass and
        // reloads the class list, which makes the first remaining class current and reloads the
        // header and topics.
        tv_return_class.setOnClickListener(v -> {
            MyHttpUtil.getInstance()
                    .url(Url.quitClassV3)
                    .add("classRecordId", classId)
                    .doPostNew(new MyHttpUtil.AfterCallback() {
                        @Override
                        public void onSuccess(NormalModel model) {
                            MyclasscommunityActivity.this.runOnUiThread(() -> {
                                // Success here is a status of 0 from the server; any other status
                                // shows the server's message and changes no state.
                                if (model.getStatus() == 0) {
                                    Toast.makeText(MyclasscommunityActivity.this, "退出班级成功", Toast.LENGTH_SHORT).show();
                                    blongClass = "";
                                    getMyClassList();
                                } else {
                                    Toast.makeText(MyclasscommunityActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onErrorHint(SpecialModel model) {
                            MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadDialog.dismiss(mContext);
                                    ToastUtil.showShort(mContext, model.getMessage());
                                }
                            });
                        }
                    });

        });
        LRecyclerView my_lrecyclerview = headerView.findViewById(R.id.my_lrecyclerview);
        // Opens the bulletin list for the current class id.
        tv_more.setOnClickListener(v -> {
            Intent intent = new Intent(MyclasscommunityActivity.this, BanjigonggaoActivity.class);
            intent.putExtra("classId", blongClass);
            startActivity(intent);
        });
        tv_fenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a type is selected, a tap returns to all topics: the filter is emptied,
                // every type is unmarked, the rows are cleared, page goes to 1 and the list
                // reloads. When the label is already highlighted, a tap only turns it black and
                // sends no request.
                if (fenlei == 0) {
                    fenlei = 1;

                    tv_fenlei.setTextColor(getResources().getColor(R.color.orangeColor3));
                    topicType_id = "";
                    page = 1;
                    if (item_list != null) {
                        item_list.clear();
                    }
                    if (list_data != null) {
                        list_data.clear();
                    }
                    // Unmarks every type so that none is drawn highlighted after the grid
                    // refreshes.
                    for (int i = 0; i < dynamic_adapter.getList().size(); i++) {
                        dynamic_adapter.getList().get(i).setIs_select(false);
                    }
                    dynamic_adapter.notifyDataSetChanged();
                    Http_data();

                } else {
                    fenlei = 0;
                    tv_fenlei.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        // Handled by the activity's onClick under the tv_fabu case.
        tv_fabu.setOnClickListener(this);
        pullRecyclerview.addHeaderView(headerView);
        // The type grid is a recycler view inside the header, so the header must be built before
        // it is filled.
        Http_getClassTopicTypeList(my_lrecyclerview);

    }

    /**
     * Loads the bulletin, the topic total and the topic list for blongClass. Callers set
     * blongClass, classId and page first, because each request reads them when it is built.
     */
    private void getInitData() {
        Http_getClassBulletinList();
        Http_getClassTopicTotal();
        Http_getTotalStatusCount();
        Http_data();
    }


    /**
     * The popup is anchored to the switch class button and created once. Its click callback reads
     * list_beans at click time, so it always sees the latest class list. Choosing a class makes it
     * current, resets page to 1, reloads everything through getInitData and rewrites the class
     * name and school lines in the header.
     */
    private void initDialogClass() {
        if (mSpinnerListDialog1 == null) {
            mSpinnerListDialog1 = (SpinnerListDialog) new XPopup.Builder(this)
                    .atView(headerView.findViewById(R.id.tv_switch_class))
                    .asCustom(new SpinnerListDialog(this, new IDialogItemClickCallback() {
                        @Override
                        public void onItemClick(int position, Object item) {
                            // Guards against a position beyond the current class list before
                            // indexing it.
                            if (position < list_beans.size()) {
                                getMyClassList_bean bean = list_beans.get(position);
                                if (bean != null) {
                                    blongClass = list_beans.get(position).getClassId();
                                    classId = list_beans.get(position).getId();
                                    // Page must be 1 before getInitData so that Http_data replaces
                                    // the old class's rows instead of appending to them.
                                    page = 1;
                                    getInitData();

                                    TextView tv_gradeName = headerView.findViewById(R.id.tv_gradeName);
                                    TextView tv_schoolName = headerView.findViewById(R.id.tv_schoolName);
                                    tv_gradeName.setText(bean.getGradeName() + "  " + bean.getClassName());
                                    tv_schoolName.setText(bean.getSchoolName() + "  由" + bean.getTeacherName() + "创建  共有" + bean.getStudentCount() + "名学生");
                                }
                            }
                            mSpinnerListDialog1.dismiss();
                        }
                    }));
        }
        // The dialog is filled and shown only when there are at least two classes; with one class
        // or none, a toast is shown instead.
        if (list_beans != null && list_beans.size() > 1) {

            List<String> title_list = new ArrayList<>();

            for (int i = 0; i < list_beans.size(); i++) {
                if (list_beans.get(i) != null) {
                    // Each title is the grade name joined directly to the class name, with no
                    // separator.
                    title_list.add(list_beans.get(i).getGradeName() + list_beans.get(i).getClassName());
                }
            }
            mSpinnerListDialog1.setItemData(title_list);
            mSpinnerListDialog1.show();
        } else {
            ToastUtil.showShort(this, "没有多个班级！");
        }
    }

    /**
     * Fetches the student's classes, stores them in list_beans and makes the first one current by
     * setting blongClass, classId and page and then calling getInitData. Both the initial load and
     * a successful quit end here.
     */
    final void getMyClassList() {
        MyHttpUtil.getInstance()
                .url(Url.getStudentClassesV3)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        MyclasscommunityActivity.this.runOnUiThread(() -> {
                            list_beans = MyJsonUtils.JsonA(model.getData(), getMyClassList_bean.class);
                            if (list_beans != null && list_beans.size() > 0) {
                                if (tv_return_class != null) {
                                    // The quit button shows only when more than one class exists,
                                    // so the student can never quit the last remaining class from
                                    // this screen. The null check covers the case where the header
                                    // has not been built yet.
                                    if (list_beans.size() > 1) {
                                        tv_return_class.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_return_class.setVisibility(View.GONE);
                                    }
                                }
                                // The first class in the response becomes the current class,
                                // whichever class was current before.
                                if (list_beans.get(0) != null) {
                                    blongClass = list_beans.get(0).getClassId();
                                    classId = list_beans.get(0).getId();
                                    page = 1;
                                    getInitData();
                                    TextView tv_gradeName = headerView.findViewById(R.id.tv_gradeName);
                                    TextView tv_schoolName = headerView.findViewById(R.id.tv_schoolName);
                                    if (list_beans.size() > 0) {
                                        tv_gradeName.setText(list_beans.get(0).getGradeName() + "  " + list_beans.get(0).getClassName());
                                        tv_schoolName.setText(list_beans.get(0).getSchoolName() + "  由" + list_beans.get(0).getTeacherName() + "创建  共有" + list_beans.get(0).getStudentCount() + "名学生");
                                    } else {
                                        tv_gradeName.setText("暂无班级");
                                        tv_schoolName.setText("暂无学校");
                                    }
                                }
                            } else {
                                // With no classes, only the loading dialog is dismissed; the
                                // header, list and blongClass are left unchanged.
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        MyclasscommunityActivity.this.runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            ToastUtil.showShort(mContext, model.getMessage());
                        });
                    }
                });
    }

    //数据列表
    private void Http_data() {
        // Asks for page number page with 12 rows per page for blongClass, filtered by
        // topicType_id, where an empty value means no type filter.
        MyHttpUtil.getInstance()
                .url(Url.getClassTopicList)
                .add("pageNumber", String.valueOf(page))
                .add("pageSize", "12")
                .add("classId", blongClass)
                .add("topicType", topicType_id)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        LogUtils.e("ggg", "公告列表=====" + model.getData());
                        LoadDialog.dismiss(mContext);
                        // Code 200 fills the list. Code -1 opens the login screen with key set to
                        // 1, and any other code only dismisses the loading dialog.
                        if (model.getCode() == 200) {
                            List<getClassTopicList_bean> list_beans = MyJsonUtils.JsonA(model.getData(), getClassTopicList_bean.class);
                            MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Page 1 replaces the rows and later pages append. Example:
                                    // page 2 with 12 rows grows list_data from 12 rows to 24.
                                    if (page == 1) {
                                        list_data.clear();
                                    }
                                    item_list = list_beans;
                                    list_data.addAll(item_list);
                                    // The same rule as the load more listener: load more stays on
                                    // only when this page returned 12 or more rows.
                                    if (item_list.size() > 0 ? item_list.size() >= 12 : false) {
                                        pullRecyclerview.enableLoadMore(true);
                                    } else {
                                        pullRecyclerview.enableLoadMore(false);
                                    }
                                    madapter.notifyDataSetChanged();
                                }
                            });
                        } else if (model.getCode() == -1) {//请登录
                            Intent intent = new Intent(MyclasscommunityActivity.this, LoginActivity.class);
                            intent.putExtra("key", 1);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // Lowers page after a failure so a retry asks for the same page
                                // again. Example: a failed page 3 leaves page at 2, and the next
                                // load more raises it back to 3 as long as item_list is not empty.
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    //头部的话题分类数据
    private void Http_getClassTopicTypeList(LRecyclerView recyclerView) {
        // Fetches every topic type and builds the header grid from them on the main thread; a
        // failure only shows the server's message.
        MyHttpUtil.getInstance()
                .url(Url.getClassTopicTypeList)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        LogUtils.e("ggg", "主题分类====" + model.getData());
                        List<GetClassTopicTypeList_bean> list_beans = MyJsonUtils.JsonA(model.getData(), GetClassTopicTypeList_bean.class);
                        MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                band_type(recyclerView, list_beans);
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }


    private void Http_getTotalStatusCount() {
    }

    //最新公告
    private void Http_getClassBulletinList() {
        // Asks for page 1 with a page size of 1, so the response holds at most the newest bulletin
        // for blongClass.
        MyHttpUtil.getInstance()
                .url(Url.getClassBulletinList)
                .addWhenValueNoNull("classId", blongClass)
                .addWhenValueNoNull("pageNumber", "1")
                .addWhenValueNoNull("pageSize", "1")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        getClassBulletinList_bean list_bean = MyJsonUtils.JsonO(model.getData(), getClassBulletinList_bean.class);
                        MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (headerView != null) {
                                    TextView tv_gonggao = headerView.findViewById(R.id.tv_gonggao);
                                    if (list_bean != null) {
                                        // A total of zero or less shows the no-bulletin text;
                                        // otherwise the content of the first entry is shown.
                                        if (list_bean.getTotal() <= 0) {
                                            tv_gonggao.setText("暂无公告");
                                        } else {
                                            tv_gonggao.setText(list_bean.getList().get(0).getContent());
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    //班级的话题总数量
    private void Http_getClassTopicTotal() {
        // Shows the class's topic count from the response data inside full-width parentheses in
        // the header; it is also called when a publish or detail screen returns.
        MyHttpUtil.getInstance()
                .url(Url.getClassTopicTotal)
                .add("classId", blongClass)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextView tv_home_mailbox = headerView.findViewById(R.id.tv_Total);
                                tv_home_mailbox.setText("（" + model.getData() + "）");
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    //获取班级列表
    private void Http_getMyClassList() {
        MyHttpUtil.getInstance()
                .url(Url.getMyClassList)
                .add("classId", blongClass)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        LogUtils.e("ggg", "获取班级列表=======" + model.getData());
                        List<getMyClassList_bean> list_beans = MyJsonUtils.JsonA(model.getData(), getMyClassList_bean.class);

                        MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TextView tv_gradeName = headerView.findViewById(R.id.tv_gradeName);
                                TextView tv_schoolName = headerView.findViewById(R.id.tv_schoolName);
                                if (list_beans.size() > 0) {
                                    tv_gradeName.setText(list_beans.get(0).getGradeName() + "  " + list_beans.get(0).getClassName());
                                    tv_schoolName.setText(list_beans.get(0).getSchoolName() + "  由" + list_beans.get(0).getTeacherName() + "创建  共有" + list_beans.get(0).getStudentCount() + "名学生");
                                } else {
                                    tv_gradeName.setText("暂无班级");
                                    tv_schoolName.setText("暂无学校");
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        MyclasscommunityActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * Fills the type grid three columns wide through an LRecyclerViewAdapter wrapper, with its own
     * load more and refresh turned off. Tapping a type makes it the only selected one, turns the
     * all-topics label black, sets topicType_id, resets page to 1 and reloads the list.
     */
    private void band_type(LRecyclerView recyclerView, List<GetClassTopicTypeList_bean> list) {
        recyclerView.setLayoutManager(new GridLayoutManager(MyclasscommunityActivity.this, 3));
        dynamic_adapter = new RCommonAdapter<GetClassTopicTypeList_bean>(MyclasscommunityActivity.this, R.layout.item_type_class) {
            @SuppressLint("WrongConstant")
            @Override
            protected void convert(ViewHolder holder, GetClassTopicTypeList_bean item, int position) {
                TextView tv_name = holder.getView(R.id.tv_name);

                tv_name.setText(item.getName());
                if (item.isIs_select()) {
                    tv_name.setTextColor(getResources().getColor(R.color.orangeColor3));
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.black));
                }
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a type sets fenlei to 0, so the next tap on tv_fenlei goes back
                        // to all topics instead of only changing its color.
                        fenlei = 0;
                        tv_fenlei.setTextColor(getResources().getColor(R.color.black));
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIs_select(false);
                        }
                        list.get(position - 1).setIs_select(true);
                        // The filter value comes from the tapped item's own id.
                        topicType_id = item.getId();
                        page = 1;
                        dynamic_adapter.notifyDataSetChanged();
                        // Both lists are cleared before the request. page is reset to 1, so
                        // the filtered request starts from the first page.
                        if (item_list != null) {
                            item_list.clear();
                        }
                        if (list_data != null) {
                            list_data.clear();
                        }
                        Http_data();
                        madapter.notifyDataSetChanged();

                    }
                });
            }
        };
        // Both load more and refresh are turned off on the grid, so it always shows the whole type
        // list at once.
        recyclerView.setAdapter(new LRecyclerViewAdapter(dynamic_adapter));
        dynamic_adapter.add(list);
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setRefreshEnabled(false);
        dynamic_adapter.notifyDataSetChanged();
    }


    /**
     * Request code 1000 is used both by the publish screen and by the topic detail screen. On
     * return, the total is reloaded and the list is asked to refresh without a pull gesture,
     * whatever result code came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            Http_getClassTopicTotal();
            pullRecyclerview.refreshNoPull();
        }
    }
}
