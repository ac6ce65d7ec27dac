/*
 * Sells VIP membership at the price given in the "vipPrice" intent extra. The user picks WeChat
 * (flg 1) or Alipay (flg 2), and the buy button runs two chained requests. saveOrder creates an
 * order and passes the returned data as the order id to Http_saveOrder. That request's data then
 * goes to PayUtils through the chosen payment path. The value of flg when Http_saveOrder runs
 * decides both the payWay sent and which payment code runs.
 */
package com.selritor.study.grade.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.always.library.Utils.LogUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.common.AgreementActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.pay.PayUtils;

public class VipOpenActivity extends MyBaseActivity {
    /**
     * Static, and it is created and registered anew each time a WeChat payment starts.
     */
    private static IWXAPI mWeiXinApi;
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;


    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.iv_zhifubao)
    ImageView iv_zhifubao;

    @BindView(R.id.tv_price)
    TextView tv_price; //价格
    /**
     * 支付金额
     */
    @BindView(R.id.tv_vip_price)
    TextView tv_vip_price; //价格
    @BindView(R.id.tv_buy)
    View tv_buy; //立即购买
    @BindView(R.id.tv_goumaixieyi)
    View tv_goumaixieyi;
    /**
     * 1=微信,2=支付宝
     */
    private int flg = 1;
    /**
     * 支付金额
     */
    public String vipPrice;

    @Override
    protected int getContentView() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initData() {
        tv_title_name.setText("购买VIP会员");
        try {
            Intent intent = getIntent();
            vipPrice = intent.getStringExtra("vipPrice");
            tv_vip_price.setText("支付金额  ¥" + vipPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rl_finish.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
        ll_zhifubao.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        tv_goumaixieyi.setOnClickListener(this);

        setPrice();
        // The result is set up front, so the caller receives 1003 even if the user closes the
        // screen without paying, unless a new result is set later.
        setResult(1003);
    }


    private void setPrice() {
        tv_price.setText("¥" + vipPrice);
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.ll_weixin:
                flg = 1;
                // The two icons act as a radio pair: the chosen method gets the checked image and
                // the other gets the unchecked one.
                iv_weixin.setImageResource(R.mipmap.huancunguanliwancheng);
                iv_zhifubao.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.ll_zhifubao:
                flg = 2;
                iv_weixin.setImageResource(R.mipmap.weixuanzhong);
                iv_zhifubao.setImageResource(R.mipmap.huancunguanliwancheng);
                break;
            case R.id.tv_buy:
                saveOrder();
                break;
            case R.id.tv_goumaixieyi:
                AgreementActivity.startWebView(mContext, "购买协议", Url.vip_agreement);
                break;

            default:
                break;
        }
    }


    private void saveOrder() {
        LoadDialog.show(this);
        // The order-creation request takes no parameters; its data string is used as the order id
        // for the payment request.
        MyHttpUtil.getInstance().url(Url.vipSaveOrder).doPostNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Http_saveOrder(normalModel.getData());
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
            }
        });
    }

    private void Http_saveOrder(String id) {
        LoadDialog.show(this);
        // origin is fixed at "2"; payWay carries flg as text, so the choice at this moment is the
        // one that is charged.
        MyHttpUtil.getInstance().url(Url.updateOrderToPayVip).add("orderId", id).add("origin", "2").add("payWay", "" + flg).doPostNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                // Only a code-200 response starts a payment.
                if (normalModel.getCode() == 200) {
                    LogUtils.e("ggg", "获取订单===" + normalModel.getData());
                    runOnUiThread(() -> {
                                if (flg == 1) {
                                    // Before the response data goes to weixinPay, the WeChat
                                    // client must be installed and report a high enough API level.
                                    mWeiXinApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
                                    mWeiXinApi.registerApp(APP_ID);
                                    if (!mWeiXinApi.isWXAppInstalled()) {
                                        ToastUtil.showShort(mContext, "您未安装微信app");
                                        return;
                                    }
                                    final int wxSdkVersion = mWeiXinApi.getWXAppSupportAPI();
                                    // 0x22000001: lowest WeChat API level that supports payment
                                    if (wxSdkVersion < 570425345) {
                                        ToastUtil.showShort(mContext, "您的微信app版本不支持微信支付");
                                        return;
                                    }
                                    PayUtils payUtils = new PayUtils(mContext, VipOpenActivity.this);
                                    payUtils.weixinPay(mWeiXinApi, normalModel.getData());
                                } else {
                                    // The Alipay path also requires status 0; otherwise the
                                    // server's message is shown and no payment starts.
                                    if (normalModel.getStatus() == 0) {
                                        PayUtils payUtils = new PayUtils(mContext, VipOpenActivity.this);
                                        payUtils.zhifubao(normalModel.getData());
                                    } else {
                                        Toast.makeText(VipOpenActivity.this, normalModel.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                }

                                LoadDialog.dismiss(VipOpenActivity.this);
                            }
                    );
                }
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                runOnUiThread(() -> LoadDialog.dismiss(VipOpenActivity.this));
            }
        });
    }

}
