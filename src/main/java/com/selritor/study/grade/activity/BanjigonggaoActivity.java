/*
 * Shows a pull-to-refresh, load-more list of class bulletin entries for one class, fetched from
 * Url.getClassBulletinList twelve at a time. initData picks the class id and creates both lists.
 * It has to run before setData, because band_dynamic builds the adapter over list_data.
 * band_dynamic wires refresh and load-more to Http_data and makes the first request. Each
 * successful response appends its page to list_data on the UI thread and turns load-more on only
 * when a full page of 12 arrived. A failed request shows the server message and steps the page
 * number back.
 */
package com.selritor.study.grade.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.always.library.pullrecyclerview.BaseRecyclerAdapter;
import com.always.library.pullrecyclerview.BaseViewHolder;
import com.always.library.pullrecyclerview.PullRecyclerView;
import com.always.library.pullrecyclerview.layoutmanager.XLinearLayoutManager;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getClassBulletinList_bean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BanjigonggaoActivity extends MyBaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.pull_recyclerview)
    PullRecyclerView pullRecyclerview;
    /**
     * Sent as the "classId" query parameter; starts as the "blongClass" value stored through
     * SPUtils and is replaced by a non-empty "classId" intent extra.
     */
    private String blongClass;
    /**
     * Backing list the adapter holds by reference; it accumulates every page and is cleared only
     * by a pull refresh.
     */
    private List<getClassBulletinList_bean.ListBean> list_data;
    /**
     * Holds the page from the latest successful response; its size decides whether load-more
     * advances the page and whether load-more stays enabled.
     */
    private List<getClassBulletinList_bean.ListBean> item_list;
    private BaseRecyclerAdapter madapter;
    /**
     * One-based page number sent as pageNumber; load-more raises it and a failed request lowers
     * it, but never below 1.
     */
    private int page = 1;
    /**
     * Text of the server's total count for row 0; null until the first successful response.
     */
    private String total;

    @Override
    protected int getContentView() {
        return R.layout.activity_banjigonggao;
    }

    @Override
    protected void initData() {
        tv_title_name.setText("班级公告");
        //将固定的班级id取出
        blongClass = (String) SPUtils.get(mContext, "blongClass", "");
        //将跳转之后传过来的班级课id取出
        String classId = getIntent().getStringExtra("classId");
        // TextUtils.isEmpty covers both null and "", so a missing or blank extra keeps the stored
        // class id.
        if (!TextUtils.isEmpty(classId)){
            blongClass = classId;
        }
        list_data = new ArrayList<>();
        item_list = new ArrayList<>();
    }

    @Override
    protected void setData() {
        rl_finish.setOnClickListener(this);


        band_dynamic();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    private void band_dynamic() {
        XLinearLayoutManager mlinearLayoutManager = new XLinearLayoutManager(this);
        pullRecyclerview.setLayoutManager(mlinearLayoutManager);
        // Rows read list_data directly, so adding to it and calling notifyDataSetChanged is enough
        // to show a new page.
        madapter = new BaseRecyclerAdapter<getClassBulletinList_bean.ListBean>(this, R.layout.item_gonggao_info, list_data) {
            @Override
            protected void convert_item(BaseViewHolder holder, getClassBulletinList_bean.ListBean item, int position) {
                // Only row 0 shows the total; every other row hides tv_total so a recycled holder
                // does not keep it visible.
                if (position == 0){
                    //设置第一个item显示公告总数 和布局
                    TextView tv_total = holder.getView(R.id.tv_total);
                    tv_total.setVisibility(View.VISIBLE);
                    // With a total of 7 the first row reads 公告（7）; total is assigned in onSuccess
                    // before the UI runnable notifies the adapter.
                    tv_total.setText("公告（"+total+"）");
                } else {
                    holder.getView(R.id.tv_total).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_content,item.getContent());//公告标题
                holder.setText(R.id.tv_createTime,item.getCreateTime());//公告时间
            }
        };
        pullRecyclerview.setAdapter(madapter);
        pullRecyclerview.setColorSchemeResources(R.color.black);
        // 设置是否可以下拉刷新
        pullRecyclerview.enablePullRefresh(true);
        // 设置是否可以上拉刷新
        pullRecyclerview.enableLoadMore(true);
        pullRecyclerview.setOnRecyclerRefreshListener(new PullRecyclerView.OnRecyclerRefreshListener() {
            @Override
            public void onPullRefresh() {//刷新
                // Clearing and resetting to page 1 makes the next response rebuild the list from
                // the start; notifying here shows the emptied list at once, and the response
                // notifies again when it appends.
                list_data.clear();
                page = 1;
                Http_data();
                madapter.notifyDataSetChanged();
                pullRecyclerview.stopRefresh();
            }

            @Override
            public void onLoadMore() {//加载
                // The page advances only after a non-empty page: after page 2 returned 12 rows the
                // request asks for page 3, while an empty last page makes it ask for the same page
                // again.
                if (item_list.size() > 0) {
                    page++;
                }
                pullRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Http_data();
                        pullRecyclerview.stopRefresh();
                        pullRecyclerview.stopLoadMore();
                        // Reads item_list as it stands when the runnable runs: 12 or more rows
                        // keep load-more on, fewer or none turn it off.
                        pullRecyclerview.enableLoadMore(item_list.size() > 0 ? (item_list.size() >= 12 ? true : false) : false);
                        pullRecyclerview.enableLoadDoneTip(false, R.string.list_end);
                    }
                }, 1500);
            }
        });
        pullRecyclerview.enableLoadDoneTip(false, R.string.list_footer_end);
        Http_data();
    }

    private void Http_data() {//获取班级公告列表
        MyHttpUtil.getInstance().url(Url.getClassBulletinList)
                .addWhenValueNoNull("classId",blongClass)
                .addWhenValueNoNull("pageNumber", String.valueOf(page))//页码
                .addWhenValueNoNull("pageSize", "12")//列表页条数
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        final getClassBulletinList_bean model = MyJsonUtils.JsonO(normalModel.getData(), getClassBulletinList_bean.class);
                        total = model.getTotal()+"";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A total of 0 changes nothing: list_data, item_list and the
                                // load-more state keep their previous values.
                                if (model.getTotal() > 0) {
                                    item_list.clear();
                                    // clear() empties the previous page object, whose rows
                                    // list_data already copied through addAll, so the shown rows
                                    // stay; item_list then points at the new page.
                                    item_list = model.getList();
                                    list_data.addAll(item_list);

                                    // Twelve matches the pageSize sent, so a full page suggests
                                    // more rows: 12 rows keep load-more on, 7 rows turn it off.
                                    if (item_list.size() > 0) {
                                        if (item_list.size() >= 12) {
                                            pullRecyclerview.enableLoadMore(true);
                                        } else {
                                            pullRecyclerview.enableLoadMore(false);
                                        }
                                    } else {
                                        pullRecyclerview.enableLoadMore(false);
                                    }
                                    madapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // Undoes the increment from onLoadMore, so if page 3 fails, page
                                // drops to 2 and the next load-more asks for page 3 again.
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }
}
