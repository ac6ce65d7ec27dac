/*
 * Lets the user pay a top-up amount, which can be passed in with an existing order number,
 * optionally lowered by a coupon, through WeChat or Alipay. initData reads the intent and wires
 * clicks and the coupon list. setData loads the recharge-bonus prompt and the coupons and attaches
 * the amount watcher. Each change to the amount or the coupon goes through setPrice, which
 * recomputes realPay from the shared price and coupon fields. On buy, an order is saved first when
 * there is no order number or nothing to pay, and its returned order number then drives the chosen
 * payment request.
 */
package com.selritor.study.grade.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.always.library.Utils.LogUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.dialog.VipDialog;
import com.selritor.entity.CouponsBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.RechargeBean;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.saveOrder;
import com.selritor.entity.saveOrderBean;
import com.selritor.mvp.base.VipOpenBean;
import com.selritor.mvp.net.Url;
import com.selritor.study.adapter.SelectCodeAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.pay.PayUtils;

import java.math.BigDecimal;
import java.util.List;

public class XuexibigoumaiActivity extends MyBaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.iv_zhifubao)
    ImageView iv_zhifubao;
    @BindView(R.id.ed_price)
    EditText ed_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_preferential)
    TextView tv_preferential;
    @BindView(R.id.tv_real_pay)
    TextView tv_real_pay;

    /**
     * Read by onClick and the save-order callback to choose between Http_wxpay_toPay and
     * Http_topay, while onClick swaps the two check images to match.
     */
    private int flg = 0;//0:微信  1：支付宝
    /**
     * Entered or passed-in amount; it starts at 20 and keeps its last value whenever the intent
     * extra or the typed text cannot be parsed.
     */
    public double price = 20;
    /**
     * Amount after the coupon, recomputed only by setPrice; it is rounded to two decimals when a
     * coupon applies and never below 0.
     */
    public double realPay = 20;
    /**
     * Comes from the intent or from the save-order response; while it is empty, buying saves a new
     * order first.
     */
    private String orderNum;
    /**
     * Empty means no coupon is selected, and it is sent as-is in the save-order request.
     */
    private String couponId = "";
    /**
     * Discount kept as text; it is "0" when no coupon applies and is shown on the discount line.
     */
    private String couponsPrice = "0";
    /**
     * Minimum price for the coupon to apply; null or empty skips the discount step in setPrice.
     */
    private String couponPriceLimit;
    private SelectCodeAdapter selectCodeAdapter;
    private String vipPrice = "9.9";

    @Override
    protected int getContentView() {
        return R.layout.activity_xuexibigoumai;
    }

    @Override
    protected void initData() {
        tv_title_name.setText("学习币购买");
        try {
            // A missing or non-numeric price extra throws here (parseDouble on null gives
            // NullPointerException), is caught, and leaves price at 20, while orderNum is already
            // read by then.
            orderNum = getIntent().getStringExtra("orderNum");
            price = Double.parseDouble(getIntent().getStringExtra("price"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a positive price is written into the field.
        if (price > 0) {
            ed_price.setText(String.valueOf(price));
        }
        rl_finish.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
        ll_zhifubao.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports the chosen coupon, or null when the selection is cleared, and in
        // both cases all three coupon fields are replaced together before the totals are
        // recomputed.
        selectCodeAdapter = new SelectCodeAdapter(XuexibigoumaiActivity.this, new com.selritor.fundamental.OnItemClickListener<CouponsBean>() {
            @Override
            public void onItemClickListener(CouponsBean couponsBean) {
                //超过使用金额可用，才是可用的
                if (couponsBean != null) {
                    couponId = couponsBean.getId() + "";
                    couponsPrice = couponsBean.getPrice();
                    couponPriceLimit = couponsBean.getPriceLimit();
                } else {
                    couponId = "";
                    couponsPrice = "0";
                    couponPriceLimit = "";
                }
                setPrice();
            }
        });
        mRecyclerView.setAdapter(selectCodeAdapter);
        // Called directly so the totals show the initial price before any text change.
        setPrice();

        getVIP();
        // The result code is set up front, so the caller gets 1002 however this screen is closed.
        setResult(1002);
    }

    /**
     * 获取vip状态，非vip时弹出开通提示
     */
    public void getVIP() {
        // The dialog is built on the main thread from the parsed data, and nothing is shown if
        // parsing yields null or the request fails.
        MyHttpUtil.getInstance().url(Url.getVipStatus).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                runOnUiThread(() -> {
                    VipOpenBean openBean = MyJsonUtils.JsonO(normalModel.getData(), VipOpenBean.class);
                    if (openBean != null) {
                        if (openBean.getVip() == 0) {
                            VipDialog vipDialog = new VipDialog(XuexibigoumaiActivity.this, openBean);
                            vipDialog.show();
                        }
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
            }
        });
    }

    @Override
    protected void setData() {
        // One loading dialog covers both requests below, and each dismisses it on success or
        // error, so whichever finishes first hides it.
        LoadDialog.show(this);
        MyHttpUtil.getInstance().url(Url.getRechargeActivity).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                runOnUiThread(() -> {
                    LoadDialog.dismiss(mContext);
                    List<RechargeBean> detailsData = MyJsonUtils.JsonA(normalModel.getData(), RechargeBean.class);
                    if (detailsData != null && detailsData.size() > 0) {
                        // Each non-null recharge item adds one bonus phrase: the first starts the
                        // text with the prefix and later ones follow a "、", so items (100, 10) and
                        // (200, 30) give "提示：冲100币送10币、冲200币送30币". An empty or unparsable list
                        // leaves the prompt as it was.
                        String s = "";
                        for (int i = 0; i < detailsData.size(); i++) {
                            RechargeBean item = detailsData.get(i);
                            if (item != null) {
                                if (TextUtils.isEmpty(s)) {
                                    s = "提示：冲" + item.getRechargePrice()
                                            + "币送" + item.getGiveCoin() + "币";
                                } else {
                                    s = s + "、冲" + item.getRechargePrice()
                                            + "币送" + item.getGiveCoin() + "币";
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(s)) {
                            tv_prompt.setText(s);
                        } else {
                            tv_prompt.setText("");
                        }
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                runOnUiThread(() -> LoadDialog.dismiss(mContext));
            }
        });
        MyHttpUtil.getInstance().url(Url.couponsList).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                runOnUiThread(() -> {
                    LoadDialog.dismiss(mContext);
                    List<CouponsBean> data = MyJsonUtils.JsonA(normalModel.getData(), CouponsBean.class);
                    // Coupons replace the adapter's list only when at least one arrives, so an
                    // empty result keeps the list it had.
                    if (selectCodeAdapter != null && data != null && data.size() > 0) {
                        selectCodeAdapter.setList(data);
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                runOnUiThread(() -> LoadDialog.dismiss(mContext));
            }
        });
        ed_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input to two decimals: for "12.345" the dot is at index 2 and 6 - 1 - 2 = 3
                // digits follow, so the text becomes "12.34" with the cursor at the end. Calling
                // setText here runs this watcher again with the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        ed_price.setText(s);
                        ed_price.setSelection(s.length());
                    }
                }
                // Only a lone "." matches, and it becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    ed_price.setText(s);
                    ed_price.setSelection(2);
                }

                // A leading zero may be followed only by a dot, so "05" is reset to "0" with the
                // cursor at 1 while "0.5" passes.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        ed_price.setText(s.subSequence(0, 1));
                        ed_price.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Text that does not parse, such as an empty field, leaves price unchanged,
                    // but setPrice still runs to refresh the labels.
                    price = Double.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    LogUtils.d("aaaaaaa", "金额转换失败:" + e.toString());
                }
                setPrice();
            }
        });
    }

    /**
     * 设置价格情况
     */
    private void setPrice() {
        tv_total_price.setText("总价：¥" + price);
        // Starting realPay from price makes it the full amount whenever no coupon applies.
        realPay = price;
        if (!TextUtils.isEmpty(couponsPrice) && !TextUtils.isEmpty(couponPriceLimit)) {
            try {
                // With price 100, coupon price "10" and limit "50", realPay is 100 - 10 = 90, kept
                // as 90.00 after rounding half up to two decimals.
                if (price >= Double.valueOf(couponPriceLimit)) {
                    realPay = price - Double.valueOf(couponsPrice);
                    BigDecimal money = new BigDecimal(realPay);
                    money = money.setScale(2, BigDecimal.ROUND_HALF_UP);// 保留两位小数，ROUND_HALF_UP标识四舍五入
                    realPay = money.doubleValue();
                } else {
                    // Below the limit the coupon is dropped (price 30 with limit 50 pays 30), and
                    // the adapter is refreshed to show the cleared selection.
                    couponsPrice = "0";
                    couponId = "";
                    couponPriceLimit = "";
                    if (selectCodeAdapter != null) {
                        selectCodeAdapter.refresh();
                    }
                }
            } catch (Exception e) {
                // If a coupon value cannot be parsed, only the shown discount is reset, realPay
                // stays equal to price and couponId is kept.
                couponsPrice = "0";
            }
        }
        tv_preferential.setText("优惠：¥" + couponsPrice);
        // A coupon larger than the price gives a negative amount, such as price 5 with coupon 10
        // and limit 0 giving -5, which is shown as 0.
        if (realPay <= 0) {
            realPay = 0;
        }
        tv_real_pay.setText("实付：¥" + realPay);
        tv_price.setText("¥" + realPay);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_weixin:
                flg = 0;
                iv_weixin.setImageResource(R.mipmap.huancunguanliwancheng);
                iv_zhifubao.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.ll_zhifubao:
                flg = 1;
                iv_weixin.setImageResource(R.mipmap.weixuanzhong);
                iv_zhifubao.setImageResource(R.mipmap.huancunguanliwancheng);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_buy:
                // Re-reads the typed amount into price, but realPay is not recomputed here, so the
                // branch below uses the value from the last setPrice call.
                String money = ed_price.getText().toString();
                if (!MyCommonUtils.isEmptyString(money)) {
                    price = Double.valueOf(money);
                }
                // With no order number, or nothing left to pay, an order is saved first and its
                // response decides whether a payment request follows.
                if (TextUtils.isEmpty(orderNum) || realPay == 0 || realPay == 0.0) {
                    Http_saveOrder();
                } else {
                    if (flg == 0) {
                        // The static mWeiXinApi must be created and registered before
                        // Http_wxpay_toPay, which hands it on to PayUtils.
                        mWeiXinApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
                        mWeiXinApi.registerApp(APP_ID);
                        //判断是否安装了微信app
                        if (!mWeiXinApi.isWXAppInstalled()) {
                            ToastUtil.showShort(mContext, "您未安装微信app");
                            return;
                        }

                        // 判断是否支持微信支付api
                        if (mWeiXinApi.getWXAppSupportAPI() < 570425345) {
                            ToastUtil.showShort(mContext, "您的微信app版本不支持微信支付");
                            return;
                        }
                        Http_wxpay_toPay();
                    } else {
                        Http_topay();
                    }
                }
                break;
        }
    }

    /**
     * 生成订单
     */
    private void Http_saveOrder() {
        // Posts price, couponId and fixed payWay and type values as a JSON body.
        LoadDialog.show(this);
        saveOrderBean saveOrderBean = new saveOrderBean();
        saveOrderBean.setPayWay("1");
        saveOrderBean.setPrice(price + "");
        saveOrderBean.setType("0");
        saveOrderBean.setCouponId(couponId);
        String parms = JSON.toJSONString(saveOrderBean);
        MyHttpUtil.getInstance().url(Url.saveOrder2).postJson(parms, new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                LogUtils.e("ggg", "获取订单===" + normalModel.getData());
                // The response is parsed on the callback thread, and only the UI work below runs
                // on the main thread.
                saveOrder saveOrder = MyJsonUtils.JsonO(normalModel.getData(), saveOrder.class);
                runOnUiThread(() -> {
                    LoadDialog.dismiss(XuexibigoumaiActivity.this);
                    // A status of "1" is treated as already paid: a success toast is shown and the
                    // screen closes without any payment request.
                    if (saveOrder != null && "1".equals(saveOrder.getStatus())) {
                        ToastUtil.showShort(mContext, "支付成功！");
                        finish();
                    } else if (saveOrder != null) {
                        // Otherwise the returned order number is stored, so a later buy tap with a
                        // nonzero amount skips saving, and payment starts after the same WeChat
                        // checks as in onClick. An empty order number stops here.
                        orderNum = saveOrder.getOrderNum();
                        if (!TextUtils.isEmpty(orderNum)) {
                            if (flg == 0) {
                                mWeiXinApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
                                mWeiXinApi.registerApp(APP_ID);
                                //判断是否安装了微信app
                                if (!mWeiXinApi.isWXAppInstalled()) {
                                    ToastUtil.showShort(mContext, "您未安装微信app");
                                    return;
                                }

                                // 判断是否支持微信支付api
                                if (mWeiXinApi.getWXAppSupportAPI() < 570425345) {
                                    ToastUtil.showShort(mContext, "您的微信app版本不支持微信支付");
                                    return;
                                }
                                Http_wxpay_toPay();
                            } else {
                                Http_topay();
                            }
                        }
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                // On error only the loading dialog is dismissed, and no message is shown.
                XuexibigoumaiActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(XuexibigoumaiActivity.this);
                    }
                });
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void Http_topay() {
        // Requests Alipay payment data for orderNum and passes the raw response data to
        // PayUtils.zhifubao on the main thread, while errors dismiss the loading dialog and show
        // the server message.
        MyHttpUtil.getInstance().url(Url.alipay_topay).add("orderNum", orderNum).add("type", "0").doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                LogUtils.e("ggg", "支付宝充值=======" + normalModel.getData());
                XuexibigoumaiActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayUtils mPayUtils = new PayUtils(mContext, XuexibigoumaiActivity.this);
                        mPayUtils.zhifubao(normalModel.getData());
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                XuexibigoumaiActivity.this.runOnUiThread(new Runnable() {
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
     * Static, so it is shared across instances and reassigned on every WeChat attempt.
     */
    private static IWXAPI mWeiXinApi;
    /**
     * Used both to create and to register the WeChat API before each WeChat payment.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 微信充值
     */
    private void Http_wxpay_toPay() {
        // Requests WeChat payment data for orderNum and passes it, with the registered mWeiXinApi,
        // to PayUtils.weixinPay on the main thread.
        MyHttpUtil.getInstance().url(Url.wxpay_toPay).add("orderNum", orderNum).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                LogUtils.e("ggg", "微信支付=======" + normalModel.getData());
                XuexibigoumaiActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayUtils mPayUtils = new PayUtils(mContext, XuexibigoumaiActivity.this);
                        mPayUtils.weixinPay(mWeiXinApi, normalModel.getData());
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                XuexibigoumaiActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        ToastUtil.showShort(mContext, specialModel.getMessage());
                    }
                });
            }
        });
    }

}
