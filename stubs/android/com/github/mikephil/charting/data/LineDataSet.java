/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry
 * serves. A small stand-in written for this project, covering only what the app calls.
 * A list of entries plus how to draw them as a line.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> entries;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillAlpha;
    private boolean drawCircles;
    private int circleHoleColor;
    private boolean drawValues;
    private int highLightColor = Color.rgb(255, 187, 115);

    /**
     * The label argument is ignored in this stub, whereas MPAndroidChart keeps it as the data
     * set's label, which the legend shows.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }

    @Override public float getXMin() { return extreme(true, true); }
    @Override public float getXMax() { return extreme(true, false); }
    @Override public float getYMin() { return extreme(false, true); }
    @Override public float getYMax() { return extreme(false, false); }

    private float extreme(boolean onX, boolean min) {
        float r = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (Entry e : entries) {
            float v = onX ? e.getX() : e.getY();
            r = min ? Math.min(r, v) : Math.max(r, v);
        }
        return r;
    }

    @Override public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    @Override public float getLineWidth() { return lineWidth; }
    /** Line width in dp, kept between 0.2 and 10 like the original. */
    public void setLineWidth(float width) { this.lineWidth = Math.max(0.2f, Math.min(10f, width)); }

    @Override public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }

    @Override public float getCubicIntensity() { return cubicIntensity; }
    /** Curve intensity, kept between 0.05 and 1. */
    public void setCubicIntensity(float intensity) { this.cubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }

    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean enabled) { this.drawFilled = enabled; }

    @Override public Drawable getFillDrawable() { return fillDrawable; }
    public void setFillDrawable(Drawable drawable) { this.fillDrawable = drawable; }

    /**
     * In this stub, fill alpha, circles, circle hole colour and value drawing are stored but never
     * read, and they start at 0 or false; MPAndroidChart draws circles and values by default, with
     * a fill alpha of 85.
     */
    public void setFillAlpha(int alpha) { this.fillAlpha = alpha; }

    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }

    public void setCircleHoleColor(int color) { this.circleHoleColor = color; }

    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    @Override public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { this.highLightColor = color; }
}
