/*
 * Shows the WeChat payment result and reacts to the SDK's payment response. initViews creates the
 * IWXAPI and passes it the launching intent, which leads to onResp. onResp dismisses the loading
 * dialog, posts event 1003 with "true" or "false" on the global bus and updates the tip text.
 * Later intents go through onNewIntent to the same API object, so initViews must have run first.
 */
package com.selritor.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.always.library.Utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.grade.activity.StuffInfoActivity;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.eventbus.GlobalEventBus;
import com.selritor.utils.eventbus.MyEventMessage;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private int code;
    @BindView(R.id.tip_tv)
    TextView tipTv;

    public static String PAY_SUCCESS = "PAY_SUCCESS";
    public static String WEIXIN_PAY_ACTION = "WEIXIN_PAY_ACTION";

    private IWXAPI api;

    public static int mType;
    private static final String ARG_TYPE="param1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitleText("支付结果");
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent comes first so that getIntent matches the intent now being handled.
        api.handleIntent(intent, this);
    }
        @Override
        public void initViews() {
            firstLoadInBaseList = false;
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(mContext, null);

            try {
                // Exceptions from handling the launching intent are caught and printed, so setBack
                // below still runs.
                api.handleIntent(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setBack();
        }

    @Override
        public void loadData() {
        }
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        code = resp.errCode;

        Logger.d("pks", "微信支付结果码：" + code);
        LoadDialog.dismiss(mContext);
        // 0 is success, -1 a general error and -2 a user cancel. Any other code only dismisses the
        // dialog and leaves the title and tip unchanged.
        if (code == 0) {
            LogUtils.e("ggg", "===============微信支付成功");
            showR(mType);
            // The success flag is raised only when StuffInfoActivity.isGoumai is already set;
            // otherwise both flags stay as they are.
            if (StuffInfoActivity.isGoumai) {
                StuffInfoActivity.isGoumaiSuccess = true;
            }
        } else if (code == -1) {
            // Failure and cancel both post event 1003 with "false", and the activity stays open to
            // show the message.
            GlobalEventBus.getBus().post(new MyEventMessage(1003,"false"));
            ToastUtil.showShort(mContext, "微信支付失败,错误码：" + code);
            setCenterTitleText("支付结果");
            tipTv.setText("微信支付失败");
        } else if (code == -2) {
            GlobalEventBus.getBus().post(new MyEventMessage(1003,"false"));
            ToastUtil.showShort(mContext, "您已经取消支付");
            setCenterTitleText("支付结果");
            tipTv.setText("您已经取消支付");
        }
    }
    private void showR(int type) {
        // Success is announced twice, as event 1003 with "true" on the bus and as a PAY_SUCCESS
        // broadcast, and then the activity finishes.
        GlobalEventBus.getBus().post(new MyEventMessage(1003,"true"));
        ToastUtil.showShort(mContext, "支付成功！");
        LogUtils.e("ggg", "恭喜您，支付成功！");
        setCenterTitleText("支付结果");
        tipTv.setText("恭喜您，支付成功！");
        sendBroadcast(new Intent(PAY_SUCCESS));
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and still passes the key on to the superclass for its default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toMainActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
    private void toMainActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
