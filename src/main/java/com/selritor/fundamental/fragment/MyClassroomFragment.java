/*
 * Shows a classroom list built from two server lists: ongoing courses first, then study topics
 * fetched ten per page and appended. A first load, a pull-to-refresh, or a result from the details
 * screen resets page to 1 and calls getData. getData replaces the list with ongoing courses and
 * then calls getAllTopics for the current page. Loading more only increments page and calls
 * getAllTopics. page and hasNextPage are the shared paging state; every network callback returns
 * early when the fragment has no activity and otherwise updates views through runOnUiThread.
 */
package com.selritor.fundamental.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.activity.ClassroomDetailsActivity;
import com.selritor.fundamental.adapter.MyClassroomAdapter;
import com.selritor.fundamental.bean.OngoingCourseBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;

import java.util.List;

public class MyClassroomFragment extends BaseListFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private MyClassroomAdapter mAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * Comes from the topics response, and load-more stops asking the server once it is false. It
     * is reset to true on every reload, so the first pull after a refresh is allowed.
     */
    private boolean hasNextPage;

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new MyClassroomAdapter(mContext);
        // Tapping an item opens the details screen with its topic id, course id and whether the
        // user has joined; request code 101 is matched in onActivityResult.
        mAdapter.setItemClick(new MyClassroomAdapter.ItemClick() {
            @Override
            public void onItemClick(int topicId, int courseId, boolean flag) {
                Intent intent = new Intent(mContext, ClassroomDetailsActivity.class);
                intent.putExtra("topicId", topicId);
                intent.putExtra("courseId", courseId);
                intent.putExtra("joined", flag);

                startActivityForResult(intent, 101);
            }
        });
        return mAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a details screen that finishes with result code 101 triggers a full reload; any
        // other result keeps the current list and page.
        if (requestCode == 101 && resultCode == 101) {
            hasNextPage = true;
            page = 1;
            getData();
        }
    }

    /**
     * Arguments travel in the Bundle so they survive the system recreating the fragment; onCreate
     * reads them back.
     */
    public static MyClassroomFragment newInstance(String param1, String param2) {
        MyClassroomFragment fragment = new MyClassroomFragment();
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
    protected BaseListContract.Presenter createPresenter() {
        // Returns no presenter; both lists are fetched directly through MyHttpUtil in this class.
        return null;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Log.i("VeVeVe", "onRefresh: ");
                hasNextPage = true;
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                if (hasNextPage) {
                    // getData has already appended page 1, so a pull asks for the next page.
                    page++;
                    getAllTopics();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
        hasNextPage = true;
        page = 1;
        getData();
    }

    /**
     * Requests page number page of the study array with page size 10 and appends the result to the
     * adapter, so callers must set page before calling it.
     */
    private void getAllTopics() {
        MyHttpUtil.getInstance()
                .url(Url.getMyStudyArray)
                .add("pageSize", "10")
                .add("pageNumber", page + "")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                OngoingCourseBean jsonO = MyJsonUtils.JsonO(normalModel.getData(), OngoingCourseBean.class);
                                if (jsonO != null) {
                                    // The server's flag decides whether onLoadMore asks for
                                    // another page.
                                    hasNextPage = jsonO.hasNextPage;
                                    mAdapter.append(jsonO.list);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.refreshComplete();
                                    }
                                    if (emptyViewLl != null) {
                                        // The adapter list holds both ongoing courses and topics,
                                        // so the empty view shows only when both are empty.
                                        if (mAdapter.list.size() == 0) {
                                            emptyViewLl.setVisibility(View.VISIBLE);
                                        } else {
                                            emptyViewLl.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                if (mRecyclerView != null) {
                                    mRecyclerView.refreshComplete();
                                    mRecyclerView.loadMoreComplete();
                                }
                                // Undoes the increment from onLoadMore so the failed page is
                                // requested again. For example, a failure on page 3 leaves page at
                                // 2, and the next pull raises it back to 3. Page 1 is never
                                // lowered.
                                if (page > 1) {
                                    page--;
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the ongoing-course list, which takes no paging parameters, then chains getAllTopics
     * so that topics follow the courses in the adapter.
     */
    private void getData() {
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance()
                .url(Url.getOngoingCourseList)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                List<OngoingCourseBean.ListBean> jsonList = MyJsonUtils.JsonA(normalModel.getData(), OngoingCourseBean.ListBean.class);
                                // On page 1, refresh replaces whatever the adapter held, so a
                                // pull-to-refresh starts clean before topics are appended again.
                                if (page == 1) {
                                    LoadDialog.dismiss(mContext);
                                    mAdapter.refresh(jsonList);
                                } else {
                                    if (jsonList == null || jsonList.size() == 0) {
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setNoMore(true);
                                        }
                                    } else {
                                        mAdapter.append(jsonList);
                                        if (mRecyclerView != null) {
                                            mRecyclerView.loadMoreComplete();
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                // Topics are requested only after the course list is in place, so
                                // they land after it.
                                getAllTopics();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // Topics are still requested when the course request fails. The
                                // adapter is not cleared in this branch, so earlier items stay
                                // ahead of the appended topics.
                                getAllTopics();
                            }
                        });
                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_curriculum;
    }
}
