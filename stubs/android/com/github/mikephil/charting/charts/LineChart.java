/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry
 * serves. A small stand-in written for this project, covering only what the app calls.
 * A View that draws its LineData scaled to the content area (view minus viewport offsets):
 * line (linear, stepped or curved), fill (drawable or colour), circles, icons, values,
 * INSIDE_CHART y-axis labels and the description. Touching it highlights the entry nearest
 * the finger on x and draws the marker there.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private MarkerView marker;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    private float maxHighlightDistance = 500f;
    private final RectF offsets = new RectF(0f, 0f, 0f, 0f);

    private Highlight highlight;
    private Entry highlightedEntry;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    // data bounds of the current draw
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- settings ----

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }

    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }

    /** Largest distance (dp, on x) between finger and entry that still highlights it. */
    public void setMaxHighlightDistance(float distanceDp) { this.maxHighlightDistance = distanceDp; }
    public float getMaxHighlightDistance() { return maxHighlightDistance; }

    /** Fixed padding (pixels) between the view's edges and the drawing area. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets.set(left, top, right, bottom);
        invalidate();
    }

    public void setMarker(MarkerView marker) { this.marker = marker; }
    public MarkerView getMarker() { return marker; }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    public LineData getData() { return data; }

    /** Removes the data and any highlight. */
    public void clear() {
        setData(null);
    }

    public Highlight getHighlighted() { return highlight; }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlightNearest(event.getX());
            invalidate();
        }
        return true;
    }

    private void highlightNearest(float touchX) {
        computeBounds();
        Entry best = null;
        int bestSet = -1;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(px(e.getX()) - touchX);
                if (d < bestDist) {
                    bestDist = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null || bestDist > maxHighlightDistance * getResources().getDisplayMetrics().density) {
            highlight = null;
            highlightedEntry = null;
        } else {
            highlight = new Highlight(best.getX(), best.getY(), bestSet);
            highlightedEntry = best;
        }
    }

    // ---- drawing ----

    private void computeBounds() {
        content.set(offsets.left, offsets.top, getWidth() - offsets.right, getHeight() - offsets.bottom);
        minX = Float.MAX_VALUE; maxX = -Float.MAX_VALUE; minY = Float.MAX_VALUE; maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            minX = Math.min(minX, set.getXMin()); maxX = Math.max(maxX, set.getXMax());
            minY = Math.min(minY, set.getYMin()); maxY = Math.max(maxY, set.getYMax());
        }
        minX -= xAxis.getSpaceMin();
        maxX += xAxis.getSpaceMax();
        float range = maxY - minY;
        float pad = range == 0f ? Math.max(1f, Math.abs(maxY) * 0.1f) : range * 0.1f; // 10% room top and bottom
        minY -= pad;
        maxY += pad;
    }

    private float px(float x) {
        float span = maxX - minX;
        return span == 0f ? content.centerX() : content.left + (x - minX) / span * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        computeBounds();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        drawAxisLabels(canvas, axisLeft);
        drawAxisLabels(canvas, axisRight);
        drawDescription(canvas);
        drawHighlight(canvas);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        path.reset();
        path.moveTo(px(set.getEntryForIndex(0).getX()), py(set.getEntryForIndex(0).getY()));
        for (int i = 1; i < n; i++) {
            Entry prev = set.getEntryForIndex(i - 1);
            Entry cur = set.getEntryForIndex(i);
            float x1 = px(prev.getX()), y1 = py(prev.getY()), x2 = px(cur.getX()), y2 = py(cur.getY());
            LineDataSet.Mode mode = set.getMode();
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(x2, y1);
                path.lineTo(x2, y2);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (x1 + x2) / 2f;
                path.cubicTo(mid, y1, mid, y2, x2, y2);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                // tangents from the neighbours on each side, scaled by the intensity
                Entry before = set.getEntryForIndex(Math.max(0, i - 2));
                Entry after = set.getEntryForIndex(Math.min(n - 1, i + 1));
                float k = set.getCubicIntensity();
                path.cubicTo(x1 + (x2 - px(before.getX())) * k, y1 + (y2 - py(before.getY())) * k,
                        x2 - (px(after.getX()) - x1) * k, y2 - (py(after.getY()) - y1) * k, x2, y2);
            } else {
                path.lineTo(x2, y2);
            }
        }

        if (set.isDrawFilledEnabled() && n > 1) {
            Path fill = new Path(path);
            fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), content.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            Drawable d = set.getFillDrawable();
            if (d != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                d.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                d.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xFFFFFF));
                canvas.drawPath(fill, paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);

        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(e.getY()), x, y - dp(5f), paint);
            }
            Drawable icon = e.getIcon();
            if (icon != null && set.isDrawIconsEnabled()) {
                int w = Math.max(1, icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(12f));
                int h = Math.max(1, icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(12f));
                icon.setBounds((int) x - w / 2, (int) y - h / 2, (int) x + w - w / 2, (int) y + h - h / 2);
                icon.draw(canvas);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas, YAxis axis) {
        // Only INSIDE_CHART labels: outside ones would need room this stand-in does not reserve.
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() != YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return;
        }
        boolean right = axis.getAxisDependency() == YAxis.AxisDependency.RIGHT;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = right ? content.right - dp(4f) : content.left + dp(4f);
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = minY + (maxY - minY) * i / (count - 1);
            float y = Math.max(content.top + paint.getTextSize(), Math.min(content.bottom - dp(2f), py(value)));
            canvas.drawText(String.format(java.util.Locale.US, "%.2f", value), x, y, paint);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null
                || description.getText().isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(description.getTextColor());
        paint.setTextSize(dp(description.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - offsets.right - dp(5f),
                getHeight() - offsets.bottom - dp(5f), paint);
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || highlightedEntry == null) {
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        float x = px(highlightedEntry.getX());
        float y = py(highlightedEntry.getY());
        highlight.setDraw(x, y);
        if (set != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(0.5f));
            paint.setColor(set.getHighLightColor());
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (marker != null) {
            marker.refreshContent(highlightedEntry, highlight);
            marker.draw(canvas, x, y);
        }
    }
}
