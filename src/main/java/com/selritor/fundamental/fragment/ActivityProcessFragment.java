/*
 * Shows a topic's catalogue as a vertical list of activities fetched over HTTP, and opens a detail
 * screen when a child entry is tapped. loadData reads topicId from the host activity's intent and
 * requests the catalogue. On success it switches to the UI thread to build the adapter, flatten
 * the activities' children into idList, store that list through SPUtils and attach the click
 * listener. When the fragment is built with a pager, initViews registers its root view with that
 * pager.
 */
package com.selritor.fundamental.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.entity.ActivityBean;
import com.selritor.entity.ActivitySubBean;
import com.selritor.entity.CompleteResult;
import com.selritor.mvp.net.Url;
import com.selritor.study.activity.ProcessNormalActivity;
import com.selritor.study.adapter.ActivityProcessAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class ActivityProcessFragment extends BaseFragment {


    /**
     * Stays null when the no-argument constructor is used, in which case initViews does nothing.
     */
    private ViewPagerForScrollView pager;
    //TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    //TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private List<ActivitySubBean> idList = new ArrayList<>();
    private int topicId;
    private ActivityProcessAdapter activityProcessAdapter;


    public ActivityProcessFragment() {
    }

    public ActivityProcessFragment(ViewPagerForScrollView pager) {
        this.pager = pager;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_curriculum_details_new;
    }

    @Override
    protected void loadData() {
        // Falls back to 0 when the host intent carries no topicId extra.
        topicId = getActivity().getIntent().getIntExtra("topicId", 0);
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance().url(Url.getCatalogues).add("topicId", topicId + "").doGet(new MyHttpUtil.CompleteCallback() {
            @Override
            public void onSuccess(CompleteResult completeResult) {
                // The response can arrive after the fragment has left its activity; returning here
                // keeps the code below from touching views with no host.
                if (getActivity() == null) {
                    return;
                }
                // runOnUiThread makes the adapter and RecyclerView changes run on the main thread,
                // whichever thread delivers the callback.
                getActivity().runOnUiThread(() -> {

                    List<ActivityBean> activityBeans = MyJsonUtils.JsonA(completeResult.getData(), ActivityBean.class);
                    // A null parse result leaves the list unset and adds nothing to idList.
                    if (activityBeans != null) {
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        activityProcessAdapter = new ActivityProcessAdapter(getContext(), activityBeans);

                        activityRecyclerView.setLayoutManager(manager);
                        activityRecyclerView.setAdapter(activityProcessAdapter);

                        for (int i = 0; i < activityBeans.size(); i++) {
                            List<ActivitySubBean> childRen = activityBeans.get(i).getChildRen();
                            // Activities without children add nothing, so activities with 2, 0 and
                            // 3 children give idList five entries in list order.
                            if (childRen.size() != 0) {
                                idList.addAll(childRen);

                            }

                        }
                        SPUtils.putList(getActivity(), idList);

                        activityProcessAdapter.setSubClickListener(activitySubBean -> {

                            Intent intent = new Intent(getActivity(), ProcessNormalActivity.class);
                            intent.putExtra("processId", activitySubBean.getId());
                            // The position comes from indexOf on the flattened list: with children
                            // A0, A1, C0, C1, C2, tapping C1 sends 3.
                            intent.putExtra("inFatherPosition", idList.indexOf(activitySubBean));
                            intent.putExtra("title", activitySubBean.getName());
                            getActivity().startActivity(intent);

                        });


                    }

                });
            }

            @Override
            public void onFail(CompleteResult completeResult) {

            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @BindView(R.id.activityRecyclerView)
    RecyclerView activityRecyclerView;

    @Override
    public void initViews(View view) {
        if (pager != null) {
            // Position 1 is the slot this page's view is given in the pager.
            pager.setObjectForPosition(view, 1);
        }

    }
}
