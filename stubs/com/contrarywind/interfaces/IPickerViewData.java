/**
 * Stand-in for Android-PickerView's IPickerViewData: an option item that gives its own text.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
