/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * reachable registry serves. A small stand-in written for this project: request priorities.
 */
package com.androidnetworking.common;

public enum Priority {
    /**
     * The library's Priority also has LOW and MEDIUM.
     */
    HIGH, IMMEDIATE
}
