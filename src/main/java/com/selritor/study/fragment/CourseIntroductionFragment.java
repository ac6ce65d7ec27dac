/*
 * Shows a course's introduction page from a CourseDetailsModel passed in the fragment arguments:
 * the lesson count, the price and an HTML summary rendered in a WebView, above a bottom purchase
 * bar. The bar is hidden when the model's isBuy is 1, when the static ApplicationUtil.isBuy flag
 * is set on resume, or when a type-1005 "success" event arrives on the main thread. Tapping pay
 * packs the course fields into a CourseBuyInfo and opens GoumaiKejianActivity. getAddCartItems
 * posts a cart addition and then opens the shopping cart whatever the server replies.
 */
package com.selritor.study.fragment;

import android.app.Activity;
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
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.BaseContract;
import com.selritor.mvp.model.CourseBuyInfo;
import com.selritor.mvp.model.CourseDetailsModel;
import com.selritor.mvp.net.Url;
import com.selritor.person.activity.ShoppingCartActivity;
import com.selritor.study.grade.activity.GoumaiKejianActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.HtmlUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.eventbus.MyEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseIntroductionFragment extends BaseHttpFragment {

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
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;

    private String mParam1;
    private String mParam2;
    /**
     * Course data read from the arguments in onCreate; initViews dereferences it without a null
     * check, so the fragment needs a non-null model.
     */
    private CourseDetailsModel model;

    /**
     * The keys "param1", "param2" and "param3" must match the ones onCreate reads back. The model
     * must be Serializable to go into the Bundle, and the Bundle lets the fragment rebuild its
     * state when the system recreates it.
     */
    public static CourseIntroductionFragment newInstance(String param1, String param2, CourseDetailsModel model) {
        CourseIntroductionFragment fragment = new CourseIntroductionFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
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
        // Without arguments all three fields stay null, and initViews would then fail on model.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
            model = (CourseDetailsModel) getArguments().getSerializable("param3");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_course_introduction;
    }

    @Override
    public void initViews(View rootView) {
        // For example, 12 video entries and a price of 99 show "共12堂课程" and "99币".
        tvPayNumber.setText("共" + model.getBbsTopicView().getVideoViews().size() + "堂课程");
        tvMoney.setText(model.getBbsTopicView().getPrice()+"币");

        // The summary HTML is wrapped by HtmlUtil.getJSContent and loaded with a null base URL,
        // which the WebView treats as about:blank.
        mWebView.loadDataWithBaseURL(null, HtmlUtil.getJSContent(model.getBbsTopicView().getSummary()), "text/html", "utf-8", null);
        WebSettings webSettings = mWebView.getSettings();
        //让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        //设置缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //不显示webview缩放按钮
        webSettings.setBuiltInZoomControls(false);
        // Only an isBuy value of exactly 1 hides the purchase bar; 0 or any other value leaves it
        // shown.
        if(model.getBbsTopicView().getIsBuy()==1){
            llBottom.setVisibility(View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding to that view fills the @BindView fields
        // and wires the click handlers through CourseIntroductionFragment_ViewBinding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // ApplicationUtil.isBuy is a static flag that eventMessage in either course fragment sets,
        // so while it stays true, returning to this page hides the bar. The null check covers a
        // call while the views are unbound.
        if (ApplicationUtil.isBuy && llBottom != null) {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field and detaches the click listeners, so code that runs
        // after this sees llBottom as null.
        unbinder.unbind();
    }

    /**
     * ll_bottom is also wired to this handler, but its id matches no case, so a tap on the bar
     * itself does nothing.
     */
    @OnClick({R.id.tv_pay, R.id.ll_bottom,R.id.tv_pay_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_agreement:
                AgreementActivity.start(mContext, "购买协议", "buyProtocol");
                break;
            case R.id.tv_pay:
                // A detached fragment has no activity to start from, so the method returns before
                // building the intent.
                if (getActivity() == null) {
                    return;
                }
                if (model == null) {
                    return;
                }
                CourseBuyInfo courseBuyInfo=new CourseBuyInfo();
                Intent intent=new Intent(mContext,GoumaiKejianActivity.class);
                courseBuyInfo.setCourseId(model.getBbsTopicView().getId());
                courseBuyInfo.setCourseImgUrl(model.getBbsTopicView().getImg());
                courseBuyInfo.setCourseName(model.getBbsTopicView().getSubject());
                courseBuyInfo.setCourseVideoSize(model.getBbsTopicView().getVideoViews().size());
                courseBuyInfo.setPrice(model.getBbsTopicView().getPrice());
                intent.putExtra("entityid",courseBuyInfo);
                // Because the activity starts it with request code 1001, the result goes to the
                // host activity's onActivityResult rather than to this fragment.
                getActivity().startActivityForResult(intent,1001);
        }
    }

    /*
        新增购物车
     */
    public void getAddCartItems(String num, String pid) {
        // Posts topicId and qty to Url.cartItemsadd. The success and error callbacks both dismiss
        // the load dialog and open ShoppingCartActivity, so the user reaches the cart either way
        // and no error is shown here.
        MyHttpUtil.getInstance()
                .url(Url.cartItemsadd)
                .add("topicId", pid)
                .add("qty", num)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        // Callbacks run off the main thread. getActivity() returns null if the
                        // fragment was detached before the reply, and then nothing is done.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                jumpToActivity(mContext, ShoppingCartActivity.class);
                            }
                        });

                    }

                    @Override
                    public void onErrorHint(SpecialModel errorModel) {
                        // Same detach check as onSuccess before switching to the UI thread.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                jumpToActivity(mContext, ShoppingCartActivity.class);
                            }
                        });

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MyEventMessage message) {
        // Only message type 1005 is handled, and only when its text is exactly "success"; an empty
        // or different message changes nothing.
        switch (message.getMsgType()) {
            case 1005: {
                if (!MyCommonUtils.isEmptyString(message.getMessage())) {
                    if ("success".equals(message.getMessage())) {
                        ApplicationUtil.isBuy = true;
                        llBottom.setVisibility(View.GONE);

                    }
                }

            }
            break;

        }
    }
}
