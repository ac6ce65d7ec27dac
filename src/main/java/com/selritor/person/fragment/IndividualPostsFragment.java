/*
 * Hosts two paged tabs for one user's forum activity: a list of posts and a list of replies. Both
 * are built from a single PostingsParams that points at Url.partyBbsTopic and carries the user id
 * from the ToIndividualPostsParams argument. The tab titles say 我 (me) or TA (them), depending on
 * whether that id matches ApplicationUtil.id. The page has no presenter and loads nothing itself.
 */
package com.selritor.person.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selritor.R;
import com.selritor.base.BasePagesHttpFragment;
import com.selritor.common.PostingsListFragment;
import com.selritor.entity.PostingsParams;
import com.selritor.entity.ToIndividualPostsParams;
import com.selritor.mvp.base.BaseContract;
import com.selritor.mvp.net.Url;
import com.selritor.study.fragment.OtherPeopleIsCommentsFragment;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人发帖
 */

public class IndividualPostsFragment extends BasePagesHttpFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ToIndividualPostsParams mToIndividualPostsParams;
    private String mParam2;

    public IndividualPostsFragment() {
        // Required empty public constructor
    }


    public static IndividualPostsFragment newInstance(ToIndividualPostsParams param1, String param2) {
        IndividualPostsFragment fragment = new IndividualPostsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // initFragments and initFragmentTitles dereference this without a check, so
            // newInstance must be given a non-null ToIndividualPostsParams.
            mToIndividualPostsParams = (ToIndividualPostsParams) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        PostingsParams postingsParams = new PostingsParams();
        postingsParams.setRequestUrl(Url.partyBbsTopic);
        postingsParams.setPartyId(mToIndividualPostsParams.getUserId());
        fragments.add(PostingsListFragment.newInstance(postingsParams,""));
        // The same PostingsParams instance goes to both tabs. The order here must match the titles
        // list: index 0 is posts and index 1 is replies.
        fragments.add(OtherPeopleIsCommentsFragment.newInstance(postingsParams,""));
        return fragments;
    }

    @Override
    protected List<String> initFragmentTitles() {
        List<String> titles = new ArrayList<>();
        String tv_my = "";
        // Both ids pass through CommonUtils.ifNullReplace before the equals check. A match with
        // ApplicationUtil.id picks 我; any other id picks TA.
        if (CommonUtils.ifNullReplace(mToIndividualPostsParams.getUserId()).equals(CommonUtils.ifNullReplace(ApplicationUtil.id))) {
            tv_my = "我";
        } else {
            tv_my = "TA";
        }
        titles.add(tv_my + "的帖子");
        titles.add(tv_my + "的回帖");
        return titles;
    }

    @Override
    protected BaseContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_individual_posts;
    }

    @Override
    public void initViews(View view) {
        // isIndicator is a base-class flag, and it is set before super.initViews so that it is
        // already in place when the base setup runs.
        isIndicator = true;
        super.initViews(view);
    }

    @Override
    protected void loadData() {
    }

}
