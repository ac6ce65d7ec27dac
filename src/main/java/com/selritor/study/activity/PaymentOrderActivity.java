/*
 * Reads the order, amount, pay type and coupon codes from the intent, then fills the title, price
 * and pay button for the chosen type. It also creates and registers a WeChat API handle. Tapping
 * the pay button opens a confirm dialog. On OK, WeChat is checked when the type is not 1, then
 * payData posts the order and passes the server's data to PayUtils. On success the screen closes;
 * on error it stays unless the reply code marks the course as already bought.
 */
package com.selritor.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.CourseDetailsModel;
import com.selritor.mvp.model.OrderMessageModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.NiceDialogUtils;
import com.selritor.utils.pay.PayUtils;

/**
 * 支付订单 for an order that already exists (opened from MakeSureTheOrderActivity for an unpaid
 * course order or an order message): pays it through Url.payRechargesaddUrl and hands the answer
 * to Alipay or WeChat Pay. New orders from the cart or a video course go to
 * PaymentOrderTwoActivity instead.
 */
public class PaymentOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.id_money)
    TextView idMoney;
    @BindView(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    /**
     * Used both to create and to register the WeChat API handle in initViews.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";  //微信支付
    /**
     * Static, so a single handle is shared by all instances and is replaced each time initViews
     * runs.
     */
    private static IWXAPI mWeiXinApi;

    /**
     * The extra defaults to 0. A value other than 1 or 2 leaves the button with its layout
     * styling, and at pay time any value but 1 takes the WeChat path.
     */
    private int type;  //1代表支付宝,2代表微信支付
    /**
     * Tells initViews which bean class the "entityid" extra holds.
     */
    private String typeKey;
    private String bizType;
    /**
     * Only displayed; payData does not send it.
     */
    private String amout;
    /**
     * Both codes come from the "conversionCode" and "paramsCode" extras and are sent as dkCode and
     * mjCode.
     */
    private String dkConversionCode;
    private String mjParamsCode;
    /**
     * Id of the order being paid.
     */
    private String entityid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
    }

    @Override
    public void initViews() {
        setCenterTitleText("支付订单");
        setBack();
        type = getIntent().getIntExtra("type", 0);
        typeKey = getIntent().getStringExtra("typeKey");
        bizType = getIntent().getStringExtra("bizType");
        amout = getIntent().getStringExtra("amout");
        dkConversionCode = getIntent().getStringExtra("conversionCode");
        mjParamsCode = getIntent().getStringExtra("paramsCode");
        // The order comes as the bean its list row held.
        if (MakeSureTheOrderActivity.COURSES_INORDER_ADAPTER.equals(typeKey)) {
            // The cast throws ClassCastException if the extra is not a CourseDetailsModel; its
            // topic view supplies both the id and the subject.
            CourseDetailsModel model = (CourseDetailsModel) getIntent().getSerializableExtra("entityid");
            entityid = model.getBbsTopicView().getId();
            tvTitle.setText(CommonUtils.ifNullReplace(model.getBbsTopicView().getSubject()));
        } else if (MakeSureTheOrderActivity.ORDER_MESSAGE_ADAPTER.equals(typeKey)) {
            OrderMessageModel.OrderLogViewsBean entity = (OrderMessageModel.OrderLogViewsBean) getIntent().getSerializableExtra("entityid");
            entityid = entity.getEntityId();
            tvTitle.setText(CommonUtils.ifNullReplace(entity.getTitle()));
        }
        // If typeKey matched neither adapter key, entityid stays null and the title keeps the text
        // from the layout.
        idMoney.setText("¥ " + CommonUtils.ifNullReplace(amout));
        if (type == 1) {
            llPay.setBackgroundResource(R.drawable.tv_rounded_blue4_50);  //按钮背景
            imgZhifubao.setBackgroundResource(R.mipmap.zhifubaoanniu);
            tvZhifubao.setText("支付宝支付");
        } else if (type == 2) {
            llPay.setBackgroundResource(R.drawable.tv_rounded_green_50);  //按钮背景
            imgZhifubao.setBackgroundResource(R.mipmap.wechatanniu);
            tvZhifubao.setText("微信支付");
        }
        // Created without signature checking and registered under APP_ID; the same handle is used
        // later for the install and version checks and for weixinPay.
        mWeiXinApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
        mWeiXinApi.registerApp(APP_ID);
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.ll_pay)
    public void onViewClicked(View view) {
        // Nothing is requested on tap: the pay request only starts from the dialog's OK callback.
        final NiceDialogUtils utils = NiceDialogUtils.newInstance(NiceDialogUtils.TYPE1);
        utils.show(getSupportFragmentManager());
        utils.setMtvOk(new NiceDialogUtils.tvOk() {

            @Override
            public void onTvOk(BaseNiceDialog dialog) {
                // Alipay (type 1) needs no check. Every other type is treated as WeChat, which
                // must be installed and report a high enough supported API.
                if (type != 1) {
                    if (!mWeiXinApi.isWXAppInstalled()) {
                        ToastUtil.showShort(mContext, "您未安装微信app");
                        return;
                    } else if (mWeiXinApi.getWXAppSupportAPI() < 570425345) {
                        // 570425345: minimum WeChat SDK version that supports payment
                        ToastUtil.showShort(mContext, "您的微信app版本不支持微信支付");
                        return;
                    }
                }
                payData();
            }
        });
    }

    /**
     * Requests the payment data for the order, with the coupon codes chosen on the confirmation
     * screen, and hands it to the Alipay or WeChat SDK.
     */
    private void payData() {
        // The loading dialog is closed in both callbacks, each wrapped in runOnUiThread before it
        // touches views.
        LoadDialog.show(mContext);
        // type goes out as its number text, so 2 becomes "2"; entityid is always added, even when
        // null.
        MyHttpUtil.getInstance().url(Url.payRechargesaddUrl)
                .addWhenValueNoNull("bizType", bizType)
                .add("entityid", entityid)
                .addWhenValueNoNull("type", type + "")
                .addWhenValueNoNull("dkCode", dkConversionCode)
                .addWhenValueNoNull("mjCode", mjParamsCode)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // normalModel.getData() is the server's pay payload and is handed
                                // unchanged to the Alipay or WeChat call.
                                PayUtils utils = new PayUtils(mContext, PaymentOrderActivity.this);
                                if (type == 1) {
                                    utils.zhifubao(normalModel.getData());
                                } else {
                                    utils.weixinPay(mWeiXinApi, normalModel.getData());
                                }
                                // finish follows the SDK call at once, so this screen never shows
                                // the payment outcome.
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                                // Same code as PaymentOrderTwoActivity: the course is already
                                // bought.
                                if (specialModel.getCode() == 97878) {
                                    // Sets the shared ApplicationUtil.isBuy flag and closes. For
                                    // any other error code, only the message is shown and the
                                    // screen stays open, so the user can retry.
                                    ApplicationUtil.isBuy = true;
                                    finish();
                                }
                            }
                        });
                    }
                });
    }
}
