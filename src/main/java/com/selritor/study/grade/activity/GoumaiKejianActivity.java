/*
 * Shows one course for purchase with study coins, checks the account balance and submits the
 * purchase. The course arrives as a CourseBuyInfo extra under "entityid". setData copies its
 * fields into a single cart item of a MakeSureTheOrderModel and posts message 0 to the handler,
 * which builds the list adapter from that item. Http_getTotalAmout fetches the balance into
 * balance, and the buy click compares it with price before Http_payCourseware posts the order. A
 * successful purchase posts event 1005 and closes the screen; events 1003 and 1004 with the text
 * "true" also close it.
 */
package com.selritor.study.grade.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.always.library.Utils.LogUtils;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.payCourseware_bean;
import com.selritor.mvp.model.CourseBuyInfo;
import com.selritor.mvp.model.MakeSureTheOrderModel;
import com.selritor.mvp.net.Url;
import com.selritor.person.adapter.GoumaikejianAdapter;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.eventbus.GlobalEventBus;
import com.selritor.utils.eventbus.MyEventMessage;
import com.selritor.utils.log.MyLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoumaiKejianActivity extends MyBaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Order holding the one cart item built in setData; the handler reads its item list to build
     * the adapter.
     */
    private MakeSureTheOrderModel mMakeSureTheOrderModel;
    private GoumaikejianAdapter mAdapter;
    /**
     * Course taken from the "entityid" extra; Http_payCourseware reads its course id again when
     * building the request.
     */
    private CourseBuyInfo model;

    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_stuffbuy)
    TextView tv_stuffbuy;
    @BindView(R.id.tv_shifu)
    TextView tv_shifu;
    @BindView(R.id.tv_chongzhi)
    TextView tv_chongzhi;
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;


    /**
     * Video count of the course, copied into the cart item's videoQty.
     */
    private int size=0;
    private String img;
    private String subject="";
    private String mCheckGoodsIds;
    /**
     * Course price: the buy click compares it with balance, the balance reply shows it in the
     * paid-amount label, and the purchase request sends it as a string.
     */
    private double price = 0.00;
    private double shifu;
    private String courseIds;
    /**
     * Balance parsed from the server reply; it stays 0.0 until that reply arrives, so with price
     * 10.0 an earlier buy click finds 0.0 < 10.0 and shows the shortage toast.
     */
    private double balance;

    @Override
    protected int getContentView() {
        return R.layout.activity_goumai_kejian;
    }

    @Override
    protected void initData() {
        tv_title_name.setText("购买课件");
        rl_finish.setOnClickListener(this);
        tv_stuffbuy.setOnClickListener(this);
        tv_chongzhi.setOnClickListener(this);
        tv_quxiao.setOnClickListener(this);
        // One request fills balance, the balance label and the paid-amount label.
        Http_getTotalAmout();
    }

    @Override
    protected void setData() {
        // The caller must put a CourseBuyInfo under "entityid"; the image URL read below sits
        // outside the try block, so a missing extra is not caught there.
        model = (CourseBuyInfo)getIntent().getSerializableExtra("entityid");
        img =  CommonUtils.ifNullReplace(model.getCourseImgUrl());

        // Any exception while copying fields or building the item is printed and swallowed, and no
        // message is posted, so the list then gets no adapter.
        try {
            size= model.getCourseVideoSize();
            subject= model.getCourseName();
            price = model.getPrice();
            shifu=price;
            courseIds= model.getCourseId();
            mMakeSureTheOrderModel=new MakeSureTheOrderModel();
            List<MakeSureTheOrderModel.CartItemViewsBean> list=new ArrayList<>();
            MakeSureTheOrderModel.CartItemViewsBean cartItemViewsBean=new MakeSureTheOrderModel.CartItemViewsBean();
            cartItemViewsBean.setName(subject);
            cartItemViewsBean.setMainCloudPath(img);
            cartItemViewsBean.setId(model.getCourseId());
            cartItemViewsBean.setVideoQty(size);
            cartItemViewsBean.setListPrice(price);
            list.add(cartItemViewsBean);
            mMakeSureTheOrderModel.setCartItemViews(list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is set when the handler processes this message on a later pass of its
            // thread's queue, not inside this call.
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Created with the no-argument constructor while the activity is built, so it uses that
     * thread's looper; only message 0 is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Logger.e("size="+mMakeSureTheOrderModel.getCartItemViews().size());
                mAdapter = new GoumaikejianAdapter(mMakeSureTheOrderModel.getCartItemViews());
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_chongzhi:
                Intent intent=new Intent(this, XuexibigoumaiActivity.class);
                // Opens XuexibigoumaiActivity with request code 1000.
                startActivityForResult(intent,1000);
                break;
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.tv_stuffbuy:
                // Equal amounts pass: balance 10.0 and price 10.0 go on to the payment request,
                // while balance 9.5 against 10.0 shows the toast and sends nothing.
                if(balance<price){
                    Toast.makeText(GoumaiKejianActivity.this,"学习币不足",Toast.LENGTH_SHORT).show();
                }else {
                    Http_payCourseware();
                }
                break;
        }
    }

    private void Http_getTotalAmout() {
        MyHttpUtil.getInstance().url(Url.courseware_getTotalAmout)
                .doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(final NormalModel normalModel) {
                LogUtils.e("ggg","获取账户余额======="+normalModel.getData());
                GoumaiKejianActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A data string that is not a number makes parseDouble throw here on the
                        // UI thread, and balance keeps its old value.
                        balance=Double.parseDouble(normalModel.getData());
                        tv_shifu.setText(price+" 币");
                        // Shows the raw server string, not the parsed double.
                        tv_balance.setText("余额："+ normalModel.getData());
                    }
                });
            }
            @Override
            public void onErrorHint(final SpecialModel specialModel) {
                GoumaiKejianActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        ToastUtil.showShort(mContext, specialModel.getMessage());
                    }
                });
            }
        });
    }

    private void Http_payCourseware() {
        //购买课件
        payCourseware_bean courseware_bean=new payCourseware_bean();
        courseware_bean.setCoursewareId(model.getCourseId());
        // The price goes out as Java's double text, e.g. 10.0 becomes "10.0".
        courseware_bean.setPrice(String.valueOf(price));
        courseware_bean.setType("2");
        String json = JSON.toJSONString(courseware_bean);
        MyHttpUtil.getInstance().url(Url.payCourseware)
                .postJson(json, new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        LogUtils.e("ggg","购买课件======="+normalModel.getData());
                        GoumaiKejianActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // In this code a status of 0 counts as success; any other status
                                // shows the server message and keeps the screen open.
                                if(normalModel.getStatus()==0){
                                    Toast.makeText(GoumaiKejianActivity.this,"购买成功",Toast.LENGTH_SHORT).show();
                                    // Event 1005 with "success" goes to other subscribers before
                                    // this screen closes.
                                    GlobalEventBus.getBus().post(new MyEventMessage(1005,"success"));
                                    finish();
                                }else {
                                    Toast.makeText(GoumaiKejianActivity.this,normalModel.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        GoumaiKejianActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }



    /*********************** eventbus **************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessageHandle(MyEventMessage msg) {
        MyLogUtil.d("eventMessageHandle() msgType = " + msg.getMsgType());
        // 响应各种EventBus消息
        switch (msg.getMsgType()){
            // Both types close the screen only when the message text is exactly "true"; empty or
            // other text is ignored, and other types fall through untouched.
            case 1003:
                if(! MyCommonUtils.isEmptyString(msg.getMessage())){
                    if("true".equals(msg.getMessage())){
                        finish();
                    }
                }
                break;
            case 1004:
                if(! MyCommonUtils.isEmptyString(msg.getMessage())){
                    if("true".equals(msg.getMessage())){
                        finish();
                    }
                }
                break;
        }
    }


}
