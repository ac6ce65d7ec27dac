// Stand-in for TimePickerView of Bigkoo Android-PickerView 4.x (not on the registry): a dialog
// with a DatePicker limited to the range; "确定" reports the chosen day (time of day kept from the
// starting date) to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {

    private final PickerOptions mPickerOptions;
    private final DatePicker mDatePicker;
    private AlertDialog mDialog;

    public TimePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        mDatePicker = new DatePicker(pickerOptions.context);
        if (pickerOptions.startDate != null) {
            mDatePicker.setMinDate(pickerOptions.startDate.getTimeInMillis());
        }
        if (pickerOptions.endDate != null) {
            mDatePicker.setMaxDate(pickerOptions.endDate.getTimeInMillis());
        }
        setDate(pickerOptions.date);
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        Calendar shown = date != null ? date : Calendar.getInstance();
        mDatePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mPickerOptions.context)
                    .setView(mDatePicker)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            returnData();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        }
        mDialog.show();
        styleButton(mDialog.getButton(AlertDialog.BUTTON_POSITIVE), mPickerOptions.textColorConfirm);
        styleButton(mDialog.getButton(AlertDialog.BUTTON_NEGATIVE), mPickerOptions.textColorCancel);
    }

    private void styleButton(Button button, int color) {
        if (button == null) {
            return;
        }
        if (color != 0) {
            button.setTextColor(color);
        }
        if (mPickerOptions.textSizeSubmitCancel > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        }
    }

    private void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar chosen = mPickerOptions.date != null ? (Calendar) mPickerOptions.date.clone() : Calendar.getInstance();
        chosen.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        // The view argument is always null here, whereas the library passes the clicked confirm
        // button.
        mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), null);
    }
}
