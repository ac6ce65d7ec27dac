package com.selritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.dialog.Listener.OnCloseListener;

/**
 * Confirm dialog with a title, a message, "取消" and "确定". "确定" reports
 * onClick(dialog, true) and leaves closing to the listener; "取消" closes the dialog and reports
 * onClick(dialog, false).
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;
    private String title;

    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Sets the title shown above the message; returns this dialog for chaining.
     */
    public CommonDialog setTitle(String title) {
        // onCreate reads the title, so it has to be set before the dialog is first shown.
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utils_confirm_dialog);
        // Touching outside does not close the dialog; only a button or back does.
        setCanceledOnTouchOutside(false);
        TextView titleTv = (TextView) findViewById(R.id.utils_confirm_dialog_title);
        TextView contentTv = (TextView) findViewById(R.id.utils_confirm_dialog_content);
        // A null or empty title falls back to the default hint title.
        titleTv.setText(TextUtils.isEmpty(title) ? getContext().getString(R.string.utils_dialog_hint_title) : title);
        contentTv.setText(content);
        findViewById(R.id.utils_confirm_dialog_left).setOnClickListener(this);
        findViewById(R.id.utils_confirm_dialog_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // "确定" leaves the dialog open, so the listener has to dismiss it. Any other registered
        // click, which is the "取消" button, closes the dialog first.
        if (v.getId() == R.id.utils_confirm_dialog_right) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else {
            dismiss();
            if (listener != null) {
                listener.onClick(this, false);
            }
        }
    }
}
