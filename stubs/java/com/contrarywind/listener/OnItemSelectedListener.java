// Stand-in for OnItemSelectedListener of contrarywind wheelview 4.x (not on the registry): the
// wheel settled on the item at index.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
