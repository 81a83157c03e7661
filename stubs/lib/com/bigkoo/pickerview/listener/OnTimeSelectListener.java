// Stand-in for Android-PickerView's time listener (com.bigkoo.pickerview.listener); the library is
// not served by any registry. Gets the chosen moment when the picker's submit button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
