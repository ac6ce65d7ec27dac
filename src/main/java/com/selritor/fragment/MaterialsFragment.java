/*
 * Shows material bags sorted by the newest, filtered by a type the user picks, in a
 * pull-to-refresh list paged twelve at a time. initViews builds the lists, the adapter and the
 * refresh listener, and starts the first refresh; Http_data then sends page, the sort and the
 * chosen type, and appends each page to list_data. Tapping the type row fetches the type list and
 * opens a drop-down popup. Picking a type there stores it in project and refreshes the list.
 * Network callbacks move to the UI thread through the host activity and stop if the fragment is
 * detached.
 */
package com.selritor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.always.library.Utils.LogUtils;
import com.always.library.pullrecyclerview.BaseRecyclerAdapter;
import com.always.library.pullrecyclerview.BaseViewHolder;
import com.always.library.pullrecyclerview.PullRecyclerView;
import com.always.library.pullrecyclerview.layoutmanager.XLinearLayoutManager;
import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getMaterialBagList_bean;
import com.selritor.mvp.model.CourseSubjectListBean;
import com.selritor.mvp.net.Url;
import com.selritor.study.grade.activity.MyOrderNewActivity;
import com.selritor.study.grade.activity.StuffInfoActivity;
import com.selritor.study.grade.activity.StuffShoppingActivity;
import com.selritor.study.labor.adapter.PopupwindowRecyclerviewLaborAdapterNew;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.popupWindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料库
 */
