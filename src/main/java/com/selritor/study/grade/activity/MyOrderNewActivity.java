/*
 * Shows the user's goods orders as a paged, pull-to-refresh list and lets them cancel, pay for,
 * confirm receipt of and comment on each order. band_dynamic builds the adapter over list_data and
 * hooks refresh and load-more to Http_data. Http_data fetches one page of twelve orders for the
 * current page number and appends it to list_data. Cancel and confirm-receipt call their endpoints
 * and refresh the list when the server answers 200. Pay and comment open another screen with
 * request code 100, and its return also refreshes the list. page, list_data, item_list and model
 * carry state between these steps.
 */
package com.selritor.study.grade.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.selritor.entity.OrderArrayNewBean;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//商品订单

public class MyOrderNewActivity extends MyBaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.pull_recyclerview)
    PullRecyclerView pullRecyclerview;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * 1-based page number sent as pageNumber. Pull refresh resets it to 1; load more raises it
     * only when the last page had items; a failed request lowers it again while it is above 1.
     */
    private int page = 1;
    private BaseRecyclerAdapter madapter;
    /**
     * Every order shown so far. The adapter is built over this list, and each successful fetch
     * appends to it.
     */
    private List<OrderArrayNewBean.ListBean> list_data;
    /**
     * Orders from the latest response only; its size decides whether load more moves on to the
     * next page.
     */
    private List<OrderArrayNewBean.ListBean>  item_list;

    /**
     * Pay status codes read only by getOrderPayStatus; row binding works from its own 0 to 6 order
     * status values instead.
     */
    private final int UN_PAID = 1;//未支付
    private final int PAYMENT_SUCCESS = 2;//支付成功
    private final int FAILURE_TO_PAY = 3;//支付失败
    private final int APPLICATION_FOR_REFUND = 4;//申请退款
    private final int REFUNDS_SUCCESS = 5;//退款成功

    /**
     * Last parsed response; load more reads its has-next-page flag. It stays null until the first
     * response with data is parsed.
     */
    private OrderArrayNewBean model;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        tv_title_name.setText("商品订单");
        list_data = new ArrayList<>();
        item_list = new ArrayList<>();
        // Only the back button listener is set here; the list and its adapter are built in
        // band_dynamic.
        rl_finish.setOnClickListener(this);
    }

    @Override
    protected void setData() {
        band_dynamic();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    //拉取动态
    private void band_dynamic() {
        // Builds the list once: the layout manager, the adapter over list_data and the refresh and
        // load-more listeners. It then starts the first load with refreshNoPull.
        XLinearLayoutManager mLayoutManager = new XLinearLayoutManager(this);
        pullRecyclerview.setLayoutManager(mLayoutManager);
        madapter = new BaseRecyclerAdapter<OrderArrayNewBean.ListBean>(this, R.layout.item_courses_in_order_new, list_data) {
            @Override
            protected void convert_item(BaseViewHolder holder, OrderArrayNewBean.ListBean bean, int layoutPosition) {
                holder.setText(R.id.tv_the_freight,"运费："+bean.getFreightPrice()+"元");
                // The tracking line shows only when both courier company and tracking number are
                // non-empty. INVISIBLE keeps its space in the layout.
                if(!TextUtils.isEmpty(bean.getFreightCompany()) && !TextUtils.isEmpty( bean.getFreightNumber())){
                    holder.getView(R.id.tv_order_number).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_order_number,bean.getFreightCompany()+":"+ bean.getFreightNumber());
                }else {
                    holder.getView(R.id.tv_order_number).setVisibility(View.INVISIBLE);
                }
                TextView tv_order_type = holder.getView(R.id.tv_order_type);

                TextView tv_cancel_order = holder.getView(R.id.tv_cancel_order);
                TextView tv_pay = holder.getView(R.id.tv_pay);
                TextView tv_confirm_the_goods = holder.getView(R.id.tv_confirm_the_goods);
                TextView tv_comment_order = holder.getView(R.id.tv_comment_order);

                tv_cancel_order.setOnClickListener(v->{//取消订单
                    // The order id is passed as a string, and cancelling goes through a
                    // confirmation dialog first.
                    show_dialog(bean.getId()+"");
                });
                tv_confirm_the_goods.setOnClickListener(v->{//确认收货
                    received_order(bean.getId()+"");
                });
                tv_comment_order.setOnClickListener(v->{//评论
                    Intent intent_comment = new Intent(MyOrderNewActivity.this, CommentActivity.class);
                    intent_comment.putExtra("orderId",bean.getId());
                    // materialBagId is added only when the order has a non-null first bag;
                    // otherwise the comment screen gets only orderId.
                    if(bean.getMaterialBags()!=null && bean.getMaterialBags().size()>0 && bean.getMaterialBags().get(0)!=null){
                        intent_comment.putExtra("materialBagId",bean.getMaterialBags().get(0).getMaterialBagId());
                    }
                    // Request code 100 makes onActivityResult reload the list when the comment
                    // screen returns.
                    MyOrderNewActivity.this.startActivityForResult(intent_comment,100);
                });

                // Only statuses 0, 1, 2, 3, 4, 5 and 6 are handled; any other value leaves buttons
                // as a recycled row last set them. Status 0 hides the comment and confirm
                // buttons.
                if(bean.getStatus()==0){
                    tv_order_type.setText("未支付");
                    tv_comment_order.setVisibility(View.GONE);
                    tv_confirm_the_goods.setVisibility(View.GONE);
                    tv_cancel_order.setVisibility(View.VISIBLE);
                    tv_pay.setVisibility(View.VISIBLE);
                }else if(bean.getStatus()==1){
                    tv_order_type.setText("已支付");
                    tv_comment_order.setVisibility(View.GONE);
                    tv_confirm_the_goods.setVisibility(View.GONE);
                    tv_cancel_order.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                }else if(bean.getStatus()==2){
                    tv_order_type.setText("已取消");
                    tv_comment_order.setVisibility(View.GONE);
                    tv_confirm_the_goods.setVisibility(View.GONE);
                    tv_cancel_order.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                }else if(bean.getStatus()==3){
                    tv_order_type.setText("订单过期");
                    tv_comment_order.setVisibility(View.GONE);
                    tv_confirm_the_goods.setVisibility(View.GONE);
                    tv_cancel_order.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                }else if(bean.getStatus()==4){
                    // Status 4 is the only status that shows the confirm-receipt button.
                    tv_order_type.setText("已发货");
                    tv_comment_order.setVisibility(View.GONE);
                    tv_cancel_order.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                    tv_confirm_the_goods.setVisibility(View.VISIBLE);
                }else if(bean.getStatus()==5) {
                    tv_order_type.setText("确认收货");
                    tv_confirm_the_goods.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                    tv_comment_order.setVisibility(View.VISIBLE);
                    tv_cancel_order.setVisibility(View.VISIBLE);
                }else if(bean.getStatus()==6) {
                    tv_order_type.setText("已评价");
                    tv_comment_order.setVisibility(View.GONE);
                    tv_confirm_the_goods.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                    tv_cancel_order.setVisibility(View.VISIBLE);
                }
                // img stays empty when there is no usable first bag, which selects the placeholder
                // image below.
                String img = "";
                List<OrderArrayNewBean.ListBean.MaterialBagsBean> material_list = bean.getMaterialBags();
                if(material_list !=null && material_list.size()>0){
                     OrderArrayNewBean.ListBean.MaterialBagsBean item_bean = material_list.get(0);
                    if(item_bean !=null ){
                        img = item_bean.getImg();
                        holder.setText(R.id.tv_title,item_bean.getMaterialBagName());
                        holder.setText(R.id.mTextView,item_bean.getAttrName());
                        holder.setText(R.id.tv_num,"x"+item_bean.getBuyCount());
                    }
                }

                ImageView image = (ImageView) holder.getView(R.id.img_video);
                if(TextUtils.isEmpty(img)){
                    image.setImageResource(R.mipmap.my_order_bg);
                }else {
                    GlideImageLoader.load_Image(MyOrderNewActivity.this,img,image,0);
                }
                if(bean.getMaterialBags()!=null && bean.getMaterialBags().size()>0 && bean.getMaterialBags().get(0)!=null){
                    OrderArrayNewBean.ListBean.MaterialBagsBean  material_bag=bean.getMaterialBags().get(0);
                    // The row total is unit price times buy count, cast to float, so price 10 with
                    // count 3 shows ¥30.0.
                    holder.setText(R.id.tv_courses_money,"¥"+ (float) (material_bag.getPrice()* material_bag.getBuyCount()));
                }else {
                    // Cleared so a recycled row does not keep the previous order's total.
                    holder.setText(R.id.tv_courses_money,"");
                }

                // Pay opens the buy screen with the order id and request code 100, so the list
                // reloads on return.
                tv_pay.setOnClickListener(v->{
                    //支付
                    Intent intent_pay = new Intent(MyOrderNewActivity.this, StuffBuyNewActivity.class);
                    intent_pay.putExtra("orderId", bean.getId());
                    MyOrderNewActivity.this.startActivityForResult(intent_pay,100);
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
                // Pull refresh restarts from page 1 with an empty list before fetching.
                list_data.clear();
                page = 1;
                if (madapter != null) {
                    madapter.clear();
                }
                // Http_data only starts the request. Rows arrive later in its callback, which
                // notifies the adapter again.
                Http_data();
                madapter.notifyDataSetChanged();
                pullRecyclerview.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // The page advances only if the last response had items; after an empty page, the
                // same page number is requested again.
                if (item_list.size() > 0) {
                    page++;
                }
                // The fetch and the footer updates run after a 1500 ms delay.
                pullRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Http_data();

                        pullRecyclerview.stopRefresh();
                        pullRecyclerview.stopLoadMore();
                        // Http_data returns before its response arrives, so this flag comes from
                        // the model stored by an earlier response. model must already be non-null
                        // here.
                        pullRecyclerview.enableLoadMore(model.isHasNextPage());
                        pullRecyclerview.enableLoadDoneTip(false, R.string.list_end);
                    }
                }, 1500);

            }
        });
        pullRecyclerview.enableLoadDoneTip(false, R.string.list_footer_end);
        pullRecyclerview.refreshNoPull();
    }

    /**
     * Fetches page `page` with 12 orders per page and shows a loading dialog that either callback
     * dismisses. On code 200 with data that is neither empty nor the text "null", it parses the
     * response, replaces item_list and model, appends the items and enables load more only when
     * the server reports a next page. An empty list or missing data shows the empty view instead.
     * Other codes only dismiss the dialog.
     */
    private void Http_data() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.getOrderList).add("pageNumber", String.valueOf(page)).
                add("pageSize", String.valueOf(12)).
                doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        LogUtils.e("ggg", "我的订单=====" + model.getData());
                        LoadDialog.dismiss(mContext);
                        if (model.getCode() == 200) {
                            runOnUiThread(() -> {
                                if(!TextUtils.isEmpty(model.getData()) && !"null".equals(model.getData())){
                                    MyOrderNewActivity.this.model = MyJsonUtils.JsonO(model.getData(), OrderArrayNewBean.class);
                                    item_list = MyOrderNewActivity.this.model.getList();
                                    if (item_list.size() > 0) {
                                        ll_empty.setVisibility(View.GONE);
                                        // Appends rather than replaces, so pull refresh clears
                                        // list_data before calling here.
                                        list_data.addAll(item_list);

                                        if (MyOrderNewActivity.this.model.isHasNextPage()) {
                                            pullRecyclerview.enableLoadMore(true);
                                        } else {
                                            pullRecyclerview.enableLoadMore(false);
                                        }
                                        madapter.notifyDataSetChanged();
                                    }else {
                                        ll_empty.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    ll_empty.setVisibility(View.VISIBLE);
                                }
                            });

                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // Undoes the load-more step so the failed page is asked for again;
                                // for example, page 3 failing goes back to 2, while page 1 is
                                // never lowered.
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }


    //取消订单
    private void show_dialog(String orderId) {
        // Shows a two-button confirmation: the right button cancels the order through
        // delete_order, and the left one only closes the dialog.
        View view_dialog = View.inflate(this, R.layout.dialog_tuichu, null);
        final CentenDialog dialog = new CentenDialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view_dialog);
        dialog.show();
        TextView btn_left = (TextView) view_dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) view_dialog.findViewById(R.id.btn_right);
        TextView tv_title = (TextView) view_dialog.findViewById(R.id.tv_title);
        tv_title.setText("确定取消订单吗？");

        btn_left.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_right.setOnClickListener(v -> {
            delete_order(orderId);
            dialog.dismiss();
        });
    }

    //取消订单
    private void delete_order(String orderId) {
        // Sends a GET to the deleteOrder endpoint. On code 200 the list is reloaded from the
        // server; on error the server message is toasted. Other codes only dismiss the loading
        // dialog.
        MyHttpUtil.getInstance().url(Url.deleteOrder).add("orderId", orderId).
                doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        LogUtils.e("ggg", "删除订单=====" + model.getData());
                        LoadDialog.dismiss(mContext);
                        if (model.getCode() == 200) {
                            runOnUiThread(() -> {
                                pullRecyclerview.refreshNoPull();
                            });
                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            ToastUtil.showShort(mContext, model.getMessage());
                        });
                    }
                });
    }

    //确认收货
    private void received_order(String orderId) {
        // Same flow as delete_order, but it posts to the receivedOrder endpoint to confirm
        // receipt.
        MyHttpUtil.getInstance().url(Url.receivedOrder).add("orderId", orderId)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        LogUtils.e("ggg", "确认收货=====" + model.getData());
                        LoadDialog.dismiss(mContext);
                        if (model.getCode() == 200) {
                            runOnUiThread(() -> {
                                pullRecyclerview.refreshNoPull();
                            });
                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            ToastUtil.showShort(mContext, model.getMessage());
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the pay or comment screen reloads the list, whatever the result code.
        if (requestCode == 100) {//返回刷新数据
            pullRecyclerview.refreshNoPull();
        }
    }

    /**
     * Maps pay status codes 1 to 5 to display labels; any other value gives an empty string.
     */
    private String getOrderPayStatus(int orderPayStatus) {
        String str = "";
        if (UN_PAID == orderPayStatus) {
            str = "未支付";
        } else if (PAYMENT_SUCCESS == orderPayStatus) {
            str = "支付成功";
        } else if (FAILURE_TO_PAY == orderPayStatus) {
            str = "FAILURE_TO_PAY";
        } else if (APPLICATION_FOR_REFUND == orderPayStatus) {
            str = "申请退款";
        } else if (REFUNDS_SUCCESS == orderPayStatus) {
            str = "退款成功";
        }
        return str;
    }

}
