/*
 * Order confirmation screen: the launch intent's "type" extra picks one of four entry paths, each
 * of which fills price, title, image and item count and either builds a one-item order model
 * locally or fetches one from the server. Handler message 0 is the only way the item list gets an
 * adapter, so mMakeSureTheOrderModel must be set before that message is sent. The user picks two
 * kinds of coupons through PayThePreferentialActivity for a result and picks a payment type.
 * setCost then turns price minus the coupon amounts into shifu, the payable amount, and the commit
 * click forwards shifu, the coupon codes and type to one of two payment activities.
 */
package com.selritor.study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.model.CourseDetailsModel;
import com.selritor.mvp.model.MakeSureTheOrderModel;
import com.selritor.mvp.model.OrderMessageModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.impl.PayThePreferentialImpl;
import com.selritor.person.adapter.MakeSureTheOrderAdapter;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MakeSureTheOrderActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so none of these views may be touched before
     * setContentView and bind have run.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.id_title)
    TextView idTitle;
    @BindView(R.id.id_number)
    TextView idNumber;
    @BindView(R.id.id_top_money)
    TextView idTopMoney;
    @BindView(R.id.id_money)
    TextView idMoney;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @BindView(R.id.tv_full_cut_coupons)
    TextView tvFullCutCoupons;
    @BindView(R.id.img_zhifubao_select)
    ImageView imgZhifubaoSelect;
    @BindView(R.id.rel_zhifubao)
    RelativeLayout relZhifubao;
    @BindView(R.id.img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.tv_card_voucher_title)
    TextView tvCardVoucherTitle;
    @BindView(R.id.view_left20)
    View viewLeft20;
    @BindView(R.id.img_weixin_select)
    ImageView imgWeixinSelect;
    @BindView(R.id.rel_weixin)
    RelativeLayout relWeixin;
    @BindView(R.id.tv_card_voucher_cost)
    TextView tvCardVoucherCost;
    @BindView(R.id.tv_full_cut_coupons_cost)
    TextView tvFullCutCouponsCost;
    @BindView(R.id.id_commit)
    TextView idCommit;
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;
    @BindView(R.id.tv_the_detail)
    TextView tvTheDetail;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.ll_card_voucher)
    LinearLayout llCardVoucher;
    @BindView(R.id.ll_full_cut_coupons)
    LinearLayout llFullCutCoupons;
    @BindView(R.id.ll_the_details)
    LinearLayout llTheDetails;

    /**
     * Set to 1 by the rel_zhifubao click and to 2 by the rel_weixin click, then forwarded
     * unchanged as the "type" extra of either payment activity.
     */
    private int type = 1;  //支付类型
    private MakeSureTheOrderAdapter mAdapter;
    /**
     * These four keys are compared with the "type" extra in initViews and on commit; any value
     * that matches none of them takes the cart branch that fetches items from the server.
     */
    public static String SHOPPING_CART_FRAGMENT = "ShoppingCartFragment";
    public static String VIDEO_COURSE_FRAGMENT = "VideoCourseFragment";
    public static String ORDER_MESSAGE_ADAPTER = "OrderMessageAdapter";
    public static String COURSES_INORDER_ADAPTER = "CoursesInOrderAdapter";
    private String acType;
    private boolean showTheDetails = false;
    /**
     * Undiscounted amount for the chosen entry path: shown in the header, sent to both coupon
     * screens as "amout", and the base that setCost subtracts coupons from.
     */
    private double price = 0;
    private String img;
    private double dAmout = 0;
    private int size = 0;
    private String subject = "";

    // 选择优惠券界面的类型
    public static String MANJIAN = "manjian";
    public static String DIKOU = "dikou";
    /**
     * Coupon codes and amounts stay null until the matching coupon screen returns RESULT_OK, and
     * the codes are forwarded on commit even while still null.
     */
    private String dkConversionCode;
    private String mjParamsCode;
    private String dkamout;
    private String mjamout;
    /**
     * Only chooses which title text the card voucher row shows; it plays no part in the amount.
     */
    private double typeAmout;
    private CourseDetailsModel model;
    private String bizType;
    private OrderMessageModel.OrderLogViewsBean entity;
    private String mCheckGoodsIds;
    private String courseIds;
    private MakeSureTheOrderModel mMakeSureTheOrderModel;
    private double mTotalPrice;
    /**
     * Payable amount: starts equal to price on every path and is only lowered by setCost, which
     * clamps it at 0.
     */
    private double shifu;


    /**
     * A Handler built with no Looper binds to the thread that creates the activity, so
     * handleMessage runs there and may touch the views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Logger.e("size=" + mMakeSureTheOrderModel.getCartItemViews().size());
                // A fresh adapter is made each time, so a second message 0 replaces the list
                // rather than appending to it.
                mAdapter = new MakeSureTheOrderAdapter(mMakeSureTheOrderModel.getCartItemViews());
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_sure_the_order);
        // Binding must follow setContentView so that every @BindView id already exists in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setCenterTitleText("确认订单");
        setBack();

        bizType = getIntent().getStringExtra("bizType");
        // The caller must supply a "type" extra: acType is dereferenced below and in onViewClicked
        // with no null check.
        acType = getIntent().getStringExtra("type");

        // This path takes everything from the serialized order entity and sends no handler
        // message, so the RecyclerView gets no adapter here.
        if (acType.equals(ORDER_MESSAGE_ADAPTER)) {
            entity = (OrderMessageModel.OrderLogViewsBean) getIntent().getSerializableExtra("entityid");
            img = CommonUtils.ifNullReplace(entity.getImg());
            size = entity.getVideoQty();
            subject = entity.getTitle();
            price = entity.getAmout();
            shifu = price;
        } else if (acType.equals(COURSES_INORDER_ADAPTER)) {
            // Only this entry path hides the coupon row.
            llCoupons.setVisibility(View.GONE);

            model = (CourseDetailsModel) getIntent().getSerializableExtra("entityid");
            img = CommonUtils.ifNullReplace(model.getBbsTopicView().getImg());

            // One try covers the whole block, so an exception part-way through leaves the
            // remaining fields at their defaults and no list is shown.
            try {
                if (model.getBbsTopicView().getVideoViews() != null)
                    size = model.getBbsTopicView().getVideoViews().size();
                subject = model.getBbsTopicView().getSubject();
                // This path reads getAmount, while the VIDEO_COURSE_FRAGMENT path below reads
                // getPrice.
                price = model.getBbsTopicView().getAmount();
                shifu = price;

                //构造订单数据
                mMakeSureTheOrderModel = new MakeSureTheOrderModel();
                List<MakeSureTheOrderModel.CartItemViewsBean> list = new ArrayList<>();
                MakeSureTheOrderModel.CartItemViewsBean cartItemViewsBean = new MakeSureTheOrderModel.CartItemViewsBean();
                cartItemViewsBean.setName(subject);
                cartItemViewsBean.setMainCloudPath(img);
                cartItemViewsBean.setId(model.getBbsTopicView().getId());
                cartItemViewsBean.setVideoQty(size);
                cartItemViewsBean.setListPrice(price);
                list.add(cartItemViewsBean);
                mMakeSureTheOrderModel.setCartItemViews(list);

                //设置布局管理器
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                // The layout manager is set first so the adapter attached by message 0 has one to
                // lay out with.
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (acType.equals(VIDEO_COURSE_FRAGMENT)) {
            model = (CourseDetailsModel) getIntent().getSerializableExtra("entityid");
            img = CommonUtils.ifNullReplace(model.getBbsTopicView().getImg());

            try {
                if (model.getBbsTopicView().getVideoViews() != null)
                    size = model.getBbsTopicView().getVideoViews().size();
                subject = model.getBbsTopicView().getSubject();
                price = model.getBbsTopicView().getPrice();
                shifu = price;

                // courseIds is set only here and in the cart branch; it travels as "ids" to
                // PaymentOrderTwoActivity.
                courseIds = model.getBbsTopicView().getId();

                //构造订单数据
                mMakeSureTheOrderModel = new MakeSureTheOrderModel();
                List<MakeSureTheOrderModel.CartItemViewsBean> list = new ArrayList<>();
                MakeSureTheOrderModel.CartItemViewsBean cartItemViewsBean = new MakeSureTheOrderModel.CartItemViewsBean();
                cartItemViewsBean.setName(subject);
                cartItemViewsBean.setMainCloudPath(img);
                cartItemViewsBean.setId(model.getBbsTopicView().getId());
                cartItemViewsBean.setVideoQty(size);
                // The list price is truncated to an int, so a price of 19.9 is stored on the item
                // as 19.0 while price and shifu keep 19.9.
                cartItemViewsBean.setListPrice((int) price);
                list.add(cartItemViewsBean);
                mMakeSureTheOrderModel.setCartItemViews(list);

                //设置布局管理器
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Cart path: the ids and total come straight from the intent, and the items themselves
            // arrive later through initRX and data().
            mCheckGoodsIds = getIntent().getStringExtra("id");
            courseIds = getIntent().getStringExtra("ids");
            mTotalPrice = getIntent().getDoubleExtra("amout", 0);
            price = mTotalPrice;
            shifu = price;

            //设置布局管理器
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            initRX();
        }

        // Runs for every path; the cart path never sets img, subject or size, so its header keeps
        // a null image, an empty title and a count of 0.
        Glide.with(mContext).load(img).into(imgVideo);
        idTitle.setText(subject);
        idNumber.setText("共" + size + "堂课程");
        // Concatenating a double prints Java's default form, e.g. 25 becomes "¥ 25.0", unlike the
        // two-decimal format setCost uses.
        idTopMoney.setText("¥ " + price);
        idMoney.setText(price + "");
        tvTotalPrice.setText("¥ " + price);
        tvRealPay.setText("¥ " + price);

        // Called last so that price is final before it is sent as the amount argument.
        setCardVoucherTitle();
    }

    private void initRX() {
        data();
    }

    /**
     * Only decides the voucher row's title: it shows the loading dialog, asks for available
     * coupons at the current price, and switches the title depending on whether the returned list
     * is empty.
     */
    private void setCardVoucherTitle() {
        LoadDialog.show(mContext);
        new PayThePreferentialImpl().getList(new DataListener() {
            @Override
            public void onSuccess(int type, final Object data) {
                // The callback may arrive off the main thread, so dismissing the dialog and
                // setting text are posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        // The success data must be a List; any other type throws
                        // ClassCastException here.
                        List<?> entity = (List<?>) data;
                        if (entity.size() == 0) {
                            tvCardVoucherTitle.setText("暂无可用卡券");
                        } else {
                            tvCardVoucherTitle.setText("去选择优惠券");
                        }
                    }
                });

            }

            @Override
            public void onError(int type, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On error only the dialog is dismissed, so the title keeps whatever the
                        // layout gave it.
                        LoadDialog.dismiss(mContext);
                    }
                });
            }
        }, 1, price + "", "1");
    }

    @OnClick({R.id.ll_card_voucher, R.id.rel_zhifubao, R.id.rel_weixin, R.id.id_commit, R.id.ll_full_cut_coupons, R.id.tv_the_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_card_voucher:
                Intent discount = new Intent(mContext, PayThePreferentialActivity.class);
                // The undiscounted price is sent, not shifu, so each coupon screen checks its
                // threshold against the full amount even when the other coupon is already applied.
                discount.putExtra("amout", price + "");
                discount.putExtra("type", DIKOU);
                startActivityForResult(discount, 2000);
                break;

            case R.id.rel_zhifubao:
                type = 1;
                imgZhifubaoSelect.setBackgroundResource(R.mipmap.huancunguanliwancheng);
                imgWeixinSelect.setBackgroundResource(R.mipmap.weixuanzhong);
                break;

            case R.id.rel_weixin:
                imgZhifubaoSelect.setBackgroundResource(R.mipmap.weixuanzhong);
                imgWeixinSelect.setBackgroundResource(R.mipmap.huancunguanliwancheng);
                type = 2;
                break;

            case R.id.id_commit:
                // The cart and video paths go to PaymentOrderTwoActivity with shifu as a raw
                // double; every other path goes to PaymentOrderActivity with shifu formatted as a
                // two-decimal string.
                if (acType.equals(SHOPPING_CART_FRAGMENT) || acType.equals(VIDEO_COURSE_FRAGMENT)) {//从购物车或视频课程进入
                    Intent intent = new Intent(mContext, PaymentOrderTwoActivity.class);
                    intent.putExtra("type", type);  //支付类型
                    intent.putExtra("id", mCheckGoodsIds);
                    intent.putExtra("ids", courseIds);
                    intent.putExtra("amout", shifu);
                    intent.putExtra("conversionCode", dkConversionCode);  // 代金券 代码
                    intent.putExtra("paramsCode", mjParamsCode);  // 满减券 代码
                    // In the cart path the model is still null if the fetch has not returned, so
                    // no "model" extra is sent then.
                    if (mMakeSureTheOrderModel != null)
                        intent.putExtra("model", mMakeSureTheOrderModel);
                    jumpToActivity(mContext, intent);
                } else {//其它
                    DecimalFormat fnum = new DecimalFormat("0.00");
                    Intent buttom = new Intent(mContext, PaymentOrderActivity.class);
                    if (acType.equals(COURSES_INORDER_ADAPTER)) {
                        buttom.putExtra("entityid", model);
                    } else if (acType.equals(ORDER_MESSAGE_ADAPTER)) {
                        buttom.putExtra("entityid", entity);
                    }
                    buttom.putExtra("type", type);  //支付类型
                    buttom.putExtra("typeKey", acType);
                    buttom.putExtra("bizType", "1");
                    buttom.putExtra("idTopMoney", price + "");
                    buttom.putExtra("amout", fnum.format(shifu) + "");
                    buttom.putExtra("conversionCode", dkConversionCode);  // 代金券 代码
                    buttom.putExtra("paramsCode", mjParamsCode);  // 满减券 代码
                    jumpToActivity(mContext, buttom);
                }
                // The screen finishes after either jump, so pressing back from payment does not
                // return here.
                finish();
                break;

            case R.id.ll_full_cut_coupons:
                Intent intent1 = new Intent(mContext, PayThePreferentialActivity.class);
                intent1.putExtra("amout", price + "");
                intent1.putExtra("type", MANJIAN);
                startActivityForResult(intent1, 2001);
                break;

            case R.id.tv_the_detail:
                // Each tap flips the flag and the details row between VISIBLE and GONE.
                if (!showTheDetails) {
                    showTheDetails = true;
                    llTheDetails.setVisibility(View.VISIBLE);
                } else {
                    showTheDetails = false;
                    llTheDetails.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; on RESULT_OK the returned Intent is read without a null
        // check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 2000:// 抵扣券界面的请求码
                    dkConversionCode = data.getStringExtra("title");
                    dkamout = data.getStringExtra("amout");
                    typeAmout = data.getDoubleExtra("typeAmout", 0);

                    // This TextView's text, not dkamout, is what setCost later parses, so whatever
                    // string is shown here becomes the discount.
                    tvCardVoucherCost.setText(dkamout + "");

                    if (typeAmout == 0) {
                        tvCardVoucherTitle.setText("课程优惠券");
                    } else {
                        tvCardVoucherTitle.setText("课程满减券");
                    }

                    setCost();
                    break;

                case 2001:// 满减券界面的请求码
                    mjParamsCode = data.getStringExtra("title");
                    mjamout = data.getStringExtra("amout");

                    tvFullCutCouponsCost.setText(mjamout + "");

                    setCost();
                    break;
            }
        }
    }

    /**
     * Both cost views must hold text that parseDouble accepts, since each is parsed whichever
     * coupon changed. Example: price 100 with costs "20" and "30" gives a preferential of 50.00
     * and a payable amount of 50.00.
     */
    private void setCost() {
        String dkAmout = tvCardVoucherCost.getText().toString().trim();
        String mjAmout = tvFullCutCouponsCost.getText().toString().trim();

        double preferential = strToDouble(dkAmout) + strToDouble(mjAmout);
        DecimalFormat fnum = new DecimalFormat("0.00");
        tvPreferential.setText("¥" + fnum.format(preferential));
        shifu = price - preferential;

        // With price 100 and coupons summing to 120, the difference would be -20, so the payable
        // amount is clamped to 0.
        if (price < preferential)
            shifu = 0;

        tvRealPay.setText("¥ " + fnum.format(shifu));
        idMoney.setText(fnum.format(shifu) + "");
    }

    private double strToDouble(String string) {
        // parseDouble throws NumberFormatException on non-numeric or empty text; the
        // Double.valueOf wrapper is unboxed straight back to the same value.
        return Double.valueOf(Double.parseDouble(string));
    }

    /**
     * Cart path only: a GET with the cart ids and course ids; on success the response's data
     * becomes the order model and the list is shown, while on error only the dialog closes and the
     * list stays empty.
     */
    private void data() {
        LoadDialog.show(mContext);

        MyHttpUtil.getInstance().url(Url.soEntitysgetComfireOrderByCartId)
                .add("cartIds", mCheckGoodsIds)
                .add("bbstopicIds", courseIds)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // The model is assigned on the UI thread before message 0 is sent,
                                // so handleMessage always reads this new model.
                                mMakeSureTheOrderModel = MyJsonUtils.JsonO(normalModel.getData(), MakeSureTheOrderModel.class);
                                handler.sendEmptyMessage(0);
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }

                });
    }

    /**
     * Left empty: all loading happens in initViews, data and setCardVoucherTitle.
     */
    @Override
    public void loadData() {

    }
}
