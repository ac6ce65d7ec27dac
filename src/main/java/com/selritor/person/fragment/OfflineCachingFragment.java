/*
 * Shows the current user's finished offline downloads as a list and lets the user play one, delete
 * one, or select several and delete them. The phone number saved under "phone" (default "Tourist")
 * picks the user. userFinishedTasks keeps only the restored finished DownloadManager tasks whose
 * file path contains that number, and the adapter callbacks and remove() turn list indexes into
 * tasks from that list. Edit mode is held in isShowDelete together with the adapter's static
 * isShowSelect and isSelected; the click handler and the select helpers change these and then
 * redraw. Deletions go through DownloadTask.remove(true) and are followed by the presenter's
 * RefreshData, and storage totals are filled in only once the write-storage permission is held or
 * granted.
 */
package com.selritor.person.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.study.activity.PlayLocalVideoActivity;
import com.selritor.entity.OfflineCachingParams;
import com.selritor.entity.PlayVideoParams;
import com.selritor.entity.StorageBean;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.OfflineCachingContract;
import com.selritor.mvp.presenter.OfflineCachingPresenter;
import com.selritor.person.adapter.OfflineCachingAdapter;
import com.selritor.study.adapter.WatchTheHistoryAdapter;
import com.selritor.utils.CacheUtil;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.SPUtils;
import com.selritor.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Offline-cache list screen. List positions are used directly as indexes into the current
 * user's finished download tasks restored from DownloadManager (userFinishedTasks), which are the
 * rows the list shows, in the same order.
 */
