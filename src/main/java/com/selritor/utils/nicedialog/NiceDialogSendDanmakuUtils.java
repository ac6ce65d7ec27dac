/*
 * Shows a bottom sheet for typing and sending a danmaku message. Each time its views are bound, it
 * posts a delayed message that toggles the soft keyboard, using the activity the dialog is
 * attached to. The send button passes the dialog and the text field to tvReplyListener whatever
 * the type is. The field is also stored in the static send_dialog_danmaku for outside access.
 */
package com.selritor.utils.nicedialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selritor.R;

public class NiceDialogSendDanmakuUtils extends BaseNiceDialog {
    private Intent intent = null;
    public static String TYPE_DANMAKU = "TYPE_DANMAKU";
    private String type;
    private tvReplyListener mtvReplyListener;
    /**
     * Static, so it holds the field from the most recent convertView of any instance.
     */
    public static EditText send_dialog_danmaku;
    private static Activity mActivity;

    public static NiceDialogSendDanmakuUtils newInstance(String type, Activity activity) {
        Bundle args = new Bundle();
        args.putString("type", type);
        // Static field; a later newInstance call replaces the stored Activity.
        mActivity = activity;
        NiceDialogSendDanmakuUtils dialog = new NiceDialogSendDanmakuUtils();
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
        return R.layout.dialog_send_danmaku;
    }

    /**
     * Message code that the handler matches before toggling the keyboard.
     */
    private final int BOND = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == BOND) {
                // Only the attached activity is used here. If the dialog has already been detached
                // when the delayed message arrives, nothing happens.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                InputMethodManager m = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                // Toggles with HIDE_NOT_ALWAYS, so an open keyboard may be closed instead of
                // shown.
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    };

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        dialog.setDimAmount(0.3f);
        dialog.setShowBottom(true);
        dialog.setOutCancel(true);
        send_dialog_danmaku = (EditText)holder.getView(R.id.send_dialog_danmaku);
        // The 100 ms delay moves the toggle until after convertView has returned.
        handler.sendEmptyMessageDelayed(BOND, 100);
        holder.setOnClickListener(R.id.tv_dialog_send_danmaku, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check. setMtvReplyListener must be called before the user taps
                // send.
                mtvReplyListener.onTvReply(dialog, send_dialog_danmaku);
            }
        });
    }

    public void setMtvReplyListener(tvReplyListener stvReplyListener) {
        mtvReplyListener = stvReplyListener;
    }

    public interface tvReplyListener {
        void onTvReply(BaseNiceDialog baseNiceDialog, EditText editText);
    }
}
