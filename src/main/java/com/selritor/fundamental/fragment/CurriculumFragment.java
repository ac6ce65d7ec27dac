/*
 * Shows a paged list of topics from the server, filtered by two optional choices picked from
 * dropdown popups. initViews reveals the filter bar, loads the first list and wires
 * pull-to-refresh and load-more to getAllTopics, which sends the current page and any filter ids
 * that are set. Tapping a filter bar fetches its option list once, caches it with an extra
 * empty-id entry appended, and shows it in a popup under that bar. Picking an option stores its
 * id, updates the bar's label and reloads. page and hasNextPage are shared by the loading listener
 * and the network callbacks, and every callback touches views only on the UI thread after checking
 * the fragment is still attached.
 */
package com.selritor.fundamental.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.adapter.CurriculumAdapter;
import com.selritor.fundamental.adapter.PopupwindowRecyclerviewClassAdapter;
import com.selritor.fundamental.bean.GradeLevelsBean;
import com.selritor.fundamental.bean.TopicsBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.popupWindow.CommonPopupWindow;

import java.util.List;

public class CurriculumFragment extends BaseListFragment implements View.OnClickListener {
    /**
     * Argument keys that newInstance uses to store the two string parameters and onCreate uses to
     * read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    @BindView(R.id.ll_subjects)
    LinearLayout ll_subjects;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_grade)
    LinearLayout ll_grade;
    @BindView(R.id.img_subjects)
    ImageView img_subjects;
    @BindView(R.id.img_grade)
    ImageView img_grade;

    @BindView(R.id.tv_subjects)
    TextView tv_subjects;
    @BindView(R.id.tv_grade)
    TextView tv_grade;


    /**
     * Copied from each successful topic response; onRefresh sets it true before refetching, so
     * load-more is not blocked by the end of an earlier result set.
     */
    private boolean hasNextPage;
    //判断是否有下一页

    private CurriculumAdapter mAdapter;

    /**
     * Cached option lists: the first holds grade levels shown under ll_subjects, the second
     * categories shown under ll_grade. Each is fetched on first tap and reused while non-empty.
     */
    private List<GradeLevelsBean> gradeLevelsBeans, gradeLevelsBeans1;

