/*
 * Runs a keyword search with a local history. initViews finds the views, opens RecordsDao on
 * getRecordsTable(), fills the history grid and attaches the key and text listeners. Pressing
 * Enter or tapping a history word calls search(), which saves the keyword, swaps the history panel
 * for the result container and refreshes the BaseListFragment list. getKeyWold and getUrl supply
 * the keyword and endpoint for that request, and showResult closes the loading dialog. Emptying
 * the box reverses the swap and reloads the history.
 */
package com.selritor.study.practice.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.SQLTableParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.PracticeSearchContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.PracticeSearchPresenter;
import com.selritor.practice.adapter.JobSharingAdapter;
import com.selritor.study.adapter.StudySearchHistoryAdapter;
import com.selritor.study.practice.activity.PracticeSearchActivity;
import com.selritor.utils.KeybordS;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.db.RecordsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索帖子 (hosted by PracticeSearchActivity): a keyword search over the posts, like
 * StudySearchFragment without the filters. The local search history (RecordsDao, table
 * practice_search) shows while the box is empty; a search or a history entry lists the matching
 * posts (PracticeSearchPresenter, keyWold) with JobSharingAdapter, which opens Class_InfoActivity.
 * The first argument of newInstance is the caller's type: INVESTIGATIONTOEXPLORE_FRAGMENT searches
 * the sharing posts (listJobSharing), anything else the practical activities (listSocialPractice).
 */
public class PracticeSearchFragment extends BaseListFragment implements PracticeSearchContract.View {
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";

    protected String mParam1;
    protected String mParam2;
    /**
     * Holds the keyword of the last search; it stays "" until search() runs, so any earlier
     * request sees an empty keyword.
     */
    private String keyWord = "";
    private RecordsDao recordsDao;
    private List<String> tempList = new ArrayList<>();
    private StudySearchHistoryAdapter mStudySearchHistoryAdapter;

    private LinearLayout llTop;
    private EditText edSearch;
    private ImageView imgClear;
    private LinearLayout llHistory;
    private RecyclerView mHistoryRecyclerView;
    private FrameLayout fragment;

    public PracticeSearchFragment() {
        // Required empty public constructor
    }

    public static PracticeSearchFragment newInstance(String param1, String param2) {
        PracticeSearchFragment fragment = new PracticeSearchFragment();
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
    protected int getContentLayoutId() {
        return R.layout.fragment_practice_search;
    }

    @Override
    public void initViews(View view) {
        // Both flags are assigned before super.initViews so they are already set when the base
        // setup runs.
        LoadTestData = false;
        // Nothing is listed before the first search.
        firstLoadInBaseList = false;
        super.initViews(view);
        llTop = (LinearLayout) view.findViewById(R.id.ll_top);
        edSearch = (EditText) view.findViewById(R.id.ed_search);
        imgClear = (ImageView) view.findViewById(R.id.img_clear);
        llHistory = (LinearLayout) view.findViewById(R.id.ll_history);
        mHistoryRecyclerView = (RecyclerView) view.findViewById(R.id.mHistoryRecyclerView);
        fragment = (FrameLayout) view.findViewById(R.id.fragment);
        LiuHaibingPhone.setTitleHeight(mContext, llTop);
        // The base empty view is hidden at start, since no search has run yet.
        emptyViewLl.setVisibility(View.GONE);
        imgClear.setBackgroundResource(R.mipmap.sousuokuang);

        // Cancel closes the host activity, not just this fragment.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> getActivity().finish());
        // Clearing the text fires onTextChanged with an empty value, which shows the history
        // again.
        imgClear.setOnClickListener(v -> edSearch.setText(""));
        view.findViewById(R.id.tv_clear).setOnClickListener(v -> {
            // Deletes every saved keyword, then rebuilds the grid from the now empty table.
            recordsDao.deleteAllRecords();
            iniHistoryData();
        });

        // History words are laid out three per row in a vertical staggered grid.
        mHistoryRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // recordsDao must exist before iniHistoryData, which reads from it on this first call.
        recordsDao = new RecordsDao(mContext, getRecordsTable());
        iniHistoryData();
        iniListener();
    }

    /**
     * Table of the local search history.
     */
    protected String getRecordsTable() {
        // A subclass overriding this gets a history kept apart from practice_search.
        return SQLTableParams.practice_search;
    }

    private void iniHistoryData() {
        // Copies the stored list into a fresh ArrayList and builds a new adapter each time, so the
        // grid reflects the table as it is now.
        tempList = new ArrayList<>(recordsDao.getRecordsList());
        mStudySearchHistoryAdapter = new StudySearchHistoryAdapter(R.layout.item_study_search_history, tempList);
        mStudySearchHistoryAdapter.setmOnItemOnclickListener(item -> {
            // Setting the text triggers onTextChanged, which switches the clear icon, before
            // search() reads the same text back.
            edSearch.setText(item);
            search();
        });
        mHistoryRecyclerView.setAdapter(mStudySearchHistoryAdapter);
    }

    private void iniListener() {
        edSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN triggers a search, so one Enter press runs one search rather than
            // two; returning false leaves the key to the EditText's default handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
            }
            return false;
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box goes back to the history; otherwise the icon clears the box.
                if (TextUtils.isEmpty(s)) {
                    imgClear.setBackgroundResource(R.mipmap.sousuokuang);
                    llHistory.setVisibility(View.VISIBLE);
                    fragment.setVisibility(View.GONE);
                    iniHistoryData();
                } else {
                    // Non-empty text only swaps the icon; results stay hidden until search() runs.
                    imgClear.setBackgroundResource(R.mipmap.zhuce_guanbi);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void search() {
        KeybordS.closeKeybord(getActivity(), mContext);
        llHistory.setVisibility(View.GONE);
        fragment.setVisibility(View.VISIBLE);
        // The trimmed text becomes the keyword even when empty; an empty keyword is not saved to
        // the history, but the list is still refreshed with it.
        keyWord = edSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyWord)) {
            recordsDao.addRecords(keyWord);
        }
        // The loading dialog shown here is dismissed in showResult once the base class has handled
        // the page.
        LoadDialog.show(mContext);
        mRecyclerView.refresh();
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return new PracticeSearchPresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        return new JobSharingAdapter(mContext);
    }

    @Override
    public void showResult(int code, Object data) {
        super.showResult(code, data);
        LoadDialog.dismiss(mContext);
    }

    @Override
    public String getKeyWold() {
        return keyWord;
    }

    @Override
    public String getUrl() {
        // Comparing from the constant's side means a null first argument falls through to
        // Url.listSocialPractice instead of throwing.
        if (PracticeSearchActivity.INVESTIGATIONTOEXPLORE_FRAGMENT.equals(mParam1)) {
            return Url.listJobSharing;
        }
        return Url.listSocialPractice;
    }
}
