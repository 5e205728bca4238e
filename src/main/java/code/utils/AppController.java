/*
 * Sets up process-wide state at startup. AppSettings comes first, then the networking library,
 * which gets an OkHttp client whose interceptor swaps each request's scheme, host and port for
 * those of R.string.serverUrl while keeping its path and query.
 */
package code.utils;

import android.app.Application;

import com.alvizo.android.R;
import com.androidnetworking.AndroidNetworking;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class AppController extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any AppSettings read, because every getter uses the preferences set
        // here.
        AppSettings.init(this);

        // Every call names its own host; the backend is the one set in R.string.serverUrl.
        HttpUrl server = HttpUrl.get(getString(R.string.serverUrl));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build())
                        .build()))
                .build();
        AndroidNetworking.initialize(getApplicationContext(), client);
    }
}
