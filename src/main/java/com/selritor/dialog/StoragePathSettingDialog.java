/*
 * Lets the user choose a storage location for downloads. When created, it asks StorageUtils for
 * the storage entries. It keeps the last mounted removable entry as the SD card and the last
 * mounted non-removable one as built-in storage, and shows each one's free space. Tapping either
 * row hands the matching StorageBean, which is null if none was found, to the OnItemListener. Any
 * click handled here, including the close icon, then dismisses the dialog.
 */
package com.selritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.entity.StorageBean;
import com.selritor.utils.CacheUtil;
import com.selritor.utils.StorageUtils;

import java.util.List;

public class StoragePathSettingDialog extends Dialog implements View.OnClickListener {
    private ImageView ivClose;
    private TextView tvBuiltInStorageSpace;
    private TextView tvExternalSDCard;
    private boolean BuiltInStorageSpace;
    private boolean ExternalSDCard;
    private boolean Cancel;

    private String mDownloadRootDirectory;
    private OnItemListener listener;
    private Context mContext;
    private StorageBean mSdCardStorageBean;
    private StorageBean mFuselageStorageBean;

    public StoragePathSettingDialog(Context context) {
        super(context, R.style.NiceDialog);
        mContext = context;
    }

    public StoragePathSettingDialog(Context context, OnItemListener listener) {
        super(context, R.style.NiceDialog);
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storage_path_setting_dialog);
        // Touches outside the window are ignored; the back key can still cancel.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        // Multiplying by 1 leaves the full display width in pixels unchanged.
        p.width = d.getWidth() * 1; //宽度设置为屏幕
        p.gravity = Gravity.CENTER;
        window.setAttributes(p); //设置生效

        tvBuiltInStorageSpace = findViewById(R.id.tv_built_in_storage_space);
        tvExternalSDCard = findViewById(R.id.tv_external_sd_card);
        ivClose = findViewById(R.id.iv_close);

        List<StorageBean> storageBeans = StorageUtils.getStorageData(mContext);
        for (StorageBean bean : storageBeans) {
            // Only entries whose state string equals "mounted", the Environment.MEDIA_MOUNTED
            // value, are used.
            if ("mounted".equals(bean.getMounted())) {//挂载
                if (bean.getRemovable()) {
                    // A later match overwrites an earlier one, so with two mounted removable
                    // volumes the last one listed wins.
                    mSdCardStorageBean = bean;
                } else {
                    mFuselageStorageBean = bean;
                }
            }
            Log.d("pks=", bean.toString());
        }

        if (mSdCardStorageBean != null) {
            // The string resource is a format pattern, filled with the free space formatted by
            // CacheUtil.getFormatSize.
            String text = String.format(mContext.getString(R.string.external_sd_card), CacheUtil.getFormatSize(mSdCardStorageBean.getAvailableSize()));
            tvExternalSDCard.setText(text);
        } else {
            // Fallback text when no mounted removable volume was found.
            tvExternalSDCard.setText("外置SD卡：无");
        }
        if (mFuselageStorageBean != null) {
            String text = String.format(mContext.getString(R.string.built_in_storage_space), CacheUtil.getFormatSize(mFuselageStorageBean.getAvailableSize()));
            tvBuiltInStorageSpace.setText(text);
        } else {

            tvBuiltInStorageSpace.setText("机身存储：异常");
        }

        // Both rows stay clickable even when their bean is null, so the listener can receive null.
        tvExternalSDCard.setOnClickListener(this);
        tvBuiltInStorageSpace.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids outside the two cases, such as iv_close, skip the listener and go straight to
        // dismiss().
        switch (v.getId()) {
            case R.id.tv_built_in_storage_space:
                if (listener != null) {
                    listener.onClick(StoragePathSettingDialog.this, mFuselageStorageBean);
                }
                break;
            case R.id.tv_external_sd_card:
                if (listener != null) {
                    listener.onClick(StoragePathSettingDialog.this, mSdCardStorageBean);
                }
                break;
        }
        // Runs after the listener call, so the listener sees the dialog while it is still showing.
        dismiss();
    }

    public interface OnItemListener {
        /**
         * path is the chosen StorageBean and may be null.
         */
        void onClick(Dialog dialog, StorageBean path);
    }
}
