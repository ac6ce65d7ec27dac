/*
 * Builds a job-sharing screen with an auto-playing image banner, a horizontal strip of categories
 * and two tabs whose contents are child PostingsListFragment instances stacked in contentView.
 * initViews starts the banner request, creates the category adapter, shows the first tab and then
 * requests categories, so the adapter exists before any category callback can reach it. Both
 * network callbacks move their results to the UI thread through the host activity, and they do
 * nothing once the fragment has no activity. Tab switching hides both children and then adds or
 * shows one in a single transaction, so each child stays alive between switches.
 */
package com.selritor.practice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.common.PostingsListFragment;
import com.selritor.customView.Banner;
import com.selritor.customView.StickyNavLayout;
import com.selritor.entity.ClassificationParams;
import com.selritor.entity.PostingsParams;
import com.selritor.entity.PracticeIssuedParams;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.base.DataListenerTag;
import com.selritor.mvp.contract.ClassificationContract;
import com.selritor.mvp.model.BannersModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.impl.ClassificationImpl;
import com.selritor.mvp.net.impl.StudyImpl;
import com.selritor.practice.adapter.JobSharingHeaderAdapter;
import com.selritor.study.practice.activity.PracticeIssuedActivity;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.ToastUtil;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class JobSharingFragment_1 extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These tags are used to add the two child list fragments to the child fragment manager, and
     * onCreate looks the children up by the same tags, so each tag must stay unique within this
     * fragment.
     */
    private static final String TAG_NEW = "new";
    private static final String TAG_HOT = "hot";
    private String mParam1;
    private String mParam2;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.top_backwhite)
    ImageView topBackwhite;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.topView)
    LinearLayout topView;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.v_new)
    View vNew;
    @BindView(R.id.ll_new)
    RelativeLayout llNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.v_hot)
    View vHot;
    @BindView(R.id.ll_hot)
    RelativeLayout llHot;
    @BindView(R.id.tabView)
    LinearLayout tabView;
    @BindView(R.id.contentView)
    FrameLayout contentView;
    @BindView(R.id.StickyScrollLinearLayout)
    StickyNavLayout StickyScrollLinearLayout;

    /**
     * This field is null until its tab is first shown, unless onCreate finds an existing child
     * under its tag. setChoiceItem treats null as meaning the child has not been added yet.
     */
    private PostingsListFragment newPostingsListFragment;
    private PostingsListFragment hotPostingsListFragment;

    private JobSharingHeaderAdapter mJobSharingHeaderAdapter;
    /**
     * This is the backing list given to the header adapter in setTopView. Category results arrive
     * later through setNewData rather than through this list.
     */
    private List<SearchProjectModel.CateViewsBean> mClassificationList;
    private ClassificationContract.Presenter mPresenter;

    /**
     * The arguments are stored in a Bundle so they survive when the platform recreates the
     * fragment through its no-argument constructor. onCreate reads them back.
     */
    public static JobSharingFragment_1 newInstance(String param1, String param2) {
        JobSharingFragment_1 fragment = new JobSharingFragment_1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the child fragment manager restores the children it had
        // added. Recovering them by tag here lets setChoiceItem show the existing children instead
        // of adding second copies into contentView.
        newPostingsListFragment = (PostingsListFragment) getChildFragmentManager().findFragmentByTag(TAG_NEW);
        hotPostingsListFragment = (PostingsListFragment) getChildFragmentManager().findFragmentByTag(TAG_HOT);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void initViews(View view) {
        getBannerData();
        setTopView();
        // Shows the first tab by default: index 1 maps to the child tagged TAG_NEW.
        setChoiceItem(1);
        // This runs after setTopView, so mJobSharingHeaderAdapter is already non-null when the
        // classification callback calls setNewData.
        showClassification();
    }

    private void setTopView() {
        mClassificationList =  new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mJobSharingHeaderAdapter = new JobSharingHeaderAdapter(mClassificationList);
        mRecyclerView.setAdapter(mJobSharingHeaderAdapter);
    }

    /**
     * Banner 数据
     */
    private void getBannerData() {
        // Requests banners for the key "topic". Only the success path acts on the result, so an
        // error leaves the banner unconfigured.
        new StudyImpl().getBanner("topic", new DataListenerTag() {
            @Override
            public void onSuccess(String tag, int code, final Object data) {
                // The callback is not assumed to run on the main thread, so the banner is built
                // via runOnUiThread; as in showClassification, the update is skipped when the
                // fragment has detached and there is no activity.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The cast is unchecked. If data is null or is not a list of
                            // BannerViewsBean, the exception is caught below and initBanner is
                            // never called. For example, a list of three beans produces three
                            // image URLs, kept in the same order.
                            List<BannersModel.BannerViewsBean> mBannerViewsBeanList = (List<BannersModel.BannerViewsBean>) data;
                            List<String> mImg_url = new ArrayList<>();
                            for (BannersModel.BannerViewsBean mBannerViewsBean : mBannerViewsBeanList) {
                                mImg_url.add(mBannerViewsBean.getImageUrl());
                            }
                            initBanner(mImg_url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void onError(String tag, int code, String msg) {
            }
        });
    }

    /**
     * 设置Banner
     *
     * @param mImg_url
     */
    private void initBanner(List<String> mImg_url) {
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        // GlideImageLoader loads each URL in mImg_url into its own banner page.
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(mImg_url);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // With auto-play on, the banner moves to the next image every 1500 milliseconds.
        mBanner.setDelayTime(1500);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // start() is called last so that every setting above is in place when the banner builds
        // its pages.
        mBanner.start();
    }

    @OnClick({R.id.top_backwhite, R.id.ll_new, R.id.ll_hot,R.id.img_fatie})
    public void onViewClicked(View view) {
        // Each tab case recolours both tab labels and both underline views before it switches the
        // child fragment. This leaves exactly one tab in the highlight colour and keeps the
        // highlight matched to the visible list.
        switch (view.getId()) {
            case R.id.top_backwhite:
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
            case R.id.ll_new:
                tvNew.setTextColor(getResources().getColor(R.color.blueColor2));
                vNew.setBackgroundResource(R.color.blueColor2);
                tvHot.setTextColor(getResources().getColor(R.color.blackColor2));
                vHot.setBackgroundResource(R.color.whiteColor);
                setChoiceItem(1);
                break;
            case R.id.ll_hot:
                tvNew.setTextColor(getResources().getColor(R.color.blackColor2));
                vNew.setBackgroundResource(R.color.whiteColor);
                tvHot.setTextColor(getResources().getColor(R.color.blueColor2));
                vHot.setBackgroundResource(R.color.blueColor2);
                setChoiceItem(2);
                break;
            case R.id.img_fatie:
                // Packs the Url.addJobSharing target URL, the JOB_SHARING_ACTIVITY type and a
                // title into the intent under the keys "PracticeIssuedParams", "type" and "title".
                PracticeIssuedParams mPracticeIssuedParams = new PracticeIssuedParams();
                mPracticeIssuedParams.setHttpUrl(Url.addJobSharing);
                Intent mIntent = new Intent(mContext, PracticeIssuedActivity.class);
                mIntent.putExtra("type", PracticeIssuedActivity.JOB_SHARING_ACTIVITY);
                mIntent.putExtra("PracticeIssuedParams", mPracticeIssuedParams);
                mIntent.putExtra("title", "主题贴");
                jumpToActivity(mContext, mIntent);
                break;
        }
    }

    /**
     * Hides every existing child first, then shows the chosen one, or creates and adds it on first
     * use. Both tabs request Url.listJobSharingIndex with refresh disabled and differ only in the
     * type value, "1" or "2". Any index other than 1 or 2 commits a transaction that only hides,
     * which leaves contentView blank. Example: the first call to setChoiceItem(2) hides the
     * existing new child and adds a hot child tagged TAG_HOT.
     */
    public void setChoiceItem(int index) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 1:
                if (newPostingsListFragment == null) {
                    PostingsParams paramsNew = new PostingsParams();
                    paramsNew.setType("1");
                    paramsNew.setRequestUrl(Url.listJobSharingIndex);
                    paramsNew.setRefreshEnabled(false);
                    newPostingsListFragment = PostingsListFragment.newInstance(paramsNew,"");
                    transaction.add(R.id.contentView, newPostingsListFragment, TAG_NEW);
                } else {
                    transaction.show(newPostingsListFragment);
                }
                break;
            case 2:
                if (hotPostingsListFragment == null) {
                    PostingsParams paramsHot = new PostingsParams();
                    paramsHot.setType("2");
                    paramsHot.setRequestUrl(Url.listJobSharingIndex);
                    paramsHot.setRefreshEnabled(false);
                    hotPostingsListFragment = PostingsListFragment.newInstance(paramsHot,"");
                    transaction.add(R.id.contentView, hotPostingsListFragment, TAG_HOT);
                } else {
                    transaction.show(hotPostingsListFragment);
                }
                break;
            default:
                break;
        }
        // commit() is asynchronous, so a newly added child is attached on a later main-thread
        // pass, not by the time this method returns.
        transaction.commit();
    }

    /**
     * Hiding instead of removing keeps each child's view hierarchy and state, so switching back
     * does not rebuild the fragment.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (hotPostingsListFragment != null) {
            transaction.hide(hotPostingsListFragment);
        }
        if (newPostingsListFragment != null) {
            transaction.hide(newPostingsListFragment);
        }
    }

    /**
     * 参数
     */
    public ClassificationParams getParams() {
        ClassificationParams mClassificationParams = new ClassificationParams();
        mClassificationParams.setTypeKey("practicalActivity");
        mClassificationParams.setDept("1");
        return mClassificationParams;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the categories and, on the UI thread, replaces the header adapter's contents with
     * the result. On failure the server message is shown in a toast instead. As with the banner
     * request, both branches do nothing once getActivity() returns null.
     */
    public void showClassification() {
        new ClassificationImpl().getClassification(getParams(), new DataListener() {
            @Override
            public void onSuccess(int code, final Object data) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The cast is unchecked. A result of the wrong type is caught and
                                // printed, and the strip keeps its previous data.
                                mJobSharingHeaderAdapter.setNewData((List<SearchProjectModel.CateViewsBean>) data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int code, final String msg) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort(mContext, msg);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_job_sharing_fragment_1;
    }

    @Override
    protected void loadData() {

    }

}