public class OfflineCachingFragment extends BaseListFragment implements OfflineCachingContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding sets every bound view field
     * below to null, so they are null outside the view's lifetime.
     */
    Unbinder unbinder;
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
    @BindView(R.id.tv_storage)
    TextView tvStorage;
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
    @BindView(R.id.ll_choose_bottom)
    LinearLayout llChooseBottom;


    /**
     * Assigned only in createPresenter; its RefreshData reloads the rows after each deletion.
     */
    private OfflineCachingPresenter mPresenter;
    /**
     * Assigned only in setAdapter; its list size bounds every selection loop, and its row
     * callbacks are wired in initViews.
     */
    private OfflineCachingAdapter mAdapter;
    /**
     * Keys for the two strings that newInstance stores in the arguments Bundle and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * 是否显示删除
     */
    private boolean isShowDelete = false;

    /**
     * Tracks the select-all toggle, so one ll_choose click selects every row and the next clears
     * them; toggling edit mode resets it to false.
     */
    private boolean isAllSelect = false;
    private List<String> listStr = null;

    /**
     * Passed to EasyPermissions.requestPermissions and matched in onPermissionsGranted; any value
     * works as long as both places use this field.
     */
    private int STORAGE_REQUEST_CODE = 0B01111011;
    /**
     * 内部存储
     */
    private StorageBean mFuselageStorageBean;
    /**
     * SD卡
     */
    private StorageBean mSdCardStorageBean;

    /**
     * The strings go into the fragment arguments rather than fields, because the framework keeps
     * the arguments Bundle when it recreates the fragment.
     */
    public static OfflineCachingFragment newInstance(String param1, String param2) {
        OfflineCachingFragment fragment = new OfflineCachingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public OfflineCachingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the empty constructor is used without newInstance, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initViews(View view) {
        // Both flags are assigned before super.initViews runs the base list setup.
        LoadTestData = false;
        LoadingMoreEnabled = false;

        super.initViews(view);

        LiuHaibingPhone.setTitleHeightBaseActivity(mContext, rlTitle, getActivity());

        llBack.setVisibility(View.VISIBLE);
        llRightTv.setVisibility(View.VISIBLE);

        tvCenterTitle.setText("离线缓存");
        tvLlRightTv.setText("编辑");

        //删除单个
        OfflineCachingAdapter.isShowSelect = false;
        // The adapter reports the row as a decimal string, which is parsed and used as an index
        // into the user's finished tasks. remove(true) drops the task and deletes its downloaded
        // file, and RefreshData then reloads the rows.
        mAdapter.setmOnDeleteItemClick(new WatchTheHistoryAdapter.OnDeleteItemClick() {
            @Override
            public void onDeleteItemClick(String position) {
                List<DownloadTask> oldTasks = userFinishedTasks();
                oldTasks.get(Integer.valueOf(position)).remove(true);

                mPresenter.RefreshData();
            }
        });

        listStr = new ArrayList<>();

        //点击事件
        mAdapter.setmOnMoreDeleteItemListener(new WatchTheHistoryAdapter.OnMoreDeleteItemListener() {
            @Override
            public void onMoreDeleteItemListener(String position, int index) {
                // In edit mode a tap flips the row's flag in the shared isSelected map and
                // redraws; outside edit mode it plays the cached file.
                if (isShowDelete) {
                    if (!OfflineCachingAdapter.isSelected.get(index)) {
                        OfflineCachingAdapter.isSelected.put(index, true);
                    } else {
                        OfflineCachingAdapter.isSelected.put(index, false);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    List<DownloadTask> oldTasks = userFinishedTasks();
                    DownloadTask task = oldTasks.get(Integer.valueOf(position));
                    String path = task.progress.filePath;

                    // The player gets the task's local file path as its video URL, with the local
                    // flag set and a fixed thumbnail string.
                    Intent intent = new Intent(mContext, PlayLocalVideoActivity.class);
                    PlayVideoParams params = new PlayVideoParams();
                    params.setLocalVideo(true);
                    params.setVideoThumbnailUrl("test");
                    params.setVideoUrl(path);
                    intent.putExtra("PlayVideoParams", params);
                    jumpToActivity(mContext, intent);
                }
            }
        });

        mAdapter.updateData(1);

        // Storage totals are filled in from here when the permission is already held, or later
        // from the grant callback.
        requestPermissions();
    }

    /**
     * 显示存储空间
     */
    private void setCacheSizeShow() {
        // With no download folder, both figures show as dashes and the storage scan is skipped.
        String defaultDownloadFolder = StorageUtils.getCurrentUserDownloadFolder(mContext);
        if (TextUtils.isEmpty(defaultDownloadFolder)) {
            tvStorage.setText("总空间--/剩余--");
            return;
        }
        // 筛选
        List<StorageBean> beans = StorageUtils.getStorageData(mContext);
        // Only mounted volumes count: a removable one is kept as the SD card and any other as
        // internal storage, and a later volume of the same kind replaces an earlier one. The two
        // fields are not reset first, so a volume found on an earlier call stays in place.
        for (StorageBean bean : beans) {
            if (!"mounted".equals(bean.getMounted())) {
                continue;
            }

            if (bean.getRemovable()) {
                mSdCardStorageBean = bean;
            } else {
                mFuselageStorageBean = bean;
            }
        }

        // The label describes whichever volume's path is a prefix of the download folder. Internal
        // storage is checked second, so it wins when both match, and the label is left empty when
        // neither matches. Example: folder /x/y/Download, internal path /x/y and SD path /z gives
        // the internal total and free sizes.
        String contentText = "";
        if (mSdCardStorageBean != null) {
            String sdCardPath = mSdCardStorageBean.getPath();
            if (!TextUtils.isEmpty(sdCardPath) && defaultDownloadFolder.startsWith(sdCardPath)) {
                long sdCardTotalSize = mSdCardStorageBean.getTotalSize();
                long sdCardAvailableSize = mSdCardStorageBean.getAvailableSize();
                contentText = "总空间"
                        + CacheUtil.getFormatSize(sdCardTotalSize)
                        + "/剩余"
                        + CacheUtil.getFormatSize(sdCardAvailableSize);
            }
        }
        if (mFuselageStorageBean != null) {
            String fuselageSdCardPath = mFuselageStorageBean.getPath();
            if (!TextUtils.isEmpty(fuselageSdCardPath) && defaultDownloadFolder.startsWith(fuselageSdCardPath)) {
                long fuselageTotalSize = mFuselageStorageBean.getTotalSize();
                long fuselageAvailableSize = mFuselageStorageBean.getAvailableSize();

                contentText = "总空间"
                        + CacheUtil.getFormatSize(fuselageTotalSize)
                        + "/剩余"
                        + CacheUtil.getFormatSize(fuselageAvailableSize);
            }
        }

        tvStorage.setText(contentText);
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // The assignment keeps a typed reference to the presenter that the base class receives.
        return mPresenter = new OfflineCachingPresenter(this, mContext);
    }

    @Override
    protected BaseListAdapter setAdapter() {
        // The base class gets the adapter, while mAdapter keeps the OfflineCachingAdapter type for
        // its callbacks and static selection state.
        return mAdapter = new OfflineCachingAdapter(mContext);
    }

    @Override
    protected String setEmptyTextViewTip() {
        return "暂无观看记录";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_offline_caching;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定黄油刀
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
                //返回
                getActivity().finish();
                break;
            case R.id.ll_choose:
                //选择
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
            case R.id.ll_right_tv:
                //编辑
                isAllSelect = false;
                imgSelect.setBackgroundResource(R.mipmap.quanbuxuanzebiase);
                allCancel();
                if (isShowDelete) {
                    isShowDelete = false;
                    llChooseBottom.setVisibility(View.GONE);
                    tvLlRightTv.setText("编辑");
                    OfflineCachingAdapter.isShowSelect = false;
                    mAdapter.notifyDataSetChanged();
                } else {
                    isShowDelete = true;
                    llChooseBottom.setVisibility(View.VISIBLE);
                    tvLlRightTv.setText("完成");
                    OfflineCachingAdapter.isShowSelect = true;
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_delete:
                //删除
                remove();
                break;
        }
    }

    /**
     * 全选
     */
    public void all() {
        // Marks indexes 0 through size−1 of the adapter list as selected, and empties listStr as
        // well.
        listStr.clear();
        for (int i = 0; i < mAdapter.list.size(); i++) {
            OfflineCachingAdapter.isSelected.put(i, true);
        }
        mAdapter.notifyDataSetChanged();
    }

    //取反
    public void inverse() {
        // Flips every row's flag between selected and not selected.
        for (int i = 0; i < mAdapter.list.size(); i++) {
            if (OfflineCachingAdapter.isSelected.get(i)) {
                OfflineCachingAdapter.isSelected.put(i, false);
            } else {
                OfflineCachingAdapter.isSelected.put(i, true);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //全部取消
    public void allCancel() {
        // Clears every row's flag; this runs when select-all is turned off and on every edit-mode
        // toggle.
        for (int i = 0; i < mAdapter.list.size(); i++) {
            OfflineCachingAdapter.isSelected.put(i, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The finished downloads whose path holds the current user's phone, as OfflineCachingImpl
     * lists them.
     */
    private List<DownloadTask> userFinishedTasks() {
        // The filter is a plain substring match on the file path: with phone "Tourist", any
        // finished task whose path contains "Tourist" is included. The order follows the restored
        // finished list.
        String phone = getParams().getCurrentUserPhone();
        List<DownloadTask> tasks = new ArrayList<>();
        for (DownloadTask task : OkDownload.restore(DownloadManager.getInstance().getFinished())) {
            if (task.progress.filePath.contains(phone)) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    @Override
    public OfflineCachingParams getParams() {
        // A new object is built on each call, so a changed saved phone is picked up on the next
        // lookup.
        OfflineCachingParams params = new OfflineCachingParams();
        params.setCurrentUserPhone((String) SPUtils.get(mContext, "phone", "Tourist"));
        return params;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's unRegister runs on destroy, after the base teardown.
        mAdapter.unRegister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows whenever the screen returns to the foreground, for instance after the
        // player closes.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除数据
     */
    public void remove() {
        // The task list is fetched once before deleting, so each selected row index i maps to the
        // task at i in this snapshot, whatever was removed earlier in the loop.
        List<DownloadTask> oldTasks = userFinishedTasks();
        for (int i = 0; i < mAdapter.list.size(); i++) {
            if (OfflineCachingAdapter.isSelected.get(i)) {
                DownloadTask task = oldTasks.get(i);
                task.remove(true);
            }
        }

        // After the deletions the presenter reloads the rows, and notifyDataSetChanged redraws the
        // list.
        mPresenter.RefreshData();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 授权访问存储卡
     */
    private void requestPermissions() {
        // Permission is requested only when write access is not granted; a grant then arrives
        // through onPermissionsGranted.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

            if (EasyPermissions.hasPermissions(mContext, perms)) {
                // Have permission, do the thing!
                setCacheSizeShow();
            } else {
                // Ask for one permission
                EasyPermissions.requestPermissions(this, "需授权",
                        STORAGE_REQUEST_CODE, perms);
            }
        } else {
            setCacheSizeShow();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Results for other request codes are ignored.
        if (STORAGE_REQUEST_CODE == requestCode) {
            setCacheSizeShow();
        }
    }

    /**
     * On denial nothing runs, so the storage label keeps its layout text.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Some permissions have been denied
    }
}
