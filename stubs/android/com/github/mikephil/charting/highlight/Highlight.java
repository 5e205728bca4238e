/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry
 * serves. A small stand-in written for this project, covering only what the app calls.
 * The highlighted value: the index of its data set.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    /**
     * Only the index; the library's Highlight also holds x and y.
     */
    private final int dataSetIndex;

    public Highlight(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
