/*
 * Drives a search screen that combines a keyword box, a saved search history and a three-part
 * filter panel, and keeps the chosen values in fields that the view getters return. Setup loads
 * the filter choices as a chain: projectList, then showpProject requests gradesList, and
 * showGrades builds the three filter adapters, so those adapters stay null until both results
 * arrive. The Enter key, the filter confirm button and a history tap each set keyWord or use the
 * filter fields, then refresh mRecyclerView. Emptying the text box clears every filter and
 * switches the screen back to the history panel.
 */
package com.selritor.study.fragment;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.SQLTableParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.StudySearchContract;
import com.selritor.mvp.model.SearchGradesModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.model.SearchTypeModel;
import com.selritor.mvp.presenter.StudySearchPresenter;
import com.selritor.study.adapter.StudySearchAdapter;
import com.selritor.study.adapter.StudySearchHistoryAdapter;
import com.selritor.study.adapter.StudySearchSubjectsAdapter;
import com.selritor.utils.KeybordS;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.db.RecordsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * StudySearchFragment
 * 搜索
 */
public class StudySearchFragment extends BaseListFragment implements StudySearchContract.View {
    /**
     * Reversed copy of tempList, rebuilt by reversedList; it only decides whether the history
     * panel is shown.
     */
    private List<String> searchRecordsList;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String text = "";
    /**
     * Mirrors whether llScreening is visible; the screening icon toggles it and search() sets it
     * back to false when it hides the panel.
     */
    private boolean isScreening = false;
    private boolean isOnClickSubjects = false;
    private boolean isOnClickGrade = true;
    private boolean isOnClickType = true;
    private int mOnClickSubjectsPosition = -1;
    /**
     * Filter values read through the view getters; an empty string means no filter of that kind is
     * chosen, and secreeningReset puts all three back to empty.
     */
    private String belongType = "";
    private String grade = "";
    private String preffic = "";
    private String keyWord = "";
    private String mParam1;
    private String mParam2;
    private RecordsDao recordsDao;
    private StudySearchAdapter mStudySearchAdapter;
    private StudySearchHistoryAdapter mStudySearchHistoryAdapter;
    /**
     * History entries in the order the DAO returns them; the history adapter is built on this
     * list, and clearing history replaces it with the DAO's fresh list.
     */
    private List<String> tempList;
    private List<String> subjectsList = new ArrayList<>();
    private List<String> gradeList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    private RecyclerView recyclerViewSubjects;
    private RecyclerView recyclerViewGrade;
    private RecyclerView recyclerViewType;
    private StudySearchSubjectsAdapter mStudySearchSubjectsAdapter;
    private StudySearchSubjectsAdapter mStudySearchSubjectsAdapter2;
    private StudySearchSubjectsAdapter mStudySearchSubjectsAdapter3;
    private TextView tv_secreening_reset, tv_secreening_ok;
    /**
     * Selected position in each of the three filter grids, with -2 for none. Adapter positions
     * start at 0, so -2 never equals a tapped position and the first tap on any item always
     * selects it. The adapters themselves are told -1 for none.
     */
    private int subjectsNumber = -2;
    private int subjectsNumber2 = -2;
    private int subjectsNumber3 = -2;
    private StudySearchContract.Presenter mPresenter;
    private List<SearchProjectModel.CateViewsBean> mSearchProjectModel;
    private List<SearchGradesModel.CateViewsBean> mSearchGradesModel;
    private List<SearchTypeModel.VideoViewsBean> mSearchTypeModel;
    /**
     * True while the search box holds text; onViewClicked only clears the box when this is true.
     */
    private boolean isClear = true;

    public StudySearchFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the argument bundle; onCreate reads them back, and the first one is
     * what getImgModel returns.
     */
    public static StudySearchFragment newInstance(String param1, String param2) {
        StudySearchFragment fragment = new StudySearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no argument bundle both params stay null, so getImgModel then returns null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_study_search;
    }

    @Override
    public void initViews(View view) {
        // Both flags are assigned before super.initViews(view) runs.
        mRefreshEnabled = true;
        LoadTestData = false;
        super.initViews(view);
        LiuHaibingPhone.setTitleHeight(mContext, llTop);
        emptyViewLl.setVisibility(View.GONE);
        // The presenter has to exist before projectList, and the filter RecyclerViews are created
        // next because showGrades later calls initScreeningData, which attaches adapters to them.
        mPresenter = new StudySearchPresenter(this);
        initScreeningView();
        // Stays open through the whole project-then-grades chain and is dismissed in showGrades.
        LoadDialog.show(mContext);
        mPresenter.projectList();

        // Two fixed type labels sit at positions 0 and 1 before any showType result is appended;
        // the type filter maps the first label to "1" and anything else to "2".
        typeList.add("视频");
        typeList.add("图文");
        iniHistoryData();
        iniHistoryView();
        iniListener();
    }

