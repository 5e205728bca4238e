/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no reachable registry
 * serves. A small stand-in written for this project, covering only what the app calls.
 * The horizontal axis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
