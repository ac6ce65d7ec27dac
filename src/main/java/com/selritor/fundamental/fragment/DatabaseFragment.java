/*
 * Lists the materials for the topic whose id the hosting activity received in its intent, and
 * opens a lesson's video from that list. Tapping an item's special action sends its lesson id to
 * the video-detail endpoint, whose reply gives a topic id and a video id. test then loads that
 * topic's course detail and starts CourseDetailsActivityNew for the video with the matching id.
 * When built with a pager, the fragment also registers its root view with it.
 */
package com.selritor.fundamental.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.adapter.DatabaseAdapter;
import com.selritor.fundamental.bean.DatabaseBean;
import com.selritor.fundamental.bean.VideoBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.model.CourseDetailBean;
import com.selritor.mvp.net.Url;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.view.ViewPagerForScrollView;

import java.util.List;

/**
 * The ValidFragment lint check is suppressed because of the pager constructor. When the system
 * re-creates the fragment it uses the empty constructor, so pager is then null, and initViews
 * checks for that.
 */
@SuppressLint("ValidFragment")
public class DatabaseFragment extends BaseListFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;


    private DatabaseAdapter mAdapter;
    private ViewPagerForScrollView pager;

    public DatabaseFragment() {
    }

    public DatabaseFragment(ViewPagerForScrollView pager) {
        this.pager = pager;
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
        mAdapter = new DatabaseAdapter(mContext);
        // The listener receives a lesson id. The dialog shown here is dismissed by onSuccess or
        // onErrorHint below.
        mAdapter.setSpecialClickListener(lessonId -> {
            LoadDialog.show(getActivity());
            MyHttpUtil.getInstance().url(Url.getVideoDetail)
                    .add("commonLessonId", lessonId)
                    .doPostNew(new MyHttpUtil.AfterCallback() {
                @Override
                public void onSuccess(NormalModel normalModel) {
                    LoadDialog.dismiss(mContext);
                    // A null VideoBean ends the flow without opening anything.
                    VideoBean bean = MyJsonUtils.JsonO(normalModel.getData(), VideoBean.class);
                    if (bean != null) {
                        String videoId = bean.getVideoId();
                        test(bean.getTopicId(),videoId);
                    }
                }

                @Override
                public void onErrorHint(SpecialModel specialModel) {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(() -> {
                        LoadDialog.dismiss(getActivity());

                    });
                }
            });
        });
        return mAdapter;
    }

    /**
     * Loads the course detail for topicId and, for a video-list entry whose id equals videoId,
     * starts the player with that video's name, url, minutes, seconds, free flag and id. It also
     * passes the course's vip and purchase flags, the topic id and isFromDatabase set to true. If
     * no entry matches, nothing starts.
     */
    final void test(String topicId,String videoId) {
        MyHttpUtil.getInstance().url(Url.getCourseDetail).addWhenValueNoNull("id", topicId).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    LoadDialog.dismiss(getActivity());
                    CourseDetailBean bean = MyJsonUtils.JsonO(normalModel.getData(), CourseDetailBean.class);
                    if (bean == null) return;
                    for (CourseDetailBean.VideoListBean bean1 : bean.getVideoList()){
                        if (bean1.getId().equals(videoId)){
                            Intent intent = new Intent(getActivity(), CourseDetailsActivityNew.class);
                            intent.putExtra("title", bean1.getVideoName());
                            intent.putExtra("url", bean1.getVideoUrl());
                            intent.putExtra("length", bean1.getMinutes());
                            intent.putExtra("videoLengthSecond", bean1.getSeconds());
                            intent.putExtra("isFree", bean1.getIsFree());
                            intent.putExtra("videoId", bean1.getId());
                            intent.putExtra("isVip", bean.isVip());
                            intent.putExtra("isPurchase", bean.isPurchase());
                            intent.putExtra("id", topicId);
                            intent.putExtra("isFromDatabase",true);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    LoadDialog.dismiss(getActivity());
                });
            }
        });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_database;
    }

    @Override
    protected void loadData() {
        // A missing topicId extra yields 0, which is still sent; for example, an activity started
        // without the extra makes the request carry topicId "0".
        int topicId = getActivity().getIntent().getIntExtra("topicId", 0);
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance().url(Url.getMaterials)
                .add("topicId", topicId + "")
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadDialog.dismiss(mContext);
                                    // The whole list arrives in one request with no paging. The
                                    // parsed list, possibly null, goes to showResult with the
                                    // response code.
                                    List<DatabaseBean> list = MyJsonUtils.JsonA(normalModel.getData(), DatabaseBean.class);
                                    showResult(normalModel.getCode(), list);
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

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Only when a pager was passed to the constructor; the root view is registered with it
        // under position 2.
        if (pager != null) {
            pager.setObjectForPosition(view, 2);
        }
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // No presenter; requests are sent directly through MyHttpUtil.
        return null;
    }
}