    /**
     * Current filter ids; when null or empty, the matching parameter is left out of the topic
     * request.
     */
    private String gradeId, secondResearchDirectionId;
    /**
     * Both are replaced each time a popup opens; initPopupData must create mPopupAdapter before
     * initPopup sets its item click listener.
     */
    private PopupwindowRecyclerviewClassAdapter mPopupAdapter;
    private CommonPopupWindow popupWindow;
    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new CurriculumAdapter(mContext);
        return mAdapter;
    }



    /**
     * Putting both strings in the arguments Bundle lets them survive re-creation by the system,
     * which goes through the no-arg constructor.
     */
    public static CurriculumFragment newInstance(String param1, String param2) {
        CurriculumFragment fragment = new CurriculumFragment();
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
        return R.layout.fragment_curriculum;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        ll_top.setVisibility(View.VISIBLE);
        // First load runs with no filter ids, since neither has been chosen yet.
        getAllTopics();
        ll_subjects.setOnClickListener(this);
        ll_grade.setOnClickListener(this);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and allowing more pages lets a refresh page again after an
                // earlier list reached its end.
                hasNextPage = true;
                page = 1;
                getAllTopics();
            }

            @Override
            public void onLoadMore() {
                // When the last response reported no further page, only the load-more indicator is
                // stopped and no request is sent.
                if (hasNextPage) {
                    page++;
                    getAllTopics();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    private void getAllTopics() {
        // The dialog shown here is dismissed in both the success and the error callback.
        LoadDialog.show(getActivity());
        MyHttpUtil.Instance instance = MyHttpUtil.getInstance().url(Url.getAllTopics);
        // The appended option in each popup has an empty id, so choosing it drops the filter; for
        // example, choosing it in the grade popup leaves gradeId empty and the next request sends
        // only paging and sort fields.
        if (!TextUtils.isEmpty(gradeId)) {
            instance.add("gradeId", gradeId);
        }
        if (!TextUtils.isEmpty(secondResearchDirectionId)) {
            instance.add("secondResearchDirectionId", secondResearchDirectionId);
        }
        // Page size is fixed at 10, and pageNumber comes from the shared page counter.
        instance.add("pageSize", "10")
                .add("pageNumber", "" + page).add("sortTpye", "1")
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadDialog.dismiss(mContext);
                                    // If the data cannot be parsed into a TopicsBean, nothing is
                                    // shown and hasNextPage keeps its previous value.
                                    TopicsBean topicsBean = MyJsonUtils.JsonO(normalModel.getData(), TopicsBean.class);
                                    if (topicsBean != null) {
                                        hasNextPage = topicsBean.hasNextPage;
                                        showResult(normalModel.getCode(), topicsBean.list);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadDialog.dismiss(mContext);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.refreshComplete();
                                        mRecyclerView.loadMoreComplete();
                                    }
                                    // Undoes the increment from onLoadMore so a failed page is
                                    // retried: failing on page 3 leaves page at 2, and the next
                                    // load-more asks for 3 again. Page 1 is never lowered.
                                    if (page > 1) {
                                        page--;
                                    }
                                }
                            });
                        }
                    }
                });

    }

    private void getGradeLevels() {
        // Once a fetch succeeds, the cached list always contains at least the appended entry, so
        // later taps open the popup without a request.
        if (gradeLevelsBeans != null && gradeLevelsBeans.size() > 0) {
            initPopup(ll_subjects, gradeLevelsBeans, 1);
        } else {
            LoadDialog.show(getActivity());
            MyHttpUtil.getInstance().url(Url.getGradeLevels).doPostNew(new MyHttpUtil.AfterCallback() {
                @Override
                public void onSuccess(NormalModel normalModel) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                gradeLevelsBeans = MyJsonUtils.JsonA(normalModel.getData(), GradeLevelsBean.class);
                                if (gradeLevelsBeans != null && gradeLevelsBeans.size() > 0) {
                                    // The extra entry has an empty id and the filter's own name,
                                    // so choosing it clears gradeId and sets that name as the
                                    // bar's text.
                                    GradeLevelsBean bean = new GradeLevelsBean();
                                    bean.id = "";
                                    bean.name = "适用年级";
                                    gradeLevelsBeans.add(bean);
                                    initPopup(ll_subjects, gradeLevelsBeans, 1);
                                } else {
                                    // An empty or unparsable response leaves no usable cache, so
                                    // the next tap fetches again.
                                    ToastUtil.showLong(getActivity(), "暂无数据");

                                }
                            }
                        });
                    }
                }

                @Override
                public void onErrorHint(SpecialModel specialModel) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                }
            });
        }

    }

    private void getSecondResearchDirection() {
        // Same lazy caching as getGradeLevels, but for categories from another URL and with kind
        // 0, so a pick sets secondResearchDirectionId and tv_grade.
        if (gradeLevelsBeans1 != null && gradeLevelsBeans1.size() > 0) {
            initPopup(ll_grade, gradeLevelsBeans1, 0);
        } else {
            LoadDialog.show(getActivity());
            MyHttpUtil.getInstance().url(Url.getCategorys).doPostNew(new MyHttpUtil.AfterCallback() {
                @Override
                public void onSuccess(NormalModel normalModel) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                gradeLevelsBeans1 = MyJsonUtils.JsonA(normalModel.getData(), GradeLevelsBean.class);
                                if (gradeLevelsBeans1 != null && gradeLevelsBeans1.size() > 0) {
                                    GradeLevelsBean bean = new GradeLevelsBean();
                                    bean.id = "";
                                    bean.name = "课题分类";
                                    gradeLevelsBeans1.add(bean);
                                    initPopup(ll_grade, gradeLevelsBeans1, 0);
                                } else {
                                    ToastUtil.showLong(getActivity(), "暂无数据");

                                }
                            }
                        });
                    }
                }

                @Override
                public void onErrorHint(SpecialModel specialModel) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                }
            });
        }

    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // No presenter; this fragment sends its requests itself through MyHttpUtil.
        return null;
    }


    @Override
    public void onClick(View view) {
        // ll_subjects opens the grade-level list (kind 1) and ll_grade opens the category list
        // (kind 0).
        switch (view.getId()) {
            case R.id.ll_subjects:
                getGradeLevels();
                break;

            case R.id.ll_grade:
                getSecondResearchDirection();
                break;

        }
    }

    private void initPopup(LinearLayout layout, List<GradeLevelsBean> list, int kind) {
        // Inflated without a parent because the view is handed to the popup window rather than
        // added to a layout.
        View upView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_recyclerview, null);
        initPopupData(upView, list);
        // The popup is as wide as the tapped bar, with its height wrapping the list, and a touch
        // outside dismisses it.
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(upView)
                .setWidthAndHeight(layout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create();
        bgAlpha(0.7f);
        popupWindow.showAsDropDown(layout);

        // kind 1 stores the picked id in gradeId and the name in tv_subjects; any other kind
        // stores secondResearchDirectionId and tv_grade. Both arrow images are reset to the same
        // drawable whichever popup was open.
        mPopupAdapter.setmOnItemOnClick((name, gradeId1) -> {
            popupWindow.dismiss();
            img_subjects.setBackgroundResource(R.mipmap.xiala);
            img_grade.setBackgroundResource(R.mipmap.xiala);
            if (kind == 1) {
                gradeId = gradeId1;
                tv_subjects.setText(name);
            } else {
                secondResearchDirectionId = gradeId1;
                tv_grade.setText(name);
            }
            getAllTopics();
            mRecyclerView.refresh();
        });
        // Runs on every dismissal, including the one in the item click handler above.
        popupWindow.setOnDismissListener(() -> {
            bgAlpha(1.0f);
            img_subjects.setBackgroundResource(R.mipmap.xiala);
            img_grade.setBackgroundResource(R.mipmap.xiala);
        });
    }


    private void initPopupData(View upView, List<GradeLevelsBean> list) {
        // This local RecyclerView shadows the fragment's list view and exists only inside the
        // popup.
        RecyclerView mRecyclerView = (RecyclerView) upView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPopupAdapter = new PopupwindowRecyclerviewClassAdapter(list);
        mRecyclerView.setAdapter(mPopupAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private void bgAlpha(float bgAlpha) {
    }
}
