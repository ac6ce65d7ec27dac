// Stand-in for OnTimeSelectListener of Bigkoo Android-PickerView 4.x (not on the registry): the
// confirmed date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
