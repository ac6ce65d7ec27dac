/*
 * Confirm dialog on the shared confirm layout, built by one of two constructors: two buttons with
 * a DialogListener, or one button with a SingleButtonListener and no left text. onCreate fills the
 * texts from the fields; a null leftText hides the left button and the divider. Each button
 * dismisses the dialog before its callback runs.
 */
package com.selritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selritor.R;

/**
 * Dialog with a title, a message and either two buttons (left/right, each reported through
 * DialogListener) or one button (reported through SingleButtonListener). Any button closes it.
 */
public class CustomDialog extends Dialog {

    private final String title;
    private final String content;
    private final String leftText;
    private final String rightText;
    private final DialogListener listener;
    private final SingleButtonListener singleListener;

    public CustomDialog(Context context, String title, String content, String leftText, String rightText,
                        DialogListener listener) {
        super(context, R.style.UtilsDialog);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
        // Each constructor sets exactly one of the two listeners and leaves the other null; the
        // click handlers rely on this.
        this.singleListener = null;
    }

    public CustomDialog(Context context, String title, String content, String buttonText,
                        SingleButtonListener singleListener) {
        super(context, R.style.UtilsDialog);
        this.title = title;
        this.content = content;
        // A null leftText selects one-button mode in onCreate.
        this.leftText = null;
        // The single button reuses the right-hand slot, so its text goes in rightText.
        this.rightText = buttonText;
        this.listener = null;
        this.singleListener = singleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utils_confirm_dialog);
        ((TextView) findViewById(R.id.utils_confirm_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.utils_confirm_dialog_content)).setText(content);
        TextView left = (TextView) findViewById(R.id.utils_confirm_dialog_left);
        TextView right = (TextView) findViewById(R.id.utils_confirm_dialog_right);
        right.setText(rightText);
        // In one-button mode the left button and its divider are GONE, leaving the right button
        // alone.
        if (leftText == null) {
            left.setVisibility(View.GONE);
            findViewById(R.id.utils_confirm_dialog_divider).setVisibility(View.GONE);
        } else {
            left.setText(leftText);
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The left button reports only to DialogListener; in one-button mode it is hidden,
                // so nothing fires.
                if (listener != null) {
                    listener.onDialogLeftListener();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // DialogListener is tried first, then SingleButtonListener; because only one is
                // set, at most one callback runs.
                if (listener != null) {
                    listener.onDialogRightListener();
                } else if (singleListener != null) {
                    singleListener.onDialogClick();
                }
            }
        });
    }

    public interface DialogListener {
        void onDialogLeftListener();

        void onDialogRightListener();
    }

    public interface SingleButtonListener {
        void onDialogClick();
    }
}
