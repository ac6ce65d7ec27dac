/*
 * A list screen built on BaseListFragment that shows topic entries through LaborTechnologyAdapter,
 * with three drop-down filters: subject, grade and content type. initViews creates the presenter,
 * shows a loading dialog, and starts the list refresh and the project and grade loads. Their
 * callbacks refill mProjectList and mGradeList, while mTypeList gets two fixed entries built
 * locally. Picking a popup row stores its id in project, valueId or contentType, which the
 * contract getters expose, and then refreshes the list. valueParams records which filter popup is
 * open and must be set before initPopup runs. getVIP separately loads VIP status to show or hide a
 * price banner and update vipPrice.
 */
package com.selritor.study.labor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.base.VipOpenBean;
import com.selritor.mvp.contract.LaborTechnologyContract;
import com.selritor.mvp.model.LaborTechnologyTopItemModel;
import com.selritor.mvp.model.SearchGradesModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.LaborTechnologyPresenter;
import com.selritor.study.activity.StudySearchActivity;
import com.selritor.study.grade.activity.VipOpenActivity;
import com.selritor.study.labor.adapter.LaborTechnologyAdapter;
import com.selritor.study.labor.adapter.PopupwindowRecyclerviewLaborAdapter;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.nicedialog.DialogShare;
import com.selritor.utils.popupWindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class LaborTechnologyFragment extends BaseListFragment implements LaborTechnologyContract.View {
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.ll_subjects)
    LinearLayout llSubjects;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ed_search)
    TextView edSearch;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.img_grade)
    ImageView imgGrade;
    @BindView(R.id.tv_subjects)
    TextView tvSubjects;
    @BindView(R.id.img_subjects)
    ImageView imgSubjects;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    private LaborTechnologyAdapter mAdapter;
    private LaborTechnologyContract.Presenter mPresenter;
    private CommonPopupWindow popupWindow;
    private List<LaborTechnologyTopItemModel> mProjectList;
    private List<LaborTechnologyTopItemModel> mGradeList;
    private List<LaborTechnologyTopItemModel> mTypeList;
    private PopupwindowRecyclerviewLaborAdapter mPopupAdapter;
    private String valueParams;
    private String valueId;
    private String contentType;
    private String project;
    Unbinder unbinder;
    /**
     * These keys link newInstance to onCreate. mParam2 is later forwarded as "imgModel" and
     * returned by getImgModel.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private String imgModel;
    /**
     * The params go into the arguments Bundle, so Android can restore them when it recreates the
     * fragment.
     */
    public static LaborTechnologyFragment newInstance(String param1, String param2) {
        LaborTechnologyFragment fragment = new LaborTechnologyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, and both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_labor_technology;
    }

    /**
     * Returns whatever mPresenter holds at call time. The field is assigned in initViews.
     */
    @Override
    protected BaseListContract.Presenter createPresenter() {
        return mPresenter;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        // The instance is kept in mAdapter because initViews registers the share listener on it
        // after super.initViews(view).
        mAdapter = new LaborTechnologyAdapter(mContext);
        return mAdapter;
    }

    /**
     * Each filter click sets valueParams before initPopup, because initPopupData and the item
     * listener choose their list and target field from it. The grade popup is anchored at llTop
     * and uses a grid (type 2). The subject and type popups are anchored at their own rows and use
     * a single column (type 1).
     */
    @OnClick({R.id.img_back, R.id.ll_grade, R.id.ll_search, R.id.ll_subjects, R.id.ll_type, R.id.tv_vip_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.ll_grade:
                // The arrow icon switches to shangla while the popup is open. Both the item pick
                // and onDismiss set it back to xiala.
                imgGrade.setBackgroundResource(R.mipmap.shangla);
                valueParams = "2";
                initPopup(llTop, 2);
                break;
            case R.id.ll_search:
                Intent intent = new Intent(mContext, StudySearchActivity.class);
                intent.putExtra("imgModel", mParam2);
                jumpToActivity(mContext, intent);
                break;
            case R.id.ll_subjects:
                imgSubjects.setBackgroundResource(R.mipmap.shangla);
                valueParams = "1";
                initPopup(llSubjects, 1);
                break;
            case R.id.ll_type:
                imgType.setBackgroundResource(R.mipmap.shangla);
                valueParams = "3";
                initPopup(llType, 1);
                break;
            case R.id.tv_vip_open:
                Intent mIntent = new Intent(getActivity(), VipOpenActivity.class);
                // vipPrice stays "9.9" until getVIP's response replaces it with the current price.
                mIntent.putExtra("vipPrice", vipPrice);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void initViews(View view) {
        LoadTestData = false;
        super.initViews(view);
        LiuHaibingPhone.setTitleHeight(mContext, llTitle);
        mProjectList = new ArrayList<>();
        mGradeList = new ArrayList<>();
        mTypeList = new ArrayList<>();
        // The hosting activity's "id" extra is the starting project filter until a subject is
        // picked in the popup.
        project = getActivity().getIntent().getStringExtra("id");
        mPresenter = new LaborTechnologyPresenter(this);
        // This dialog is closed in showType.
        LoadDialog.show(mContext);
        // The grade and project results come back through showGrade and showProjectList. Until
        // they arrive, those popups have no rows.
        mPresenter.RefreshData();
        mPresenter.getProject();
        mPresenter.getGrade();

        // The content-type filter uses two fixed entries with ids "1" and "2". The picked id
        // becomes contentType.
        LaborTechnologyTopItemModel data = new LaborTechnologyTopItemModel();
        data.setValues("视频");
        data.setValuesId("1");
        LaborTechnologyTopItemModel data1 = new LaborTechnologyTopItemModel();
        data1.setValues("图文");
        data1.setValuesId("2");
        mTypeList.add(data);
        mTypeList.add(data1);

        //点击分享
        mAdapter.setmOnShareClick(new LaborTechnologyAdapter.OnShareClick() {
            @Override
            public void onShareClick() {
                DialogShare.share(mContext, getFragmentManager());
            }
        });
        getVIP();
    }

    private String vipPrice = "9.9";

    @BindView(R.id.ll_top_vip)
    View ll_top_vip;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_new_price)
    TextView tv_new_price;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    public void getVIP() {
        // The callback may come off the UI thread, so every view change is posted to
        // runOnUiThread. The callback does nothing if the fragment has already detached.
        MyHttpUtil.getInstance().url(Url.getVipStatus).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel data) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // If parsing gives null, the banner keeps whatever visibility it already has.
                    VipOpenBean bean = MyJsonUtils.JsonO(data.getData(), VipOpenBean.class);
                    if (bean != null) {
                        // A getVip() of 0 shows the banner, and any other value hides it.
                        if (bean.getVip() == 0) {
                            ll_top_vip.setVisibility(View.VISIBLE);
                            if (bean.isUseDiscount()) {
                                tv_new_price.setText("" + bean.getDiscountPrice());
                                tv_old_price.setText("" + bean.getPrice());
                                tv_end_time.setText("活动截止时间" + bean.getEndTime() + "结束");
                                // setFlags replaces all the paint flags, so ANTI_ALIAS_FLAG is set
                                // again alongside the strike-through.
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                vipPrice = bean.getDiscountPrice();
                            } else {
                                tv_new_price.setText(bean.getPrice());
                                // INVISIBLE hides the old price but keeps its space in the layout.
                                tv_old_price.setVisibility(View.INVISIBLE);
                                vipPrice = bean.getPrice();
                            }
                        } else {
                            ll_top_vip.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel data) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // On error only an empty runnable is posted, so the banner and vipPrice stay as
                // they were.
                activity.runOnUiThread(() -> {
                        }
                );
            }
        });
    }

    /**
     * A new popup and a new popup adapter are built on every call. The width equals the anchor's
     * width, and a touch outside dismisses the popup.
     */
    private void initPopup(LinearLayout llLayout, int type) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_recyclerview, null);
        // This must come first, since it creates the mPopupAdapter that the item listener is
        // attached to below.
        initPopupData(contentView, type);

        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(contentView)
                .setWidthAndHeight(llLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create();
        //弹出在下方
        popupWindow.showAsDropDown(llLayout);
        mPopupAdapter.setmOnItemOnClick(new PopupwindowRecyclerviewLaborAdapter.OnItemOnClick() {
            @Override
            public void setItemOnClick(String txt, String id) {
                popupWindow.dismiss();
                imgSubjects.setBackgroundResource(R.mipmap.xiala);
                imgGrade.setBackgroundResource(R.mipmap.xiala);
                imgType.setBackgroundResource(R.mipmap.xiala);
                // For example, with the grade popup open ("2"), picking a row with id "7" puts its
                // text in tvGrade and sets valueId to "7".
                if (valueParams.equals("1")) {
                    tvSubjects.setText(txt);
                    project = id;
                } else if (valueParams.equals("2")) {
                    tvGrade.setText(txt);
                    valueId = id;
                } else if (valueParams.equals("3")) {
                    tvType.setText(txt);
                    contentType = id;
                }
                // The list is reloaded after the filter field has changed, so the new value
                // applies to the next load.
                mRecyclerView.refresh();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgSubjects.setBackgroundResource(R.mipmap.xiala);
                imgGrade.setBackgroundResource(R.mipmap.xiala);
                imgType.setBackgroundResource(R.mipmap.xiala);
            }
        });
    }

    /**
     * Type 1 gives a one-column list, and type 2 gives a three-column vertical staggered grid.
     */
    private void initPopupData(View view, int type) {
        RecyclerView mRecyclerview = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        //创建布局管理,默认垂直方向
        if (type == 1) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        } else if (type == 2) {
            mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        }
        // The popup adapter wraps the fragment's live list as it is when the popup opens.
        if (valueParams.equals("1")) {
            mPopupAdapter = new PopupwindowRecyclerviewLaborAdapter(mProjectList);
        } else if (valueParams.equals("2")) {
            mPopupAdapter = new PopupwindowRecyclerviewLaborAdapter(mGradeList);
        } else if (valueParams.equals("3")) {
            mPopupAdapter = new PopupwindowRecyclerviewLaborAdapter(mTypeList);
        }
        mRecyclerview.setAdapter(mPopupAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /*********************************************************************
     *  LaborTechnologyContract
     *********************************************************************/
    @Override
    public String getParameters() {
        // Returns the picked content type id, which is null until a type is chosen.
        return contentType;
    }

    @Override
    public String getValues() {
        // Returns the picked grade id, which is null until a grade is chosen.
        return valueId;
    }

    @Override
    public String getProject() {
        // Returns the activity's "id" extra, or the id of the last subject picked.
        return project;
    }

    @Override
    public String getImgModel() {
        return mParam2;
    }
    @Override
    public void showType(int type, Object data) {
        // A detached fragment has no activity to post to, so the result is dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
            }
        });
    }

    @Override
    public void showGrade(int type, Object data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mGradeList.clear();
                for (SearchGradesModel.CateViewsBean temp : ((SearchGradesModel) data).getCateViews()) {
                    LaborTechnologyTopItemModel model = new LaborTechnologyTopItemModel();
                    model.setValues(temp.getName());
                    model.setValuesId(temp.getId());
                    mGradeList.add(model);
                }
            }
        });
    }

    @Override
    public void showProjectList(int type, Object data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProjectList.clear();
                //项目
                SearchProjectModel temp = (SearchProjectModel) data;
                if (temp != null) {
                    for (SearchProjectModel.CateViewsBean temp1 : ((SearchProjectModel) data).getCateViews()) {
                        LaborTechnologyTopItemModel model = new LaborTechnologyTopItemModel();
                        model.setValues(temp1.getName());
                        model.setValuesId(temp1.getId());
                        mProjectList.add(model);
                    }
                }
            }
        });
    }


}
