/*
 * Course-detail introduction page built from a CourseDetailBean and an image URL in the fragment
 * arguments. It shows the lesson count, the price and an HTML description in a WebView above a
 * purchase bar. The bar is hidden when the bean reports a purchase or VIP status, when the static
 * ApplicationUtil.isBuy flag is set on resume, or when a type-1005 "success" event arrives. The
 * fragment is registered on the event bus from view creation to view destruction. Tapping pay
 * opens GoumaiKejianActivity with a CourseBuyInfo built from the bean and the image URL.
 */
package com.selritor.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseHttpFragment;
import com.selritor.common.AgreementActivity;
import com.selritor.mvp.base.BaseContract;
import com.selritor.mvp.model.CourseBuyInfo;
import com.selritor.mvp.model.CourseDetailBean;
import com.selritor.study.grade.activity.GoumaiKejianActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.HtmlUtil;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.eventbus.EventBusHelper;
import com.selritor.utils.eventbus.MyEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *         说明：课程详情-课程介绍
 */

public class CourseIntroductionFragmentNew extends BaseHttpFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_pay_agreement)
    TextView tvPayAgreement;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    Unbinder unbinder;

    /**
     * Image URL from the "param1" argument; it is used only for the purchase info and may be null.
     */
    private String imgUrl;
    private CourseDetailBean model;

    /**
     * The keys "param1" and "param3" must match the ones read in onCreate; no "param2" is stored
     * here.
     */
    public static CourseIntroductionFragmentNew newInstance(String imgUrl, CourseDetailBean model) {
        CourseIntroductionFragmentNew fragment = new CourseIntroductionFragmentNew();
        Bundle args = new Bundle();
        args.putString("param1", imgUrl);
        args.putSerializable("param3", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imgUrl = getArguments().getString("param1");
            model = (CourseDetailBean) getArguments().getSerializable("param3");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_course_introduction;
    }

    @Override
    public void initViews(View rootView) {
        // The model must be non-null here; for example, 8 videos and a price of 50 show "共8堂课程"
        // and "50币".
        tvPayNumber.setText("共" + model.getVideoList().size() + "堂课程");
        tvMoney.setText(model.getPrice()+"币");

        mWebView.loadDataWithBaseURL(null, HtmlUtil.getJSContent(model.getDes()), "text/html", "utf-8", null);
        WebSettings webSettings = mWebView.getSettings();
        //让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        //设置缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //不显示webview缩放按钮
        webSettings.setBuiltInZoomControls(false);
        // Either purchase or VIP status hides the bar. A purchase reported through the event bus
        // also marks the bean, so a rebuilt view stays hidden.
        if (model.isPurchase()||model.isVip()){
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registration is tied to the view's lifetime, so eventMessage runs only while llBottom is
        // bound.
        EventBusHelper.register(this);
        return view;
    }


    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ApplicationUtil.isBuy && llBottom != null) {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps a late event from reaching eventMessage after llBottom
        // is set to null.
        EventBusHelper.unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.tv_pay, R.id.ll_bottom,R.id.tv_pay_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_agreement:
                AgreementActivity.start(mContext, "购买协议", "buyProtocol");
                break;
            case R.id.tv_pay:
                if (getActivity() == null) {
                    return;
                }
                if (model == null) {
                    return;
                }
                CourseBuyInfo courseBuyInfo = new CourseBuyInfo();
                Intent intent = new Intent(mContext, GoumaiKejianActivity.class);
                courseBuyInfo.setCourseId(model.getId());
                // imgUrl passes through MyCommonUtils.ifIsNullReplace2EmptyContent before it is
                // stored in the purchase info.
                courseBuyInfo.setCourseImgUrl(MyCommonUtils.ifIsNullReplace2EmptyContent(imgUrl));
                courseBuyInfo.setCourseName(model.getSubject());
                courseBuyInfo.setCourseVideoSize(model.getVideoList().size());
                courseBuyInfo.setPrice(model.getPrice());
                intent.putExtra("entityid", courseBuyInfo);
                // This is a plain startActivity, so no result comes back here. The purchase
                // reaches this page only through the 1005 event or the isBuy flag.
                getActivity().startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MyEventMessage message) {
        switch (message.getMsgType()) {
            case 1005: {
                if (!MyCommonUtils.isEmptyString(message.getMessage())) {
                    if ("success".equals(message.getMessage())) {
                        // Marking the bean as purchased keeps the bar hidden if initViews runs
                        // again on the same model.
                        model.setPurchase(true);
                        ApplicationUtil.isBuy = true;
                        llBottom.setVisibility(View.GONE);

                    }
                }

            }
            break;

        }
    }

}
