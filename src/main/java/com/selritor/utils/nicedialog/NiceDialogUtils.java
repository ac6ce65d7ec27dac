/*
 * Shows a centred confirmation dialog with a cancel button and an OK button. Its message text and
 * button actions are chosen by the type string passed to newInstance. A touch outside the dialog
 * does not close it. Depending on the type, a button either dismisses the dialog itself or leaves
 * that to the tvOk callback the caller supplies.
 */
package com.selritor.utils.nicedialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.selritor.R;

public class NiceDialogUtils extends BaseNiceDialog {
    /**
     * These values are only compared with equals against the stored type. An unknown type falls
     * through to the default branches.
     */
    public static String TYPE1 = "PaymentOrderActivity";
    public static String TYPE2 = "PracticeIssuedActivity";
    public static String TYPE3 = "StartingToWorkActivity";
    public static String TYPE4 = "StartingToWorkActivity2";
    public static String TYPE5 = "PaymentOrderActivity_Two";
    private Intent intent = null;
    private String type;
    /**
     * Uses the tvOk interface and is only called for TYPE4, so it must be set whenever that type
     * is shown.
     */
    private tvOk mtvCancel;
    private tvOk mtvOk;

    public static NiceDialogUtils newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        NiceDialogUtils dialog = new NiceDialogUtils();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        type = bundle.getString("type");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        dialog.setDimAmount(0.3f);
        // A margin of 50 with no setShowBottom call keeps this dialog in its default position
        // rather than at the bottom.
        dialog.setMargin(50);
        dialog.setOutCancel(false);

        if (TYPE1.equals(type)) {
            // TYPE1 keeps the layout's default text
        } else if (TYPE2.equals(type)) {
            holder.setText(R.id.tv_content, "是否退出此次编辑？");
        } else if (TYPE3.equals(type)) {
            holder.setText(R.id.tv_content, "确定退出这次考试？");
        } else if (TYPE4.equals(type)) {
            // TYPE4 also relabels both buttons, turning the dialog into a prompt to submit once
            // time has run out.
            holder.setText(R.id.tv_content, "答题时间到了~");
            holder.setText(R.id.tv_cancel, "取消答题");
            holder.setText(R.id.tv_ok, "去提交");
        } else if (TYPE5.equals(type)) {
            holder.setText(R.id.tv_content, "确定要取消支付吗？");
        }
        // TYPE4 hands cancel to mtvCancel without dismissing. Every other type just dismisses.
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TYPE1.equals(type)) {
                    dialog.dismiss();
                } else if (TYPE4.equals(type)) {
                    mtvCancel.onTvOk(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        holder.setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TYPE1 and TYPE2 dismiss and then call back. TYPE3, TYPE4 and unknown types only
                // call back, so the dialog stays open unless the callback closes it. mtvOk must be
                // set for every type.
                if (TYPE1.equals(type)) {
                    dialog.dismiss();
                    mtvOk.onTvOk(dialog);
                } else if (TYPE2.equals(type)) {
                    dialog.dismiss();
                    mtvOk.onTvOk(dialog);
                } else if (TYPE3.equals(type)) {
                    mtvOk.onTvOk(dialog);
                } else if (TYPE4.equals(type)) {
                    mtvOk.onTvOk(dialog);
                } else {
                    mtvOk.onTvOk(dialog);
                }
            }
        });
    }

    public void setMtvCancel(tvOk stvCancel) {
        mtvCancel = stvCancel;
    }

    public void setMtvOk(tvOk stvOk) {
        mtvOk = stvOk;
    }

    public interface tvOk {
        void onTvOk(BaseNiceDialog niceDialog);
    }

    public interface tvCancel {
        void onTvCancel(BaseNiceDialog niceDialog);
    }
}
