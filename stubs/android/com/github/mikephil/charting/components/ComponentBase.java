/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry
 * serves. A small stand-in written for this project, covering only what the app calls.
 * Settings shared by chart components (axes, legend, description).
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled;
    private int textColor;

    public void setEnabled(boolean enabled) {
        // Ignored; the library hides disabled components.
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
