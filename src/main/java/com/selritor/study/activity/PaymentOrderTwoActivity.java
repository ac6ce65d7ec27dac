/*
 * Shows a confirmed order's items and total, then pays for them through the channel chosen
 * earlier, where the intent's "type" picks both the button's look and the channel. initViews reads
 * the intent extras into fields and fills the item list. A tap on the pay button opens a confirm
 * dialog whose OK runs data(), which posts the order and, on success, passes the returned entity
 * id to payData(). payData() requests a pay payload and hands it to PayUtils, as an Alipay call
 * for type 1 or a WeChat call for any other type, then closes the screen. The static WeChat API
 * object is created in initViews and reused by data() and payData().
 */
package com.selritor.study.activity;

import android.os.Bundle;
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

import com.always.library.Utils.LogUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.CourseDetailsModel;
import com.selritor.mvp.model.MakeSureTheOrderModel;
import com.selritor.mvp.model.OrderMessageModel;
import com.selritor.mvp.model.PaymentOrderTwoModel;
import com.selritor.mvp.net.Url;
import com.selritor.person.adapter.MakeSureTheOrderAdapter;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.NiceDialogUtils;
import com.selritor.utils.pay.PayUtils;

import java.text.DecimalFormat;

public class PaymentOrderTwoActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;   //支付列表
    @BindView(R.id.id_money)
    TextView idMoney;  //总价
    @BindView(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;


    private MakeSureTheOrderAdapter mAdapter;
    private MakeSureTheOrderModel mMakeSureTheOrderModel;
    private double mTotalPrice;
    private String mTopMoney;
    private String mCheckGoodsIds; //选中课程编号
    /**
     * data() and payData() treat any value other than 1 as WeChat, while initViews styles the
     * button only for 1 and 2; a missing extra gives 0.
     */
    private int type;  //1代表支付宝,2代表微信支付
    /**
     * Always sent as "1" in payData(); nothing in this class changes it.
     */
    private String bizType = "1";
    public static  String APP_ID = "YOUR_WECHAT_APP_ID";  //微信支付
    /**
     * Static, so it is shared by every instance; each initViews call replaces it with a fresh
     * instance registered under APP_ID, and data() and payData() use whichever instance was set
     * last.
     */
    private static IWXAPI mWeiXinApi;
    public static  String mPartnerId = "YOUR_WECHAT_PARTNER_ID";
    private String courseIds;
    private CourseDetailsModel model;
    private String entityid;
    private OrderMessageModel.OrderLogViewsBean entity;
    private String typeKey;
    private String mjParamsCode;
    private String mjparamsCode;
    private String dAmout;
    private String dkConversionCode;
    private String dkconversionCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order_two);
        // initViews reads the bound views (idMoney, llPay, the list), so binding has to be done
        // before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setCenterTitleText("支付订单");
        type = getIntent().getIntExtra("type", 0);
        mCheckGoodsIds = getIntent().getStringExtra("id");
        courseIds = getIntent().getStringExtra("ids");
        dkConversionCode = getIntent().getStringExtra("conversionCode");
        mjParamsCode = getIntent().getStringExtra("paramsCode");
        // The total is taken as passed, not summed from the items; a missing extra gives 0, shown
        // as "¥ 0.00".
        mTotalPrice = getIntent().getDoubleExtra("amout", 0);
        mMakeSureTheOrderModel = (MakeSureTheOrderModel) getIntent().getSerializableExtra("model");
        DecimalFormat form = new DecimalFormat("0.00");
        // The "0.00" pattern always keeps two decimals, so an amount of 12.5 reads "¥ 12.50" and 3
        // reads "¥ 3.00".
        idMoney.setText("¥ " + form.format(mTotalPrice));
        // Only the button's background, icon and label change here; any other type keeps the
        // layout's defaults.
        if (type == 1) {
            llPay.setBackgroundResource(R.drawable.tv_rounded_blue4_50);  //按钮背景
            imgZhifubao.setBackgroundResource(R.mipmap.zhifubaoanniu);
            tvZhifubao.setText("支付宝支付");
        } else if (type == 2) {
            llPay.setBackgroundResource(R.drawable.tv_rounded_green_50);  //按钮背景
            imgZhifubao.setBackgroundResource(R.mipmap.wechatanniu);
            tvZhifubao.setText("微信支付");
        }
        // Created here, before any click can reach data(), which needs it to check that WeChat is
        // installed and recent enough.
        mWeiXinApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
        mWeiXinApi.registerApp(APP_ID);

        ll_back.setVisibility(View.VISIBLE);
        // Back asks for confirmation first; only the dialog's OK button dismisses it and closes
        // the screen, so cancelling leaves the order page open.
        ll_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NiceDialogUtils utils = NiceDialogUtils.newInstance(NiceDialogUtils.TYPE5);
                utils.show(getSupportFragmentManager());
                utils.setMtvOk(new NiceDialogUtils.tvOk() {

                    @Override
                    public void onTvOk(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRX();
    }

    @Override
    public void loadData() {

    }


    private void initRX() {
        // Needs the "model" extra; the adapter shows its cart items, and notifyDataSetChanged
        // redraws the list once the adapter is attached.
        mAdapter = new MakeSureTheOrderAdapter(mMakeSureTheOrderModel.getCartItemViews());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_pay, R.id.img_zhifubao})
    public void onViewClicked(View view) {
        // Only ll_pay starts payment; a click on img_zhifubao reaches the default branch and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_pay:
                // The order is created only after the user confirms in this dialog, so a tap on
                // the pay button on its own posts nothing.
                final NiceDialogUtils utils = NiceDialogUtils.newInstance(NiceDialogUtils.TYPE1);
                utils.show(getSupportFragmentManager());
                utils.setMtvOk(new NiceDialogUtils.tvOk() {

                    @Override
                    public void onTvOk(BaseNiceDialog dialog) {
                       data();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void data() {

        LoadDialog.show(mContext);
        // Creates the order on the server: bbstopicIds is always added, while carItemIds, dkCode
        // and mjCode go through addWhenValueNoNull.
        MyHttpUtil.getInstance().url(Url.soEntitysadd)
                .add("bbstopicIds",courseIds)
                .addWhenValueNoNull("carItemIds",mCheckGoodsIds)
                .addWhenValueNoNull("dkCode",dkConversionCode)
                .addWhenValueNoNull("mjCode",mjParamsCode)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {

                        LogUtils.e("ggg", "支付normalModel===========" + normalModel.getData());

                        // Dialog and toast work is posted with runOnUiThread because it touches
                        // views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // The id of getSoEntityView2() in the parsed response is the
                                // entity that payData() pays for.
                                PaymentOrderTwoModel model = MyJsonUtils.JsonO(normalModel.getData(), PaymentOrderTwoModel.class);


                                if (type == 1) {
                                    payData(bizType, model.getSoEntityView2().getId(), type);

                                } else {
                                    // When either WeChat check fails the order already exists on
                                    // the server, but the screen stays open with a toast and no
                                    // payment request is sent.
                                    if (!mWeiXinApi.isWXAppInstalled()) {
                                        ToastUtil.showShort(mContext, "您未安装微信app");
                                        return;
                                    } else if (mWeiXinApi.getWXAppSupportAPI() < 570425345) {
                                        // 570425345: minimum WeChat SDK version that supports payment
                                        ToastUtil.showShort(mContext, "您的微信app版本不支持微信支付");
                                        return;
                                    }
                                    payData(bizType, model.getSoEntityView2().getId(), type);
                                }
                            }
                        });


                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {

                        // On failure the loading dialog is closed and the server message shown;
                        // nothing else changes, so the user can tap pay again.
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

    /**
     * Asks the server for the payload of the chosen channel; for example, type 2 sends "type" =
     * "2" with bizType "1" and the entity id, and the returned data string goes straight to the
     * SDK call.
     */
    private void payData(String bizType, String entityId, final int type) {

        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.payRechargesaddv2Url)
                .addWhenValueNoNull("bizType", bizType)
                .add("entityid", entityId)
                .addWhenValueNoNull("type", type + "")
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {

                        LogUtils.e("ggg", "支付22=========" + normalModel.getData());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // The activity finishes right after the SDK call is made, so the
                                // payment result is not handled on this screen.
                                PayUtils utils = new PayUtils(mContext, PaymentOrderTwoActivity.this);
                                if (type == 1) {
                                    utils.zhifubao(normalModel.getData());

                                } else {
                                    utils.weixinPay(mWeiXinApi, normalModel.getData());
                                }
                                finish();


                            }
                        });

                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                                // Error code 97878 is the one case where, after the toast,
                                // ApplicationUtil.isBuy is set to true and the screen closes; any
                                // other code leaves it open.
                                if (specialModel.getCode() == 97878) {
                                    ApplicationUtil.isBuy = true;
                                    finish();
                                }
                            }
                        });
                    }
                });
    }


}
