/*
 * Shows the user's orders as a paged pull-to-refresh list. setData builds the adapter and refresh
 * listeners and then triggers a refresh, whose handler calls Http_data to fetch one page of 12
 * orders (chosen by the page field) and append it to list_data. Each row's status decides which
 * buttons show. Cancel opens a confirmation dialog that posts a cancel request and reloads the
 * list on success. Pay starts one of two purchase screens with request code 1000, and
 * onActivityResult reloads the list when it returns. The network callbacks make all view changes
 * inside runOnUiThread.
 */
package com.selritor.study.grade.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.always.library.Utils.LogUtils;
import com.always.library.pullrecyclerview.BaseRecyclerAdapter;
import com.always.library.pullrecyclerview.BaseViewHolder;
import com.always.library.pullrecyclerview.PullRecyclerView;
import com.always.library.pullrecyclerview.layoutmanager.XLinearLayoutManager;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.dialog.CentenDialog;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getBuyOrderBean_bean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends MyBaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.pull_recyclerview)
    PullRecyclerView pullRecyclerview;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Built once in band_dynamic; the refresh handlers and Http_data call notifyDataSetChanged on
     * it after changing list_data.
     */
    private BaseRecyclerAdapter madapter;
    /**
     * Backing list handed to the adapter. It is cleared on pull refresh and grows by one page per
     * successful fetch.
     */
    private List<getBuyOrderBean_bean.ListBean> list_data;
    /**
     * Rows of the most recent fetched page only. onLoadMore advances page only while this is
     * non-empty.
     */
    private List<getBuyOrderBean_bean.ListBean> item_list;

    /**
     * 页数
     */
    private int page = 1;
    /**
     * Last parsed server response; its hasNextPage flag decides whether load-more stays enabled.
     */
    getBuyOrderBean_bean model;

    /**
     * Codes 1 to 5 are read only by getOrderPayStatus; the row binding in convert_item uses its
     * own 0 to 3 status numbers.
     */
    private final int UN_PAID = 1;
    private final int PAYMENT_SUCCESS = 2;
    private final int FAILURE_TO_PAY = 3;
    private final int APPLICATION_FOR_REFUND = 4;
    private final int REFUNDS_SUCCESS = 5;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_order;
    }

    /**
     * band_dynamic passes list_data to the adapter by reference, so both lists need to exist
     * before it runs.
     */
    @Override
    protected void initData() {
        tv_title_name.setText("商品订单");
        list_data = new ArrayList<>();
        item_list = new ArrayList<>();
        // The activity is the listener, and onClick dispatches on the view id, so only rl_finish
        // reacts (by closing the screen).
        rl_finish.setOnClickListener(this);
    }

    @Override
    protected void setData() {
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

    /**
     * 条目
     */
    private void band_dynamic() {
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(this);
        pullRecyclerview.setLayoutManager(layoutManager);
        // The adapter keeps the list_data reference, so later addAll and clear calls on that list
        // are what it displays after each notify.
        madapter = new BaseRecyclerAdapter(this, R.layout.item_courses_in_order, list_data) {
            @Override
            protected void convert_item(BaseViewHolder holder, Object item, int position) {
                // list_data only ever receives ListBean items from Http_data, so this cast holds
                // for every row.
                final getBuyOrderBean_bean.ListBean bean = (getBuyOrderBean_bean.ListBean) item;
                ImageView img = (ImageView) holder.getView(R.id.img_video);
                holder.setText(R.id.tv_time, bean.getCreateTime());
                holder.setText(R.id.tv_order_number, bean.getOrderNum());
                holder.setText(R.id.tv_title, bean.getBagName());
                final TextView tv_order_type = (TextView) holder.getView(R.id.tv_order_type);
                final TextView tv_cancel_order = (TextView) holder.getView(R.id.tv_cancel_order);
                final TextView tv_pay = (TextView) holder.getView(R.id.tv_pay);
                // Type 0 rows show a fixed local image; every other type loads its cover URL
                // through the Glide helper.
                if (bean.getType() == 0) {
                    img.setImageResource(R.mipmap.my_order_bg);
                } else {
                    GlideImageLoader.load_Image(MyOrderActivity.this, bean.getCoverUrl(), img, 0);
                }

                // Only status 0 shows the cancel and pay buttons and wires cancel; statuses 1, 2
                // and 3 hide both buttons and differ only in their label.
                if (bean.getStatus() == 0) {
                    tv_order_type.setText("未支付");
                    tv_cancel_order.setVisibility(View.VISIBLE);
                    tv_pay.setVisibility(View.VISIBLE);
                    // The listener is set again on every bind so it captures this row's bean,
                    // since the holder may be reused for other rows.
                    tv_cancel_order.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            show_dialog(bean.getOrderNum());
                        }
                    });

                } else if (bean.getStatus() == 1) {
                    tv_order_type.setText("已支付");
                    tv_cancel_order.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                } else if (bean.getStatus() == 2) {
                    tv_order_type.setText("已取消");
                    tv_cancel_order.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                } else if (bean.getStatus() == 3) {
                    tv_order_type.setText("已发货");
                    tv_cancel_order.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_courses_money, "¥" + bean.getPrice());
                holder.getView(R.id.tv_courses_size).setVisibility(View.GONE);
                // Set on every row, but the button is visible only for status 0. Type 0 passes
                // orderNum as "orderNum"; other types pass it under "materialBagId" along with the
                // bag name. Both use request 1000 so the list reloads on return.
                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.getType() == 0) {
                            Intent intent = new Intent(MyOrderActivity.this, XuexibigoumaiActivity.class);
                            intent.putExtra("orderNum", bean.getOrderNum());
                            intent.putExtra("price", String.valueOf(bean.getPrice()));
                            startActivityForResult(intent, 1000);
                        } else {
                            Intent intent = new Intent(MyOrderActivity.this, StuffBuyActivity.class);
                            intent.putExtra("materialBagId", bean.getOrderNum());
                            intent.putExtra("price", String.valueOf(bean.getPrice()));
                            intent.putExtra("content", bean.getBagName());
                            startActivityForResult(intent, 1000);
                        }


                    }
                });

            }
        };

        pullRecyclerview.setAdapter(madapter);

        // 设置下拉进度的颜色
        pullRecyclerview.setColorSchemeResources(R.color.black);
        // 设置是否可以下拉刷新
        pullRecyclerview.enablePullRefresh(true);
        // 设置是否可以自动加载更多
        pullRecyclerview.enableLoadMore(true);

        pullRecyclerview.setOnRecyclerRefreshListener(new PullRecyclerView.OnRecyclerRefreshListener() {
            @Override
            public void onPullRefresh() {
                // Resetting page to 1 and emptying the list before fetching makes the first page
                // replace the rows instead of being appended after them.
                list_data.clear();
                page = 1;
                if (madapter != null) {
                    madapter.clear();
                }
                Http_data();
                // These run as soon as the request is sent, so the refresh indicator stops early;
                // the fetched rows appear later through Http_data's own notify.
                madapter.notifyDataSetChanged();
                pullRecyclerview.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // page is advanced only when the last page had rows. If the fetch then fails,
                // Http_data's error path steps it back by one.
                if (item_list.size() > 0) {
                    page++;
                }
                // The next page is fetched 1500 ms after the load-more trigger, not immediately.
                pullRecyclerview.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Http_data();
                        pullRecyclerview.stopRefresh();
                        pullRecyclerview.stopLoadMore();
                        // 仅在还有下一页时允许加载更多
                        pullRecyclerview.enableLoadMore(model.isHasNextPage());
                        // 不显示加载到底部的提示
                        pullRecyclerview.enableLoadDoneTip(false, R.string.list_end);
                    }
                }, 1500);
            }
        });
        // 不显示加载完毕的脚注描述
        pullRecyclerview.enableLoadDoneTip(false, R.string.list_footer_end);
        // 主动刷新数据
        pullRecyclerview.refreshNoPull();

    }


    /**
     * Sends a GET with pageNumber = page and pageSize = 12. On code 200 it parses data into model
     * and appends the rows on the UI thread. Any other code only dismisses the loading dialog and
     * leaves list and page unchanged.
     */
    private void Http_data() {
        MyHttpUtil.getInstance().url(Url.getBuyOrderBean)
                .add("pageNumber", String.valueOf(page))
                .add("pageSize", String.valueOf(12))
                .doGetNew(new MyHttpUtil.AfterCallback() {

                    @Override
                    public void onSuccess(NormalModel model) {
                        LogUtils.e("ggg", "我的订单=====" + model.getData());
                        // The loading dialog is dismissed on every response, success or error,
                        // before the code is checked.
                        LoadDialog.dismiss(mContext);
                        if (model.getCode() == 200) {
                            MyOrderActivity.this.model = MyJsonUtils.JsonO(model.getData(), getBuyOrderBean_bean.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    item_list = MyOrderActivity.this.model.getList();
                                    // An empty page shows ll_empty and adds nothing, whatever the
                                    // page number, so an empty load-more page also shows the empty
                                    // view.
                                    if (item_list.size() > 0) {
                                        ll_empty.setVisibility(View.GONE);
                                        list_data.addAll(item_list);
                                        // The server's hasNextPage flag turns load-more off after
                                        // the final page, which stops further onLoadMore calls.
                                        if (MyOrderActivity.this.model.isHasNextPage()) {
                                            pullRecyclerview.enableLoadMore(true);
                                        } else {
                                            pullRecyclerview.enableLoadMore(false);
                                        }
                                        madapter.notifyDataSetChanged();
                                    } else {
                                        ll_empty.setVisibility(View.VISIBLE);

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
                                // Undoes the increment from onLoadMore so the next attempt asks
                                // for the same page. Page 1 is never lowered: for example, page 2
                                // fails and drops back to 1, and a failure at page 1 stays at 1.
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }


    /**
     * 取消订单
     *
     * @param OrderNum 订单号
     */
    private void show_dialog(final String OrderNum) {
        // The left button only closes the dialog; the right one sends the cancel request and then
        // closes it without waiting for the reply.
        View dialog_view = View.inflate(this, R.layout.dialog_tuichu, null);
        final CentenDialog dialog = new CentenDialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(dialog_view);
        dialog.show();
        final TextView btn_left = (TextView) dialog_view.findViewById(R.id.btn_left);
        final TextView btn_right = (TextView) dialog_view.findViewById(R.id.btn_right);
        TextView tv_title = (TextView) dialog_view.findViewById(R.id.tv_title);
        tv_title.setText("确定取消订单吗？");
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete_order(OrderNum);
                dialog.dismiss();
            }
        });
    }

    /**
     * 取消订单
     *
     * @param order_id 订单号
     */
    private void delete_order(String order_id) {

        // POSTs the order number. On code 200 the list reloads from page 1 so the row shows its
        // new status; a failure only shows the server message.
        MyHttpUtil.getInstance().url(Url.cancelOrder)
                .add("orderNum", order_id)
                .doPostNew(new MyHttpUtil.AfterCallback() {

                    @Override
                    public void onSuccess(NormalModel model) {
                        LogUtils.e("ggg", "删除订单=====" + model.getData());
                        LoadDialog.dismiss(mContext);
                        if (model.getCode() == 200) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pullRecyclerview.refreshNoPull();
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
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 1000 reloads the list, including when the purchase screen
        // was backed out of.
        if (requestCode == 1000) {
            pullRecyclerview.refreshNoPull();
        }

    }

    /**
     * Maps codes 1 to 5 to their label text; any other value returns an empty string.
     */
    private String getOrderPayStatus(int status) {
        String orderStatus = "";
        if (UN_PAID == status) {
            orderStatus = "未支付";
        } else if (PAYMENT_SUCCESS == status) {
            orderStatus = "支付成功";
        } else if (FAILURE_TO_PAY == status) {
            orderStatus = "FAILURE_TO_PAY";
        } else if (APPLICATION_FOR_REFUND == status) {
            orderStatus = "申请退款";
        } else if (REFUNDS_SUCCESS == status) {
            orderStatus = "退款成功";
        }
        return orderStatus;

    }
}
