/*
 * Shows one material-bag order fetched by the "orderId" intent extra, lets the user choose a
 * shipping address and a payment method, and then starts WeChat or Alipay payment with data
 * returned by the server. setData loads the order details and the address list. The chosen address
 * is kept in addressId, and the buy button is blocked while addressId is 0. payMoney asks the
 * server to move the order to payment and hands the reply to PayUtils. A second chain,
 * Http_buyMaterialBag then Http_saveOrder then Http_wxpay_toPay or Http_topay, passes orderNum and
 * mWeiXinApi through fields. A payment result arrives as an event bus message, and the address
 * editor returns through request code 1000.
 */
package com.selritor.study.grade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.dialog.CustomDialog;
import com.selritor.entity.AddressBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.OrderDetailsNewBean;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.buyMaterialBag_bean;
import com.selritor.entity.getMaterialBagAddress_bean;
import com.selritor.entity.saveOrder;
import com.selritor.entity.saveOrderBean;
import com.selritor.mvp.net.Url;
import com.selritor.study.grade.adapter.AddressAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.eventbus.MyEventMessage;
import com.selritor.utils.pay.PayUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuffBuyNewActivity extends MyBaseActivity {

    /**
     * The same id is passed to createWXAPI and then to registerApp before every WeChat payment
     * attempt in this class.
     */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static and rebuilt before each WeChat payment. Http_wxpay_toPay reads it without creating
     * it, so it only works after Http_saveOrder has assigned it.
     */
    private static IWXAPI mWeiXinApi;
    private String materialBagId;//    材料包ID
    /**
     * The two payment paths send this differently. payMoney maps 0 to payWay "1" and 1 to payWay
     * "2", while Http_saveOrder sends the raw value "0" or "1".
     */
    private int flg = 0;//支付标记   0=微信支付       1=支付宝支付
    /**
     * If the intent has no "orderId" extra this stays 0, and 0 is then sent unchanged to the
     * detail and pay requests.
     */
    private int orderId;//订单ID
    /**
     * Set only by Http_saveOrder and read as a request parameter by Http_topay and
     * Http_wxpay_toPay; payMoney only logs it.
     */
    private String orderNum;//订单编号
    /**
     * When set, it is handed to the address editor for the edit case. Http_buyMaterialBag reads
     * every field from it, so it must be non-null before that call.
     */
    private getMaterialBagAddress_bean address_bean;
    /**
     * Sent as the order price by Http_saveOrder.
     */
    private String price;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;
    @BindView(R.id.iv_zhifubao)
    ImageView iv_zhifubao;

    @BindView(R.id.iv_image_goods)
    ImageView iv_image_goods;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_freightPrice)
    TextView tv_freightPrice;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    private AddressAdapter addressAdapter;
    /**
     * A value of 0 means no address is chosen. It is set from the first loaded entry, from an item
     * click, and is reset to 0 when the selected address is deleted.
     */
    private int addressId;

    @Override
    protected int getContentView() {
        return R.layout.activity_stuff_buy_new;
    }


    /**
     * The activity itself is the click listener for every view registered here, so each click ends
     * up in the id switch in onClick.
     */
    @Override
    protected void initData() {
        tv_title_name.setText("材料包购买");
        rl_finish.setOnClickListener(this);

        ll_weixin.setOnClickListener(this);
        ll_zhifubao.setOnClickListener(this);
        ll_add.setOnClickListener(this);
        tv_buy.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A tap only records the address id. A delete first asks for confirmation and sends the
        // request only when the right-hand button is pressed.
        addressAdapter = new AddressAdapter(new AddressAdapter.OnItemClickListener<AddressBean>() {
            @Override
            public void onItemClickListener(AddressBean bean) {
                addressId = bean.getAddressId();
            }

            @Override
            public void onDeleteItem(AddressBean addressBean) {
                new CustomDialog(StuffBuyNewActivity.this, "删除地址", "您确定要删除当前收货地址吗？", "取消",
                        "确认", new CustomDialog.DialogListener() {
                    @Override
                    public void onDialogRightListener() {
//                        确认
                        if (addressId == addressBean.getAddressId()) addressId = 0;
                        deleteAddress("" + addressBean.getAddressId());
                    }

                    @Override
                    public void onDialogLeftListener() {
//                        取消
                    }
                }).show();
            }
        });
        mRecyclerView.setAdapter(addressAdapter);
    }

    @Override
    protected void setData() {
        // orderId is read before Http_data because Http_data sends it as the "orderId" parameter.
        orderId = getIntent().getIntExtra("orderId", 0);
        Http_data();
        getAddressArray();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the editor with flg 0 and the current address_bean when one exists. It uses
            // request code 1000, so closing the editor reloads the order and the address list.
            case R.id.iv_bianji: {
//                编辑收货人
                Intent intent = new Intent(this, AddresseditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("materialBagId", materialBagId);
                bundle.putInt("flg", 0);
                if (address_bean != null)
                    bundle.putSerializable("bean", address_bean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
            }
            break;

            // Same editor and request code as the edit case, but with flg 1 and no bean.
            case R.id.ll_add: {
//                新增收货人
                Intent intent = new Intent(this, AddresseditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("flg", 1);
                bundle.putString("materialBagId", materialBagId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
            }
            break;

            case R.id.rl_finish:
                finish();
                break;

            // The two icons are swapped so that only the chosen method shows as selected. flg
            // alone decides which payment path runs later.
            case R.id.ll_weixin: {
                flg = 0;
                iv_weixin.setImageResource(R.mipmap.huancunguanliwancheng);
                iv_zhifubao.setImageResource(R.mipmap.weixuanzhong);
            }
            break;

            case R.id.ll_zhifubao: {
                flg = 1;
                iv_weixin.setImageResource(R.mipmap.weixuanzhong);
                iv_zhifubao.setImageResource(R.mipmap.huancunguanliwancheng);
            }
            break;

            case R.id.tv_buy: {
                // Without an address the order cannot be moved to payment, so the user is prompted
                // and no request is made.
                if (addressId == 0) {
                    Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                payMoney();
            }
            break;

            default:
                break;
        }
    }

    /**
     * Parses the list on the UI thread and preselects entry 0. For example, loading [A(id 7), B(id
     * 9)] sets addressId to 7 and flags A as default, which replaces any earlier choice. On a null
     * or empty list, addressId keeps its previous value and the adapter receives that list as is.
     */
    private void getAddressArray() {
        MyHttpUtil.getInstance().url(Url.getAddressList).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel model) {
                if (model != null) {
                    runOnUiThread(() -> {
                        List<AddressBean> data = MyJsonUtils.JsonA(model.getData(), AddressBean.class);
                        // 默认选中第一个地址
                        if (data != null && data.size() > 0) {
                            AddressBean addressBean = data.get(0);
                            if (addressBean != null) {
                                StuffBuyNewActivity.this.addressId = addressBean.getAddressId();
                                addressBean.isDefault = true;
                            }
                        }
                        addressAdapter.setData(data);
                    });
                }
            }

            @Override
            public void onErrorHint(SpecialModel model) {
            }
        });
    }

    /**
     * The id goes out as the "ids" string, and an empty string sends nothing. A server message of
     * "success" is shown as a generic confirmation, and any other message is shown as received.
     * Success then reloads the list, which also re-selects the first address.
     */
    private void deleteAddress(String ids) {
        if (!TextUtils.isEmpty(ids))
            MyHttpUtil.getInstance().url(Url.deleteAddress).add("ids", ids).doGetNew(new MyHttpUtil.AfterCallback() {
                @Override
                public void onSuccess(NormalModel model) {
                    runOnUiThread(() -> {
                        if (model != null) {
                            ToastUtil.showShort(StuffBuyNewActivity.this,
                                    "success".equals(model.getMessage()) ? "操作成功！" : model.getMessage());
                            getAddressArray();
                        }
                    });
                }

                @Override
                public void onErrorHint(SpecialModel model) {
                }
            });
    }

    /**
     * The reply is parsed on the callback thread and only the views are touched on the UI thread.
     * Only the first material bag is displayed. Pay price and freight are shown whenever the order
     * parses, even when it has no bags.
     */
    private void Http_data() {
        MyHttpUtil.getInstance().url(Url.getOrderDetail).add("orderId", orderId + "")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        OrderDetailsNewBean orderBean = MyJsonUtils.JsonO(normalModel.getData(), OrderDetailsNewBean.class);
                        runOnUiThread(() -> {
                            if (orderBean != null) {
                                if (orderBean.getMaterialBags() != null && orderBean.getMaterialBags().size() > 0 && orderBean.getMaterialBags().get(0) != null) {
                                    OrderDetailsNewBean.MaterialBagsBean bean = orderBean.getMaterialBags().get(0);

                                    Glide.with(StuffBuyNewActivity.this)
                                            .load(bean.getImg())
                                            .into(iv_image_goods);
                                    tv_content.setText(bean.getMaterialBagName());
                                    mTextView.setText(bean.getAttrName());
                                    tv_num.setText("x" + bean.getBuyCount());
                                    tv_price.setText("¥ " + bean.getPrice());
                                }
                                tv_price1.setText("¥ " + orderBean.getPayPrice());
                                tv_freightPrice.setText("运费：" + orderBean.getFreightPrice());
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            LogUtils.e("ggg", "=====onErrorHint");
                            ToastUtil.showShort(mContext, model.getMessage());
                        });
                    }
                });
    }


    /**
     * Posts payWay, orderId, addressId and origin "2". A reply with code 200 is handed to PayUtils
     * as the payment payload. For flg 1 the status must also be 0, otherwise the server message is
     * shown as a toast.
     */
    private void payMoney() {
        String payWay = (flg == 1) ? "2" : "1";
        MyHttpUtil.getInstance().url(Url.updateOrderToPay).add("payWay", payWay)
                .add("orderId", orderId + "").add("addressId", addressId + "").add("origin", "2")
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        StuffBuyNewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (normalModel.getCode() == 200) {
                                    LogUtils.e("ggg", "获取订单===" + normalModel.getData());

                                    LogUtils.e("ggg", "orderNum========" + orderNum);
                                    // WeChat payment needs the app installed and recent enough.
                                    // Each failing check shows a toast and returns before PayUtils
                                    // is called.
                                    if (flg == 0) {

                                        mWeiXinApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
                                        mWeiXinApi.registerApp(APP_ID);
                                        if (!mWeiXinApi.isWXAppInstalled()) {
                                            ToastUtil.showShort(mContext, "您未安装微信app");
                                            return;
                                        }

                                        int weChatVersion = mWeiXinApi.getWXAppSupportAPI();//通过这个方法判断微信版本号
                                        if (weChatVersion < 570425345) {// 支持微信支付的最低版本
                                            ToastUtil.showShort(mContext, "您的微信app版本不支持微信支付");
                                            return;
                                        }

                                        new PayUtils(mContext, StuffBuyNewActivity.this).weixinPay(mWeiXinApi, normalModel.getData());
                                    } else {
                                        //支付宝
                                        if (normalModel.getStatus() == 0) new PayUtils(mContext, StuffBuyNewActivity.this).zhifubao(normalModel.getData());
                                        else {
                                            Toast.makeText(StuffBuyNewActivity.this, normalModel.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                    }
                });
    }


    /**
     * Builds a JSON body from materialBagId and the fields of address_bean. On code 200 the
     * returned data is forwarded to Http_saveOrder as the address id. An error only dismisses the
     * loading dialog.
     */
    private void Http_buyMaterialBag() {
        buyMaterialBag_bean Buy_bean = new buyMaterialBag_bean();
        Buy_bean.setMaterialBagId(materialBagId);
        Buy_bean.setUserName(address_bean.getUserName());
        Buy_bean.setMobile(address_bean.getMobile());
        Buy_bean.setProvinceId(address_bean.getProvinceId());
        Buy_bean.setProvinceName(address_bean.getProvinceName());
        Buy_bean.setCityId(address_bean.getCityId());
        Buy_bean.setCityName(address_bean.getCityName());
        Buy_bean.setAreaId(address_bean.getAreaId());
        Buy_bean.setAreaName(address_bean.getAreaName());
        Buy_bean.setAddress(address_bean.getAddress());

        String json = JSON.toJSONString(Buy_bean);
        MyHttpUtil.getInstance().url(Url.materialBag_buyMaterialBag).postJson(json, new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                if (normalModel.getCode() == 200) {
                    LogUtils.e("ggg", "获取材料包填写地址====" + normalModel.getData());
                    StuffBuyNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Http_saveOrder(normalModel.getData());
                        }
                    });
                }

            }

            @Override
            public void onErrorHint(SpecialModel model) {

                StuffBuyNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                    }
                });
            }
        });
    }


    /**
     * Creates an order with payWay set to the raw flg ("0" or "1"), the price field and type "1".
     * The orderNum from the reply is stored in the field. If it is empty, nothing further happens;
     * otherwise the flow continues to the WeChat or Alipay request with the same address id.
     */
    private void Http_saveOrder(String addressid) {
        LogUtils.e("ggg", "price========" + price);
        saveOrderBean orderbean = new saveOrderBean();
        orderbean.setPayWay(String.valueOf(flg));
        orderbean.setPrice(price);
        orderbean.setType("1");

        String json = JSON.toJSONString(orderbean);

        MyHttpUtil.getInstance().url(Url.pay_saveOrder).postJson(json, new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                LogUtils.e("ggg", "获取订单===" + normalModel.getData());

                saveOrder model = MyJsonUtils.JsonO(normalModel.getData(), saveOrder.class);
                StuffBuyNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        orderNum = model.getOrderNum();
                        if (!TextUtils.isEmpty(orderNum)) {
                            LogUtils.e("ggg", "orderNum========" + orderNum);
                            LogUtils.e("ggg", "addressid========" + addressid);
                            if (flg == 0) {
                                // mWeiXinApi is assigned here so that Http_wxpay_toPay, which runs
                                // next, can pass it to PayUtils.
                                mWeiXinApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
                                mWeiXinApi.registerApp(APP_ID);
                                if (!mWeiXinApi.isWXAppInstalled()) {
                                    ToastUtil.showShort(mContext, "您未安装微信app");
                                    return;
                                }

                                int weChatVersion = mWeiXinApi.getWXAppSupportAPI();//通过这个方法判断微信版本号
                                if (weChatVersion < 570425345) {// 支持微信支付的最低版本
                                    ToastUtil.showShort(mContext, "您的微信app版本不支持微信支付");
                                    return;
                                }

                                Http_wxpay_toPay(addressid);//用微信支付
                            } else {
                                Http_topay(addressid);//用支付宝支付
                            }
                        }
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel model) {
                StuffBuyNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * GET with orderNum, addressId and type "1". Status 0 passes the returned data to the Alipay
     * call in PayUtils, and any other status shows the server message.
     */
    private void Http_topay(String addressid) {

        MyHttpUtil.getInstance().url(Url.alipay_topay)
                .add("orderNum", orderNum).add("addressId", addressid).add("type", "1")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "支付宝充值=======" + normalModel.getData());

                        StuffBuyNewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (normalModel.getStatus() == 0) {
                                    new PayUtils(mContext, StuffBuyNewActivity.this).zhifubao(normalModel.getData());

                                } else {
                                    Toast.makeText(StuffBuyNewActivity.this, normalModel.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {

                        StuffBuyNewActivity.this.runOnUiThread(new Runnable() {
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
     * Sends orderNum and addressId and passes the reply data, together with the API created in
     * Http_saveOrder, to PayUtils. Errors dismiss the loading dialog and show the server message.
     */
    private void Http_wxpay_toPay(String addressid) {

        MyHttpUtil.getInstance().url(Url.weChat_toPay)
                .add("orderNum", orderNum).add("addressId", addressid)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "微信支付=======" + normalModel.getData());

                        StuffBuyNewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new PayUtils(mContext, StuffBuyNewActivity.this).weixinPay(mWeiXinApi, normalModel.getData());
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {

                        StuffBuyNewActivity.this.runOnUiThread(new Runnable() {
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
     * Only request code 1000 is handled. The result code and returned intent are ignored, and both
     * order details and addresses are always reloaded, even if the editor was cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            Http_data();
            getAddressArray();
        }
    }


    /**
     * MAIN thread mode lets this start an activity directly. Message types 1003 and 1004 both open
     * the order list and close this screen; any other type is only logged, even though the log
     * text speaks of payment success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandle(MyEventMessage eventMessage) {
        LogUtils.e("ggg", "收到支付成功回调");
        switch (eventMessage.getMsgType()) {
            // 支付成功消息
            case 1003:
            case 1004:
                startActivity(MyOrderNewActivity.class);
                finish();
                break;
        }
    }
}
