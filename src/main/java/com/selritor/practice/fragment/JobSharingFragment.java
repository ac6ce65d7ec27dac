/*
 * Shows a list of forum posts under a header holding an image banner, a horizontal category strip
 * and two tabs, latest and distilled. The chosen post type lives in mPostingsParams, exposed
 * through getParams. Tapping a tab restyles both tabs, sets the type, resets the page to 1 and
 * asks the presenter to refresh. initViews turns off pull refresh and test data before the base
 * setup, then creates the params and loads latest posts. showResult, after the base handling,
 * shows the list and redraws it on the UI thread. The ButterKnife binding made in onCreateView is
 * released in onDestroyView.
 */
package com.selritor.practice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.customView.Banner;
import com.selritor.entity.PostingsParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.PostingsContract;
import com.selritor.mvp.model.BbsTopicViewsBean;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.presenter.PostingsPresenter;
import com.selritor.practice.adapter.JobSharingAdapter;
import com.selritor.practice.adapter.JobSharingHeaderAdapter;
import com.selritor.study.practice.activity.PracticeIssuedActivity;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.ToastUtil;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class JobSharingFragment extends BaseListFragment implements View.OnClickListener, PostingsContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.img_fatie)
    ImageView imgFatie;
    Unbinder unbinder;
    private Banner banner;
    /**
     * Within this class the name means the header's horizontal strip, not the list field inherited
     * from the base class.
     */
    private RecyclerView mRecyclerView;
    private RelativeLayout ll_new, ll_hot;
    private TextView tv_new, tv_hot;
    private View v_new, v_hot;
    private ImageView top_backwhite;
    private JobSharingAdapter mAdapter;
    private PostingsPresenter mPresenter;
    private PostingsParams mPostingsParams;

    private String mParam1;
    private String mParam2;

    private List<BbsTopicViewsBean> mLatestPostsList;
    private List<BbsTopicViewsBean> mDistillatedList;

    /**
     * The type is sent as text: LATEST_POSTS + "" gives "1" and DISTILLATED_POSTS + "" gives "2".
     */
    private int LATEST_POSTS = 1; //最新帖子
    private int DISTILLATED_POSTS = 2; //精帖

    public JobSharingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JobSharingFragment.
     */
    public static JobSharingFragment newInstance(String param1, String param2) {
        JobSharingFragment fragment = new JobSharingFragment();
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
    protected View setHeaderView() {
        // Inflating with a null parent means layout attributes on the header's root are not
        // applied against any parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_job_sharing, null, false);
        banner = (Banner) view.findViewById(R.id.mBanner);
        top_backwhite = (ImageView) view.findViewById(R.id.top_backwhite);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        ll_new = (RelativeLayout) view.findViewById(R.id.ll_new);
        ll_hot = (RelativeLayout) view.findViewById(R.id.ll_hot);
        tv_new = (TextView) view.findViewById(R.id.tv_new);
        tv_hot = (TextView) view.findViewById(R.id.tv_hot);
        v_new = view.findViewById(R.id.v_new);
        v_hot = view.findViewById(R.id.v_hot);

        //初始化点击事件
        top_backwhite.setOnClickListener(this);
        ll_new.setOnClickListener(this);
        ll_hot.setOnClickListener(this);

        //初始化Banner
        initBanner();

        //初始化状态
        List<SearchProjectModel.CateViewsBean> cateViewsBeans = new ArrayList<SearchProjectModel.CateViewsBean>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        JobSharingHeaderAdapter jobSharingHeaderAdapter = new JobSharingHeaderAdapter(cateViewsBeans);
        mRecyclerView.setAdapter(jobSharingHeaderAdapter);
        return view;
    }

    /**
     * 初始化View
     **/
    @Override
    public void initViews(View viewRoot) {
        // Both flags are set before super.initViews so they are already in place when the base
        // setup runs.
        mRefreshEnabled = false;
        LoadTestData = false;
        super.initViews(viewRoot);
        imgFatie.setOnClickListener(this);
        //默认加载最新帖子
        mPostingsParams = new PostingsParams();
        mPostingsParams.setType(LATEST_POSTS + "");
        mPresenter.RefreshData();
    }

    //初始化Banner
    private void initBanner() {
        // The same drawable is added five times, so the banner cycles five identical pages.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.banner);
        images.add(R.mipmap.banner);
        images.add(R.mipmap.banner);
        images.add(R.mipmap.banner);
        images.add(R.mipmap.banner);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Pages advance every 1500 ms while auto-play is on.
        banner.setDelayTime(1500);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only positions 0 to 2 react, each showing position plus one as a toast; taps on
                // positions 3 and 4 do nothing.
                switch (position) {
                    case 0:
                        ToastUtil.showShort(mContext, "1");
                        break;
                    case 1:
                        ToastUtil.showShort(mContext, "2");
                        break;
                    case 2:
                        ToastUtil.showShort(mContext, "3");
                        break;
                }
            }
        });
        // start is called last, after every setting has been applied.
        banner.start();
    }

    /**
     * 创建presenter
     **/
    @Override
    protected BaseListContract.Presenter createPresenter() {
        return mPresenter = new PostingsPresenter(this);
    }

    /**
     * 初始化View布局
     **/
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_job_sharing;
    }

    /**
     * 创建Adapter
     **/
    @Override
    protected BaseListAdapter setAdapter() {
        return mAdapter = new JobSharingAdapter(mContext);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发布
            case R.id.img_fatie:
                Intent intent = new Intent(mContext, PracticeIssuedActivity.class);
                intent.putExtra("type", PracticeIssuedActivity.JOB_SHARING_ACTIVITY);
                intent.putExtra("title", "主题贴");
                jumpToActivity(mContext, intent);
                break;

            case R.id.top_backwhite:
                getActivity().finish();
                break;

            case R.id.ll_new:
                // The active tab gets blue text and a blue underline, while the other gets black
                // text and a white underline.
                tv_new.setTextColor(getResources().getColor(R.color.blueColor2));
                v_new.setBackgroundResource(R.color.blueColor2);
                tv_hot.setTextColor(getResources().getColor(R.color.blackColor2));
                v_hot.setBackgroundResource(R.color.whiteColor);
                mPostingsParams.setType(LATEST_POSTS + "");
                // Resetting to page 1 makes the newly chosen type load from its first page instead
                // of continuing the old paging.
                page = 1;
                mPresenter.RefreshData();
                break;

            case R.id.ll_hot:
                tv_new.setTextColor(getResources().getColor(R.color.blackColor2));
                v_new.setBackgroundResource(R.color.whiteColor);
                tv_hot.setTextColor(getResources().getColor(R.color.blueColor2));
                v_hot.setBackgroundResource(R.color.blueColor2);
                mPostingsParams.setType(DISTILLATED_POSTS + "");
                // Same steps as the latest tab, with the colours swapped and type "2".
                page = 1;
                mPresenter.RefreshData();
                break;

            default:
                break;
        }
    }

    @Override
    public void showResult(int code, Object result) {
        super.showResult(code, result);
        // getActivity is null once the fragment is detached, and the update is skipped then.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This targets the header strip field declared in this class.
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // The empty view may not exist, so it is hidden only when present.
                    if (emptyViewLl != null)
                        emptyViewLl.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is made on the view the base class created and kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown releases the ButterKnife references to this view
        // hierarchy.
        unbinder.unbind();
    }


    @Override
    public String getDeleteId() {
        // This screen supplies no id for deletion.
        return null;
    }

    @Override
    public void showDeleteResult(int code, Object result) {
    }

    /**
     * Until initViews has run this returns null.
     */
    @Override
    public PostingsParams getParams() {
        return mPostingsParams;
    }
}
