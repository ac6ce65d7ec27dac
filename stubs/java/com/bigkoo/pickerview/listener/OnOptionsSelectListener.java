// Stand-in for OnOptionsSelectListener of Bigkoo Android-PickerView 4.x (not on the registry):
// the confirmed indexes of the three option wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
