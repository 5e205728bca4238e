/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * reachable registry serves. A small stand-in written for this project: result callback,
 * always invoked on the main thread.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
