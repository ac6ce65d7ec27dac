package com.selritor.practice.fragment;

import android.os.Bundle;

import com.selritor.entity.SQLTableParams;
import com.selritor.mvp.net.Url;
import com.selritor.study.practice.fragment.PracticeSearchFragment;

/**
 * 分享中搜索 (hosted by JobSharingTypeSearchActivity): the post search of PracticeSearchFragment
 * over the sharing posts (listJobSharing), with its own history table practice_share_search.
 */
public class JobSharingTypeSearchFragment extends PracticeSearchFragment {

    public JobSharingTypeSearchFragment() {
        // Required empty public constructor
    }

    /**
     * ARG_PARAM1 and ARG_PARAM2 are the keys inherited from PracticeSearchFragment, so the
     * arguments are stored under the parent's names.
     */
    public static JobSharingTypeSearchFragment newInstance(String param1, String param2) {
        JobSharingTypeSearchFragment fragment = new JobSharingTypeSearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getRecordsTable() {
        // This uses its own history table, so sharing searches and practice searches keep separate
        // records.
        return SQLTableParams.practice_share_search;
    }

    @Override
    public String getUrl() {
        // Results come from the sharing post list instead of the parent's URL.
        return Url.listJobSharing;
    }
}
