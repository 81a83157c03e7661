// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts.LineChart); the
// library is not served by any registry. Own code written from this project's caller: draws each
// data set as a line (straight or smoothed, optionally filled) scaled to the view, with y labels
// and grid lines from the left/right axes, x labels from the x axis' formatter, an optional
// legend, grow-in animations, and a tap that marks the nearest point with its value.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LineChart extends View {

    private static final int LABEL_COLOR = 0xFF666666;
    private static final int GRID_COLOR = 0xFFDDDDDD;

    /**
     * This stub never draws the description, unlike MPAndroidChart, whose chart draws the
     * description text in its corner while it is enabled.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ValueFormatter plainFormatter = new ValueFormatter() {
    };
    private LineData data;

    /**
     * Starts true in this stub, while MPAndroidChart leaves the grid background off until
     * setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private boolean drawBorders = false;
    private boolean dragEnabled = true;
    private boolean touchEnabled = true;
    private float phaseX = 1f;
    private float phaseY = 1f;
    /** Index, in the first data set, of the point marked by a tap, or -1. */
    private int highlighted = -1;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(GRID_COLOR);
        gridPaint.setStrokeWidth(dp(0.8f));
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        invalidate();
    }

    /** Kept for the callers; this chart never pans, so dragging has nothing to move. */
    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** With touch on, tapping marks the nearest point. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
        if (!enabled && highlighted != -1) {
            highlighted = -1;
            invalidate();
        }
    }

    /** Draws the line from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Grows the line up from the bottom over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private float mapX(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    private float mapY(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    /** A step of 1, 2 or 5 times a power of ten near raw. */
    private static float niceStep(float raw) {
        if (raw <= 0f) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private static String label(AxisBase axis, ValueFormatter fallback, float value) {
        ValueFormatter formatter = axis.getValueFormatter() != null ? axis.getValueFormatter() : fallback;
        return formatter.getFormattedValue(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            return;
        }
        List<LineDataSet> sets = data.getDataSets();

        // Value ranges.
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : minX;
        xMax = Math.max(maxX, xMin + 1f);
        // Both axes here share the left axis range, so a minimum set on the right axis has no
        // effect; MPAndroidChart gives the right axis its own range and honours its custom
        // minimum.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : minY;
        yMax = Math.max(maxY, yMin + 1f);
        float step = niceStep((yMax - yMin) / 5f);
        yMax = yMin + (float) Math.ceil((yMax - yMin) / step) * step;

        // Plot area, leaving room for labels and the legend.
        textPaint.setTextSize(sp(10f));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float pad = dp(8f);
        float leftLabels = 0f;
        float rightLabels = 0f;
        for (float v = yMin; v <= yMax + step / 2; v += step) {
            float w = textPaint.measureText(plainFormatter.getFormattedValue(v)) + dp(6f);
            leftLabels = axisLeft.isEnabled() ? Math.max(leftLabels, w) : 0f;
            rightLabels = axisRight.isEnabled() ? Math.max(rightLabels, w) : 0f;
        }
        float legendHeight = 0f;
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
            legendHeight = sp(legend.getTextSize()) * 1.6f
                    * (legend.getOrientation() == Legend.LegendOrientation.VERTICAL ? sets.size() : 1);
        }
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        boolean xLabelsTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float xLabelRoom = xAxis.isEnabled() ? textHeight + dp(4f) : 0f;
        plot.set(getPaddingLeft() + pad + leftLabels,
                getPaddingTop() + pad + textHeight / 2 + (xLabelsTop ? xLabelRoom : 0f) + (legendTop ? legendHeight : 0f),
                getWidth() - getPaddingRight() - pad - rightLabels,
                getHeight() - getPaddingBottom() - pad - (xLabelsTop ? 0f : xLabelRoom) - (legendTop ? 0f : legendHeight));
        if (plot.width() <= 0f || plot.height() <= 0f) {
            return;
        }

        if (drawGridBackground) {
            fillPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(plot, fillPaint);
        }

        // Horizontal grid lines and y labels.
        textPaint.setColor(LABEL_COLOR);
        Path gridLine = new Path();
        for (float v = yMin; v <= yMax + step / 2; v += step) {
            float y = mapY(v);
            gridPaint.setPathEffect(axisLeft.getGridDashPathEffect());
            gridLine.reset();
            gridLine.moveTo(plot.left, y);
            gridLine.lineTo(plot.right, y);
            canvas.drawPath(gridLine, gridPaint);
            float baseline = y - (metrics.ascent + metrics.descent) / 2;
            if (axisLeft.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(axisLeft, plainFormatter, v), plot.left - dp(4f), baseline, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(axisRight, plainFormatter, v), plot.right + dp(4f), baseline, textPaint);
            }
        }
        gridPaint.setPathEffect(null);

        // X axis line and labels.
        if (xAxis.isEnabled()) {
            float axisY = xLabelsTop ? plot.top : plot.bottom;
            canvas.drawLine(plot.left, axisY, plot.right, axisY, gridPaint);
            float granularity = Math.max(xAxis.getGranularity(), (xMax - xMin) / 1000f);
            float lastRight = -Float.MAX_VALUE;
            float baseline = xLabelsTop ? plot.top - dp(4f) - metrics.descent : plot.bottom + dp(4f) - metrics.ascent;
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float v = (float) Math.ceil(xMin / granularity) * granularity; v <= xMax + granularity / 1000f; v += granularity) {
                String text = label(xAxis, plainFormatter, v);
                float width = textPaint.measureText(text);
                float x = Math.max(plot.left + width / 2, Math.min(plot.right - width / 2, mapX(v)));
                if (x - width / 2 < lastRight + dp(4f)) {
                    continue;
                }
                canvas.drawText(text, x, baseline, textPaint);
                lastRight = x + width / 2;
            }
        }

        if (drawBorders) {
            canvas.drawRect(plot, gridPaint);
        }

        for (LineDataSet set : sets) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas, sets.get(0));
        if (legend.isEnabled()) {
            drawLegend(canvas, sets, legendHeight);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        int last = Math.round(phaseX * (entries.size() - 1));
        Path line = new Path();
        float firstX = 0f;
        float prevX = 0f;
        float prevY = 0f;
        for (int i = 0; i <= last; i++) {
            Entry e = entries.get(i);
            float x = mapX(e.getX());
            float y = mapY(yMin + (e.getY() - yMin) * phaseY);
            if (i == 0) {
                line.moveTo(x, y);
                firstX = x;
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // The control points sit halfway between two neighbouring points at their own
                // heights, which differs from MPAndroidChart's cubic mode, where the curve is
                // shaped from the surrounding points scaled by the data set's cubic intensity.
                float half = (x - prevX) / 2f;
                line.cubicTo(prevX + half, prevY, x - half, y, x, y);
            } else {
                line.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled() && last > 0) {
            Path area = new Path(line);
            area.lineTo(prevX, plot.bottom);
            area.lineTo(firstX, plot.bottom);
            area.close();
            // The fill always uses the line colour at alpha 0x55; MPAndroidChart uses the data
            // set's own fill colour, a light blue unless set, with the same default alpha of 85.
            fillPaint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(area, fillPaint);
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, linePaint);

        if (set.isDrawCirclesEnabled() || set.isDrawValuesEnabled()) {
            textPaint.setTextSize(sp(set.getValueTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i <= last; i++) {
                Entry e = entries.get(i);
                float x = mapX(e.getX());
                float y = mapY(yMin + (e.getY() - yMin) * phaseY);
                float radius = dp(set.getCircleRadius());
                if (set.isDrawCirclesEnabled()) {
                    fillPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, fillPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        fillPaint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(x, y, radius / 2f, fillPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor());
                    canvas.drawText(plainFormatter.getFormattedValue(e.getY()), x, y - radius - dp(3f), textPaint);
                }
            }
        }
    }

    /**
     * Only the first data set is marked, with a vertical line, a dot and the value text;
     * MPAndroidChart draws both vertical and horizontal highlight lines by default and shows no
     * value text without a marker view.
     */
    private void drawHighlight(Canvas canvas, LineDataSet set) {
        if (highlighted < 0 || highlighted >= set.getEntries().size()) {
            return;
        }
        Entry e = set.getEntries().get(highlighted);
        float x = mapX(e.getX());
        float y = mapY(e.getY());
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(1f));
        canvas.drawLine(x, plot.top, x, plot.bottom, linePaint);
        fillPaint.setColor(set.getColor());
        canvas.drawCircle(x, y, dp(3.5f), fillPaint);
        textPaint.setTextSize(sp(11f));
        textPaint.setColor(set.getColor());
        String text = plainFormatter.getFormattedValue(e.getY());
        float width = textPaint.measureText(text);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float tx = Math.max(plot.left + width / 2, Math.min(plot.right - width / 2, x));
        canvas.drawText(text, tx, Math.max(plot.top + sp(11f), y - dp(8f)), textPaint);
    }

    private void drawLegend(Canvas canvas, List<LineDataSet> sets, float legendHeight) {
        float size = sp(legend.getTextSize());
        textPaint.setTextSize(size);
        textPaint.setColor(LABEL_COLOR);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float rowHeight = size * 1.6f;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        // Width of the whole legend, for centre and right alignment.
        float total = 0f;
        for (LineDataSet set : sets) {
            float w = dp(set.getFormSize()) + dp(4f) + textPaint.measureText(set.getLabel() == null ? "" : set.getLabel());
            total = vertical ? Math.max(total, w) : total + w + dp(10f);
        }
        float x0;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                x0 = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x0 = getWidth() - getPaddingRight() - dp(8f) - total;
                break;
            default:
                x0 = getPaddingLeft() + dp(8f);
                break;
        }
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = legend.isDrawInsideEnabled() ? plot.top : getPaddingTop() + dp(4f);
                break;
            case CENTER:
                top = (getHeight() - (vertical ? rowHeight * sets.size() : rowHeight)) / 2f;
                break;
            default:
                top = legend.isDrawInsideEnabled() ? plot.bottom - (vertical ? rowHeight * sets.size() : rowHeight)
                        : getHeight() - getPaddingBottom() - legendHeight;
                break;
        }
        float x = x0;
        float y = top;
        for (LineDataSet set : sets) {
            float formSize = dp(set.getFormSize());
            float centerY = y + rowHeight / 2f;
            fillPaint.setColor(set.getColor());
            linePaint.setColor(set.getColor());
            switch (legend.getForm()) {
                case LINE:
                    linePaint.setStrokeWidth(dp(set.getFormLineWidth()));
                    canvas.drawLine(x, centerY, x + formSize, centerY, linePaint);
                    break;
                case CIRCLE:
                    canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, fillPaint);
                    break;
                default:
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, fillPaint);
                    break;
            }
            String text = set.getLabel() == null ? "" : set.getLabel();
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawText(text, x + formSize + dp(4f), centerY - (metrics.ascent + metrics.descent) / 2f, textPaint);
            if (vertical) {
                y += rowHeight;
            } else {
                x += formSize + dp(4f) + textPaint.measureText(text) + dp(10f);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            List<Entry> entries = data.getDataSets().get(0).getEntries();
            int nearest = -1;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < entries.size(); i++) {
                float distance = Math.abs(mapX(entries.get(i).getX()) - event.getX());
                if (distance < best) {
                    best = distance;
                    nearest = i;
                }
            }
            if (nearest != highlighted) {
                highlighted = nearest;
                invalidate();
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
