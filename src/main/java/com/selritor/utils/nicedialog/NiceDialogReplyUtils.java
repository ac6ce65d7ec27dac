/*
 * Shows a bottom sheet with a text field for writing a reply. Each time its views are bound, it
 * posts a delayed message that toggles the soft keyboard. The activity used is the one given to
 * newInstance, or the dialog's own when that is null. For the TYPE_REPLY type only, the send
 * button passes the dialog and the field to tvReplyListener. The field is also published in the
 * static reply.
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

public class NiceDialogReplyUtils extends BaseNiceDialog {
    private Intent intent = null;
    public static String TYPE_REPLY = "TYPE_REPLY";
    private String type;
    private tvReplyListener mtvReplyListener;
    /**
     * Static, so it always holds the field bound most recently, across all instances.
     */
    public static EditText reply;
    private static Activity mActivity;

    public static NiceDialogReplyUtils newInstance(String type, Activity activity) {
        Bundle args = new Bundle();
        args.putString("type", type);
        // The keyboard message uses this activity, or the dialog's own activity when it is null.
        mActivity = activity;
        NiceDialogReplyUtils dialog = new NiceDialogReplyUtils();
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
        return R.layout.dialog_reply;
    }

    /**
     * Message code that the handler checks before toggling the keyboard.
     */
    private final int BOND = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivity != null ? mActivity : getActivity();
            if (msg.what == BOND && activity != null) {
                InputMethodManager m = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                // Toggles rather than only showing, so if the keyboard is already up this call can
                // hide it.
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    };

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        dialog.setDimAmount(0.3f);
        dialog.setShowBottom(true);
        dialog.setOutCancel(true);
        reply = (EditText) holder.getView(R.id.ed_content);
        // Posted with a 100 ms delay instead of run inline, so the toggle happens after
        // convertView returns.
        handler.sendEmptyMessageDelayed(BOND, 100);
        // For any other type the send button gets no listener here. With TYPE_REPLY, the listener
        // must be set before a click, or the call throws.
        if (TYPE_REPLY.equals(type)) {
            holder.setOnClickListener(R.id.tv_send, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mtvReplyListener.onTvReply(dialog, reply);
                }
            });
        }

    }

    public void setMtvReplyListener(tvReplyListener stvReplyListener) {
        mtvReplyListener = stvReplyListener;
    }

    public interface tvReplyListener {
        void onTvReply(BaseNiceDialog baseNiceDialog, EditText editText);
    }
}
