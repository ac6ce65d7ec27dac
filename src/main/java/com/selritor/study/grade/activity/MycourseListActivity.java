/*
 * Shows a paged list of course entries fetched from the getMyCoursewareOrderList endpoint, with a
 * header grid of six grade buttons that filter it. initData builds the grade entries, and setData
 * wires the back button and calls band_dynamic, which sets up the list adapter, places the grade
 * grid (band_type) in a list header and starts the first load. Http_data requests one page for the
 * current gradeName and page, and on code 200 appends the returned items to list_data on the UI
 * thread; an empty page adds an empty-state footer instead. Pull-to-refresh, load-more and grade
 * clicks share the fields page, gradeName, list_data, item_list and model, and each resets or
 * advances page before calling Http_data.
 */
package com.selritor.study.grade.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.GetClassTopicTypeList_bean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getMyCoursewareOrderList_bean;
import com.selritor.mvp.net.Url;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MycourseListActivity extends MyBaseActivity {


    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;


    /**
     * Adapter of the grade grid; it is re-notified after each selection so the highlight moves.
     */
    private RMultiItemTypeAdapter<GetClassTopicTypeList_bean> dynamic_adapter;
    /**
     * Six grade entries backing the grid; after any click exactly one has is_select set.
     */
    private List<GetClassTopicTypeList_bean> nianji_list;
    /**
     * Adapter of the main list, bound to list_data and re-notified whenever rows are added or
     * cleared.
     */
    private BaseRecyclerAdapter madapter;
    /**
     * Items of the most recent response; onLoadMore advances page only while this is non-empty.
     */
    private List<getMyCoursewareOrderList_bean.ListBean> item_list;
    /**
     * Starts as the grade header, but is reassigned to the empty-state footer view when a page
     * comes back empty.
     */
    private View headerView;
    /**
     * All rows shown so far, accumulated across pages and cleared on refresh or grade change.
     */
    private List<getMyCoursewareOrderList_bean.ListBean> list_data;
    /**
     * Last parsed response; it is null until the first response with code 200 arrives.
     */
    getMyCoursewareOrderList_bean model;
    /**
     * One-based page number sent as pageNumber; load-more raises it and an error rolls it back
     * while it is above 1.
     */
    private int page = 1;
    @BindView(R.id.pull_recyclerview)
    PullRecyclerView pullRecyclerview;
    /**
     * Empty until a grade is clicked; it is sent as the gradeName filter on every request.
     */
    private String gradeName = "";
    private String blongClass;
    @Override
    protected int getContentView() {
        return R.layout.activity_mycourse_list;
    }


    @Override
    protected void initData() {
        tv_title_name.setText("我的课程");
        list_data = new ArrayList<>();
        item_list = new ArrayList<>();
        nianji_list=new ArrayList<>();
        // Each pass adds one entry, so ids run "1" to "6" in order and all start unselected, which
        // leaves no grade highlighted at first.
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                GetClassTopicTypeList_bean bean = new GetClassTopicTypeList_bean();
                bean.setId("1");
                bean.setIs_select(false);
                bean.setName("一年级");
                nianji_list.add(bean);
            }
            if (i == 1) {
                GetClassTopicTypeList_bean bean = new GetClassTopicTypeList_bean();
                bean.setId("2");
                bean.setIs_select(false);
                bean.setName("二年级");
                nianji_list.add(bean);

            }
            if (i == 2) {
                GetClassTopicTypeList_bean bean = new GetClassTopicTypeList_bean();
                bean.setId("3");
                bean.setIs_select(false);
                bean.setName("三年级");
                nianji_list.add(bean);
            }
            if (i == 3) {
                GetClassTopicTypeList_bean bean = new GetClassTopicTypeList_bean();
                bean.setId("4");
                bean.setIs_select(false);
                bean.setName("四年级");
                nianji_list.add(bean);
            }
            if (i == 4) {
                GetClassTopicTypeList_bean bean = new GetClassTopicTypeList_bean();
                bean.setId("5");
                bean.setIs_select(false);
                bean.setName("五年级");
                nianji_list.add(bean);
            }
            if (i == 5) {
                GetClassTopicTypeList_bean bean = new GetClassTopicTypeList_bean();
                bean.setId("6");
                bean.setIs_select(false);
                bean.setName("六年级");
                nianji_list.add(bean);
            }

        }
    }

    @Override
    protected void setData() {
        // The activity itself is the listener, so clicks arrive in onClick and are dispatched by
        // view id.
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
        XLinearLayoutManager manager = new XLinearLayoutManager(this);
        pullRecyclerview.setLayoutManager(manager);
        madapter = new BaseRecyclerAdapter(this, R.layout.item_mycourse, list_data) {
            @Override
            protected void convert_item(BaseViewHolder holder, final Object item, int position) {
                // The base adapter hands items over as Object; list_data only ever receives
                // ListBean items, so the cast holds.
                final getMyCoursewareOrderList_bean.ListBean bean = (getMyCoursewareOrderList_bean.ListBean) item;
                ImageView iv_coverUrl = (ImageView) holder.getView(R.id.iv_coverUrl);
                GlideImageLoader.load_Image(MycourseListActivity.this, bean.getCoverUrl(), iv_coverUrl, 10);
                holder.setText(R.id.tv_name, bean.getTitle());
                // Grade and category are joined with a slash into one label, e.g. gradeName "A"
                // and cateName "B" show "A/B".
                holder.setText(R.id.tv_cateName, bean.getGradeName()+"/"+bean.getCateName());
                holder.setText(R.id.tv_createTime, bean.getCreateTime());
                holder.setText(R.id.tv_price, bean.getPrice()+"币");
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives cid as a string under "id" and the cover URL
                        // under "param1".
                        Intent intent = new Intent(mContext, CourseDetailsActivityNew.class);
                        intent.putExtra("id", String.valueOf(bean.getCid()));
                        intent.putExtra("param1", bean.getCoverUrl());
                        startActivity(intent);

                    }
                });
            }
        };
        pullRecyclerview.setAdapter(madapter);
        pullRecyclerview.setColorSchemeResources(R.color.black);
        pullRecyclerview.enablePullRefresh(true);
        pullRecyclerview.enableLoadMore(true);
        pullRecyclerview.setOnRecyclerRefreshListener(new PullRecyclerView.OnRecyclerRefreshListener() {
            @Override
            public void onPullRefresh() {
                // A refresh drops every loaded row and restarts from page 1 before requesting
                // again.
                list_data.clear();
                page = 1;
                if (madapter != null) {
                    madapter.clear();
                }
                Http_data();
                madapter.notifyDataSetChanged();
                pullRecyclerview.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced only if the last response had items, so after an
                // empty page the same page number is requested again.
                if (item_list.size() > 0) {
                    page++;
                }
                // The request is delayed 1500 ms, and the footer state is reset inside the same
                // delayed task.
                pullRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Http_data();
                        pullRecyclerview.stopRefresh();
                        pullRecyclerview.stopLoadMore();
                        // Whether load-more stays on is taken from hasNextPage of the most
                        // recently parsed response.
                        pullRecyclerview.enableLoadMore(model.isHasNextPage());
                        pullRecyclerview.enableLoadDoneTip(false, R.string.list_end);
                    }
                }, 1500);
            }
        });
        pullRecyclerview.enableLoadDoneTip(false, R.string.list_footer_end);

        // The header is inflated without a parent and added before band_type fills its inner grid;
        // refreshNoPull comes last, once the adapter and header are in place.
        headerView = View.inflate(this, R.layout.header_mycourse, null);
        pullRecyclerview.addHeaderView(headerView);
        LRecyclerView my_lrecyclerview = headerView.findViewById(R.id.my_lrecyclerview);
        band_type(my_lrecyclerview);
        pullRecyclerview.refreshNoPull();

    }

    /**
     * Builds a GET with gradeName, pageNumber and a fixed pageSize of 12; e.g. page 3 with no
     * grade chosen sends gradeName "", pageNumber "3", pageSize "12".
     */
    private void Http_data() {
        MyHttpUtil.getInstance().url(Url.getMyCoursewareOrderList)
                .add("gradeName",gradeName)
                .add("pageNumber",String.valueOf(page))
                .add("pageSize",String.valueOf(12))
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel value) {
                        LogUtils.e("ggg", "我的课程=====" + value.getData());
                        // The loading dialog is dismissed for every response before the code is
                        // checked; a code other than 200 changes nothing else.
                        LoadDialog.dismiss(mContext);
                        if(value.getCode()==200){
                            // Parsing happens on the callback thread, while all view and list
                            // changes are posted to the UI thread.
                            model = MyJsonUtils.JsonO(value.getData(), getMyCoursewareOrderList_bean.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    item_list=model.getList();
                                    if (item_list.size() > 0) {
                                        // A footer left by an earlier empty page is removed before
                                        // real rows are appended.
                                        pullRecyclerview.removeFooterView();
                                        list_data.addAll(item_list);
                                        if (model.isHasNextPage()) {
                                            pullRecyclerview.enableLoadMore(true);
                                        } else {
                                            pullRecyclerview.enableLoadMore(false);
                                        }
                                        madapter.notifyDataSetChanged();
                                    } else {
                                        // The empty layout is added as a footer and stored in
                                        // headerView, while the grade header itself stays attached
                                        // to the list.
                                        headerView = View.inflate(MycourseListActivity.this, R.layout.layout_empty, null);
                                        pullRecyclerview.addFooterView(headerView);
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // Load-more raised page before requesting, so a failed request
                                // steps back to the last page that loaded; page 1 is never
                                // lowered.
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.showShort(mContext,specialModel.getMessage());
                            }
                        });
                    }
                });


    }



    private void band_type(LRecyclerView lRecyclerView) {
        // Three columns lay the six grades out in two rows.
        lRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        dynamic_adapter = new RCommonAdapter<GetClassTopicTypeList_bean>(this, R.layout.item_coure) {

            @SuppressLint("WrongConstant")
            @Override
            protected void convert(ViewHolder holder, final GetClassTopicTypeList_bean item, final int position) {
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(item.getName());
                // A selected grade is drawn white on shape_fasong50, an unselected one black on
                // shape_huise50.
                if (item.isIs_select()) {
                    tv_name.setTextColor(getResources().getColor(R.color.white));
                    tv_name.setBackground(getResources().getDrawable(R.drawable.shape_fasong50));
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.black));
                    tv_name.setBackground(getResources().getDrawable(R.drawable.shape_huise50));
                }
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every entry is cleared before one is marked, which keeps the selection
                        // to a single grade.
                        for (int i = 0; i < nianji_list.size(); i++) {
                            nianji_list.get(i).setIs_select(false);
                        }
                        nianji_list.get(position - 1).setIs_select(true);
                        // The filter sent is the grade's display name, not its id; choosing the
                        // entry with id "3" sends that entry's name.
                        gradeName=item.getName();
                        dynamic_adapter.notifyDataSetChanged();
                        // Both lists are emptied and page reset so the new grade's first page
                        // replaces the old grade's rows instead of appending to them.
                        if (item_list != null) {
                            item_list.clear();
                        }
                        if (list_data != null) {
                            list_data.clear();
                        }
                        // a new grade starts again from its first page
                        page = 1;
                        Http_data();
                        madapter.notifyDataSetChanged();

                    }
                });
            }
        };
        // LRecyclerView takes its items through an LRecyclerViewAdapter wrapper; refresh and
        // load-more are turned off because the grid is a fixed set.
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(dynamic_adapter));
        dynamic_adapter.add(nianji_list);
        lRecyclerView.setLoadMoreEnable(false);
        lRecyclerView.setRefreshEnabled(false);
        dynamic_adapter.notifyDataSetChanged();
    }
}
