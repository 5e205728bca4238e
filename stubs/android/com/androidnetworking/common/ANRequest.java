/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * reachable registry serves. A small stand-in written for this project: a request and its
 * builders. The call is enqueued on the OkHttpClient given to AndroidNetworking.initialize();
 * the listener runs on the main thread. 2xx with a JSON object body -> onResponse; any other
 * status -> onError(status, body); I/O or JSON parse failure -> onError(0, detail).
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final String body;

    private ANRequest(String method, Builder<?> builder) {
        this.method = method;
        this.url = builder.url;
        this.headers = new LinkedHashMap<>(builder.headers);
        this.body = builder.body;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Request request;
        try {
            Request.Builder rb = new Request.Builder().url(url);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                rb.addHeader(h.getKey(), h.getValue());
            }
            if ("POST".equals(method)) {
                rb.post(RequestBody.create(body == null ? "{}" : body, JSON));
            } else {
                rb.get();
            }
            request = rb.build();
        } catch (IllegalArgumentException e) {
            deliverError(listener, new ANError(0, null, "requestError: " + e.getMessage(), e));
            return;
        }
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The library sets errorDetail to the bare word connectionError, but this stub
                // appends the exception message, so code that compares errorDetail to that word
                // finds no match here. Parse errors differ in the same way.
                deliverError(listener, new ANError(0, null, "connectionError: " + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String text;
                try (ResponseBody rb = response.body()) {
                    text = rb == null ? "" : rb.string();
                } catch (IOException e) {
                    deliverError(listener, new ANError(0, null, "connectionError: " + e.getMessage(), e));
                    return;
                }
                if (code < 200 || code > 299) {
                    deliverError(listener, new ANError(code, text, "responseFromServerError", null));
                    return;
                }
                final JSONObject json;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    deliverError(listener, new ANError(0, text, "parseError: " + e.getMessage(), e));
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(json));
            }
        });
    }

    private static void deliverError(final JSONObjectRequestListener listener, final ANError error) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }

    /** Shared builder state; T is the concrete builder so the chain keeps its type. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        String body;
        Priority priority;

        Builder(String url) {
            this.url = url;
        }

        public T addHeaders(String key, String value) {
            headers.put(key, value == null ? "" : value);
            return (T) this;
        }

        /**
         * The priority is only stored and never read in this stub, while the library orders its
         * queued requests by it.
         */
        public T setPriority(Priority priority) {
            this.priority = priority;
            return (T) this;
        }

        public abstract ANRequest build();
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url);
        }

        @Override
        public ANRequest build() {
            return new ANRequest("GET", this);
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        public PostRequestBuilder(String url) {
            super(url);
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            this.body = jsonObject == null ? null : jsonObject.toString();
            return this;
        }

        @Override
        public ANRequest build() {
            return new ANRequest("POST", this);
        }
    }
}
