/*
 * Base for the app's portrait activities: it wraps each subclass layout inside a shared
 * LinearLayout that carries a title bar, finds the bar's views, then runs the subclass hooks
 * loadData and initViews once the content is set. onCreate registers with EventBusHelper and
 * pushes the activity onto ActivityManagerUtil's stack, and onDestroy undoes both and releases the
 * ButterKnife binding made in setContentView(int). An optional MsgLayout shows loading, failed or
 * loaded states, driven by showPV with a result code. A NoLoginBean event clears the stored
 * password and opens LoginActivity.
 */
package com.selritor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.selritor.R;
import com.selritor.entity.NoLoginBean;
import com.selritor.login.activity.LoginActivity;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.SPUtils;
import com.selritor.utils.eventbus.EventBusHelper;

import java.util.Stack;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {

    protected LayoutInflater inflater;
    public Context mContext;
    /**
     * Title bar views, filled by setContentView(int) through findViewById; each stays null when
     * the layout lacks that id, which is why most setters below check for null first.
     */
    protected LinearLayout rootView, ll_right_tv, ll_right_img_two, ll_right_img, ll_top, ll_back, ll_back_x;
    protected TextView tvCenterTitleName, tv_ll_right_tv;
    protected ImageView img_ll_right_img_two, img_ll_right_img;
    protected RelativeLayout rl_title;
    protected MsgLayout mMsgLayout;
    private Unbinder mUnbinder;
    private Stack<Activity> listActivity = new Stack<>();
    /**
     * When true, setContentView(int) calls loadData once right after binding; setting it false
     * before that call skips the first load.
     */
    protected boolean firstLoadInBaseList = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; from here on this activity receives NoLoginBean
        // events.
        EventBusHelper.register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        baseActivityInitView();
    }

    private void baseActivityInitView() {
        inflater = getLayoutInflater();
        mContext = this;
        // Inflated with no parent and cast to LinearLayout, so any getBaseLayout override needs a
        // LinearLayout root or this throws ClassCastException.
        rootView =  (LinearLayout)inflater.inflate(getBaseLayout(), null);
        // Pushed once per creation; onDestroy pops the same instance.
        ActivityManagerUtil.getActivityManager().pushActivity2Stack(this);

    }

    @Override
    public void setContentView(int layoutResID) {
        // The subclass layout goes into rootView, then the View overload of setContentView
        // installs rootView, so this int override does not call itself again.
        setContentViewToRoot(inflateView(layoutResID));
        setContentView(rootView);
        // Lookups run after rootView is installed, so ids from both the base layout and the
        // subclass layout are found.
        tvCenterTitleName = (TextView) findViewById(R.id.tv_center_title);
        tv_ll_right_tv = (TextView) findViewById(R.id.tv_ll_right_tv);
        ll_right_tv = (LinearLayout) findViewById(R.id.ll_right_tv);
        img_ll_right_img = (ImageView) findViewById(R.id.img_ll_right_img);
        img_ll_right_img_two = (ImageView) findViewById(R.id.img_ll_right_img_two);
        ll_right_img_two = (LinearLayout) findViewById(R.id.ll_right_img_two);
        ll_right_img = (LinearLayout) findViewById(R.id.ll_right_img);
        ll_top = (LinearLayout) findViewById(R.id.ll_top);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back_x = (LinearLayout) findViewById(R.id.ll_back_x);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        // The back button finishes the activity from the start; setBack only makes it visible and
        // sets the same listener again.
        LinearLayout ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //MsgLayout初始化
        View view = rootView.findViewById(com.selritor.R.id.msgLayout);
        // Binding after rootView is installed lets ButterKnife reach views from the subclass
        // layout; the Unbinder is released in onDestroy.
        mUnbinder = ButterKnife.bind(this);
        // MsgLayout is optional: when the layout has one it starts in its loading state, and its
        // reload click calls loadData again.
        if (view != null) {
            mMsgLayout = (MsgLayout) view;
            mMsgLayout.onLoading();
            mMsgLayout.setOnClickReload(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
        // loadData runs before initViews here, so a loadData override cannot depend on anything
        // initViews sets up.
        if (firstLoadInBaseList) {
            loadData();
        }
        LiuHaibingPhone.setTitleHeightBaseActivity(mContext, rl_title, this);
        initViews();
    }

    /**
     * Adds the content after whatever the base layout already holds, with MATCH_PARENT for both
     * width and height.
     */
    protected void setContentViewToRoot(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.addView(view, params);
    }

    /**
     * Inflates with no parent, so the caller chooses the layout params; setContentViewToRoot
     * supplies them.
     */
    protected View inflateView(int layoutResID) {
        return inflater.inflate(layoutResID, null);
    }

    protected void setCenterTitleText(String title) {
        if (this.tvCenterTitleName != null) {
            this.tvCenterTitleName.setText(title);
        }
    }

    /**
     * Shows the right-hand text slot only when both its container and text view exist; otherwise
     * does nothing.
     */
    protected void setRightTitleText(String rightTitleText) {
        if (ll_right_tv != null && tv_ll_right_tv != null) {
            ll_right_tv.setVisibility(View.VISIBLE);
            tv_ll_right_tv.setText(rightTitleText);
        }
    }

    /**
     * Sets the image as the view's background, not as its source drawable.
     */
    protected void setRightImg(int rightImg) {
        if (ll_right_img != null && img_ll_right_img != null) {
            ll_right_img.setVisibility(View.VISIBLE);
            img_ll_right_img.setBackgroundResource(rightImg);
        }
    }
    protected void setRightImgTwo(int rightImgtwo) {
        if (ll_right_img_two != null && img_ll_right_img_two != null) {
            ll_right_img_two.setVisibility(View.VISIBLE);
            img_ll_right_img_two.setBackgroundResource(rightImgtwo);
        }
    }
    /**
     * true shows the title bar and false sets it GONE so it takes no space; with no rl_title
     * nothing happens.
     */
    protected void setVisibilityTitle(boolean ic) {
        if (rl_title == null) {
            return;
        }
        if (ic) {
            rl_title.setVisibility(View.VISIBLE);
        } else {
            rl_title.setVisibility(View.GONE);
        }
    }

    protected void setBack(){
        if(ll_back != null){
            ll_back.setVisibility(View.VISIBLE);
            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
    protected void setBackX(){
        if(ll_back_x != null){
            ll_back_x.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other setters this has no null check, so it needs setContentView(int) to have run
     * with a layout containing ll_top.
     */
    protected void setLlTopProperty(){
        ll_top.setClipToPadding(true);
        ll_top.setFitsSystemWindows(true);
    }

    /**
     * Subclasses may swap the shared frame; the layout needs a LinearLayout root and an ll_back
     * view, which setContentView(int) uses without a null check.
     */
    protected @LayoutRes
    int getBaseLayout() {
        return com.selritor.R.layout.activity_base;
    }
    public abstract void initViews();
    public abstract void loadData();

    public void jumpToActivity(Context context, Intent i) {
        context.startActivity(i);
    }
    public void jumpToActivity(Context context, Class<?> clazz) {
        Intent i = new Intent(context, clazz);
        context.startActivity(i);
    }
    /**
     * Shows the result on the MsgLayout after a fixed 1000 ms; new Handler() binds to the calling
     * thread's Looper, so call this from a thread that has one, such as the main thread.
     */
    public void checkData(final int code) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showPV(code);
            }
        }, 1000);
    }
    /**
     * Negative codes mean failure: -1 calls onFail, while 0 or 200 call onLoaded; with no
     * MsgLayout nothing happens.
     */
    public void showPV(int code) {
        if (mMsgLayout != null) {
            if (code < 0) {
                mMsgLayout.onFail();
            } else {
                mMsgLayout.onLoaded();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        mUnbinder.unbind();
        // Removes this instance from the stack it was pushed onto in baseActivityInitView.
        ActivityManagerUtil.getActivityManager().popActivityStack(this);
    }

    /**
     * EventBus subscriber for NoLoginBean: stores an empty password through SPUtils and starts
     * LoginActivity with the extra "key" set to 1.
     */
    @Subscribe
    public void NoLogin(NoLoginBean noLoginBean){
        Log.d("pks", "未登录，跳到登录页面");
        SPUtils.put(mContext, "password", "");//清除密码
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("key",1);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; each onResume call here is matched by the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
