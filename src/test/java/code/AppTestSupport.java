package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alvizo.android.R;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import code.basic.LoginTypeActivity;
import code.main.MainActivity;
import standin.BackendStandIn;

/** Shared by the tests: the backend stand-in on the serverUrl port, sign-in, and waiting for the app's calls. */
public final class AppTestSupport {
    public static final String EMAIL = "demo@alvizo.example";
    public static final String PASSWORD = "demo1234";
    public static BackendStandIn server;

    public static BackendStandIn start() {
        // Robolectric does not start content providers on its own, and Picasso.get() takes its
        // context from PicassoProvider, so the provider is set up before any screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Port 8080 must match the serverUrl the app sends requests to. Only one server can hold
        // the port, so every start needs a matching stop.
        server = BackendStandIn.start(8080);
        return server;
    }

    public static void stop() {
        // This stops the server from the last start(), because the field is shared by every test.
        server.stop();
    }

    /** LoginTypeActivity with the demo email and this password typed in and Login tapped. */
    public static LoginTypeActivity login(String password) {
        LoginTypeActivity login = Robolectric.buildActivity(LoginTypeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        // The click only starts the sign-in request; callers wait for its answer with waitUntil.
        login.findViewById(R.id.tvLogin).performClick();
        return login;
    }

    /** Signs the demo account in as a user does and waits for LoginTypeActivity to start MainActivity. */
    public static void signIn() {
        LoginTypeActivity login = login(PASSWORD);
        // peek leaves the intent queued, so the get on the next line still finds it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the main looper until the condition holds (the app's HTTP callbacks arrive there); fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // This sets the 10 s deadline.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first means each condition check sees every callback already posted to the
            // main looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                // The pause lets background HTTP threads post their answers before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Message of the dialog_message bottom sheet shown last, "" while none is showing. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is null when no dialog was ever shown or the latest one has been dismissed.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tvMessage);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * The class is static helpers only and is never instantiated.
     */
    private AppTestSupport() {
    }
}
