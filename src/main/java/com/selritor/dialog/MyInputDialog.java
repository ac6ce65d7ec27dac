/*
 * A reply-entry dialog that inflates an edit box and a send label, and stretches its window to the
 * screen width every time it is shown. The view fields are only set in onCreate, which Dialog runs
 * on the first show. setTvcomment and getTvcomment therefore need show() to have been called
 * first, and setOnSedClickListener does nothing before then.
 */
package com.selritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.utils.ToastUtil;

public class MyInputDialog extends Dialog {
    private EditText et_comment;
    private TextView tv_send;
    private Context mContext;

    public MyInputDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The cast requires the dialog to be built with an Activity context; any other context
        // throws ClassCastException here.
        attributes.width = new Screen((Activity) mContext).getWidth();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_class_input);
        // An empty BitmapDrawable replaces the window background taken from the theme.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // The back key does not close the dialog.
        setCancelable(false);
        et_comment = (EditText) findViewById(R.id.et_comment);
        tv_send = (TextView) findViewById(R.id.tv_send);
    }

    public void setOnRightBtnClickListener(View.OnClickListener l) {
    }

    public void setTvcomment(String comment) {
        // For example, "A" gives the hint "回复A：".
        et_comment.setHint("回复" + comment + "：");
    }

    public String getTvcomment() {
        // Empty input shows a toast and returns "", so callers should treat "" as nothing to send.
        if (TextUtils.isEmpty(et_comment.getText().toString())) {
            ToastUtil.showShort(mContext, "请输入回复内容");
            return "";
        }
        return et_comment.getText().toString();
    }

    public void setOnSedClickListener(View.OnClickListener l) {
        if (tv_send != null)
            tv_send.setOnClickListener(l);

    }
}
