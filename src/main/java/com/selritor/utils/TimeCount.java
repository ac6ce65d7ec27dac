package com.selritor.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down of the "send verification code" button: while it runs the button is disabled and
 * shows the seconds left ("59s后重新获取"); at the end it reads "重新获取验证码" and is enabled again.
 */
public class TimeCount extends CountDownTimer {

    private final Activity activity;
    private final TextView button;

    public TimeCount(long millisInFuture, long countDownInterval, Activity activity, TextView button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Once the screen is closing, the timer is cancelled and onFinish is not called.
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        button.setEnabled(false);
        // Integer division rounds down. The first tick, a little under 60000 ms, shows "59s".
        button.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取验证码");
    }
}