    @Override
    public void showResult(int requestCode, Object result) {
        // Runs after the base handling and closes the dialog opened by search() or by a history
        // tap before mRecyclerView.refresh().
        super.showResult(requestCode, result);
        LoadDialog.dismiss(mContext);
    }

    /**
     * 初始化筛选内容数据
     */
    private void initScreeningData() {
        // Runs only from showGrades, after the project list and the grade list have both been
        // stored, so neither model list is null here.
        mStudySearchSubjectsAdapter = new StudySearchSubjectsAdapter(R.layout.item_study_screening_subjects, mSearchProjectModel);
        mStudySearchSubjectsAdapter2 = new StudySearchSubjectsAdapter(R.layout.item_study_screening_grade, mSearchGradesModel);
        mStudySearchSubjectsAdapter3 = new StudySearchSubjectsAdapter(R.layout.item_study_screening_type, typeList);
        recyclerViewSubjects.setAdapter(mStudySearchSubjectsAdapter);
        recyclerViewGrade.setAdapter(mStudySearchSubjectsAdapter2);
        recyclerViewType.setAdapter(mStudySearchSubjectsAdapter3);
        mStudySearchSubjectsAdapter.setmTvOnItemOnClick(new StudySearchSubjectsAdapter.TvOnItemOnClick() {
            @Override
            public void onItemOnClick(TextView tv_onClick, String data, int position) {
                // Tapping the selected item again clears it. For example, tapping position 2 sets
                // subjectsNumber to 2 and belongType to the id of item 2; a second tap on position
                // 2 resets belongType to "" and subjectsNumber to -2, and tells the adapter -1.
                if (subjectsNumber == position) {
                    belongType = "";
                    subjectsNumber = -2;
                    mStudySearchSubjectsAdapter.setmPosition(-1);
                } else {
                    belongType = mSearchProjectModel.get(position).getId();
                    Logger.e("belongType=" + belongType);
                    subjectsNumber = position;
                    mStudySearchSubjectsAdapter.setmPosition(position);
                }
                mStudySearchSubjectsAdapter.notifyDataSetChanged();
            }
        });
        mStudySearchSubjectsAdapter2.setmTvOnItemOnClick(new StudySearchSubjectsAdapter.TvOnItemOnClick() {
            @Override
            public void onItemOnClick(TextView tv_onClick, String data, int position) {
                // Same toggle as the project grid, but it fills grade from mSearchGradesModel.
                if (subjectsNumber2 == position) {
                    grade = "";
                    subjectsNumber2 = -2;
                    mStudySearchSubjectsAdapter2.setmPosition(-1);
                } else {
                    grade = mSearchGradesModel.get(position).getId();
                    Logger.e("grade=" + grade);
                    subjectsNumber2 = position;
                    mStudySearchSubjectsAdapter2.setmPosition(position);
                }
                mStudySearchSubjectsAdapter2.notifyDataSetChanged();
            }
        });
        mStudySearchSubjectsAdapter3.setmTvOnItemOnClick(new StudySearchSubjectsAdapter.TvOnItemOnClick() {
            @Override
            public void onItemOnClick(TextView tv_onClick, String data, int position) {
                if (subjectsNumber3 == position) {
                    preffic = "";
                    subjectsNumber3 = -2;
                    mStudySearchSubjectsAdapter3.setmPosition(-1);
                } else {
                    // The filter value is chosen from the label text, not the position: a label
                    // equal to the first fixed label gives "1", and every other label, including
                    // any appended by showType, gives "2".
                    if (typeList.get(position).equals("视频")) {
                        preffic = "1";
                    } else {
                        preffic = "2";
                    }
                    Logger.e("preffic=" + preffic);
                    subjectsNumber3 = position;
                    mStudySearchSubjectsAdapter3.setmPosition(position);
                }
                mStudySearchSubjectsAdapter3.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化筛选内容View
     */
    private View inflate;

    /**
     * The panel is inflated once into llScreening and stays in the layout; later code only changes
     * its visibility.
     */
    private void initScreeningView() {

        inflate = View.inflate(mContext, R.layout.layout_study_search_screening, null);
        llScreening.addView(inflate);
        //初始化控件
        tv_secreening_reset = (TextView) inflate.findViewById(R.id.tv_secreening_reset);
        tv_secreening_ok = (TextView) inflate.findViewById(R.id.tv_secreening_ok);
        recyclerViewSubjects = (RecyclerView) inflate.findViewById(R.id.recyclerView_subjects);
        recyclerViewGrade = (RecyclerView) inflate.findViewById(R.id.recyclerView_grade);
        recyclerViewType = (RecyclerView) inflate.findViewById(R.id.recyclerView_type);
        //设置LayoutManager
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewSubjects.setLayoutManager(staggeredGridLayoutManager);
        recyclerViewSubjects.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewGrade.setLayoutManager(staggeredGridLayoutManager2);
        recyclerViewGrade.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager staggeredGridLayoutManager3 = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewType.setLayoutManager(staggeredGridLayoutManager3);
        recyclerViewType.setNestedScrollingEnabled(false);

        //设置点击事件
        tv_secreening_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View Click) {
                secreeningReset();
            }
        });

        tv_secreening_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View Click) {
                search();
            }
        });

    }

    //初始化搜索历史数据、
    private void iniHistoryData() {
        // A new DAO is opened on each call, and onTextChanged calls this again each time the box
        // becomes empty, so the history is re-read from storage.
        recordsDao = new RecordsDao(mContext, SQLTableParams.study_search);
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        // The records are copied into tempList rather than kept as the DAO's list object.
        tempList.addAll(recordsDao.getRecordsList());
        reversedList();
        checkRecordsSize();
    }

    //初始化搜索历史View
    private void iniHistoryView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mHistoryRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The adapter shows tempList in DAO order, not the reversed searchRecordsList.
        mStudySearchHistoryAdapter = new StudySearchHistoryAdapter(R.layout.item_study_search_history, tempList);
        mHistoryRecyclerView.setAdapter(mStudySearchHistoryAdapter);
        mStudySearchHistoryAdapter.setmOnItemOnclickListener(new StudySearchHistoryAdapter.OnItemOnclickListener() {
            @Override
            public void onItemClick(String onClickItem) {
                // A history tap searches with the stored word but does not record it again.
                // setText triggers onTextChanged with non-empty text, which sets isClear to true
                // and swaps the icon.
                keyWord = onClickItem;
                llHistory.setVisibility(View.GONE);
                fragment.setVisibility(View.VISIBLE);
                edSearch.setText(keyWord);
                LoadDialog.show(mContext);
                mRecyclerView.refresh();
            }
        });
    }

    //初始化事件监听
    private void iniListener() {
        //回车键事件
        edSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN keeps one Enter press, which sends both a down and an up
                // event, from searching twice. Returning false leaves the key for default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    search();
                }
                return false;
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text resets all filters, hides the results and shows the history.
                // iniHistoryData ends with checkRecordsSize, which hides llHistory again when
                // there are no records, so the visibility set here can be overridden.
                if (TextUtils.isEmpty(s)) {
                    secreeningReset();
                    isClear = false;
                    imgClear.setBackgroundResource(R.mipmap.sousuokuang);
                    llHistory.setVisibility(View.VISIBLE);
                    fragment.setVisibility(View.GONE);
                    iniHistoryData();
                    iniHistoryView();
                } else {
                    isClear = true;
                    imgClear.setBackgroundResource(R.mipmap.zhuce_guanbi);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //搜索查询
    private void search() {
        // The keyboard is closed and both the history and filter panels are hidden before the
        // result list is refreshed.
        KeybordS.closeKeybord(getActivity(), mContext);
        llHistory.setVisibility(View.GONE);//显示隐藏布局
        llScreening.setVisibility(View.GONE);//显示隐藏布局
        isScreening = false;
        fragment.setVisibility(View.VISIBLE);
        keyWord = edSearch.getText().toString().trim();
        // An empty keyword still triggers a refresh, but it is not saved to history.
        if (!TextUtils.isEmpty(keyWord)) {
            recordsDao.addRecords(keyWord);
        }
        LoadDialog.show(mContext);
        mRecyclerView.refresh();
    }

    //重置筛选信息
    private void secreeningReset() {
        // Each adapter is null until showGrades has built them, and onTextChanged can call this
        // earlier, so each block is guarded on its own.
        if (mStudySearchSubjectsAdapter != null) {
            belongType = "";
            subjectsNumber = -2;
            mStudySearchSubjectsAdapter.setmPosition(-1);
            mStudySearchSubjectsAdapter.notifyDataSetChanged();
        }
        if (mStudySearchSubjectsAdapter2 != null) {
            grade = "";
            subjectsNumber2 = -2;
            mStudySearchSubjectsAdapter2.setmPosition(-1);
            mStudySearchSubjectsAdapter2.notifyDataSetChanged();
        }
        if (mStudySearchSubjectsAdapter3 != null) {
            preffic = "";
            subjectsNumber3 = -2;
            mStudySearchSubjectsAdapter3.setmPosition(-1);
            mStudySearchSubjectsAdapter3.notifyDataSetChanged();
        }
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // Returns the StudySearchPresenter created in initViews; it is null until that point.
        return mPresenter;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        // The adapter receives keyWord as it is at the moment this is called; later changes to
        // keyWord are not passed to it.
        mStudySearchAdapter = new StudySearchAdapter(mContext, keyWord);
        return mStudySearchAdapter;
    }

    //翻转List
    private void reversedList() {
        searchRecordsList.clear();
        // Walks tempList from the last index down. For example, [a, b, c] becomes [c, b, a]; an
        // empty tempList leaves searchRecordsList empty.
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

    //检查数据
    private void checkRecordsSize() {
        // The history panel is shown only when at least one record exists.
        if (searchRecordsList.size() == 0) {
            llHistory.setVisibility(View.GONE);
        } else {
            llHistory.setVisibility(View.VISIBLE);
        }
    }

    Unbinder unbinder;
    /**
     * These views are assigned by StudySearchFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.img_screening)
    ImageView imgScreening;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.mHistoryRecyclerView)
    RecyclerView mHistoryRecyclerView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_screening)
    LinearLayout llScreening;

    /**
     * The four bound click targets are routed here by the view binding.
     */
    @OnClick({R.id.img_screening, R.id.img_clear, R.id.tv_cancel, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_screening:
                KeybordS.closeKeybord(getActivity(), mContext);
                // Each tap flips the filter panel between visible and hidden, and the keyboard is
                // closed first either way.
                if (isScreening) {
                    isScreening = false;
                    llScreening.setVisibility(View.GONE);//显示隐藏布局
                } else {
                    isScreening = true;
                    llScreening.setVisibility(View.VISIBLE);//显示隐藏布局
                }
                break;
            case R.id.img_clear:
                // Clearing the text fires onTextChanged with an empty value, which resets the
                // filters and brings back the history. When the box is already empty, the tap does
                // nothing.
                if (isClear) {
                    edSearch.setText("");
                }
                break;
            case R.id.tv_cancel:
                getActivity().finish();
                break;
            case R.id.tv_clear:
                // After deleting, the list is re-read from the DAO and a new adapter is attached,
                // so the history view shows whatever the DAO returns once it has been cleared.
                recordsDao.deleteAllRecords();
                tempList = recordsDao.getRecordsList();
                mStudySearchHistoryAdapter = new StudySearchHistoryAdapter(R.layout.item_study_search_history, tempList);
                mHistoryRecyclerView.setAdapter(mStudySearchHistoryAdapter);
                mStudySearchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public String getbelongType() {
        return belongType;
    }

    @Override
    public String getgrade() {
        return grade;
    }

    @Override
    public String getkeyWord() {
        return keyWord;
    }

    @Override
    public String getpreffic() {
        return preffic;
    }

    @Override
    public String getImgModel() {
        return mParam1;
    }


    @Override
    public void showGrades(int requestCode, Object result) {
        // If the fragment is no longer attached to an activity, the result is dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The UI work is posted to the main thread regardless of which thread delivered the
        // result.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This ends the loading chain started in initViews, so the dialog is closed here.
                LoadDialog.dismiss(mContext);
                mSearchGradesModel = (List<SearchGradesModel.CateViewsBean>) result;
                // Grade names are appended to gradeList without clearing it first.
                for (int i = 0; i < mSearchGradesModel.size(); i++) {
                    gradeList.add(mSearchGradesModel.get(i).getName());
                }
                initScreeningData();
            }
        });
    }

    @Override
    public void showpProject(int requestCode, Object result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSearchProjectModel = (List<SearchProjectModel.CateViewsBean>) result;
                for (int i = 0; i < mSearchProjectModel.size(); i++) {
                    subjectsList.add(mSearchProjectModel.get(i).getName());
                }
                // The grades request is sent only after the project result is stored, and the
                // filter adapters are built once it returns.
                mPresenter.gradesList();
            }
        });
    }

    @Override
    public void showType(int requestCode, Object result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each returned reffic value is appended to typeList after the two fixed labels;
                // the type filter turns these into "2".
                LoadDialog.dismiss(mContext);
                mSearchTypeModel = (List<SearchTypeModel.VideoViewsBean>) result;
                for (int i = 0; i < mSearchTypeModel.size(); i++) {
                    typeList.add(mSearchTypeModel.get(i).getReffic());
                }
            }
        });
    }
}
