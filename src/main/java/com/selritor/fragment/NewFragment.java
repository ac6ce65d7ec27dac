/*
 * Shows a pull-to-refresh, paged list of material bags and opens a detail screen when one is
 * tapped. loadData creates the two lists and wires the adapter and refresh listener; pull-refresh
 * and load-more both call Http_data, which asks for the page in `page` and appends the result. The
 * adapter renders `list_data`, so that list is only ever cleared or appended to, never replaced.
 * `item_list` holds the most recent page and decides whether load-more stays on.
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

public class NewFragment extends BaseFragment {
    @BindView(R.id.pull_recyclerview)
    PullRecyclerView pullRecyclerview;
    private BaseRecyclerAdapter madapter;
    /**
     * Backing list handed to the adapter; the adapter keeps this same object, so it is mutated in
     * place.
     */
    private List<getMaterialBagList_bean.ListBean> list_data;
    /**
     * Items of the last page received; it is reassigned to the parsed page list, not copied.
     */
    private List<getMaterialBagList_bean.ListBean> item_list;
    /**
     * One-based page number sent as pageNumber; it goes up on load-more and down when a request
     * fails.
     */
    private int page = 1;

    public static NewFragment newInstance() {
        Bundle bundle = new Bundle();
        NewFragment fragment = new NewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new;
    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    protected void loadData() {
        // Both lists must exist before band_stuff, because the adapter is built over `list_data`.
        list_data = new ArrayList<>();
        item_list = new ArrayList<>();
        band_stuff();
    }

    private void band_stuff() {
        XLinearLayoutManager manager = new XLinearLayoutManager(getContext());
        pullRecyclerview.setLayoutManager(manager);
        madapter = new BaseRecyclerAdapter<getMaterialBagList_bean.ListBean>(getContext(), R.layout.item_stuff, list_data) {
            @Override
            protected void convert_item(BaseViewHolder holder, final getMaterialBagList_bean.ListBean bean, int i) {
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_buyCount, "已购买" + bean.getBuyCount() + "人");
                // Price arrives as a string; exactly "0" shows the free label, anything else such
                // as "25" shows "¥ 25".
                if (bean.getPrice().equals("0")) {
                    holder.setText(R.id.tv_price, "免费");
                } else {
                    holder.setText(R.id.tv_price, "¥ " + bean.getPrice());
                }
                ImageView iv_bg = (ImageView) holder.getView(R.id.iv_coverUrl);
                GlideImageLoader.load_Image(getContext(), bean.getCoverUrl(), iv_bg, 10);
                // The row's bean is captured here, so a tap opens StuffInfoActivity with that
                // row's id as "materialBagId".
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), StuffInfoActivity.class);
                        intent.putExtra("materialBagId", bean.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        pullRecyclerview.setAdapter(madapter);
        pullRecyclerview.setColorSchemeResources(R.color.black); //下拉刷新圆圈的颜色
        pullRecyclerview.enablePullRefresh(true);
        pullRecyclerview.enableLoadMore(true);
        pullRecyclerview.setOnRecyclerRefreshListener(new PullRecyclerView.OnRecyclerRefreshListener() {
            @Override
            public void onPullRefresh() {
                // Resetting to page 1 and emptying the list first means the reply is appended to
                // an empty list rather than after the old rows.
                list_data.clear();
                page = 1;
                Http_data();
                // Runs before the asynchronous reply arrives, so the list shows empty until
                // onSuccess notifies again.
                madapter.notifyDataSetChanged();
                pullRecyclerview.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // An empty last page keeps `page` unchanged, so the same page is requested again.
                if (item_list.size() > 0) {
                    page++;
                }
                pullRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Http_data();
                        pullRecyclerview.stopRefresh();
                        pullRecyclerview.stopLoadMore();
                        // Load-more stays on only if `item_list` holds at least 12 items, the page
                        // size; with 7 it turns off. It reads `item_list` as it is when this
                        // delayed task runs.
                        pullRecyclerview.enableLoadMore(!(item_list.size() <= 0 || item_list.size() < 12));
                        pullRecyclerview.enableLoadDoneTip(false, R.string.list_end);
                    }
                }, 1500);
            }
        });
        pullRecyclerview.enableLoadDoneTip(false, R.string.list_footer_end);
        pullRecyclerview.refreshNoPull();
    }

    /**
     * GET with sort type 0 and 12 items per page for the current `page`; the 12 here must match
     * the checks against `item_list` size.
     */
    private void Http_data() {
        MyHttpUtil.getInstance().url(Url.getMaterialBagList)
                .addWhenValueNoNull("sortType", "0")
                .addWhenValueNoNull("pageNumber", String.valueOf(page))
                .addWhenValueNoNull("pageSize", "12")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "最新材料库=====" + normalModel.getData());
                        // A body that is the text "null" is skipped, leaving the list and
                        // load-more state as they are.
                        if (!normalModel.getData().equals("null")) {
                            final getMaterialBagList_bean model = MyJsonUtils.JsonO(normalModel.getData(), getMaterialBagList_bean.class);
                            final Activity activity = getActivity();
                            // The reply can arrive after the fragment is detached, when there is
                            // no activity to run UI work on.
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A total of 0 leaves everything unchanged, including
                                    // `item_list` and the load-more switch.
                                    if (model.getTotal() > 0) {
                                        item_list.clear();
                                        item_list = model.getList();
                                        list_data.addAll(item_list);
                                        // A full page of 12 may have more after it; a shorter
                                        // page, such as 5 items, is taken as the last one.
                                        if (item_list.size() > 0 && item_list.size() >= 12) {//分页
                                            pullRecyclerview.enableLoadMore(true);
                                        } else {
                                            pullRecyclerview.enableLoadMore(false);
                                        }
                                        madapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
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
                                // Dismisses any loading dialog and shows the server's error
                                // message.
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }
}
