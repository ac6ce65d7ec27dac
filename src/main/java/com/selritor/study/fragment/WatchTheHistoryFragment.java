/*
 * Shows the user's video watch history as a list and lets them delete entries, either one at a
 * time or many at once through an edit mode. The title-bar right button toggles between normal
 * mode, where tapping an item opens its course, and edit mode, where taps flip each item's select
 * flag and a bottom bar offers select-all and delete. Every delete builds a comma-separated id
 * string in a shared buffer, shows a loading dialog and calls the presenter. The presenter reads
 * that string back through getIds and the user through getMyVideoBean, then replies through
 * showDeleteData, which clears the buffer, leaves edit mode and refreshes the list.
 */
package com.selritor.study.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.selritor.entity.MyVideoBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.WatchTheHistoryContract;
import com.selritor.mvp.model.WatchTheHistoryModel;
import com.selritor.mvp.presenter.WatchTheHistoryPresenter;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.study.adapter.WatchTheHistoryAdapter;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link WatchTheHistoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WatchTheHistoryFragment extends BaseListFragment implements WatchTheHistoryContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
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
    @BindView(R.id.tv_ll_right_tv)
    TextView tvLlRightTv;
    @BindView(R.id.ll_right_tv)
    LinearLayout llRightTv;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * True while in edit mode; the item click listener checks it to choose between toggling
     * selection and opening the course. isAllSelect tracks which select-all icon is shown.
     */
    private boolean isShowDelete = false;
    private boolean isAllSelect = false;
    /**
     * Ids of the checked rows, rebuilt on each bulk delete; sb holds the string handed to the
     * presenter through getIds and is emptied only in showDeleteData, so ids appended before a
     * reply arrives accumulate.
     */
    private List<String> listStr = null;
    private StringBuffer sb;
    /**
     * Request bean, created lazily in getMyVideoBean and reused for later requests.
     */
    private MyVideoBean params;
    private WatchTheHistoryPresenter mPresenter;
    private WatchTheHistoryAdapter mWatchTheHistoryAdapter;


    public WatchTheHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WatchTheHistoryFragment.
     */
    public static WatchTheHistoryFragment newInstance(String param1, String param2) {
        WatchTheHistoryFragment fragment = new WatchTheHistoryFragment();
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
        // Set before super.initViews runs, so the value is already in place while the base
        // initialization executes.
        LoadTestData = false;
        super.initViews(view);
        LiuHaibingPhone.setTitleHeightBaseActivity(mContext, rlTitle, getActivity());
        llBack.setVisibility(View.VISIBLE);
        llRightTv.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("观看记录");
        tvLlRightTv.setText("编辑");
        // isShowSelect is static on the adapter class, so it is shared by every adapter instance;
        // resetting it here makes the list open without selection boxes.
        WatchTheHistoryAdapter.isShowSelect = false;
        listStr = new ArrayList<>();
        sb = new StringBuffer();

        mWatchTheHistoryAdapter.setmOnDeleteItemClick(new WatchTheHistoryAdapter.OnDeleteItemClick() {
            @Override
            public void onDeleteItemClick(String s) {
                try {
                    // The callback passes the row position as a string; a non-numeric value throws
                    // NumberFormatException, which is caught so nothing is deleted, while an
                    // out-of-range position is not caught here.
                    WatchTheHistoryModel.VideoLogViewsBean items = mWatchTheHistoryAdapter.getDatas().get(Integer.valueOf(s));
                    params.setId(items.getId());
                    // A single id is appended with no separator, so sb reads "42" when only row id
                    // 42 is being deleted.
                    sb.append(items.getId());

                    LoadDialog.show(mContext);
                    // deleteData takes the ids from getIds; the reply arrives in showDeleteData,
                    // which dismisses this dialog.
                    mPresenter.deleteData();

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        mWatchTheHistoryAdapter.setmOnMoreDeleteItemListener(new WatchTheHistoryAdapter.OnMoreDeleteItemListener() {
            @Override
            public void onMoreDeleteItemListener(String str, int i) {
                try {

                    WatchTheHistoryModel.VideoLogViewsBean items = mWatchTheHistoryAdapter.getDatas().get(i);
                    // The flag is flipped before the mode check, then the select-all icon is
                    // brought in line with whether every row is now checked.
                    items.setSelect(!items.isSelect());
                    if (isShowDelete) {//删除模式，点击多选
                        if (isSelectAll()) {
                            isAllSelect = true;
                            imgSelect.setBackgroundResource(R.mipmap.xuanzhonghognse);
                        } else {
                            isAllSelect = false;
                            imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                        }
                        mWatchTheHistoryAdapter.notifyDataSetChanged();
                    } else {
                        //普通模式,点击进入课程
                        Intent intent = new Intent(mContext, CourseDetailsActivityNew.class);
                        // The topic id is passed as a string under "id" and the image URL under
                        // "param1" for the details screen.
                        intent.putExtra("id", "" + items.getTopicId());
                        intent.putExtra("param1", items.getImageUrl());
                        mContext.startActivity(intent);
                    }


                } catch (Exception e) {
                    // Any exception, such as a bad position, is only logged and the tap has no
                    // further effect.
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // The assignment keeps a typed reference, so this class can call deleteData without
        // casting the base presenter.
        return mPresenter =new WatchTheHistoryPresenter(this);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mWatchTheHistoryAdapter=new WatchTheHistoryAdapter(mContext);
        return mWatchTheHistoryAdapter;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_watch_the_history;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's own annotated views after the base class has inflated the layout;
        // the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_back, R.id.ll_right_tv, R.id.tv_delete, R.id.ll_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.ll_right_tv:
                // Switching mode in either direction starts with nothing selected and the
                // select-all icon unchecked.
                isAllSelect = false;
                imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                allCancel();
                if (isShowDelete) {
                    normalModel();
                } else {
                    editModel();
                }
                break;
            case R.id.tv_delete:
                // Only listStr is reset here; sb keeps any ids not yet cleared by a reply.
                listStr.clear();
                imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                List<WatchTheHistoryModel.VideoLogViewsBean> datas = mWatchTheHistoryAdapter.getDatas();

                if (datas != null) {
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isSelect()) {
                            listStr.add(datas.get(i).getId());
                        }
                    }
                    // Ids are joined with commas and no trailing comma: selected ids "3", "7", "9"
                    // append "3,7,9".
                    for (int i = 0; i < listStr.size(); i++) {
                        if (i < listStr.size() - 1) {
                            sb.append(listStr.get(i) + ",");
                        } else {
                            sb.append(listStr.get(i));
                        }
                    }

                }
                // The request is sent even when nothing is selected, with whatever sb currently
                // holds.
                LoadDialog.show(mContext);
                mPresenter.deleteData();
                break;
            case R.id.ll_choose:
                // Select-all acts as a toggle: a second tap clears every row's flag and restores
                // the unchecked icon.
                if (isAllSelect) {
                    isAllSelect = false;
                    imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                    allCancel();
                } else {
                    isAllSelect = true;
                    imgSelect.setBackgroundResource(R.mipmap.xuanzhonghognse);
                    all();
                }
                break;
        }

    }

    private void editModel() {//编辑模式
        isShowDelete = true;
        llBottom.setVisibility(View.VISIBLE);
        tvLlRightTv.setText("完成");
        WatchTheHistoryAdapter.isShowSelect = true;
        mWatchTheHistoryAdapter.notifyDataSetChanged();

    }

    private void normalModel() {//普通模式
        isShowDelete = false;
        llBottom.setVisibility(View.GONE);
        tvLlRightTv.setText("编辑");
        WatchTheHistoryAdapter.isShowSelect = false;
        mWatchTheHistoryAdapter.notifyDataSetChanged();
    }


    /**
     * 全选
     */
    public void all() {
        // Marks every row as selected; the ids themselves are gathered later, when delete is
        // pressed.
        listStr.clear();
        for (WatchTheHistoryModel.VideoLogViewsBean items : mWatchTheHistoryAdapter.getDatas()) {
            items.setSelect(true);
        }
        mWatchTheHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void allCancel() {
        for (WatchTheHistoryModel.VideoLogViewsBean items : mWatchTheHistoryAdapter.getDatas()) {
            items.setSelect(false);
        }
        mWatchTheHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Only redraws the rows; no select flag is changed.
     */
    public void inverse() {
        mWatchTheHistoryAdapter.notifyDataSetChanged();
    }

    private boolean isSelectAll() {
        List<WatchTheHistoryModel.VideoLogViewsBean> datas = mWatchTheHistoryAdapter.getDatas();
        if (datas == null) {
            return false;
        }
        // An empty list gives count 0 and size 0, so it counts as all selected and returns true.
        int size = datas.size();
        int count = 0;
        for (WatchTheHistoryModel.VideoLogViewsBean items : datas) {
            if (items.isSelect()) {
                count++;
            }
        }
        if (count == size) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public MyVideoBean getMyVideoBean() {
        if (params == null) {
            params = new MyVideoBean();
        }
        // Reads the "phone" preference, defaulting to "Tourist", and writes it into the bean on
        // every call, so the user is current for each request.
        String phone = (String) SPUtils.get(mContext, "phone", "Tourist");
        params.setCurrentUser(phone);
        return params;
    }

    @Override
    public String getIds() {
        Logger.e("sb=" + sb.toString());
        return sb.toString();
    }

    @Override
    public void showModifyDeleteRecordSuccess() {
        if (getActivity() != null) {
            // The refresh touches views, so it is posted to the UI thread; nothing happens if the
            // fragment is no longer attached.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.refresh();
                    mWatchTheHistoryAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public void showDeleteData(int code, Object o) {
        // As in the method above, a reply arriving after detach is skipped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                // Emptying the buffer makes the next delete start from an empty id string.
                sb.delete(0, sb.length());
                // Returns to normal mode, hiding the bottom bar and the selection boxes before the
                // list reloads.
                normalModel();
                mRecyclerView.refresh();
            }
        });

    }
}
