package com.selritor.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selritor.entity.NoLoginBean;
import com.selritor.login.activity.LoginActivity;
import com.selritor.utils.SPUtils;
import com.selritor.utils.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the screens that bring their whole layout (title bar included): the layout from
 * getContentView() becomes the content and is bound with ButterKnife, then initData() and
 * setData() run. The screen is registered on the app bus while it exists, is on the
 * ActivityManagerUtil stack, and is the click listener subclasses hand to their views.
 */
public abstract class MyBaseActivity extends AppCompatActivity implements View.OnClickListener {

    public Context mContext;
    private Unbinder mUnbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before the layout and the subclass setup, so NoLogin receives events for the
        // whole life of the screen. onDestroy unregisters it.
        EventBusHelper.register(this);
        ActivityManagerUtil.getActivityManager().pushActivity2Stack(this);
        int layout = getContentView();
        // A screen that returns 0 sets its own content in initData. It is then not bound, and
        // mUnbinder stays null.
        if (layout != 0) {
            setContentView(layout);
            mUnbinder = ButterKnife.bind(this);
        }
        // initData and setData always run, after binding when there is a layout.
        initData();
        setData();
    }

    /**
     * Layout of the screen; 0 for a screen that sets its content itself.
     */
    protected @LayoutRes
    int getContentView() {
        return 0;
    }

    /**
     * Reads the intent and sets up the views; runs once the layout is bound.
     */
    protected abstract void initData();

    /**
     * Runs after initData() to fill the views; nothing by default.
     */
    protected void setData() {
    }

    @Override
    public void onClick(View v) {
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * Opens the screen with the bundle as its extras (none when null).
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows a progress dialog with the message; cancelable says whether back closes it.
     */
    public void showProgressDialog(String message, boolean cancelable) {
        // A finishing screen shows no dialog.
        if (isFinishing()) {
            return;
        }
        // One dialog per screen, reused. A later call only changes the message and cancelable.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        // Taps outside never close it. Only back closes it, and only when cancelable.
        progressDialog.setCanceledOnTouchOutside(false);
        // Shown only when hidden, so repeated calls do not show it twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hintProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The session expired (another device logged in): forget the password and go to the login.
     */
    @Subscribe
    public void NoLogin(NoLoginBean noLoginBean) {
        Log.d("pks", "未登录，跳到登录页面");
        // Overwrites the saved password.
        SPUtils.put(mContext, "password", "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("key", 1);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the screen goes, so the dialog window is not left on a destroyed
        // screen.
        hintProgressDialog();
        EventBusHelper.unregister(this);
        // Null when getContentView() returned 0.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Taken off the stack, so popAllActivityFromStack no longer finishes this screen.
        ActivityManagerUtil.getActivityManager().popActivityStack(this);
        super.onDestroy();
    }
}
