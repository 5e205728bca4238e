/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry
 * serves. A small stand-in written for this project, covering only what the app calls.
 * The description text (stored only; this stand-in draws no description).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
