/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry
 * serves. A small stand-in written for this project, covering only what the app calls.
 * A View that draws its LineData scaled to the content area (view minus viewport offsets):
 * line (straight or curved) and fill (drawable). Touching it highlights the entry nearest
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

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description;
    private LineData data;
    private MarkerView marker;
    private boolean touchEnabled = true;
    /**
     * The drag, scale and grid-background flags are only stored. This stub never pans, zooms or
     * paints a grid background, and the library does all of these when they are enabled.
     */
    private boolean dragEnabled;
    private boolean scaleEnabled;
    private boolean drawGridBackground;
    private float maxHighlightDistance = 500f;
    /**
     * The offsets start at zero and are used as given. The library instead works them out from
     * axis labels and legend unless setViewPortOffsets is called.
     */
    private final RectF offsets = new RectF(0f, 0f, 0f, 0f);

    private Highlight highlight;
    private Entry highlightedEntry;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    // data bounds of the current draw
    private float minX, maxX, minY, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- settings ----

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public void setDescription(Description description) { this.description = description; }

    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }

    /** Largest distance (dp, on x) between finger and entry that still highlights it. */
    public void setMaxHighlightDistance(float distanceDp) { this.maxHighlightDistance = distanceDp; }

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
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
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
        if (best == null || bestDist > dp(maxHighlightDistance)) {
            highlight = null;
            highlightedEntry = null;
        } else {
            highlight = new Highlight(bestSet);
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
        // With null data this stub draws nothing, while the library paints its no-data message.
        if (data == null || data.getEntryCount() == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        computeBounds();
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        // Only data lines, fills, the highlight and the marker are drawn here. Axes, grid lines,
        // axis labels, legend and description, which the library draws by default, never appear.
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
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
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

        Drawable d = set.getFillDrawable();
        if (set.isDrawFilledEnabled() && d != null && n > 1) {
            Path fill = new Path(path);
            fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), content.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            int save = canvas.save();
            canvas.clipPath(fill);
            d.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            d.draw(canvas);
            canvas.restoreToCount(save);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || highlightedEntry == null) {
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        float x = px(highlightedEntry.getX());
        float y = py(highlightedEntry.getY());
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
