package com.selritor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.customView.Banner;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.CurriculumActivity;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.VipOpenBean;
import com.selritor.mvp.contract.StudyContract;
import com.selritor.mvp.model.BannersModel;
import com.selritor.mvp.model.MessageCountModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.model.ShareUrlModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.StudyPresenter;
import com.selritor.study.activity.StudySearchActivity;
import com.selritor.study.activity.TheTeacherEvaluationActivity;
import com.selritor.study.activity.WatchTheHistoryActivity;
import com.selritor.study.adapter.StudyAdapter;
import com.selritor.study.grade.activity.MessageListActivity;
import com.selritor.study.grade.activity.MyWebViewActivity;
import com.selritor.study.grade.activity.MyclasscommunityActivity;
import com.selritor.study.grade.activity.VipOpenActivity;
import com.selritor.study.labor.activity.CourseListActivity;
import com.selritor.study.practice.activity.PracticeActivity;
import com.selritor.study.practice.activity.PracticeSearchActivity;
import com.selritor.teacher.activity.TeacherCourseListActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen of the study tab: a list fragment whose header holds the banner and the entry tiles.
 * Presenter callbacks may arrive off the main thread, so most of them post their work through the
 * host activity.
 */
public class StudyFragment extends BaseListFragment implements View.OnClickListener, StudyContract.View {
    @BindView(R.id.img_history)
    ImageView imgHistory;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.ll_top)
    RelativeLayout titleRootView;

    private StudyAdapter mStudyAdapter;
    private StudyContract.Presenter mPresenter;

    private Banner banner;
    private List<String> images;
    private LinearLayout ll_information;
    private LinearLayout ll_labor;
    private LinearLayout ll_through;
    private LinearLayout ll_practice;
    private LinearLayout ll_the_class;
    private LinearLayout ll_teachers;
    private LinearLayout ll_teachers_share;
    private LinearLayout ll_curriculum;

    private SearchProjectModel model;
    private List<BannersModel.BannerViewsBean> bannerViews;
    /**
     * Default price handed to VipOpenActivity. It stays in use until getVIP succeeds for a user
     * without VIP.
     */
    private String vipPrice = "9.9";

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    public void initViews(View view) {
        // These flags are assigned before super.initViews(view), so the base setup sees them
        // rather than their defaults.
        mRefreshEnabled = false;
        LoadingMoreEnabled = false;
        LoadTestData = false;
        super.initViews(view);

        LiuHaibingPhone.setTitleHeight(mContext, titleRootView);
        // mPresenter exists only from here on. Until then createPresenter returns null and
        // onResume skips the message count.
        mPresenter = new StudyPresenter(this);
        // Results come back asynchronously through showBanner, showProjectList, showShareUrl and
        // the list callbacks.
        mPresenter.RefreshData();
        mPresenter.banner();
        mPresenter.getProject();
        mPresenter.shareUrl();

        getVIP();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, so the badge picks up messages read on other screens.
            mPresenter.getMessageNum();
        }
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mStudyAdapter = new StudyAdapter(mContext);
        return mStudyAdapter;
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return mPresenter;
    }

    @Override
    protected View setHeaderView() {
        // The header is inflated without a parent, and its tiles are wired to onClick below.
        View headerview = LayoutInflater.from(mContext).inflate(R.layout.header_study, null);
        banner = headerview.findViewById(R.id.banner);
        ll_information = headerview.findViewById(R.id.ll_information);
        ll_labor = headerview.findViewById(R.id.ll_labor);
        ll_through = headerview.findViewById(R.id.ll_through);
        ll_practice = headerview.findViewById(R.id.ll_practice);
        ll_the_class = headerview.findViewById(R.id.ll_the_class);
        ll_teachers_share = headerview.findViewById(R.id.ll_teachers_share);
        ll_teachers = headerview.findViewById(R.id.ll_teachers);
        ll_curriculum = headerview.findViewById(R.id.ll_curriculum);
        ll_information.setOnClickListener(this);
        ll_labor.setOnClickListener(this);
        ll_through.setOnClickListener(this);
        ll_practice.setOnClickListener(this);
        ll_the_class.setOnClickListener(this);
        ll_teachers.setOnClickListener(this);
        ll_teachers_share.setOnClickListener(this);
        ll_curriculum.setOnClickListener(this);
        return headerview;
    }

    /**
     * Called again each time banner data arrives. The images are built in the same order as
     * bannerViews, so a click position indexes bannerViews directly.
     */
    private void initBanner(List<String> list) {
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // 3000 ms between automatic slide changes.
        banner.setDelayTime(3000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores clicks before data has arrived, or at a position the current list
                // doesn't have.
                if (null == bannerViews || bannerViews.size() <= position) {
                    return;
                }
                BannersModel.BannerViewsBean bannerViewsBean = bannerViews.get(position);
                // The first slide always opens the VIP page with the current vipPrice and ignores
                // its own URL.
                if (position == 0) {
                    Intent intent = new Intent(mContext, VipOpenActivity.class);
                    intent.putExtra("vipPrice", vipPrice);
                    mContext.startActivity(intent);
                } else if (bannerViewsBean != null && !TextUtils.isEmpty(bannerViewsBean.getUrl())) {
                    Intent intent = new Intent(mContext, MyWebViewActivity.class);
                    intent.putExtra("content_url", bannerViewsBean.getUrl());
                    mContext.startActivity(intent);
                }

            }
        });
        banner.start();
    }

    /**
     * Fetches VIP status. Only when vip is 0 (not activated) is vipPrice replaced, by the discount
     * price if one applies, else the regular price. A null body or an error keeps the previous
     * value.
     */
    public void getVIP() {
        MyHttpUtil.getInstance().url(Url.getVipStatus).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                VipOpenBean opemVip = MyJsonUtils.JsonO(normalModel.getData(), VipOpenBean.class);
                if (opemVip != null) {
                    //0是没开通
                    if (opemVip.getVip() == 0) {
                        if (opemVip.isUseDiscount()) {
                            vipPrice = opemVip.getDiscountPrice();
                        } else {
                            vipPrice = opemVip.getPrice();
                        }
                    }
                }
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {

            }
        });
    }

    /**
     * Butter Knife routes the top-bar clicks here; ll_message has a handler but no field.
     */
    @OnClick({R.id.img_history, R.id.ll_search, R.id.ll_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_history:
                jumpToActivity(mContext, WatchTheHistoryActivity.class);
                break;
            case R.id.ll_search:
                Intent intent = new Intent(mContext, StudySearchActivity.class);
                intent.putExtra("imgModel", "");
                jumpToActivity(mContext, intent);
                break;
            case R.id.ll_message:
                jumpToActivity(mContext, MessageListActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_information) {
            Intent intent = new Intent(mContext, CourseListActivity.class);
            Bundle bundle = new Bundle();
            // Type 11 needs no extras. Type 22 entries also carry typeId and typeTitle, and the
            // two tiles below differ only in those values.
            bundle.putInt("sendViewType", 11);
            intent.putExtras(bundle);
            jumpToActivity(mContext, intent);
        } else if (view.getId() == R.id.ll_labor) {
            Intent intent = new Intent(mContext, CourseListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("sendViewType", 22);
            bundle.putString("typeId", "100000782000002");
            bundle.putString("typeTitle", "综合实践");
            intent.putExtras(bundle);
            jumpToActivity(mContext, intent);
        } else if (view.getId() == R.id.ll_through) {
            Intent intent = new Intent(mContext, CourseListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("sendViewType", 22);
            bundle.putString("typeId", "100000782000008");
            bundle.putString("typeTitle", "劳动教育");
            intent.putExtras(bundle);
            jumpToActivity(mContext, intent);
        } else if (view.getId() == R.id.ll_curriculum) {
            jumpToActivity(mContext, CurriculumActivity.class);
        } else if (view.getId() == R.id.ll_practice) {
            Intent intent = new Intent(mContext, PracticeActivity.class);
            intent.putExtra("type", PracticeSearchActivity.PRACTICE_ACTIVITY);
            jumpToActivity(mContext, intent);
        } else if (view.getId() == R.id.ll_the_class) {
            jumpToActivity(mContext, MyclasscommunityActivity.class);
        } else if (view.getId() == R.id.ll_teachers) {
            jumpToActivity(mContext, TheTeacherEvaluationActivity.class);
        } else if (view.getId() == R.id.ll_teachers_share) {
            jumpToActivity(mContext, TeacherCourseListActivity.class);
        }
    }

    @Override
    public void showBanner(int type, Object data) {
        // A null activity means the fragment is detached, and the result is dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // data must be a non-null List of BannerViewsBean, because size() is read without
                // a check.
                bannerViews = (List<BannersModel.BannerViewsBean>) data;
                images = new ArrayList<>();
                images.clear();
                for (int i = 0; i < bannerViews.size(); i++) {
                    String url = bannerViews.get(i).getImageUrl();
                    images.add(url);
                }
                initBanner(images);
            }
        });
    }

    @Override
    public void showProjectList(int type, Object data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                model = (SearchProjectModel) data;

            }
        });
    }

    @Override
    public void showShareUrl(int type, Object data) {
        // Writes the process-wide share URL directly, with no activity check. data must be a
        // ShareUrlModel with a non-null version view.
        ApplicationUtil.shareUrl = ((ShareUrlModel) data).getGlAppVersionView().getUrl();
    }

    @Override
    public void showMessageNum(int type, Object data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MessageCountModel model = (MessageCountModel) data;
                MessageCountModel.PartyViewBean partyView = model.getPartyView();
                // The badge shows the sum of four counters. Example: 2 system + 0 teach + 1 posts
                // + 0 order gives "3", and a sum of 0 hides the badge.
                int size = partyView.getSystemQty() + partyView.getTeachQty()
                        + partyView.getPostsQty() + partyView.getOrderQty();
                if (size > 0) {
                    tvMessageNum.setVisibility(View.VISIBLE);
                    // The count is converted to a String, because setText(int) would treat the
                    // number as a resource id.
                    tvMessageNum.setText(size + "");
                } else {
                    tvMessageNum.setVisibility(View.GONE);
                }
            }
        });
    }
}
