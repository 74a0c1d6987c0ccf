package com.talveren.chart.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Line chart drawn on a Canvas: horizontal grid lines at round steps (from 0, or below 0 when a
 * value is negative, up to just above the largest value), the x axis with one label per point
 * (every k-th label when they would overlap), optionally the y axis with its step values, the
 * line through the points with a light fill under it, and optionally each point's value over
 * it. With no data it shows "暂无数据". Set up with
 * {@link com.talveren.chart.utils.LineChartUtil}; wrap_content height is 200dp.
 */
public class LineChart extends View {

    private static final int LINE_COLOR = 0xFFFF8A00;
    private static final int FILL_COLOR = 0x33FF8A00;
    private static final int GRID_COLOR = 0xFFEEEEEE;
    private static final int AXIS_COLOR = 0xFFCCCCCC;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int GRID_STEPS = 4;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Path fillPath = new Path();
    private final float density;

    private ChartData data;
    private boolean showYAxis = true;
    private boolean wholeNumbers;

    /** What the chart draws: built by LineChartUtil.getChartData. */
    public static class ChartData {
        final String[] keys;
        final double[] values;
        final String[] valueLabels;
        final boolean drawValues;

        public ChartData(String[] keys, double[] values, String[] valueLabels, boolean drawValues) {
            this.keys = keys;
            this.values = values;
            this.valueLabels = valueLabels;
            this.drawValues = drawValues;
        }
    }

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics());
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setColor(LINE_COLOR);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR);
        gridPaint.setStrokeWidth(Math.max(1f, density / 2f));
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(textSize);
        valuePaint.setColor(LINE_COLOR);
        valuePaint.setTextSize(textSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setStrokeWidth(1.5f * density);
    }

    /** Shows data (null clears the chart). */
    public void setChartData(ChartData data) {
        this.data = data;
        invalidate();
    }

    /** Whether the y axis and its value labels are drawn. */
    public void setShowYAxis(boolean show) {
        this.showYAxis = show;
        invalidate();
    }

    /** true: values are counts, written as whole numbers; false: amounts, up to two decimals. */
    public void setWholeNumbers(boolean wholeNumbers) {
        this.wholeNumbers = wholeNumbers;
        invalidate();
    }

    /** A value as this chart writes it, e.g. "12" for counts, "12.5" or "3.05" for amounts. */
    public String formatValue(double value) {
        int scale = wholeNumbers ? 0 : 2;
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP);
        rounded = rounded.stripTrailingZeros();
        if (rounded.scale() < 0) {
            rounded = rounded.setScale(0);
        }
        return rounded.toPlainString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (200 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.values.length == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        int n = data.values.length;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;

        // Y scale: round steps covering every value and 0.
        double min = 0;
        double max = 0;
        for (double v : data.values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        double step = niceStep((max - min) / GRID_STEPS);
        double yMin = Math.floor(min / step) * step;
        double yMax = Math.ceil(max / step) * step;
        if (yMax <= yMin) {
            yMax = yMin + step;
        }
        int ticks = (int) Math.round((yMax - yMin) / step);

        String[] tickLabels = new String[ticks + 1];
        float yLabelWidth = 0;
        for (int i = 0; i <= ticks; i++) {
            tickLabels[i] = formatValue(yMin + step * i);
            yLabelWidth = Math.max(yLabelWidth, textPaint.measureText(tickLabels[i]));
        }

        float left = getPaddingLeft() + (showYAxis ? yLabelWidth + 8 * density : 12 * density);
        float right = getWidth() - getPaddingRight() - 12 * density;
        float top = getPaddingTop() + 8 * density + (data.drawValues ? textHeight + 4 * density : textHeight / 2f);
        float bottom = getHeight() - getPaddingBottom() - textHeight - 10 * density;
        if (right <= left || bottom <= top) {
            return;
        }
        float plotHeight = bottom - top;

        // Grid lines and y labels.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= ticks; i++) {
            float y = bottom - (float) (i * step / (yMax - yMin)) * plotHeight;
            gridPaint.setColor(i == 0 ? AXIS_COLOR : GRID_COLOR);
            canvas.drawLine(left, y, right, y, gridPaint);
            if (showYAxis) {
                canvas.drawText(tickLabels[i], left - 6 * density, y - (fm.ascent + fm.descent) / 2f, textPaint);
            }
        }
        if (showYAxis) {
            gridPaint.setColor(AXIS_COLOR);
            canvas.drawLine(left, top, left, bottom, gridPaint);
        }

        // Points: one slot each, the point in the middle of its slot.
        float slot = (right - left) / n;
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = left + slot * (i + 0.5f);
            ys[i] = bottom - (float) ((data.values[i] - yMin) / (yMax - yMin)) * plotHeight;
        }

        // X labels, every k-th one when they would overlap.
        float maxLabelWidth = 0;
        for (String key : data.keys) {
            maxLabelWidth = Math.max(maxLabelWidth, textPaint.measureText(key));
        }
        int every = Math.max(1, (int) Math.ceil((maxLabelWidth + 6 * density) / slot));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = bottom + 6 * density - fm.ascent;
        for (int i = 0; i < n; i += every) {
            canvas.drawText(data.keys[i], xs[i], labelY, textPaint);
        }

        // Fill, line and dots.
        linePath.reset();
        fillPath.reset();
        for (int i = 0; i < n; i++) {
            if (i == 0) {
                linePath.moveTo(xs[i], ys[i]);
                fillPath.moveTo(xs[i], bottom);
            } else {
                linePath.lineTo(xs[i], ys[i]);
            }
            fillPath.lineTo(xs[i], ys[i]);
        }
        fillPath.lineTo(xs[n - 1], bottom);
        fillPath.close();
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(linePath, linePaint);
        float radius = 3 * density;
        for (int i = 0; i < n; i++) {
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(xs[i], ys[i], radius, dotPaint);
            dotPaint.setStyle(Paint.Style.STROKE);
            dotPaint.setColor(LINE_COLOR);
            canvas.drawCircle(xs[i], ys[i], radius, dotPaint);
        }

        // Values over the points, thinned out like the labels when they would overlap.
        if (data.drawValues) {
            float maxValueWidth = 0;
            for (String label : data.valueLabels) {
                maxValueWidth = Math.max(maxValueWidth, valuePaint.measureText(label));
            }
            int valueEvery = Math.max(1, (int) Math.ceil((maxValueWidth + 4 * density) / slot));
            for (int i = 0; i < n; i += valueEvery) {
                canvas.drawText(data.valueLabels[i], xs[i], ys[i] - radius - 4 * density, valuePaint);
            }
        }
    }

    /** The step of 1, 2 or 5 times a power of ten nearest above raw (at least 1 for counts). */
    private double niceStep(double raw) {
        if (raw <= 0) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice;
        if (fraction <= 1) {
            nice = 1;
        } else if (fraction <= 2) {
            nice = 2;
        } else if (fraction <= 5) {
            nice = 5;
        } else {
            nice = 10;
        }
        double step = nice * magnitude;
        return wholeNumbers ? Math.max(1, Math.ceil(step)) : step;
    }
}
