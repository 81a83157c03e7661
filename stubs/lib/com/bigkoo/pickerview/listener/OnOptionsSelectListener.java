// Stand-in for Android-PickerView's options listener (com.bigkoo.pickerview.listener); the library
// is not served by any registry. Gets the chosen index of each wheel when submit is pressed
// (unused wheels give 0).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
