// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView); the library is not
// served by any registry. Here a NumberPicker used as one wheel of the pickers, plus the
// DividerType setting the project passes to the builders.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    /** How wide the selection divider is drawn: across the wheel, or around the text. */
    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Text colour and size (sp); a fully transparent divider colour hides the divider. */
    public void applyStyle(int textColor, int textSizeSp, int dividerColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(textColor);
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    getResources().getDisplayMetrics()));
            if (Color.alpha(dividerColor) == 0) {
                setSelectionDividerHeight(0);
            }
        }
    }

    /** Shows labels for the values min..max, keeping value within them. */
    public void setRange(int min, int max, int value, String[] labels, boolean cyclic) {
        setDisplayedValues(null);
        setMinValue(min);
        setMaxValue(max);
        setDisplayedValues(labels);
        setValue(Math.max(min, Math.min(max, value)));
        setWrapSelectorWheel(cyclic);
    }
}
