/*
 * Sends authenticated JSON requests through AndroidNetworking and passes each result to a
 * WebServicesCallback supplied by the calling screen. postApi and getApi both attach the same
 * headers: the build's version name, a fixed API version, the language and bearer token read from
 * AppSettings, and the device id from the activity. Each optionally shows a request dialog and
 * hides the keyboard, then enqueues the request and returns at once. A success hands the parsed
 * JSONObject to OnJsonSuccess. An HTTP 401 clears stored preferences and restarts at
 * LoginTypeActivity instead of calling the callback, and any other error passes the error body to
 * OnFail.
 */
package code.utils;

import android.content.Intent;

import code.basic.LoginTypeActivity;
import code.view.BaseActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.alvizo.android.BuildConfig;

import org.json.JSONObject;

public class WebServices {
    /**
     * Sends only when AppUtils.isNetworkAvailable reports a connection; otherwise it shows a short
     * toast, and neither callback method is invoked, so a caller waiting on the callback gets no
     * reply.
     */
    public static void postApi(final BaseActivity mActivity, final String apiUrl, final JSONObject jsonObject, final boolean isLoaderShow,
                               boolean hideKeyboard, final WebServicesCallback webServicesCallback) {
        if (AppUtils.isNetworkAvailable(mActivity)) {
            if (isLoaderShow) {
                AppUtils.showRequestDialog(mActivity);
            }
            if (hideKeyboard) {
                AppUtils.hideSoftKeyboard(mActivity);
            }

            AppUtils.printLog("postApi-URL", apiUrl);
            AppUtils.printLog("postApi-jsonObject", jsonObject.toString());
            // The request runs asynchronously, so postApi returns before either listener method
            // fires, and the anonymous listener keeps the captured activity and callback until
            // then.
            AndroidNetworking.post(apiUrl)
                    .addHeaders("appVersion", BuildConfig.VERSION_NAME)
                    .addHeaders("apiVersion", "1.0")
                    .addHeaders("language", AppSettings.getString("language"))
                    .addHeaders("Authorization", "Bearer " + AppSettings.getString("token"))
                    .addHeaders("deviceId", AppUtils.getDeviceID(mActivity))
                    .addHeaders("deviceType", "1")
                    .addJSONObjectBody(jsonObject)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // Dismisses the dialog opened before the request only when
                            // isLoaderShow was set for this call.
                            if (isLoaderShow) {
                                AppUtils.hideDialog();
                            }
                            AppUtils.printLog("postApi-response", jsonObject.toString());

                            webServicesCallback.OnJsonSuccess(jsonObject);

                        }

                        @Override
                        public void onError(ANError anError) {
                            AppUtils.hideDialog();

                            // 401 is HTTP Unauthorized: stored preferences are cleared and
                            // LoginTypeActivity is started, finishAffinity closes this activity
                            // and those below it in its task, and OnFail is not called for this
                            // case.
                            if (anError.getErrorCode() == 401) {
                                AppSettings.clearSharedPreference();

                                Intent intent = new Intent(mActivity, LoginTypeActivity.class);
                                mActivity.startActivity(intent);
                                mActivity.finishAffinity();
                            } else {
                                webServicesCallback.OnFail(anError.getErrorBody());
                            }
                            // Logging runs after either branch, so on a 401 it still happens after
                            // the activity has been asked to finish.
                            AppUtils.printLog("postApi-error", apiUrl + "  --  " + anError.getErrorCode());
                            AppUtils.printLog("postApi-error", anError.getErrorBody());
                            AppUtils.printLog("postApi-error", anError.getErrorDetail());
                        }
                    });
        } else {
            AppUtils.showNoInternetToastSort(mActivity);
        }
    }


    /**
     * Follows the same flow as postApi for a GET with no body, but sends at IMMEDIATE priority and
     * runs without the connectivity check that postApi makes first.
     */
    public static void getApi(final BaseActivity mActivity,
                              final String apiUrl,
                              final boolean isLoaderShow,
                              boolean hideKeyboard,
                              final WebServicesCallback webServicesCallback) {
        if (isLoaderShow) {
            AppUtils.showRequestDialog(mActivity);
        }
        if (hideKeyboard) {
            AppUtils.hideSoftKeyboard(mActivity);
        }

        AppUtils.printLog("postApi - apiUrl", apiUrl);
        AppUtils.printLog("postApi-deviceId", AppUtils.getDeviceID(mActivity));

        AndroidNetworking.get(apiUrl)
                .setPriority(Priority.IMMEDIATE)
                .addHeaders("appVersion", BuildConfig.VERSION_NAME)
                .addHeaders("apiVersion", "1.0")
                .addHeaders("language", AppSettings.getString("language"))
                .addHeaders("Authorization", "Bearer " + AppSettings.getString("token"))
                .addHeaders("deviceId", AppUtils.getDeviceID(mActivity))
                .addHeaders("deviceType", "1")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (isLoaderShow) {
                            AppUtils.hideDialog();
                        }
                        // Responses from one particular endpoint are kept out of the log; every
                        // other response is logged together with its URL.
                        if (!apiUrl.equals("https://service.example/api/GetRequest/UserDetail")) {
                            AppUtils.printLog("postApi-response", apiUrl + "--" + response.toString());
                        }
                        webServicesCallback.OnJsonSuccess(response);
                    }

                    @Override
                    public void onError(ANError anError) {

                        AppUtils.hideDialog();
                        // A 401 from one particular endpoint does not log the user out; it goes to
                        // OnFail like any other error, so callers of that endpoint must handle
                        // that body themselves.
                        if (anError.getErrorCode() == 401 && !apiUrl.equals("https://service.example/api/GetRequest/Settings")) {
                            AppSettings.clearSharedPreference();
                            Intent intent = new Intent(mActivity, LoginTypeActivity.class);
                            mActivity.startActivity(intent);
                            mActivity.finishAffinity();
                        } else {
                            webServicesCallback.OnFail(anError.getErrorBody());
                        }
                        AppUtils.printLog("postApi-error", apiUrl + "  --  " + anError.getErrorCode());
                        AppUtils.printLog("postApi-error", anError.getErrorBody());
                        AppUtils.printLog("postApi-error", anError.getErrorDetail());

                    }
                });

    }
}
