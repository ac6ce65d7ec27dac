/*
 * Shows the user's saved class list with an edit mode for picking and deleting records. Data
 * arrives through PostingsPresenter, which the base list fragment drives with the params from
 * getParams(). Edit mode is switched either by this fragment's own title views or by callbacks
 * registered on MyCollectionActivity. Edit mode sets the adapter's static isShowSelect flag so
 * rows show selection marks. Deletion first collects the chosen record ids into mCheckGoodsIds,
 * which getDeleteId() exposes, then calls mPresenter.delete(). showDeleteResult then refreshes the
 * list.
 */
package com.selritor.person.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.selritor.dialog.CommonDialog;
import com.selritor.dialog.Listener.OnCloseListener;
import com.selritor.entity.PostingsParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.PostingsContract;
import com.selritor.mvp.model.BbsTopicViewsBean;
import com.selritor.mvp.presenter.PostingsPresenter;
import com.selritor.person.activity.MyCollectionActivity;
import com.selritor.person.adapter.CollectionClassesAdapter;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionClassesFragment extends BaseListFragment implements PostingsContract.View {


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
     * Set in onCreateView and released in onDestroyView; it is null outside that span.
     */
    Unbinder unbinder;

    private PostingsPresenter mPresenter;
    private CollectionClassesAdapter mCollectionClassesAdapter;
    /**
     * Read from the arguments in onCreate; setAdapter parses its type as an integer and getParams
     * hands it to the presenter.
     */
    private PostingsParams mPostingsParams;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam2;
    /**
     * Comma-separated record ids for the next delete, for example "12,34", or one id from a
     * single-row delete; empty means nothing chosen.
     */
    private String mCheckGoodsIds;

    /**
     * True while edit mode is on: the bottom bar is visible and row taps toggle selection instead
     * of opening details.
     */
    private boolean isShowDelete = false;

    /**
     * Tracks whether the select-all icon currently shows the all-selected state, so the ll_choose
     * click knows which way to toggle.
     */
    private boolean isAllSelect = false;
    private List<String> listStr = null;

    /**
     * The params travel as a Serializable argument so onCreate can restore them after the fragment
     * is recreated.
     */
    public static CollectionClassesFragment newInstance(PostingsParams postingsParams, String param2) {
        CollectionClassesFragment fragment = new CollectionClassesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, postingsParams);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPostingsParams stays null, and setAdapter would then fail on
        // getType().
        if (getArguments() != null) {
            mPostingsParams = (PostingsParams) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        rlTitle.setVisibility(View.GONE);
        // The flag is static and shared by every adapter instance, so it is reset here to start
        // each new view outside edit mode.
        CollectionClassesAdapter.isShowSelect = false;
        // initViews dereferences mCollectionClassesAdapter, which only setAdapter() assigns, so
        // setAdapter must have run first.
        mCollectionClassesAdapter.setmOnDeleteItemClick(new CollectionClassesAdapter.OnDeleteItemClick() {
            @Override
            public void onDeleteItemClick(BbsTopicViewsBean bean) {
                LoadDialog.show(mContext);
                // A single-row delete sets one id and calls delete() directly, without the
                // confirmation dialog used for bulk deletes.
                mCheckGoodsIds = bean.getRecordId();
                mPresenter.delete();
            }
        });

        listStr = new ArrayList<>();
        mCollectionClassesAdapter.setmOnMoreDeleteItemListener(new CollectionClassesAdapter.OnMoreDeleteItemListener() {
            @Override
            public void onMoreDeleteItemListener(String id,int position) {
                if (isShowDelete) {

                    // The bean is found by adapter position, so position must index the adapter's
                    // current data list.
                    BbsTopicViewsBean bean = mCollectionClassesAdapter.getDatas().get(position);
                    bean.setSelect(!bean.isSelect());
                    // isAllSelect() also rewrites the isAllSelect field, keeping the next
                    // select-all tap consistent after manual toggling.
                    if (isAllSelect()) {
                        imgSelect.setBackgroundResource(R.mipmap.xuanzhonghognse);
                    } else {
                        imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                    }
                    mCollectionClassesAdapter.notifyDataSetChanged();

                } else {
                    // Outside edit mode a tap opens the course details, passing the row's id and
                    // its image as extras.
                    Intent intent = new Intent(mContext, CourseDetailsActivityNew.class);
                    intent.putExtra("id", id);
                    intent.putExtra("param1", mCollectionClassesAdapter.getDatas().get(position).getImg());
                    mContext.startActivity(intent);
                }
            }
        });

        // Same Edit/Done toggle as the ll_right_tv case in onViewClicked, but it labels the text
        // view passed in by the host activity. Selections are cleared whichever way the mode
        // changes.
        MyCollectionActivity.setmOnRightTvClickListener(new MyCollectionActivity.OnRightTvClickListener() {
            @Override
            public void onRightTvListener(LinearLayout llRightTv, TextView tvLlRightTv) {
                isAllSelect = false;
                imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                allCancel();
                if (isShowDelete) {
                    isShowDelete = false;
                    llBottom.setVisibility(View.GONE);
                    tvLlRightTv.setText("编辑");
                    CollectionClassesAdapter.isShowSelect = false;
                    mCollectionClassesAdapter.notifyDataSetChanged();
                } else {
                    isShowDelete = true;
                    llBottom.setVisibility(View.VISIBLE);
                    tvLlRightTv.setText("完成");
                    CollectionClassesAdapter.isShowSelect = true;
                    mCollectionClassesAdapter.notifyDataSetChanged();
                }
            }
        });
        // Host callback that forces edit mode off and clears all selections; it does nothing
        // before the adapter exists.
        MyCollectionActivity.setmOnRbClassesListener(new MyCollectionActivity.OnRbClassesListener() {
            @Override
            public void onRbListener() {

                if (mCollectionClassesAdapter != null) {
                    isAllSelect = false;
                    imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                    allCancel();
                    isShowDelete = false;
                    llBottom.setVisibility(View.GONE);
                    CollectionClassesAdapter.isShowSelect = false;
                    mCollectionClassesAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // Kept in a typed field so delete() can be called, since the base class only sees the
        // contract type.
        mPresenter = new PostingsPresenter(this);
        return mPresenter;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        // Integer.valueOf throws NumberFormatException when the type string is not a decimal
        // integer.
        mCollectionClassesAdapter = new CollectionClassesAdapter(mContext, Integer.valueOf(mPostingsParams.getType()));
        return mCollectionClassesAdapter;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_watch_the_history;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has built the view, so the annotated fields are
        // filled from that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on another screen show up when the user
        // returns.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }


    @OnClick({R.id.ll_back, R.id.ll_right_tv, R.id.tv_delete, R.id.ll_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                getActivity().finish();
                break;
            case R.id.ll_right_tv:
                // Selections are cleared before the mode flips, so entering or leaving edit mode
                // always starts with nothing selected.
                isAllSelect = false;
                imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                allCancel();
                if (isShowDelete) {
                    isShowDelete = false;
                    llBottom.setVisibility(View.GONE);
                    tvLlRightTv.setText("编辑");
                    CollectionClassesAdapter.isShowSelect = false;
                    mCollectionClassesAdapter.notifyDataSetChanged();
                } else {
                    isShowDelete = true;
                    llBottom.setVisibility(View.VISIBLE);
                    tvLlRightTv.setText("完成");
                    CollectionClassesAdapter.isShowSelect = true;
                    mCollectionClassesAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_delete:
                // Rebuilds mCheckGoodsIds from the current selection flags, replacing any id left
                // by a single-row delete.
                doIterateThrough();
                if (TextUtils.isEmpty(mCheckGoodsIds)) {
                    ToastUtil.showShort(mContext, "请选择要删除的收藏记录");
                    return;
                }

                // With ids "12,34" this gives two entries, and the dialog shows the count 2.
                List<String> listStr = Arrays.asList(mCheckGoodsIds.split(","));
                if (listStr != null && listStr.size() > 0) {
                    showDeleteDialog(listStr);
                } else {
                    ToastUtil.showShort(mContext, "请选择要删除的收藏记录");
                }

                break;
            case R.id.ll_choose:

                // Toggles between selecting and clearing every row, keeping the icon and the
                // isAllSelect field in step.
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

    private void showDeleteDialog(List<String> list) {
        // The message embeds the count. The presenter's delete() runs only after confirmation,
        // reading ids from getDeleteId().
        new CommonDialog(mContext, R.style.commonDialogStyle, "确认要删除这" + list.size() + "条收藏记录吗？", new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    LoadDialog.show(mContext);
                    mPresenter.delete();
                }
            }
        }).setTitle("提示").show();
    }

    //全选
    public void all() {
        // Marks every bean in the adapter's list and redraws. An empty list leaves nothing to
        // mark.
        for (BbsTopicViewsBean bean :
                mCollectionClassesAdapter.list) {
            bean.setSelect(true);
        }
        mCollectionClassesAdapter.notifyDataSetChanged();
    }

    //反选
    public void inverse() {
        // Flips each entry of the adapter's static isSelected map at positions 0 to size-1, keyed
        // by index rather than by bean.
        for (int i = 0; i < mCollectionClassesAdapter.list.size(); i++) {
            if (CollectionClassesAdapter.isSelected.get(i)) {
                CollectionClassesAdapter.isSelected.put(i, false);
            } else {
                CollectionClassesAdapter.isSelected.put(i, true);
            }
        }
        mCollectionClassesAdapter.notifyDataSetChanged();
    }

    //全不选
    public void allCancel() {

        // Clears the flag on every bean, so doIterateThrough afterwards yields an empty id string.
        for (BbsTopicViewsBean bean :
                mCollectionClassesAdapter.list) {
            bean.setSelect(false);
        }
        mCollectionClassesAdapter.notifyDataSetChanged();
    }

    @Override
    public PostingsParams getParams() {
        return mPostingsParams;
    }

    @Override
    public String getDeleteId() {
        return mCheckGoodsIds;
    }

    @Override
    public void showDeleteResult(int type, Object obj) {
        // When the fragment is detached getActivity() is null and nothing runs, including the
        // loading-dialog dismissal.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog, refresh and icon all touch views, so they run on the UI thread;
                    // the refreshed list starts with the all-unselected icon.
                    LoadDialog.dismiss(mContext);
                    mRecyclerView.refresh();
                    imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                }
            });
        }
    }

    @Override
    public void showResult(int type, Object obj) {
        // The base class handles the list data first; the icon reset here keeps a freshly loaded
        // page from showing select-all.
        super.showResult(type, obj);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                }
            });
        }
    }

    /**
     * Returns true for an empty list because no bean fails the check, and it stores the result in
     * isAllSelect as well.
     */
    private boolean isAllSelect() {
        for (BbsTopicViewsBean bean :
                mCollectionClassesAdapter.list) {
            if (!bean.isSelect()) {
                isAllSelect = false;
                return false;
            }
        }
        isAllSelect = true;
        return true;
    }

    //获取所有选中选项
    private synchronized void doIterateThrough() {
        // Example: selected beans with record ids 12 and 34 produce "12,34," and the trailing
        // comma is then removed, giving "12,34".
        StringBuilder checkGoodsIds = new StringBuilder();   //用来存放选中项id
        StringBuilder stringBuilder = new StringBuilder();
        mCheckGoodsIds = "";
        for (BbsTopicViewsBean bean :
                mCollectionClassesAdapter.list) {
            if (bean.isSelect()) {
                checkGoodsIds.append(bean.getRecordId());
                checkGoodsIds.append(",");
            }
        }
        String string = checkGoodsIds.toString();
        int len = string.length();
        // The empty check keeps substring from running on "" when nothing is selected;
        // mCheckGoodsIds then stays empty.
        if (!TextUtils.isEmpty(string) && string.endsWith(",")) {
            string = string.substring(0, len - 1);
        }
        mCheckGoodsIds = string;
    }
}
