/*
 * Redeems a code typed by the user. Tapping tv_ok trims the input; if it is not empty, requestData
 * shows a loading dialog and posts it as codeNumber to Url.exchange. Both reply callbacks switch
 * to the main thread, close the dialog and show a toast. On success the field is emptied and the
 * toast shows either a fixed confirmation, when the server message is exactly "success", or the
 * server's own text. The view is bound in onCreateView and unbound in onDestroyView.
 */
package com.selritor.study.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.ToastUtil;

/**
 * @description 现金券
 */
public class CashCouponFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    @BindView(R.id.ed_conversion_code)
    EditText edConversionCode;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private String mParam1;
    private String mParam2;
    /**
     * Trimmed code captured on the tap and read by requestData, so the check and the request see
     * the same value.
     */
    private String edCode;

    public static CashCouponFragment newInstance(String param1, String param2) {
        CashCouponFragment fragment = new CashCouponFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_cash_coupon;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding runs on the view returned by the superclass; the Unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and the reply handler checks for that before
        // touching the input.
        unbinder.unbind();
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Whitespace-only input trims to empty, so "   " is rejected the same way as an
                // empty field.
                edCode = edConversionCode.getText().toString().trim();
                if (TextUtils.isEmpty(edCode)) {
                    ToastUtil.showShort(mContext, "兑换码不能为空");
                    return;
                }

                requestData();
                break;
        }
    }

    private void requestData() {
        LoadDialog.show(mContext);

        MyHttpUtil.getInstance().url(Url.exchange)
                .add("codeNumber", edCode)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        // The callback may arrive off the main thread, so UI work is posted to it.
                        // The main looper is used so this works even if the fragment was detached
                        // before the reply arrived.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // A reply can arrive after onDestroyView has nulled the field; the
                                // check skips clearing it in that case.
                                if (edConversionCode != null) {
                                    edConversionCode.setText("");
                                }
                                // The comparison is exact and case-sensitive, so a message of
                                // "Success" would be shown as server text.
                                if ("success".equals(normalModel.getMessage())) {
                                    ToastUtil.showShort(mContext, "操作成功！");
                                } else {
                                    ToastUtil.showShort(mContext, normalModel.getMessage());
                                }

                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        // On an error the typed code stays in the field, so the user can retry
                        // without typing it again.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }
}
