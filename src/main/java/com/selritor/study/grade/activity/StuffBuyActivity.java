/*
 * Lets the user buy a material bag. It reads the bag id, price and description from the launching
 * intent and loads the saved delivery address from the server, which the user can edit or add in
 * AddresseditActivity; the address is reloaded when that screen returns. Tapping buy posts the
 * address, then saves an order with the price and chosen pay way, then asks the server for WeChat
 * or Alipay pay data and hands it to PayUtils. Each request starts only from the previous one's
 * success callback, and the fields address_bean, orderNum and flg carry state between them. A
 * pay-success event from the event bus opens the order list and closes this screen.
 */
package com.selritor.study.grade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.always.library.Utils.LogUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.buyMaterialBag_bean;
import com.selritor.entity.getMaterialBagAddress_bean;
import com.selritor.entity.saveOrder;
import com.selritor.entity.saveOrderBean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.eventbus.MyEventMessage;
import com.selritor.utils.pay.PayUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuffBuyActivity extends MyBaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.iv_zhifubao)
    ImageView iv_zhifubao;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_addressinfo)
    TextView tv_addressinfo;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.iv_bianji)
    ImageView iv_bianji;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Stays null until Http_data parses an address; while it is null the buy button only shows a
     * toast, and the add-address row is shown instead of the address card.
     */
    private getMaterialBagAddress_bean address_bean;//地址
    private String materialBagId;//材料包id
    /**
     * Kept as the raw string from the intent: it is shown with a "¥ " prefix in two labels and
     * sent unchanged as the order price in Http_saveOrder.
     */
    private String price;//价格
    private String content;//简介
    /**
     * Used both to create the WeChat API instance and to register the app with it, on every WeChat
     * order.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";//微信
    /**
     * Static, so it is shared across instances of this activity; it is recreated in Http_saveOrder
     * and later passed to PayUtils.weixinPay, so that call depends on it having been set first.
     */
    private static IWXAPI mWeiXinApi;
    /**
     * Set only after an order is saved; both pay requests send it as the orderNum parameter, so
     * they can only run after Http_saveOrder.
     */
    private String orderNum;//订单号
    /**
     * Sent as the payWay string ("0" or "1") in the saved order, and also picks which pay request
     * follows it; it starts at 0.
     */
    private int flg = 0;//0微信1支付宝

    @Override
    protected int getContentView() {
        return R.layout.activity_stuff_buy;
    }

    @Override
    protected void initData() {
        tv_title_name.setText("材料包购买");
        // A missing extra leaves the matching field null.
        materialBagId = getIntent().getStringExtra("materialBagId");
        price = getIntent().getStringExtra("price");
        content = getIntent().getStringExtra("content");
        tv_price.setText("¥ " + price);
        tv_price1.setText("¥ " + price);
        tv_content.setText(content);
        // Every listener is this activity, so all taps go to onClick, which switches on the view
        // id.
        rl_finish.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
        ll_zhifubao.setOnClickListener(this);
        ll_add.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        iv_bianji.setOnClickListener(this);
    }

    @Override
    protected void setData() {
        // Loads the address once the screen is set up; onActivityResult calls it again after the
        // address editor returns.
        Http_data();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bianji: //编辑地址
                Intent intent2 = new Intent(this, AddresseditActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("materialBagId", materialBagId);
                // Edit mode passes the current address as "bean" only when one is loaded. Edit and
                // add both use request code 1000, which onActivityResult treats as the signal to
                // reload.
                bundle2.putInt("flg", 0);//0编辑1添加
                if (address_bean != null) {
                    bundle2.putSerializable("bean", address_bean);
                }
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 1000);
                break;
            case R.id.ll_add: //添加地址
                Intent intent = new Intent(this, AddresseditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("flg", 1);//0编辑1添加
                bundle.putString("materialBagId", materialBagId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
                break;
            case R.id.ll_weixin: //微信
                // Only flg changes here; the two icons are swapped so the tapped row shows one
                // drawable and the other row the other.
                flg = 0;
                iv_weixin.setImageResource(R.mipmap.huancunguanliwancheng);
                iv_zhifubao.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.ll_zhifubao: //支付宝
                flg = 1;
                iv_weixin.setImageResource(R.mipmap.weixuanzhong);
                iv_zhifubao.setImageResource(R.mipmap.huancunguanliwancheng);
                break;
            case R.id.tv_buy: //购买
                // The address must be loaded first, because Http_buyMaterialBag copies every field
                // from address_bean.
                if (address_bean != null) {
                    Http_buyMaterialBag();//填写材料包购买地址
                } else {
                    Toast.makeText(this, "请添加地址", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_finish: //返回
                this.finish();
                break;
        }
    }

    //获取材料包地址
    private void Http_data() {
        MyHttpUtil.getInstance().url(Url.getMaterialBagAddress).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel model) {
                LogUtils.e("ggg", "材料库地址=====" + model.getData());
                // Assigned before the runnable is posted, so the UI code below reads the parsed
                // value. A null result shows the add row and hides the address card.
                address_bean = MyJsonUtils.JsonO(model.getData(), getMaterialBagAddress_bean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (address_bean != null) {
                            tv_userName.setText(address_bean.getUserName());
                            tv_mobile.setText(address_bean.getMobile());
                            // Province, city, area and street are joined with no separator between
                            // them.
                            tv_addressinfo.setText(address_bean.getProvinceName() + address_bean.getCityName() + address_bean.getAreaName() + address_bean.getAddress());
                            ll_add.setVisibility(View.GONE);
                            ll_address.setVisibility(View.VISIBLE);
                        } else {
                            ll_add.setVisibility(View.VISIBLE);
                            ll_address.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onErrorHint(final SpecialModel specialModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes any loading dialog and shows the server's message; the address
                        // views are left as they were.
                        LoadDialog.dismiss(mContext);
                        LogUtils.e("ggg", "=====onErrorHint");
                        ToastUtil.showShort(mContext, specialModel.getMessage());
                    }
                });
            }
        });
    }

    //填写材料包购买地址
    private void Http_buyMaterialBag() {
        // The request body is the bag id plus a copy of every field of the loaded address,
        // serialized to JSON with fastjson.
        buyMaterialBag_bean buyMaterialBag_bean = new buyMaterialBag_bean();
        buyMaterialBag_bean.setMaterialBagId(materialBagId);
        buyMaterialBag_bean.setUserName(address_bean.getUserName());
        buyMaterialBag_bean.setMobile(address_bean.getMobile());
        buyMaterialBag_bean.setProvinceId(address_bean.getProvinceId());
        buyMaterialBag_bean.setProvinceName(address_bean.getProvinceName());
        buyMaterialBag_bean.setCityId(address_bean.getCityId());
        buyMaterialBag_bean.setCityName(address_bean.getCityName());
        buyMaterialBag_bean.setAreaId(address_bean.getAreaId());
        buyMaterialBag_bean.setAreaName(address_bean.getAreaName());
        buyMaterialBag_bean.setAddress(address_bean.getAddress());

        String s = JSON.toJSONString(buyMaterialBag_bean);

        MyHttpUtil.getInstance().url(Url.materialBag_buyMaterialBag).postJson(s, new MyHttpUtil.AfterCallback() {

            @Override
            public void onSuccess(NormalModel normalModel) {
                // Only code 200 continues the purchase chain; any other code stops it here.
                if (normalModel.getCode() == 200) {
                    LogUtils.e("ggg", "获取材料包填写地址====" + normalModel.getData());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The returned data string is handed on as the address id, which
                            // Http_saveOrder forwards to whichever pay request runs.
                            Http_saveOrder(normalModel.getData());
                        }
                    });
                }

            }

            @Override
            public void onErrorHint(SpecialModel model) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                    }
                });
            }
        });
    }

    //购买充值下单
    private void Http_saveOrder(final String addressid) {
        LogUtils.e("ggg", "price========" + price);
        saveOrderBean saveOrderBean = new saveOrderBean();
        // flg 0 is sent as "0" and 1 as "1". The type is fixed at "1", the same value the Alipay
        // request sends.
        saveOrderBean.setPayWay(String.valueOf(flg));
        saveOrderBean.setPrice(price);
        saveOrderBean.setType("1");
        String s = JSON.toJSONString(saveOrderBean);
        MyHttpUtil.getInstance().url(Url.pay_saveOrder).postJson(s, new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                LogUtils.e("ggg", "获取订单===" + normalModel.getData());
                final saveOrder saveOrder = MyJsonUtils.JsonO(normalModel.getData(), saveOrder.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null parse result or an empty order number ends the chain with no pay
                        // request.
                        orderNum = saveOrder != null ? saveOrder.getOrderNum() : null;
                        if (!TextUtils.isEmpty(orderNum)) { //下单成功
                            LogUtils.e("ggg", "orderNum========" + orderNum);
                            LogUtils.e("ggg", "addressid========" + addressid);
                            if (flg == 0) {
                                // The API is created and registered for each order. Two checks can
                                // then stop with a toast before any request is sent: WeChat must
                                // be installed, and its supported API level must be at least
                                // Build.PAY_SUPPORTED_SDK_INT.
                                mWeiXinApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
                                mWeiXinApi.registerApp(APP_ID);
                                if (!mWeiXinApi.isWXAppInstalled()) {
                                    ToastUtil.showShort(mContext, "您未安装微信app");
                                    return;
                                }
                                if (mWeiXinApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                                    ToastUtil.showShort(mContext, "您的微信app版本不支持微信支付");
                                    return;
                                }
                                Http_wxpay_toPay(addressid);
                            } else {
                                Http_topay(addressid);
                            }
                        }
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {}
                });
            }
        });
    }

    //支付宝下单
    private void Http_topay(String addressId) {
        // Sends orderNum, addressId and type "1" as GET parameters. With status 0 the returned
        // data goes to PayUtils.zhifubao; any other status shows the server's message.
        MyHttpUtil.getInstance().url(Url.alipay_topay).add("orderNum", orderNum).add("addressId", addressId).add("type", "1").doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(final NormalModel normalModel) {
                LogUtils.e("ggg", "支付宝充值=======" + normalModel.getData());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (normalModel.getStatus() == 0) {
                            new PayUtils(mContext, StuffBuyActivity.this).zhifubao(normalModel.getData());
                        } else {
                            Toast.makeText(StuffBuyActivity.this, normalModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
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
                    }
                });
            }
        });
    }

    //微信下单
    private void Http_wxpay_toPay(String addressId) {
        // No status check is made here: the data goes straight to PayUtils together with the
        // mWeiXinApi created in Http_saveOrder.
        MyHttpUtil.getInstance().url(Url.weChat_toPay).add("orderNum", orderNum).add("addressId", addressId).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(final NormalModel normalModel) {
                LogUtils.e("ggg", "微信支付=======" + normalModel.getData());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new PayUtils(mContext, StuffBuyActivity.this).weixinPay(mWeiXinApi, normalModel.getData());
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
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // resultCode is not checked, so any return from the address editor, including a
            // cancel, reloads the address.
            case 1000:
                Http_data();
                break;
        }
    }

    /*
        eventbus接收通知消息
         */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandle(MyEventMessage message) {
        // Runs on the main thread. Message types 1003 and 1004 both open MyOrderActivity and close
        // this screen; any other type is ignored.
        LogUtils.e("ggg", "收到支付成功回调");
        int msgType = message.getMsgType();
        switch (msgType) {
            case 1003: //支付成功
            case 1004:
                startActivity(MyOrderActivity.class);
                finish();
                break;
        }
    }
}
