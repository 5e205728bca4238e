/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry
 * serves. A small stand-in written for this project, covering only what the app calls.
 * A list of entries plus how to draw them as a line.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private String label;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawCircles = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private int circleHoleColor = Color.WHITE;
    private float circleRadius = 4f;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private boolean highlightEnabled = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getValues() {
        return entries;
    }

    @Override public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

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

    @Override public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { this.fillColor = color; this.fillDrawable = null; }

    @Override public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int alpha) { this.fillAlpha = alpha; }

    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }

    @Override public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { this.circleColor = color; }

    @Override public int getCircleHoleColor() { return circleHoleColor; }
    public void setCircleHoleColor(int color) { this.circleHoleColor = color; }

    @Override public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radiusDp) { this.circleRadius = radiusDp; }

    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }

    @Override public boolean isDrawIconsEnabled() { return drawIcons; }
    public void setDrawIcons(boolean enabled) { this.drawIcons = enabled; }

    @Override public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int color) { this.highLightColor = color; }

    @Override public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { this.highlightEnabled = enabled; }
}
