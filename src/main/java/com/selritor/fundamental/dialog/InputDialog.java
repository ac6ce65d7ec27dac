/*
 * A full-width dialog pinned to the bottom of the screen collects one line of text and passes it
 * to a callback set by the caller. The constructor runs init, which inflates the layout and binds
 * editText, so setName and setWorkName work right after construction. Tapping send trims the text
 * and ignores empty input. Otherwise it toasts the text, hands it to the listener if one is set,
 * and dismisses the dialog.
 */
package com.selritor.fundamental.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.utils.ToastUtil;

public class InputDialog extends Dialog {
    public Context mContext;
    public View mRootView;

    private ContentOnClick contentOnClick;
    private String name;
    private EditText editText;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        init(context);
    }


    /**
     * Puts the name between a fixed prefix and suffix to form the hint, so "A" becomes "回复 A ：".
     */
    public void setName(String name) {
        this.name = name;
        editText.setHint("回复 " + name + " ：");
    }

    /**
     * Unlike setName, the given text becomes the hint unchanged.
     */
    public void setWorkName(String name) {
        this.name = name;
        editText.setHint(name);
    }

    public void init(Context context) {
        this.mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_class_input, null);
        setContentView(mRootView);
        //设置全屏
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        editText = findViewById(R.id.et_comment);
        TextView tv_send = findViewById(R.id.tv_send);

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String content = editText.getText().toString().trim();
                // Input of only spaces trims to empty, so the tap does nothing and the dialog
                // stays open.
                if (!TextUtils.isEmpty(content)) {
                    ToastUtil.showLong(mContext, "" + content);
                    // The listener is optional; with none set the text is only toasted before
                    // closing.
                    if (contentOnClick != null) {
                        contentOnClick.content(content);
                    }
                    dismiss();
                }


            }
        });
    }

    public void setContentOnClick(ContentOnClick contentOnClick) {
        this.contentOnClick = contentOnClick;
    }


    /**
     * Receives the trimmed, non-empty text just before the dialog closes.
     */
    public interface ContentOnClick {
        void content(String content);
    }
}
