// Stand-in for Android-PickerView's options picker (com.bigkoo.pickerview.view.OptionsPickerView);
// the library is not served by any registry. One wheel listing the items given to setPicker; on
// submit the listener gets the chosen item's index.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items = new ArrayList<>();
    private int selected = 0;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        selected = 0;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        if (items.isEmpty()) {
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item == null ? "" : item.toString();
        }
        WheelView wheel = new WheelView(options.context);
        wheel.applyStyle(options.textColorCenter, options.textSizeContent, options.dividerColor);
        wheel.setRange(0, labels.length - 1, selected, labels, options.cyclic);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selected = newVal;
            }
        });
        row.addView(wheel, wheelParams());
    }

    @Override
    protected void onSubmit(View submitView) {
        if (options.optionsSelectListener != null && !items.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(selected, 0, 0, submitView);
        }
    }
}
