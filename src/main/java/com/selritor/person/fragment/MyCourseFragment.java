/*
 * Shows a paged list of courses under a custom title bar and lets the user narrow it by grade
 * through a drop-down popup. Grades are requested in initViews by getGrade, whose callback fills
 * the popup adapter and refreshes the list. Tapping a grade in the popup stores its id in
 * mGradeId, or clears it when the same grade is tapped again, and then refreshes the list.
 * getGradeId hands that id out through the View contract. ButterKnife binds the title-bar views in
 * onCreateView and unbinds them in onDestroyView.
 */
package com.selritor.person.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.contract.MyCourseContract;
import com.selritor.mvp.model.ChooseTheGradeModel;
import com.selritor.mvp.net.impl.ChooseTheGradeImpl;
import com.selritor.mvp.presenter.MyCoursePresenter;
import com.selritor.person.adapter.MyCourseAdapter;
import com.selritor.study.adapter.StudySearchSubjectsAdapter;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.popupWindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程主页
 */
public class MyCourseFragment extends BaseListFragment implements MyCourseContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back_x)
    ImageView ivBackX;
    @BindView(R.id.ll_back_x)
    LinearLayout llBackX;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.img_ll_right_img)
    ImageView imgLlRightImg;
    @BindView(R.id.ll_right_img)
    LinearLayout llRightImg;
    @BindView(R.id.img_ll_right_img_two)
    ImageView imgLlRightImgTwo;
    @BindView(R.id.ll_right_img_two)
    LinearLayout llRightImgTwo;
    @BindView(R.id.tv_ll_right_tv)
    TextView tvLlRightTv;
    @BindView(R.id.ll_right_tv)
    LinearLayout llRightTv;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    Unbinder unbinder;

    private MyCourseAdapter mAdapter;


    private MyCourseContract.Presenter mPresenter;
    private StudySearchSubjectsAdapter mPopupAdapter;
    private List<ChooseTheGradeModel.CateViewsBean> mGradeList;
    private CommonPopupWindow popupWindow;
    /**
     * Position of the grade chosen in the popup. -2 means none is chosen; item positions are never
     * negative, so no tap ever matches it.
     */
    private int subjectsNumber2 = -2;
    /**
     * Returned by getGradeId. It stays empty while no grade is chosen.
     */
    private String mGradeId = "";

    public MyCourseFragment() {
        // Required empty public constructor
    }


    public static MyCourseFragment newInstance(String param1, String param2) {
        MyCourseFragment fragment = new MyCourseFragment();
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
    public void initViews(View view) {
        // The flag is set to false before super.initViews runs. The list is instead refreshed once
        // getGrade's result arrives.
        firstLoadInBaseList = false;
        super.initViews(view);
        tvCenterTitle.setText("我的课程");
        llBack.setVisibility(View.VISIBLE);

        llRightImg.setVisibility(View.VISIBLE);
        imgLlRightImg.setBackgroundResource(R.mipmap.top_fenlei);

        LiuHaibingPhone.setTitleHeightBaseActivity(mContext, rlTitle, getActivity());


        // getGrade only starts the request, and its callback replaces mGradeList later. Until
        // then, the popup adapter starts with the empty list created on the next line.
        getGrade();
        mGradeList = new ArrayList<>();
        //设置布局 创建数据
        mPopupAdapter = new StudySearchSubjectsAdapter(R.layout.item_my_course_screening_grade, mGradeList);
    }


    @Override
    protected BaseListContract.Presenter createPresenter() {
        return mPresenter = new MyCoursePresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new MyCourseAdapter(mContext);
        return mAdapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this bind, which runs after the base class has
        // inflated the view. The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners. The binding's unbind throws on a second
        // call, so this must run once per bind.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_back, R.id.ll_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.ll_right_img:
                //显示多功能弹窗
                if (mGradeList == null) {
                    getGrade();
                }
                // The popup is built on the first tap and reused afterwards. Its width is taken
                // from rlTitle at that moment.
                if (popupWindow == null) {
                    initPopup();
                }
                popupWindow.showAsDropDown(rlTitle);
                break;

        }
    }

    /**
     * 创建PopupWindow
     */
    private void initPopup() {
        //封装view
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_my_course_recyclerview, null);
        // The RecyclerView and its item listener are wired up before the popup is built around
        // popView.
        initPopupData(popView);
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(popView)
                .setWidthAndHeight(rlTitle.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create();
    }

    private void initPopupData(View popView) {
        RecyclerView recyclerView = popView.findViewById(R.id.mRecyclerView);
        // Grades are laid out four per row in a vertical staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mPopupAdapter);

        mPopupAdapter.setmTvOnItemOnClick(new StudySearchSubjectsAdapter.TvOnItemOnClick() {
            @Override
            public void onItemOnClick(TextView view, String data, int position) {
                ChooseTheGradeModel.CateViewsBean bean = (ChooseTheGradeModel.CateViewsBean) mPopupAdapter.getData().get(position);
                // mGradeId is set before the toggle check, so the else branch keeps it and the if
                // branch clears it. For example, tapping position 2 stores that item's id and sets
                // subjectsNumber2 to 2. Tapping 2 again resets subjectsNumber2 to -2, mGradeId to
                // "" and the adapter highlight to -1.
                mGradeId = bean.getId();
                //修改之前选中的颜色状态
                if (subjectsNumber2 == position) {
                    subjectsNumber2 = -2;
                    mGradeId = "";
                    mPopupAdapter.setmPosition(-1);
                } else {
                    subjectsNumber2 = position;
                    mPopupAdapter.setmPosition(position);
                }
                // Once the highlight is redrawn, the list is refreshed with mGradeId already
                // updated, and then the popup closes.
                mPopupAdapter.notifyDataSetChanged();
                //修改完UI进行数据刷新
                mRecyclerView.refresh();

                popupWindow.dismiss();
            }
        });
    }


    /**
     * 获取年级列表
     */
    private void getGrade() {
        ChooseTheGradeImpl chooseTheGrade = new ChooseTheGradeImpl();
        chooseTheGrade.getList(new DataListener() {
            @Override
            public void onSuccess(int i, final Object o) {
                // The callback is skipped when the fragment has no activity; otherwise the update
                // is posted to the UI thread.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The cast only checks that o is a List, not the type of its
                                // elements. Any exception thrown in this block is printed and
                                // otherwise ignored.
                                mGradeList = (List<ChooseTheGradeModel.CateViewsBean>) o;

                                if (mGradeList != null && mGradeList.size() > 0) {
                                    // A non-empty result highlights the first grade in the popup.
                                    // mGradeId and subjectsNumber2 are not changed here.
                                    mPopupAdapter.setmPosition(0);
                                }
                                mPopupAdapter.setNewData(mGradeList);
                                mPopupAdapter.notifyDataSetChanged();
                                //修改完UI进行数据刷新
                                mRecyclerView.refresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        }, "");
    }

    @Override
    public String getGradeId() {
        // Read through MyCourseContract.View. It is empty when no grade is selected.
        return mGradeId;
    }
}
