/*
 * Shows a course description in a WebView, along with the price, the lesson count and a purchase
 * bar that is hidden once the course is bought. The course bean and the image url arrive as
 * arguments, and initViews fills the views from them. Tapping pay opens GoumaiKejianActivity with
 * a CourseBuyInfo. A payment success then arrives as EventBus message 1005, which marks the course
 * bought and sets the app-wide ApplicationUtil.isBuy flag that onResume also checks. Views are
 * bound and the EventBus subscription registered in onCreateView, and both are released in
 * onDestroyView.
 */
package com.selritor.teacher.fragment;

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
import com.selritor.mvp.model.TeacherCourseDetailBean;
import com.selritor.mvp.net.Url;
import com.selritor.person.activity.ShoppingCartActivity;
import com.selritor.study.grade.activity.GoumaiKejianActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.HtmlUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.eventbus.EventBusHelper;
import com.selritor.utils.eventbus.MyEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherCourseIntroductionFragmen extends BaseHttpFragment {

    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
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


    Unbinder unbinder;
    /**
     * May be null; it is replaced with empty content when the purchase info is built.
     */
    private String imgUrl;
    /**
     * initViews reads this without a null check, so the fragment expects newInstance to have
     * supplied a bean with a courseware list.
     */
    private TeacherCourseDetailBean model;

    public TeacherCourseIntroductionFragmen() {
    }

    public static TeacherCourseIntroductionFragmen newInstance(String courseImgUrl, TeacherCourseDetailBean teacherCourseDetailBean) {
        TeacherCourseIntroductionFragmen fragment = new TeacherCourseIntroductionFragmen();
        Bundle args = new Bundle();
        args.putString("param1", courseImgUrl);
        args.putSerializable("param3", teacherCourseDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imgUrl = getArguments().getString("param1");
            model = (TeacherCourseDetailBean) getArguments().getSerializable("param3");
        }
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        // No presenter is used; network calls in this fragment go through MyHttpUtil directly.
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_course_introduction;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViews(View rootView) {
        // The lesson count is the size of the courseware file list, so 12 files show "共12堂课程".
        tvPayNumber.setText("共" + model.getCoursewareFileList().size() + "堂课程");
        tvMoney.setText(model.getPrice() + "币");
        // The description is wrapped by HtmlUtil.getJSContent and loaded as UTF-8 HTML with no
        // base url.
        mWebView.loadDataWithBaseURL(null, HtmlUtil.getJSContent(model.getCourseDesc()), "text/html", "utf-8", null);
        WebSettings wb = mWebView.getSettings();
        //运行JavaScript
        wb.setJavaScriptEnabled(true);
        //允许访问文件
        wb.setAllowFileAccess(true);
        //缓存模式
        wb.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        //不使用内置缩放控件
        wb.setBuiltInZoomControls(false);
        // An already purchased course never shows the purchase bar.
        if (model.isPurchase()) {
            llBottom.setVisibility(View.GONE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view. It is paired with unbind in
        // onDestroyView, just as register is paired with unregister.
        unbinder = ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isBuy is app-wide and is set by eventMessage, so the bar is also hidden when the user
        // returns after buying. The null check covers a resume while the views are unbound.
        if (ApplicationUtil.isBuy){
            if (llBottom != null) {
                llBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
        unbinder.unbind();
    }


    @OnClick({R.id.tv_pay, R.id.ll_bottom, R.id.tv_pay_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Nothing happens unless the fragment is attached and has a course bean.
                if (getActivity() != null && model != null) {
                    CourseBuyInfo courseBuyInfo = new CourseBuyInfo();
                    Intent goumaiIntent = new Intent(mContext, GoumaiKejianActivity.class);
                    courseBuyInfo.setCourseId("" + model.getId());
                    courseBuyInfo.setCourseImgUrl(MyCommonUtils.ifIsNullReplace2EmptyContent(imgUrl));
                    courseBuyInfo.setCourseName(model.getCourseTitle());
                    courseBuyInfo.setCourseVideoSize(model.getCoursewareFileList().size());
                    courseBuyInfo.setPrice(model.getPrice());
                    goumaiIntent.putExtra("entityid", courseBuyInfo);
                    // Started from the activity with request code 1001, so the result goes to the
                    // activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(goumaiIntent, 1001);
                }
                break;
            case R.id.tv_pay_agreement:
                AgreementActivity.start(mContext, "购买协议", "buyProtocol");
                break;
        }
    }

    /**
     * Posts the topic id and quantity to the cart endpoint. On success and on error alike, it
     * closes the loading dialog and opens ShoppingCartActivity on the UI thread.
     */
    public void getAddCartItems(String qty, String topicId) {
        MyHttpUtil.getInstance().url(Url.cartItemsadd)
                .add("topicId", topicId)
                .add("qty", qty)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                jumpToActivity(mContext, ShoppingCartActivity.class);
                            }
                        });

                    }

                    @Override
                    public void onErrorHint(SpecialModel error) {
                        getActivity().runOnUiThread(new Runnable() {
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
    public void eventMessage(MyEventMessage myEventMessage) {
        // Only message type 1005 whose text is exactly "success" counts as a purchase. It marks
        // the bean as bought, sets the app-wide flag and hides the bar at once.
        if (myEventMessage.getMsgType() == 1005) {//支付成功通知
            if (!MyCommonUtils.isEmptyString(myEventMessage.getMessage()) && "success".equals(myEventMessage.getMessage())) {
                model.setPurchase(true);
                ApplicationUtil.isBuy = true;
                llBottom.setVisibility(View.GONE);
            }
        }
    }
}
