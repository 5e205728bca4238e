/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * reachable registry serves. A small stand-in written for this project: entry point that keeps
 * the OkHttpClient every request goes through and hands out request builders.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {
    private static OkHttpClient client;

    public static synchronized void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient != null ? okHttpClient : new OkHttpClient();
    }

    /** The client given to initialize(), or a default one when initialize() was not called. */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
