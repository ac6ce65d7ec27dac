/*
 * Shows an agreement prompt at 80% of the screen width. Two links open AgreementActivity, each
 * with a display title and a key string. The caller supplies the click handling for the left and
 * right buttons. Views are bound in onCreate, which runs on the first show, so the button setters
 * must be called after show() or they have no effect. setCancelable(false) stops both the back key
 * and outside touches from closing the dialog.
 */
package com.selritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.common.AgreementActivity;

public class ProtocloDialog extends Dialog {
    private TextView tv_left;
    private TextView tv_right;
    View vw_line;
    private TextView tv_private;
    private TextView tv_user;
    private Context mContext;

    public ProtocloDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The cast truncates: a width of 1080 gives 864.0, which becomes 864. The context must be
        // an Activity.
        attributes.width = (int) (new Screen((Activity) mContext).getWidth() * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protoclo);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        vw_line = findViewById(R.id.vw_line);
        tv_private = findViewById(R.id.tv_private);
        tv_user = findViewById(R.id.tv_user);
        setCancelable(false);
        tv_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the context, the title shown to the user and the key
                // "privacyProtectionProtocol".
                AgreementActivity.start(mContext,"小学综合实践隐私协议","privacyProtectionProtocol");
            }
        });
        tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same call as the privacy link, but with the user-agreement title and the key
                // "leaderProtocol".
                AgreementActivity.start(mContext,"小学综合实践用户协议","leaderProtocol");
            }
        });
    }

    public void setOnLeftBtnClickListener(View.OnClickListener l) {
        // tv_left is null until onCreate has run.
        if (tv_left != null)
            tv_left.setOnClickListener(l);
    }

    public void setOnRightBtnClickListener(View.OnClickListener l) {
        if (tv_right != null)
            tv_right.setOnClickListener(l);
    }
}
