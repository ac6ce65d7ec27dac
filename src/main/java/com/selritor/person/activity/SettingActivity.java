/*
 * Runs the settings screen: it shows the cache size, a label for the download location and the
 * version text, and it asks the server for version data that the version row later opens as a
 * link. Every click on a bound row goes through onViewClicked. That method branches by view id to
 * permission-checked storage selection, a cache-clearing popup, a logout dialog, sharing, help and
 * agreement pages, or an on/off switch. The switch state is shared with MainActivity through its
 * static flagTab and dialog fields, read in initViews and written back after each tap. Popups dim
 * the window with setBackgroundAlpha and restore it when they close.
 */
package com.selritor.person.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.always.library.Utils.LogUtils;
import com.selritor.MainActivity;
import com.selritor.R;
import com.selritor.base.ActivityManagerUtil;
import com.selritor.base.BaseActivity;
import com.selritor.common.AgreementActivity;
import com.selritor.dialog.StoragePathSettingDialog;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.StorageBean;
import com.selritor.login.activity.LoginActivity;
import com.selritor.mvp.model.AppVersionViewModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CacheUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.StorageUtils;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.DialogShare;
import com.selritor.utils.nicedialog.NiceDialog;
import com.selritor.utils.nicedialog.ViewConvertListener;
import com.selritor.utils.nicedialog.ViewHolder;
import com.selritor.utils.popupWindow.CommonPopupWindow;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rel_cache_path)
    RelativeLayout relCachePath;
    @BindView(R.id.rel_clear_cache)
    RelativeLayout relClearCache;
    @BindView(R.id.rel_help)
    RelativeLayout relHelp;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.rel_version)
    RelativeLayout relVersion;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.img_updata)
    ImageView imgUpdata;
    /**
     * Built anew on each tap of the clear-cache row; the popup's own buttons reach it through this
     * field to dismiss it.
     */
    private CommonPopupWindow popupWindow;

    @BindView(R.id.re_huyan)
    RelativeLayout re_huyan;
    @BindView(R.id.rel_me)
    RelativeLayout relMe;
    @BindView(R.id.rel_agreement)
    RelativeLayout relAgreement;
    @BindView(R.id.tv_cache_path)
    TextView tvCachePath;
    /**
     * Null until the version request succeeds and its data parses; the version row checks it
     * before opening any link.
     */
    private AppVersionViewModel model;
    @BindView(R.id.iv_kaiguan)
    ImageView iv_kaiguan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        // The loading dialog shown here is dismissed in both the success and the error callback.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.getversonCode)
                .add("key", "android")
                .add("versionCode", 17 + "")
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "==========" + normalModel.getData());
                        // View work is posted with runOnUiThread so it runs on the main thread,
                        // whichever thread MyHttpUtil calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // The update marker becomes visible on any successful response,
                                // and the parsed model is then kept for the version row.
                                imgUpdata.setVisibility(View.VISIBLE);
                                model = MyJsonUtils.JsonO(normalModel.getData(), AppVersionViewModel.class);
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                });
    }

    @Override
    public void initViews() {
        setCenterTitleText("设置");
        setBack();
        // Any exception while computing the cache size is printed, and the size text stays as laid
        // out.
        try {
            tvCacheSize.setText(CacheUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty stored folder leaves the path label as laid out; otherwise setCachePathShow
        // picks the label from the path.
        String cachePath = StorageUtils.getCurrentUserDownloadFolder(mContext);
        if (!TextUtils.isEmpty(cachePath)) {
            setCachePathShow(cachePath);
        }
        tvVersion.setText("当前版本：" + "2.2.5");
        // flg starts from the static MainActivity.flagTab, so the switch keeps its state across
        // openings of this screen. When it is 1, the on image is set and MainActivity.show_Dialog
        // is called again with this activity.
        flg = MainActivity.flagTab;
        if (flg == 1) {
            iv_kaiguan.setImageResource(R.mipmap.kaiguang_true);
            MainActivity.show_Dialog(this);
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Switch state, 0 for off and 1 for on; it is copied to MainActivity.flagTab after each tap on
     * the switch.
     */
    public int flg = 0;

    @OnClick({R.id.rel_cache_path, R.id.rel_clear_cache, R.id.rel_help, R.id.rel_version, R.id.tv_exit, R.id.rel_share, R.id.rel_me, R.id.rel_agreement, R.id.iv_kaiguan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_cache_path:
                requestPermissions();
                break;
            case R.id.rel_clear_cache:
                initPopup(relClearCache);
                break;
            case R.id.rel_help:
                jumpToActivity(mContext, HelpActivity.class);
                break;
            case R.id.rel_version:
                // With no model yet, nothing happens. With a model but no version view or an empty
                // URL, a toast is shown; otherwise the URL is opened with ACTION_VIEW by whatever
                // app handles it.
                if (model != null) {
                    if (model.getGlAppVersionView() != null) {
                        if (!TextUtils.isEmpty(model.getGlAppVersionView().getUrl())) {
                            Uri uri = Uri.parse(model.getGlAppVersionView().getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, "暂无新版本", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, "暂无新版本", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.tv_exit:
                // exit only shows a confirmation dialog; the session is cleared only when its
                // confirm button is pressed.
                exit(getSupportFragmentManager());
                break;
            case R.id.rel_share:
                DialogShare.share(mContext, getSupportFragmentManager());
                break;
            case R.id.rel_me:
                AgreementActivity.start(mContext, "关于我们", "abountM");
                break;
            case R.id.rel_agreement:
                AgreementActivity.start(mContext, "隐私保护协议", "privacyProtectionProtocol");
                break;
            case R.id.iv_kaiguan:
                // From API 23, drawing over other apps needs a runtime grant, so without it the
                // app's overlay settings page is opened and flg keeps its value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(SettingActivity.this)) {
                        Toast.makeText(SettingActivity.this, "请打开应用悬浮窗权限", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    } else {
                        // Example: flg 0 becomes 1, the on image is set and
                        // MainActivity.show_Dialog runs. flg 1 becomes 0 only when
                        // MainActivity.dialog is non-null, and that dialog is then dismissed and
                        // cleared; otherwise flg stays 1.
                        if (flg == 0) {
                            flg = 1;
                            iv_kaiguan.setImageResource(R.mipmap.kaiguang_true);
                            MainActivity.show_Dialog(SettingActivity.this);
                        } else {
                            if (MainActivity.dialog != null) {
                                flg = 0;
                                iv_kaiguan.setImageResource(R.mipmap.kaiguang_false);
                                MainActivity.dialog.dismiss();
                                MainActivity.dialog = null;
                            }
                        }
                    }

                } else {
                    // Below API 23 no overlay grant is checked, and the same switch logic runs
                    // directly.
                    if (flg == 0) {
                        flg = 1;
                        iv_kaiguan.setImageResource(R.mipmap.kaiguang_true);
                        MainActivity.show_Dialog(SettingActivity.this);
                    } else {
                        if (MainActivity.dialog != null) {
                            flg = 0;
                            iv_kaiguan.setImageResource(R.mipmap.kaiguang_false);
                            MainActivity.dialog.dismiss();
                            MainActivity.dialog = null;
                        }

                    }
                }
                // Written back on every tap, including when the permission page was opened and flg
                // did not change.
                MainActivity.flagTab = flg;
                break;
        }
    }

    /**
     * Builds a popup shown at the bottom as wide as the tapped row. Its OK button clears all cache
     * and rereads the size, and both buttons dismiss it and undim the window.
     */
    private void initPopup(final RelativeLayout relativeLayout) {
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.popupwindow_clear_cachce)
                .setWidthAndHeight(relativeLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
                        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CacheUtil.clearAllCache(mContext);
                                try {
                                    // The size is read again after clearing so the label shows
                                    // what remains; a failure only prints the stack trace.
                                    tvCacheSize.setText(CacheUtil.getTotalCacheSize(mContext));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                popupWindow.dismiss();
                                setBackgroundAlpha(1.0f);
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                                setBackgroundAlpha(1.0f);
                            }
                        });
                    }
                })
                .create();
        // The window is dimmed to half opacity before showing; alpha 1.0 restores it.
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 0);
        // Covers dismissal by an outside touch, which the button handlers don't see; after a
        // button tap, alpha is set to 1.0 twice.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the alpha of this activity's whole window, from 0.0 transparent to 1.0 opaque, by
     * writing the updated attributes back with setAttributes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Shows a logout confirmation at the bottom through the given fragment manager; cancel or an
     * outside tap only closes it.
     */
    public void exit(FragmentManager fragmentManager) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_exit_login)     // 设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {    // 进行相关View操作的回调
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tv_ok_exit, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Confirming clears the in-memory user id, sid and purchase flag,
                                // blanks the stored phone and password, and pops every activity
                                // from ActivityManagerUtil's stack. It then starts LoginActivity
                                // from mContext.
                                ApplicationUtil.id = null;
                                ApplicationUtil.sid = null;
                                ApplicationUtil.isBuy = false;
                                SPUtils.put(mContext, "phone", "");
                                SPUtils.put(mContext, "password", "");
                                ActivityManagerUtil.getActivityManager().popAllActivityFromStack();
                                jumpToActivity(mContext, LoginActivity.class);
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel_exit, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)     // 设置dialog阴影透明度
                .setShowBottom(true)     // 设置dialog靠近底部显示
                .setOutCancel(true)     // 点击空白区域dialog消失
                .show(fragmentManager);
    }

    /**
     * WRITE_EXTERNAL_STORAGE is checked first, and when it is granted the storage dialog opens at
     * once. Otherwise both the storage and phone-state permissions are checked and, if missing,
     * requested through EasyPermissions with STORAGE_REQUEST_CODE.
     */
    private void requestPermissions() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE//写SD卡权限
                    , Manifest.permission.READ_PHONE_STATE//读取手机状态权限
            };
            if (EasyPermissions.hasPermissions(this, perms)) {
                showStoragePathSettingDialog();
            } else {
                EasyPermissions.requestPermissions(this, "需授权", STORAGE_REQUEST_CODE, perms);
            }
        } else {
            showStoragePathSettingDialog();
        }
    }

    /**
     * Request code that ties the permission request to the check in onPermissionsGranted.
     */
    private int STORAGE_REQUEST_CODE = 123;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first, so the base activity also receives the result before EasyPermissions
        // dispatches to the callbacks below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions calls this when at least one requested permission was granted, so
        // granting only storage or only phone state still opens the dialog.
        if (STORAGE_REQUEST_CODE == requestCode) {
            showStoragePathSettingDialog();
        }
    }

    /**
     * A denial leaves the screen unchanged and opens no dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * A null selection is ignored. Otherwise the chosen storage root plus the package name is
     * created as a folder if missing and saved per user.
     */
    private void showStoragePathSettingDialog() {
        new StoragePathSettingDialog(mContext, new StoragePathSettingDialog.OnItemListener() {
            @Override
            public void onClick(Dialog dialog, StorageBean storageBean) {
                if (storageBean != null) {
                    String cachePath = storageBean.getPath() + "/" + mContext.getPackageName();
                    File file = new File(cachePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Example: root /storage/emulated/0 with no saved phone stores
                    // /storage/emulated/0/<package>/Tourist/ as the download folder, while the
                    // label is taken from the root-plus-package path.
                    String phone = (String) SPUtils.get(mContext, "phone", "Tourist");
                    StorageUtils.setCurrentUserDownloadFolder(mContext, cachePath + "/" + phone + "/");
                    setCachePathShow(cachePath);
                }
            }
        }).show();
    }

    /**
     * Picks a label by substring. A null or empty path gives the no-path text, and a path
     * containing "sdcard" gives the SD card text. Any other path, such as /storage/emulated/0/...,
     * gives the device storage text.
     */
    private void setCachePathShow(String path) {
        String cachePath = "";
        if (!TextUtils.isEmpty(path)) {
            if (path.contains("sdcard")) {
                cachePath = "外置SD卡";
            } else {
                cachePath = "机身存储";
            }
        } else {
            cachePath = "暂无";
        }
        tvCachePath.setText(cachePath);
    }
}
