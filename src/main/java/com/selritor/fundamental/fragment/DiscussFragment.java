/*
 * Shows a paged list of reviews for the course whose id comes from the hosting activity's
 * "courseId" intent extra. It also lets the user delete a review through a confirmation dialog, or
 * open RemarkActivity to write one. loadData starts at page 1 and calls getDates, which requests
 * 30 items per page and passes the parsed list to the base class's showResult. Pull-to-refresh
 * resets to page 1, and load-more moves to the next page only while hasNextPage holds. The page
 * and hasNextPage fields are shared by these paths, by the delete callback and by the error path,
 * which steps page back after a failed load. A result of 101 from RemarkActivity triggers a
 * refresh of the list.
 */
package com.selritor.fundamental.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.dialog.CustomDialog;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.OnItemClickListener;
import com.selritor.fundamental.activity.RemarkActivity;
import com.selritor.fundamental.adapter.DiscussAdapter;
import com.selritor.fundamental.bean.DiscussBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.ViewPagerForScrollView;

/**
 * The suppression covers the constructor that takes a pager. When the system recreates a fragment
 * it uses the no-argument constructor, so pager is then null and initViews skips the pager call.
 */
@SuppressLint("ValidFragment")
public class DiscussFragment extends BaseListFragment {

    /**
     * Bundle keys read in onCreate, and only when arguments were supplied.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private DiscussAdapter mAdapter;
    /**
     * Read from the activity intent in loadData, defaulting to 0. It is sent with every list
     * request and passed on to RemarkActivity.
     */
    private int courseId;
    /**
     * Set to true on every reset to page 1 and then replaced by each parsed response's
     * hasNextPage. onLoadMore advances the page only while this is true.
     */
    private boolean hasNextPage;
    @BindView(R.id.discuss_btn)
    Button discuss_btn;

    /**
     * Set only by the one-argument constructor, so it stays null when the fragment is built
     * without a pager.
     */
    private ViewPagerForScrollView pager;

    public DiscussFragment() {
    }

    public DiscussFragment(ViewPagerForScrollView pager) {
        this.pager = pager;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_discuss;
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
    protected BaseListAdapter setAdapter() {
        // The adapter's item listener opens a confirmation dialog. Its right button posts a delete
        // request carrying the review id, and a successful reply reloads the list from page 1.
        mAdapter = new DiscussAdapter(getActivity(), this, new OnItemClickListener<DiscussBean.DiscussListBean>() {
            @Override
            public void onItemClickListener(DiscussBean.DiscussListBean data) {
                CustomDialog customDialog = new CustomDialog(getActivity(), "删除评论", "确定要删除此条评论吗？", "取消", "删除", new CustomDialog.DialogListener() {
                    @Override
                    public void onDialogRightListener() {
                        MyHttpUtil.getInstance()
                                .url(Url.deleteCourseReview)
                                .add("reviewId", data.id+"")
                                .doPostNew(new MyHttpUtil.AfterCallback() {
                                    @Override
                                    public void onSuccess(NormalModel normalModel) {
                                        // The callback may come on a worker thread, so the reload
                                        // and the toast are posted to the UI thread. As in
                                        // getDates, this path first checks that
                                        // getActivity() is non-null.
                                        if (null == getActivity())
                                            return;
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (normalModel.getStatus() == 0) {
                                                    ToastUtil.showShort(mContext, "删除成功！" );
                                                }
                                                // The reload runs whatever status comes back; only
                                                // the toast depends on status 0. Resetting
                                                // hasNextPage and page makes getDates fetch the
                                                // first page again, so the deleted review
                                                // disappears.
                                                hasNextPage = true;
                                                page = 1;
                                                getDates();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onErrorHint(SpecialModel model) {

                                    }
                                });
                    }

                    @Override
                    public void onDialogLeftListener() {

                    }
                });
                customDialog.show();
            }
        });
        return mAdapter;
    }

    @Override
    protected void loadData() {
        // The course id is set here, before the first getDates call, because that request reads
        // the field.
        courseId = getActivity().getIntent().getIntExtra("courseId",0);
        hasNextPage = true;
        page = 1;
        getDates();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts over from page 1 and re-enables paging.
                hasNextPage = true;
                page = 1;
                getDates();
                // The refresh indicator is stopped as soon as the request is started, without
                // waiting for the reply.
                if (null != mRecyclerView)
                    mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request. If the request fails, onErrorHint
                // steps it back, so page 2 becomes 3 and returns to 2 after a failure. When there
                // is no next page, only the load-more indicator is stopped.
                if (hasNextPage) {
                    page++;
                    getDates();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (pager != null) {
            // Hands this fragment's root view to the pager under position 3, and only when a pager
            // was supplied.
            pager.setObjectForPosition(view,3);
        }
        discuss_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RemarkActivity.class);
                intent.putExtra("courseId",courseId);
                // Request code 101 is the one onActivityResult checks for.
                startActivityForResult(intent, 101);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 101. Any other result, including a
        // cancel, leaves the list as it is.
        if (requestCode == 101 && resultCode == 101) {
            onRefresh();
        }
    }

    public void onRefresh() {
        // Skipped when mRecyclerView is null. Otherwise the list's own refresh call is used
        // instead of calling getDates directly.
        if (null != mRecyclerView)
            mRecyclerView.refresh();
    }

    /**
     * Shows the loading dialog and requests the page given by the page field, 30 reviews at a
     * time, for courseId. On success it parses data into a DiscussBean. When parsing yields null,
     * the dialog is dismissed but neither hasNextPage nor the list changes.
     */
    private void getDates() {
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance()
                .url(Url.getCourseReviewList)
                .add("courseId", courseId + "")
                .add("pageNumber", page + "")
                .add("pageSize", "30")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // A reply that arrives after the fragment has left its activity is
                        // dropped, because the UI thread is reached through getActivity().
                        if (null == getActivity())
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                DiscussBean discussBean = MyJsonUtils.JsonO(normalModel.getData(), DiscussBean.class);
                                if (discussBean != null){
                                    hasNextPage = discussBean.hasNextPage;
                                    // The response code is passed with the list so that showResult
                                    // in the base class can decide how to present it.
                                    showResult(normalModel.getCode(),discussBean.list);
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        if (null == getActivity())
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                if (mRecyclerView != null) {
                                    mRecyclerView.refreshComplete();
                                    mRecyclerView.loadMoreComplete();
                                }
                                // Page 1 is never decremented, so after a failed load-more the
                                // next attempt asks for the same page again.
                                if (page > 1) {
                                    page--;
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        return null;
    }
}
