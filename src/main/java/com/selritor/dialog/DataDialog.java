/*
 * Wraps a bigkoo TimePickerView date picker. The constructors store the context, the listener and
 * an optional first date, then build the picker at once through create(). The picker allows dates
 * from 1 January 1900 up to the current moment and opens on the stored date, or on the current
 * time if none is stored. Each confirmed choice is passed on to the caller's onTimeSelectListener.
 * setShowDate and show both work on the same cached picker.
 */
package com.selritor.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selritor.R;

import java.util.Calendar;
import java.util.Date;

public class DataDialog {

    private Context mContext;
    private onTimeSelectListener mListener;
    /**
     * Null means the picker opens on the current time.
     */
    private Calendar mShowDate;

    private TimePickerView mTimePickerView;


    public DataDialog(Context context, onTimeSelectListener listener) {
        this.mContext = context;
        this.mListener = listener;
        // No first date is given, so mShowDate stays null and create() falls back to now.
        create();
    }

    public DataDialog(Context context, Calendar initDate, onTimeSelectListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mShowDate = initDate;
        create();
    }


    /**
     * 设置初始时间
     *
     * @param date
     */
    public void setShowDate(Calendar date) {
        // The date is stored as well as pushed to the picker, so a picker rebuilt in show() still
        // opens on it.
        this.mShowDate = date;
        if (mTimePickerView != null) {
            mTimePickerView.setDate(date);
        }
    }

    /**
     * 展示Dialog
     */
    public void show() {
        // The constructors already call create(), so this only rebuilds when the picker is still
        // null.
        if (mTimePickerView == null)
            create();
        mTimePickerView.show();
    }

    private void create() {
        Calendar selectedDate = mShowDate != null ? mShowDate : Calendar.getInstance();//系统当前时间
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // set() changes only year, month and day and keeps the time of day from getInstance().
        // Months are zero-based, so 0 is January.
        startDate.set(1900, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // The fields are set to the values they already hold, so the upper bound stays at the
        // current date and time.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));


        // Guards against building a second picker when create() runs again.
        if (mTimePickerView == null) {
            mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // With a null listener the selection is dropped.
                    if (mListener != null) {
                        mListener.onTimeSelect(date, v);
                    }
                }
            })
                    .setSubmitColor(mContext.getResources().getColor(R.color.blue))
                    .setSubCalSize(13)
                    .setLabel("", "", "", "", "", "")
                    .setCancelColor(mContext.getResources().getColor(R.color.black))
                    .setOutSideCancelable(false)
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .build();
        }

    }


    public interface onTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}
