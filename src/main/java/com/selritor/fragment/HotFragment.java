/*
 * Shows the hottest material bags in a pull-to-refresh list, twelve to a page, and opens a detail
 * screen when a row is tapped. loadData creates the two lists and band_stuff wires the adapter and
 * the refresh listener, then starts the first refresh. Http_data is called only from that
 * listener's callbacks. Http_data asks for the page held in page, and its callback appends the
 * returned rows to list_data, which the adapter reads by reference, then turns load-more on or
 * off. Each network callback moves to the UI thread through the host activity and does nothing if
 * the fragment is no longer attached.
 */
package com.selritor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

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
import com.selritor.mvp.net.Url;
import com.selritor.study.grade.activity.StuffInfoActivity;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 最热材料库
 */
public class HotFragment extends BaseFragment{
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new;
    }

    @BindView(R.id.pull_recyclerview)
    PullRecyclerView pullRecyclerview;

    /**
     * Every row the adapter shows. After the adapter is built this list is only cleared and
     * appended to, never replaced, because the adapter holds this same list object.
     */
    private List<getMaterialBagList_bean.ListBean> list_data;
    private BaseRecyclerAdapter madapter;
    /**
     * Rows from the most recent successful page. Its size decides whether another page may exist
     * and whether the next load-more moves page forward.
     */
    private List<getMaterialBagList_bean.ListBean> item_list;

    /**
     * One-based page number sent as pageNumber. Refresh resets it to 1, load-more raises it, and a
     * failed request lowers it again.
     */
    private int page=1;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HotFragment newInstance() {
        Bundle args = new Bundle();
        HotFragment fragment = new HotFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View contentView) {

    }

    /**
     * Both lists must exist before band_stuff runs, since the adapter captures list_data and the
     * listeners read item_list.
     */
    @Override
    protected void loadData() {
        list_data=new ArrayList<>();
        item_list=new ArrayList<>();
        band_stuff();
    }

    private void band_stuff() {

        // 设置RecyclerView 样式
        XLinearLayoutManager manager = new XLinearLayoutManager(getContext());
        pullRecyclerview.setLayoutManager(manager);
        // Each row binds one ListBean: its name, its buyer count, its price with a currency sign,
        // and its cover image, loaded with 10 passed to the image loader.
        madapter = new BaseRecyclerAdapter(getContext(), R.layout.item_stuff, list_data) {
            @Override
            protected void convert_item(BaseViewHolder holder, Object item, int position) {
                final getMaterialBagList_bean.ListBean bean = (getMaterialBagList_bean.ListBean) item;
                holder.setText(R.id.tv_name, bean.getName());

                // 已有多少人购买
                holder.setText(R.id.tv_buyCount, "已购买" + bean.getBuyCount() + "人");

                holder.setText(R.id.tv_price, "¥ " + bean.getPrice());
                // 设置 材料包封面
                ImageView img_cover = (ImageView) holder.getView(R.id.iv_coverUrl);
                GlideImageLoader.load_Image(getContext(), bean.getCoverUrl(), img_cover, 10);

                // Tapping a row opens StuffInfoActivity with the bag id under the extra key
                // materialBagId.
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

        pullRecyclerview.setAdapter(madapter);

        //设置 下拉刷新上拉加载
        pullRecyclerview.setColorSchemeResources(R.color.black);

        //是否可以下拉刷新
        pullRecyclerview.enablePullRefresh(true);
        //是否可以上拉加载
        pullRecyclerview.enableLoadMore(true);

        // 设置 刷新 和加载 监听
        pullRecyclerview.setOnRecyclerRefreshListener(new PullRecyclerView.OnRecyclerRefreshListener() {

            @Override
            public void onPullRefresh() {

                // A refresh starts over by dropping the shown rows and setting page back to 1. The
                // adapter is notified at once, so the list stays empty until the request's
                // callback appends the first page.
                list_data.clear();

                page=1;
                Http_data();
                // 更新界面
                madapter.notifyDataSetChanged();

                // 停止刷新
                pullRecyclerview.stopRefresh();

            }

            @Override
            public void onLoadMore() {
                // page moves forward only if the last page returned rows. After an empty page, the
                // same page number is asked for again.
                if (item_list.size() > 0) {
                    page++;
                }
                // The request is sent 1500 ms later, and the spinners are stopped right after it
                // is sent rather than when its response arrives.
                pullRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Http_data();

                        //需要调用stopRefresh()和stopLoadMore()来停止刷新或加载
                        pullRecyclerview.stopRefresh();
                        pullRecyclerview.stopLoadMore();
                        // This reads item_list as it stands when the delay ends, before the
                        // request just sent has answered. Twelve rows means a full page, so more
                        // may follow.
                        if (item_list.size() > 0 && item_list.size() >= 12) {
                            pullRecyclerview.enableLoadMore(true);
                        }else{
                            pullRecyclerview.enableLoadMore(false);
                        }

                        pullRecyclerview.enableLoadDoneTip(false, R.string.list_end);//到达底部时的提示语

                    }
                }, 1500);
            }
        });


        //到达底部时的提示语
        pullRecyclerview.enableLoadDoneTip(false, R.string.list_footer_end);
        // Starts a refresh without a user pull. The refresh listener above is the only place a
        // request is issued, so the first page comes through here.
        pullRecyclerview.refreshNoPull();
    }

    /**
     * 网络请求
     */
    private void Http_data() {
        // 获取 材料包
        MyHttpUtil.getInstance().url(Url.getMaterialBagList)
                .addWhenValueNoNull("sortType", "1")// 0 入库时间排序 1 热度排序
                .addWhenValueNoNull("pageNumber", String.valueOf(page))
                .addWhenValueNoNull("pageSize", "12")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel response) {
                        LogUtils.e("ggg","最热材料库====="+response.getData());
                        // The data arrives as text, and the literal "null" means there is nothing
                        // to parse; the list is then left as it is.
                        if(!response.getData().equals("null")){
                            final getMaterialBagList_bean model= MyJsonUtils.JsonO(response.getData(),getMaterialBagList_bean.class);
                            final Activity activity = getActivity();
                            // A detached fragment has no activity, and in that case the parsed
                            // result is dropped.
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A total of zero leaves both the rows and the load-more state
                                    // untouched.
                                    if(model.getTotal()>0){
                                        item_list.clear();
                                        // item_list now points at the list from the response, and
                                        // its size sets load-more. For example, 12 rows keep
                                        // load-more on, while 7 rows mark this as the last page.
                                        item_list=model.getList();
                                        list_data.addAll(item_list);
                                        if (item_list.size()>0&&item_list.size()>=12){
                                            pullRecyclerview.enableLoadMore(true);
                                        }else{
                                            pullRecyclerview.enableLoadMore(false);
                                        }
                                        madapter.notifyDataSetChanged();
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        final Activity activity = getActivity();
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
                                // Closes any loading dialog before showing the server's message.
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });

    }


}
