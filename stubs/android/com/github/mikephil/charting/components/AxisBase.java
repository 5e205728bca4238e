/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry
 * serves. A small stand-in written for this project, covering only what the app calls.
 * Settings shared by the x and y axes.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines;
    private int axisLineColor;
    private int labelCount;
    private boolean forceLabels;
    private float spaceMax;

    /**
     * Stored only; the library draws these grid lines.
     */
    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }

    public void setAxisLineColor(int color) { this.axisLineColor = color; }

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    /** Extra room (in data units) after the largest value. */
    public float getSpaceMax() { return spaceMax; }
    public void setSpaceMax(float space) { this.spaceMax = space; }
}
