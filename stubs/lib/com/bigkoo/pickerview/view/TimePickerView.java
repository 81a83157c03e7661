// Stand-in for Android-PickerView's time picker (com.bigkoo.pickerview.view.TimePickerView); the
// library is not served by any registry. One wheel per field chosen by setType (year, month, day,
// hour, minute, second), kept within the range given to setRangDate; on submit the listener gets
// the chosen Date. Fields without a wheel keep the starting moment's value (now, or the nearest
// end of the range).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] SUFFIX = {"年", "月", "日", "时", "分", "秒"};

    /** The chosen moment's fields, month counted 1 to 12. */
    private final int[] values = new int[6];
    private final WheelView[] wheels = new WheelView[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar first = options.startDate;
        if (first == null) {
            first = Calendar.getInstance();
            first.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar last = options.endDate;
        if (last == null) {
            last = Calendar.getInstance();
            last.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = fieldsOf(first);
        end = fieldsOf(last);
        Calendar now = Calendar.getInstance();
        int[] initial = fieldsOf(now);
        if (now.before(first)) {
            initial = start.clone();
        } else if (now.after(last)) {
            initial = end.clone();
        }
        System.arraycopy(initial, 0, values, 0, 6);
    }

    private static int[] fieldsOf(Calendar calendar) {
        int[] result = new int[6];
        for (int i = 0; i < 6; i++) {
            result[i] = calendar.get(FIELDS[i]);
        }
        result[1] += 1;
        return result;
    }

    private boolean shown(int field) {
        return options.type != null && field < options.type.length && options.type[field];
    }

    /** Smallest and largest allowed value of field i, given the fields before it. */
    private int[] bounds(int i) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int j = 0; j < i; j++) {
            atStart &= values[j] == start[j];
            atEnd &= values[j] == end[j];
        }
        int min;
        int max;
        switch (i) {
            case 0:
                return new int[]{start[0], end[0]};
            case 1:
                min = 1;
                max = 12;
                break;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                min = 1;
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                min = 0;
                max = 23;
                break;
            default:
                min = 0;
                max = 59;
                break;
        }
        if (atStart) {
            min = Math.max(min, start[i]);
        }
        if (atEnd) {
            max = Math.min(max, end[i]);
        }
        return new int[]{min, Math.max(min, max)};
    }

    /** Clamps every field into its range and updates the wheels' ranges. */
    private void updateRanges() {
        for (int i = 0; i < 6; i++) {
            int[] range = bounds(i);
            values[i] = Math.max(range[0], Math.min(range[1], values[i]));
            WheelView wheel = wheels[i];
            if (wheel != null) {
                String[] labels = new String[range[1] - range[0] + 1];
                for (int v = range[0]; v <= range[1]; v++) {
                    labels[v - range[0]] = (i == 0 ? String.valueOf(v) : String.format(Locale.ROOT, "%02d", v)) + SUFFIX[i];
                }
                wheel.setRange(range[0], range[1], values[i], labels, options.cyclic);
            }
        }
    }

    @Override
    protected void addWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (!shown(i)) {
                continue;
            }
            final int field = i;
            WheelView wheel = new WheelView(options.context);
            wheel.applyStyle(options.textColorCenter, options.textSizeContent, options.dividerColor);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[field] = newVal;
                    updateRanges();
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, wheelParams());
        }
        updateRanges();
    }

    @Override
    protected void onSubmit(View submitView) {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        options.timeSelectListener.onTimeSelect(chosen.getTime(), submitView);
    }
}
