// Stand-in for OnOptionsSelectChangeListener of Bigkoo Android-PickerView 4.x (not on the
// registry): the option wheels moved, before confirming.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
