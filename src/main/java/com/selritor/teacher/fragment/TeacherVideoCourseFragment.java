/*
 * Lists a course's video files from the bean passed in the arguments and shows a bottom bar with
 * lesson count, price, pay button and agreement link. Tapping an item sends a broadcast with
 * action VIDEO_COURSE_FRAGMENT carrying that item's data, so a player listening for it can switch
 * video. The bar is hidden when the bean says purchased, when the static ApplicationUtil.isBuy
 * flag is set at resume, or when an EventBus message of type 1005 with text "success" arrives. Pay
 * packs course data into a CourseBuyInfo and starts GoumaiKejianActivity.
 */
package com.selritor.teacher.fragment;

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
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.model.CourseBuyInfo;
import com.selritor.mvp.model.TeacherCourseDetailBean;
import com.selritor.study.grade.activity.GoumaiKejianActivity;
import com.selritor.teacher.adapter.TeacherVideoCourseAdapter;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.eventbus.EventBusHelper;
import com.selritor.utils.eventbus.MyEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:老师视频课程
 */

public class TeacherVideoCourseFragment extends BaseListFragment {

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
     * Starts as "", but onCreate overwrites it with whatever "param1" holds, which may be null.
     */
    private String imgUrl = "";
    private TeacherVideoCourseAdapter mAdapter;
    /**
     * Public and mutable; any receiver filtering on this action string gets the item broadcasts.
     */
    public static String VIDEO_COURSE_FRAGMENT = "VideoCourseFragment";
    private TeacherCourseDetailBean model;

    public TeacherVideoCourseFragment() {
        // Required empty public constructor
    }

    @Override
    public void initViews(View view) {
        // Assigned before super.initViews, so the base list setup sees refresh turned off.
        mRefreshEnabled = false;
        super.initViews(view);
        // mAdapter comes from setAdapter, and model must already be restored by onCreate; a
        // fragment created without arguments throws here.
        mAdapter.setList(model.getCoursewareFileList());
        // 点击条目时通过广播通知播放页切换视频
        mAdapter.setmOnItemOnClickListener((position, title, videoUrl, mzebraUrl, videoLengthSecond, isFree, videoId) -> {
            Intent intent = new Intent();
            intent.setAction(VIDEO_COURSE_FRAGMENT);
            intent.putExtra("title", title);
            intent.putExtra("url", videoUrl);
            intent.putExtra("length", mzebraUrl);
            intent.putExtra("videoLengthSecond", videoLengthSecond);
            intent.putExtra("isFree", isFree);
            intent.putExtra("videoId", videoId);
            mContext.sendBroadcast(intent);
        });
        // With 12 courseware files this shows "共12堂课程".
        tvPayNumber.setText("共" + model.getCoursewareFileList().size() + "堂课程");
        // A price of 30 shows "30币".
        tvMoney.setText(model.getPrice() + "币");
        // Only hides the bar; nothing in this class shows it again once it is gone.
        if (model.isPurchase()) {
            llBottom.setVisibility(View.GONE);
        }
    }


    public static TeacherVideoCourseFragment newInstance(String imgUrl, TeacherCourseDetailBean model) {
        TeacherVideoCourseFragment fragment = new TeacherVideoCourseFragment();
        Bundle args = new Bundle();
        args.putString("param1", imgUrl);
        args.putSerializable("param3", model);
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
    protected BaseListAdapter setAdapter() {
        mAdapter = new TeacherVideoCourseAdapter(mContext);
        return mAdapter;
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_video_course;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields and click handlers to the view returned by the base; the fields
        // stay null until this runs.
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView.
        EventBusHelper.register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isBuy is static and shared, and nothing here resets it, so once set it hides the bar on
        // any instance that resumes later; the null check covers a resume after unbind.
        if (ApplicationUtil.isBuy && llBottom != null) {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
        // unbind clears the view fields and listeners; calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_pay_agreement, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_agreement:
                AgreementActivity.start(mContext, "购买协议", "buyProtocol");
                break;
            case R.id.tv_pay:
                // model is null if the fragment was built without arguments; in that case the tap
                // does nothing.
                if (getActivity() != null && model != null) {
                    CourseBuyInfo entity = new CourseBuyInfo();
                    Intent intent = new Intent(mContext, GoumaiKejianActivity.class);
                    entity.setCourseId("" + model.getId());
                    // imgUrl may be null, so it goes through
                    // MyCommonUtils.ifIsNullReplace2EmptyContent before being stored.
                    entity.setCourseImgUrl(MyCommonUtils.ifIsNullReplace2EmptyContent(imgUrl));
                    entity.setCourseName(model.getCourseTitle());
                    entity.setCourseVideoSize(model.getCoursewareFileList().size());
                    entity.setPrice(model.getPrice());
                    // The purchase screen has to read the object back under the key "entityid".
                    intent.putExtra("entityid", entity);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    /**
     * eventbus 交互
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MyEventMessage event) {
        // Only message type 1005 with a non-empty message is handled, and only the exact text
        // "success" acts.
        if (event.getMsgType()==1005 && !MyCommonUtils.isEmptyString(event.getMessage())){
            if ("success".equals(event.getMessage())){
                // Updates the bean and the shared flag, so the bar stays hidden later both here
                // and in onResume.
                model.setPurchase(true);
                ApplicationUtil.isBuy = true;
                //是否购买完成
                llBottom.setVisibility(View.GONE);

            }
        }
    }

}
