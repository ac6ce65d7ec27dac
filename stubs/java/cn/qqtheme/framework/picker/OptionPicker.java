// Stand-in for OptionPicker of gzu-liyujiang AndroidPicker (cn.qqtheme WheelPicker, not on the
// registry): a dialog listing the String[] items with one of them checked; "确定" reports the
// checked index and item to the OnOptionPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

public class OptionPicker {

    private final Activity mActivity;
    private final String[] mItems;
    private OnOptionPickListener mListener;
    private AlertDialog mDialog;
    private int mSelectedIndex;
    private boolean mCanceledOnTouchOutside = true;
    private boolean mCancelVisible = true;
    private int mTextColor;
    private int mTextSize;
    private int mSubmitTextColor;
    private int mSubmitTextSize;

    public OptionPicker(Activity activity, String[] items) {
        mActivity = activity;
        mItems = items != null ? items : new String[0];
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        mCanceledOnTouchOutside = canceled;
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(canceled);
        }
    }

    /** Whether the cancel button shows; also takes effect on a dialog already showing. */
    public void setCancelVisible(boolean visible) {
        mCancelVisible = visible;
        applyButtons();
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** Item text size in sp. */
    public void setTextSize(int size) {
        mTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
        applyButtons();
    }

    /** Submit button text size in sp. */
    public void setSubmitTextSize(int size) {
        mSubmitTextSize = size;
        applyButtons();
    }

    // Wheel decorations of the original picker; a plain list has no divider, shadow, top line or
    // cycling, so these change nothing here.

    public void setDividerRatio(float ratio) {
    }

    public void setShadowColor(int color, int alpha) {
    }

    public void setCycleDisable(boolean disable) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setDividerColor(int color) {
    }

    /**
     * The library's OptionPicker turns a scrolling wheel. This stub instead shows a single-choice
     * AlertDialog list with fixed 确定 and 取消 buttons.
     */
    public void show() {
        if (mSelectedIndex < 0 || mSelectedIndex >= mItems.length) {
            mSelectedIndex = 0;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity,
                android.R.layout.simple_list_item_single_choice, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (mTextColor != 0) {
                    view.setTextColor(mTextColor);
                }
                if (mTextSize > 0) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                }
                return view;
            }
        };
        mDialog = new AlertDialog.Builder(mActivity)
                .setSingleChoiceItems(adapter, mSelectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelectedIndex = which;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null && mSelectedIndex < mItems.length) {
                            mListener.onOptionPicked(mSelectedIndex, mItems[mSelectedIndex]);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        mDialog.show();
        applyButtons();
    }

    private void applyButtons() {
        if (mDialog == null) {
            return;
        }
        Button cancel = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (cancel != null) {
            cancel.setVisibility(mCancelVisible ? View.VISIBLE : View.GONE);
        }
        Button submit = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (submit != null) {
            if (mSubmitTextColor != 0) {
                submit.setTextColor(mSubmitTextColor);
            }
            if (mSubmitTextSize > 0) {
                submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSubmitTextSize);
            }
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
