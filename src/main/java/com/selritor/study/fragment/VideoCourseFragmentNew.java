/*
 * Shows a course's video list and purchase bar, built from a CourseDetailBean and an image URL
 * passed in the fragment arguments. Tapping a video broadcasts its fields under the action
 * VIDEO_COURSE_FRAGMENT. The bar shows the lesson count and price, and it is hidden when the
 * course is purchased, the user is a VIP, the global ApplicationUtil.isBuy flag is set on resume,
 * or a payment-success event arrives. The fragment registers with EventBus after views are bound
 * and unregisters before they are unbound, so eventMessage only runs while llBottom is bound.
 */
package com.selritor.study.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.common.AgreementActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.model.CourseBuyInfo;
import com.selritor.mvp.model.CourseDetailBean;
import com.selritor.mvp.net.Url;
import com.selritor.person.activity.ShoppingCartActivity;
import com.selritor.study.adapter.VideoCourseAdapterNew;
import com.selritor.study.grade.activity.GoumaiKejianActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.eventbus.EventBusHelper;
import com.selritor.utils.eventbus.MyEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程视频列表及购买栏
 */
public class VideoCourseFragmentNew extends BaseListFragment {

    /**
     * Same action string as VideoCourseFragment's constant, so a receiver for that action gets
     * taps from both fragments.
     */
    public static String VIDEO_COURSE_FRAGMENT = "VideoCourseFragment";
    Unbinder unbinder;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_agreement)
    TextView tvPayAgreement;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    /**
     * Only read when building the purchase request, where null is replaced by empty content.
     */
    private String imgUrl;
    private VideoCourseAdapterNew mAdapter;
    private CourseDetailBean model;

    @Override
    public void initViews(View view) {

        mRefreshEnabled = false;
        super.initViews(view);

        // Uses the adapter created in setAdapter and the model read in onCreate, so a fragment
        // built without newInstance fails here.
        mAdapter.setList(model.getVideoList());

        mAdapter.setmOnItemOnClickListener((position, title, url, length, videoLengthSecond, isFree, videoId) -> {
            Intent intent = new Intent();
            intent.setAction(VIDEO_COURSE_FRAGMENT);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("length", length);
            intent.putExtra("videoLengthSecond", videoLengthSecond);
            intent.putExtra("isFree", isFree);
            intent.putExtra("videoId", videoId);
            mContext.sendBroadcast(intent);

        });

        // For example, a video list of 8 items yields "共8堂课程".
        tvPayNumber.setText("共" + model.getVideoList().size() + "堂课程");
        tvMoney.setText(model.getPrice() + "币");

        // Either purchase or VIP status hides the bar; otherwise it stays until onResume or a
        // success event hides it.
        if (model.isPurchase() || model.isVip()) {
            llBottom.setVisibility(View.GONE);
        }

    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_video_course;
    }

    public static VideoCourseFragmentNew newInstance(String imgUrl, CourseDetailBean bean) {
        VideoCourseFragmentNew fragment = new VideoCourseFragmentNew();
        Bundle args = new Bundle();
        args.putString("param1", imgUrl);
        // The bean is stored under "param3", with no "param2" entry, and onCreate reads it back by
        // the same key.
        args.putSerializable("param3", bean);
        fragment.setArguments(args);
        return fragment;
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
    protected BaseListAdapter setAdapter() {
        mAdapter = new VideoCourseAdapterNew(mContext);
        return mAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        // Registered together with the ButterKnife binding, so events are only handled while
        // llBottom is bound.
        EventBusHelper.register(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ApplicationUtil.isBuy) {
            if (llBottom != null) {
                llBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding, so no event can reach eventMessage after llBottom has
        // been cleared.
        EventBusHelper.unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.tv_pay_agreement, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_agreement://协议
                AgreementActivity.start(mContext, "购买协议", "buyProtocol");
                break;
            case R.id.tv_pay://购买课程
                if (getActivity() == null || model == null) {
                    return;
                }
                CourseBuyInfo info = new CourseBuyInfo();
                Intent intent = new Intent(mContext, GoumaiKejianActivity.class);
                info.setCourseId(model.getId());
                // The image URL comes from the arguments, not the bean, and a null value is
                // replaced before it is stored.
                info.setCourseImgUrl(MyCommonUtils.ifIsNullReplace2EmptyContent(imgUrl));
                info.setCourseName(model.getSubject());
                info.setCourseVideoSize(model.getVideoList().size());
                info.setPrice(model.getPrice());
                intent.putExtra("entityid", info);
                // Launched with startActivity and no request code, so no result comes back to this
                // screen.
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }

    }


    public void getAddCartItems(String qty, String topicId) {

        // Posts the topic id and quantity to the cart endpoint; success and error lead to the same
        // place, dismissing the dialog and opening the shopping cart.
        MyHttpUtil.getInstance().url(Url.cartItemsadd).add("topicId", topicId).add("qty", qty).doPost(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel model) {
                // Moves to the UI thread; does nothing if the fragment is no longer attached when
                // the response arrives.
                Activity activity = getActivity();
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
            public void onErrorHint(SpecialModel model) {
                // Same detached-fragment guard as in onSuccess.
                Activity activity = getActivity();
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
        switch (message.getMsgType()) {
            case 1005:
                //支付成功
                if (!MyCommonUtils.isEmptyString(message.getMessage())) {
                    if ("success".equals(message.getMessage())) {
                        // Marks the held model as purchased, so a later initViews with this model
                        // would hide the bar from isPurchase.
                        model.setPurchase(true);
                        // Sets the process-wide flag that onResume checks in both video course
                        // fragments.
                        ApplicationUtil.isBuy = true;
                        llBottom.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