public class MaterialsFragment extends BaseFragment {
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_materials;
    }

    @BindView(R.id.img_subjects)
    ImageView img_subjects;
    @BindView(R.id.tv_shopping)
    TextView tv_shopping;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.tv_subjects)
    TextView tv_subjects;
    @BindView(R.id.ll_subjects)
    LinearLayout ll_subjects;
    @BindView(R.id.pull_recyclerview)
    PullRecyclerView pull_recyclerview;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    /**
     * The adapter is built on list_data, so rows change only through that list.
     */
    private BaseRecyclerAdapter madapter;
    private List<getMaterialBagList_bean.ListBean> list_data;
    /**
     * Rows from the latest successful page, read to decide paging and load-more.
     */
    private List<getMaterialBagList_bean.ListBean> item_list;
    private String valueId;
    /**
     * One-based page number sent as pageNumber. Refresh resets it to 1, load-more raises it, and a
     * failure lowers it again.
     */
    private int page = 1;
    /**
     * A new popup is built each time the type list is fetched.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Type filter sent with every list request, "0" until a type is picked in the popup.
     */
    private String project = "0";
    /**
     * Set by initPopupData, and it must exist before initPopup attaches its pick handler.
     */
    private PopupwindowRecyclerviewLaborAdapterNew mPopupAdapter;
    private String[] TITLES = {"最新", "最热"};


    /**
     * The shopping and order labels open their screens. The type row fetches the type list again
     * on every tap and shows it in a popup.
     */
    @OnClick({R.id.tv_shopping, R.id.tv_order, R.id.ll_subjects})
    public void onBtClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                jumpToActivity(mContext, MyOrderNewActivity.class);
                break;
            case R.id.tv_shopping:
                jumpToActivity(mContext, StuffShoppingActivity.class);
                break;
            case R.id.ll_subjects:
                // 获取材料类型列表
                MyHttpUtil.getInstance()
                        .url(Url.getMaterialBagType)
                        .doGetNew(new MyHttpUtil.AfterCallback() {
                            @Override
                            public void onSuccess(NormalModel bean) {
                                // Parsing and showing happen on the UI thread; a null response or
                                // a detached fragment shows no popup.
                                Activity activity = getActivity();
                                if (bean != null && activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            List<CourseSubjectListBean> itemList =
                                                            MyJsonUtils.JsonA(bean.getData(), CourseSubjectListBean.class);
                                            // The popup drops down below tv_shopping and takes
                                            // that view's width; type 1 picks a one-column list.
                                            initPopup(tv_shopping, 1, itemList);
                                        }
                                    });
                                }
                            }

                            // A failed type request is ignored, so no popup and no message appear.
                            @Override
                            public void onErrorHint(SpecialModel model) {
                            }

                        });
                break;
        }
    }

    /**
     * Only the title is set here, because the lists and the first refresh are set up in initViews.
     */
    @Override
    protected void loadData() {
        tvCenterTitle.setText("材料库");
    }

    @Override
    public void initViews(View fragment) {
        // The lists must exist before band_stuff, which hands list_data to the adapter.
        list_data = new ArrayList<>();
        item_list = new ArrayList<>();
        band_stuff();
        ed_search.setOnEditorActionListener(enterListenter);
    }

    /**
     * Returning false leaves the keyboard action to the editor's default handling, so the search
     * field starts no request of its own.
     */
    private TextView.OnEditorActionListener enterListenter = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return false;
        }
    };

    private void band_stuff() {

        // 设置RecyclerView 样式
        XLinearLayoutManager manager = new XLinearLayoutManager(getContext());
        pull_recyclerview.setLayoutManager(manager);
        // Each row shows the name, the discount price, the original price, the buyer count and the
        // cover. Tapping the row opens the bag's detail screen.
        madapter = new BaseRecyclerAdapter(getContext(), R.layout.item_stuff, list_data) {
            @Override
            protected void convert_item(BaseViewHolder holder, Object item, int position) {
                final getMaterialBagList_bean.ListBean bean = (getMaterialBagList_bean.ListBean) item;
                holder.setText(R.id.tv_name, bean.getName());
                // 折扣价格
                holder.setText(R.id.tv_new_price, bean.getDiscountPrice());
                // 原价格
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the
                // original price is shown crossed out next to the discount price.
                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // 已有多少人购买
                holder.setText(R.id.tv_buyCount, "已购买" + bean.getBuyCount() + "人");

                // Null or empty price shows nothing, "0" shows the free label, and any other
                // value, for example "25", shows as "¥ 25".
                if (!TextUtils.isEmpty(bean.getPrice())) {
                    if ("0".equals(bean.getPrice())) {
                        holder.setText(R.id.tv_price, "免费");
                    } else {
                        holder.setText(R.id.tv_price, "¥ " + bean.getPrice());
                    }
                }else {
                    holder.setText(R.id.tv_price, "");
                }


                // 设置 材料包封面
                ImageView img_cover = (ImageView) holder.getView(R.id.iv_coverUrl);
                GlideImageLoader.load_Image(getContext(), bean.getCoverUrl(), img_cover, 10);

                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getContext(), StuffInfoActivity.class);
                        intent.putExtra("materialBagId", bean.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        pull_recyclerview.setAdapter(madapter);

        //设置 下拉刷新上拉加载
        pull_recyclerview.setColorSchemeResources(R.color.black);

        //是否可以下拉刷新
        pull_recyclerview.enablePullRefresh(true);
        //是否可以上拉加载
        pull_recyclerview.enableLoadMore(true);

        // 设置 刷新 和加载 监听
        pull_recyclerview.setOnRecyclerRefreshListener(new PullRecyclerView.OnRecyclerRefreshListener() {

            @Override
            public void onPullRefresh() {

                // Refresh drops the rows and restarts at page 1. The list shows empty until the
                // callback appends the new first page.
                list_data.clear();

                page = 1;
                Http_data();
                // 更新界面
                madapter.notifyDataSetChanged();

                // 停止刷新
                pull_recyclerview.stopRefresh();

            }

            @Override
            public void onLoadMore() {
                // After an empty page, page stays put and the same page is asked for again.
                if (item_list.size() > 0) {
                    page++;
                }
                // The request goes out after 1500 ms, and the spinners stop as soon as it is sent.
                pull_recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Http_data();

                        //需要调用stopRefresh()和stopLoadMore()来停止刷新或加载
                        pull_recyclerview.stopRefresh();
                        pull_recyclerview.stopLoadMore();
                        // This reads the previous response's rows, since the new request has not
                        // answered yet; a full page of 12 keeps load-more on.
                        if (item_list.size() > 0 && item_list.size() >= 12) {
                            pull_recyclerview.enableLoadMore(true);
                        } else {
                            pull_recyclerview.enableLoadMore(false);
                        }

                        pull_recyclerview.enableLoadDoneTip(false, R.string.list_end);//到达底部时的提示语

                    }
                }, 1500);
            }
        });


        //到达底部时的提示语
        pull_recyclerview.enableLoadDoneTip(false, R.string.list_footer_end);
        // Starts a refresh without a pull; the listener above is the only place a request is
        // issued. A type pick in the popup reloads the list the same way.
        pull_recyclerview.refreshNoPull();
    }


    /**
     * 网络请求
     */
    private void Http_data() {
        // 获取 材料包
        MyHttpUtil.getInstance().url(Url.getMaterialBagList)
                .addWhenValueNoNull("sortType", "0")
                .addWhenValueNoNull("pageNumber", String.valueOf(page))
                .addWhenValueNoNull("pageSize", "12")
                .addWhenValueNoNull("type", project)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel response) {
                        LogUtils.e("ggg", "最新材料库=====" + response.getData());
                        // The literal text "null" means no data, and the list is left unchanged.
                        if (!response.getData().equals("null")) {
                            final getMaterialBagList_bean model = MyJsonUtils.JsonO(response.getData(), getMaterialBagList_bean.class);
                            Activity activity = getActivity();
                            // A detached fragment has no activity to run on, so the result is
                            // dropped.
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (model.getTotal() > 0) {
                                        item_list.clear();
                                        // item_list takes the response's list. For example, 12
                                        // rows keep load-more on, while fewer rows end paging.
                                        item_list = model.getList();
                                        list_data.addAll(item_list);
                                        if (item_list.size() > 0 && item_list.size() >= 12) {
                                            pull_recyclerview.enableLoadMore(true);
                                        } else {
                                            pull_recyclerview.enableLoadMore(false);
                                        }
                                        madapter.notifyDataSetChanged();
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The failed page was not loaded, so the next load-more asks
                                // for it again.
                                if (page > 1) {
                                    page--;
                                }
                                // Closes any loading dialog, then shows the server's message.
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });


    }


    /**
     * Fills the popup list first, so that mPopupAdapter exists when the pick handler is attached
     * after showing.
     */
    private void initPopup(View view, int type, List<CourseSubjectListBean> itemList) {

        View contentViewP = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_recyclerview, null);

        initPopupData(contentViewP, type, itemList);

        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(contentViewP)
                .setWidthAndHeight(view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create();
        popupWindow.showAsDropDown(view);
        // The lambda's project parameter shadows the field, so this.project is needed. The refresh
        // that follows sends the new value as type.
        mPopupAdapter.setmOnItemOnClick((item, project) -> {

            popupWindow.dismiss();
            img_subjects.setBackgroundResource(R.mipmap.xiala);
            tv_subjects.setText(item);
            this.project = project;
            pull_recyclerview.refreshNoPull();
        });
        // Closing the popup by touching outside resets the arrow icon too.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_subjects.setBackgroundResource(R.mipmap.xiala);

            }
        });

    }

    /**
     * type 1 gives a one-column list and type 2 a three-column vertical staggered grid. A new
     * adapter is made on every call.
     */
    private void initPopupData(View contentViewP, int type, List<CourseSubjectListBean> itemList) {
        RecyclerView mRecyclerView = (RecyclerView) contentViewP.findViewById(R.id.mRecyclerView);

        if (type == 1) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else if (type == 2) {
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        }
        mPopupAdapter = new PopupwindowRecyclerviewLaborAdapterNew(itemList);
        mRecyclerView.setAdapter(mPopupAdapter);
    }

}
