/*
 * Lists stored downloads and lets the user play, pause, resume or delete them. initViews loads the
 * saved Progress records into the adapter through OkDownload.restore and keeps a snapshot in the
 * field all, whose indices are used as adapter positions for the selection flags. The header edit
 * button switches between two modes: in normal mode a row tap opens the local file in
 * PlayLocalVideoActivity, and in edit mode a tap toggles the row and queues its tag in listStr.
 * The delete button removes every queued task, then clears both the queue and the flags; the
 * select-all button fills or empties them together through all() and allCancel().
 */
package com.selritor.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.study.activity.PlayLocalVideoActivity;
import com.selritor.entity.PlayVideoParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.study.adapter.CacheManagementAdapter;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 缓存管理
 */
public class CacheManagementFragment extends BaseListFragment implements XExecutor.OnAllTaskEndListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    //标题的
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
    @BindView(R.id.tv_ll_right_tv)
    TextView tvLlRightTv;
    @BindView(R.id.ll_right_tv)
    LinearLayout llRightTv;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_all_stop)
    TextView tvAllStop;
    @BindView(R.id.tv_all_start)
    TextView tvAllStart;
    @BindView(R.id.ll_bottom_all)
    LinearLayout llBottomAll;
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
    @BindView(R.id.ll_bottom_two)
    LinearLayout llBottomTwo;

    private String mParam1;
    private String mParam2;
    /**
     * Created by setAdapter; this fragment writes its isSelected flags and isShowSelect switch
     * directly.
     */
    private CacheManagementAdapter mAdapter;

    private OkDownload okDownload;
    /**
     * True while edit mode is on; decides whether a row tap toggles selection or plays the file.
     */
    private boolean isShowDelete = false;
    /**
     * Tells the next tap on ll_choose which way to go and which icon to show; entering or leaving
     * edit mode resets it to false.
     */
    private boolean isAllSelect = false;
    /**
     * Tags of the downloads queued for deletion; it is created in initViews, so the click handlers
     * that use it depend on initViews having run.
     */
    private List<String> listStr = null;


    /**
     * Both strings go into the arguments bundle, which Android keeps across recreation; onCreate
     * reads them back.
     */
    public static CacheManagementFragment newInstance(String param1, String param2) {
        CacheManagementFragment fragment = new CacheManagementFragment();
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

    /**
     * Snapshot of the stored Progress records; entry i is treated as adapter row i whenever flags
     * are set or cleared.
     */
    private List<Progress> all;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_cache_management;
    }

    @Override
    public void initViews(View view) {
        // Both flags are set before the superclass call, so they are already in place when the
        // base list setup runs.
        mRefreshEnabled = false;         //是否需要下拉刷新
        LoadingMoreEnabled = false;       //是否需要上滑加载
        super.initViews(view);
        llBack.setVisibility(View.VISIBLE);//左边返回
        llRightTv.setVisibility(View.VISIBLE);//右上角编辑
        tvCenterTitle.setText("缓存管理");
        tvLlRightTv.setText("编辑");
        //大于刘海屏屏幕,重新设置title的高度
        LiuHaibingPhone.setTitleHeightBaseActivity(mContext, rlTitle, getActivity());
        // Starts without selection marks, matching isShowDelete being false.
        mAdapter.isShowSelect = false;
        // This snapshot backs all(), allCancel() and inverse(); all() reads it again first, so
        // select-all does not add the tags of rows deleted since.
        all = DownloadManager.getInstance().getAll();
        listStr = new ArrayList<>();

        //适配器点击事件处理
        mAdapter.setmOnMoreDeleteItemListener(new CacheManagementAdapter.OnMoreDeleteItemListener() {
            @Override
            public void onMoreDeleteItemListener(DownloadTask task, String tag, int position) {

                if (isShowDelete) {    //编辑状态下
                    // Flips the row flag and keeps listStr in step: the tag is added when the row
                    // becomes selected and its first occurrence is removed when it is unselected,
                    // so a row toggled on and then off leaves the queue as it was.
                    if (!mAdapter.isSelected.get(position)) {
                        mAdapter.isSelected.put(position, true);
                        listStr.add(tag);
                    } else {
                        mAdapter.isSelected.put(position, false);
                        listStr.remove(tag);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The task's stored file path is passed as the video URL with the local flag
                    // set, so the player opens the file on disk.
                    String folder = task.progress.filePath;
                    Intent intent = new Intent(mContext, PlayLocalVideoActivity.class);
                    PlayVideoParams videoParams = new PlayVideoParams();
                    videoParams.setLocalVideo(true);//本地视频
                    videoParams.setVideoThumbnailUrl("test");//视频缩略图
                    videoParams.setVideoUrl(folder);//视频地址
                    intent.putExtra("PlayVideoParams", videoParams);
                    jumpToActivity(mContext, intent);
                }
            }
        });


        // Shared OkDownload instance, used later by start-all, pause-all, delete and listener
        // removal.
        okDownload = OkDownload.getInstance();
        mAdapter.updateData(0);//更新状态
        // OkDownload.restore turns each stored Progress record into a DownloadTask, so the rows
        // hold tasks that can be started, paused and removed.
        mAdapter.refresh(OkDownload.restore(DownloadManager.getInstance().getAll())); // 更新数据
        // Registered here and removed in onDestroy; onAllTaskEnd takes no action when it is
        // called.
        okDownload.addOnAllTaskEndListener(this);

    }

    @Override    //adapter重写
    protected BaseListAdapter setAdapter() {
        mAdapter = new CacheManagementAdapter(mContext);
        return mAdapter;
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // No presenter is supplied; the rows come from the local download records loaded in
        // initViews.
        return null;
    }

    @Override
    public void onAllTaskEnd() {

    }

    @OnClick({R.id.ll_right_tv, R.id.ll_back, R.id.tv_all_stop, R.id.tv_all_start, R.id.ll_choose, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:  //返回
                getActivity().finish();
                break;
            case R.id.ll_choose:  //全选
                // Each tap alternates. When the flag is set, the tap clears every flag and the
                // queue; otherwise it flags every row and queues this account's tags. The icon is
                // swapped to match.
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
            case R.id.ll_right_tv:  //编辑
                //取消全选
                isAllSelect = false;
                imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                // Entering or leaving edit mode always starts from an empty selection, so a tag
                // queued in one session cannot be deleted in a later one.
                allCancel();
                // Swaps which bottom bar is visible, switches the header text between 编辑 and 完成,
                // flips mAdapter.isShowSelect and redraws.
                if (isShowDelete) {
                    isShowDelete = false;
                    llBottom.setVisibility(View.GONE);
                    llBottomAll.setVisibility(View.VISIBLE);
                    tvLlRightTv.setText("编辑");
                    mAdapter.isShowSelect = false;
                    mAdapter.notifyDataSetChanged();
                } else {
                    isShowDelete = true;
                    llBottom.setVisibility(View.VISIBLE);
                    llBottomAll.setVisibility(View.GONE);
                    tvLlRightTv.setText("完成");
                    mAdapter.isShowSelect = true;
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Start and pause act on every task OkDownload holds, not only on the selected rows.
            case R.id.tv_all_start:  //开始
                okDownload.startAll();
                break;
            case R.id.tv_all_stop:   //暂停
                okDownload.pauseAll();
                break;
            case R.id.tv_delete:   //删除
                // An empty queue ends the handler without any redraw.
                if (listStr.size() == 0) {
                    return;
                }
                for (int i = 0; i < listStr.size(); i++) {
                    // remove(true) drops the task and also deletes its downloaded file.
                    okDownload.getTask(listStr.get(i)).remove(true);
                }
                //全不选
                allCancel();
                // The flags and the queue are emptied before the adapter refresh, so no removed
                // tag is carried into the next delete.
                listStr.clear();
                mAdapter.updateData(0);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    //全选
    public void all() {
        // The queue is emptied first, so repeated select-all taps never add a tag twice. For
        // example, with three stored records of which two have paths containing the stored phone
        // value (default "Tourist"), all three rows are flagged but only two tags are queued.
        listStr.clear();
        all = DownloadManager.getInstance().getAll();
        for (int i = 0; i < all.size(); i++) {
            mAdapter.isSelected.put(i, true);
            // Another account's downloads are hidden rows and are not queued for deletion.
            if (all.get(i).filePath.contains((String) SPUtils.get(mContext, "phone", "Tourist"))) {
                listStr.add(all.get(i).tag);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //反选
    public void inverse() {
        for (int i = 0; i < all.size(); i++) {
            if (mAdapter.isSelected.get(i)) {
                mAdapter.isSelected.put(i, false);
            } else {
                mAdapter.isSelected.put(i, true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //全不选
    public void allCancel() {
        // Works from the current snapshot: each of its flags is cleared by position, and the first
        // occurrence of each of its tags is removed from the queue.
        for (int i = 0; i < all.size(); i++) {
            mAdapter.isSelected.put(i, false);
            listStr.remove(all.get(i).tag);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override   //销毁
    public void onDestroy() {
        super.onDestroy();
        // Undoes the listener registration made in initViews before the adapter's own unRegister
        // runs.
        okDownload.removeOnAllTaskEndListener(this);
        mAdapter.unRegister();
    }

    //暂停
    @Override
    public void onPause() {
        super.onPause();
        // Redraws the rows when the fragment is paused.
        mAdapter.notifyDataSetChanged();
    }


}
