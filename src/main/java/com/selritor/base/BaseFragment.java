/*
 * Portrait-only Fragment base that inflates the subclass layout from getContentLayoutId, binds it
 * with ButterKnife, and then calls initViews followed by loadData each time the view is created.
 * An optional MsgLayout in the layout starts in its loading state, reloads through loadData, and
 * is switched by showPV. showError and checkData report results back on the UI thread.
 */
package com.selritor.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.mvp.base.BasePresenter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.ToastUtil;

/**
 * no mvp
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected ViewGroup mContainer;
    protected LayoutInflater mInflater;
    protected View mContentView;
    protected MsgLayout mMsgLayout;
    private Unbinder unbinder;
    private BasePresenter presenter;
    public Context mContext;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces portrait on the host activity, which exists here because onCreate follows
        // onAttach.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the toasts and LoadDialog calls made from showError.
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            this.mInflater = inflater;
            // Inflated with no parent, so the root element's layout_ attributes are dropped and
            // the container argument goes unused.
            rootView = inflater.inflate(getContentLayoutId(), null);

        View view = rootView.findViewById(com.selritor.R.id.msgLayout);
        // Binding happens before initViews, so @BindView fields are ready when subclasses set up
        // their views.
        unbinder = ButterKnife.bind(this, rootView);
        if(view!=null){
            mMsgLayout = (MsgLayout) view;
            mMsgLayout.onLoading();
            mMsgLayout.setOnClickReload(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
        //初始化view
        initViews(rootView);
        // Runs on every view creation, so a fragment whose view is rebuilt loads again.
        loadData();
        return rootView;
    }

    //设置content布局
    @LayoutRes
    protected abstract int getContentLayoutId();

    protected abstract void loadData();


    //初始化View
    public abstract void initViews(View rootView);


    //设置标题
    protected void setCenterTitle(String title) {
        // Does nothing for a null or empty title, or while mContentView is unset.
        if (TextUtils.isEmpty(title)) return;
        if (mContentView == null) return;
        TextView tv_center_title = (TextView) mContentView.findViewById(R.id.tv_center_title);
        if (tv_center_title != null) {
            tv_center_title.setText(title);

        }
    }

    public void jumpToActivity(Context context, Intent i) {
        context.startActivity(i);
    }
    public void jumpToActivity(Context context, Class<?> clazz) {
        Intent i = new Intent(context, clazz);
        context.startActivity(i);
    }

    /**
     * Returns quietly once the fragment is detached; otherwise, on the UI thread, hides any
     * LoadDialog and shows msg as a short toast. retCode is not used here.
     */
    public void showError(int retCode, String msg) {
        if(getActivity()==null){
            return;
        }
        (getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * After 1000 ms on the calling thread's Looper, showPV maps negative codes to onFail and all
     * others to onLoaded.
     */
    public void checkData(final int code) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showPV(code);
            }
        }, 1000);
    }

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
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when onCreateView has not run, so the check keeps unbind from running
        // without a binding.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

}
