package code;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alvizo.android.R;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import code.utils.AppSettings;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.BackendStandIn;

/** Shared by the tests: the backend stand-in on the serverUrl port, sign-in, and waiting for the app's calls. */
public final class AppTestSupport {
    public static final String EMAIL = "demo@alvizo.example";
    public static final String PASSWORD = "demo1234";
    public static BackendStandIn server;

    public static BackendStandIn start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = BackendStandIn.start(8080);
        return server;
    }

    public static void stop() {
        server.stop();
    }

    /** Signs the demo account in over HTTP and stores what LoginTypeActivity stores. */
    public static void signIn() throws Exception {
        String body = new JSONObject().put("coinlord", new JSONObject().put("email", EMAIL).put("password", PASSWORD)).toString();
        Request request = new Request.Builder().url("http://127.0.0.1:8080/api/GetRequest/Login")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject coinlord = new JSONObject(response.body().string()).getJSONObject("coinlord");
            AppSettings.putString("token", coinlord.getString("token"));
            AppSettings.putString("loginId", coinlord.getString("loginId"));
            AppSettings.putString("fullName", coinlord.getString("fullName"));
        }
    }

    /** Runs the main looper until the condition holds (the app's HTTP callbacks arrive there); fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Message of the dialog_message bottom sheet shown last, "" while none is showing. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tvMessage);
        return message == null ? "" : message.getText().toString();
    }

    private AppTestSupport() {
    }
}
