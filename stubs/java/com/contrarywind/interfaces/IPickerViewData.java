// Stand-in for IPickerViewData of contrarywind wheelview 4.x (not on the registry): an item that
// gives its own text for a wheel; other items show String.valueOf(item).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
