/*
 * Tests the Security screens: changing the password, and creating, changing and resetting the
 * withdrawal PIN. It also provides helpers that other screen tests import. open taps a view and
 * builds the activity it started after checking its class. submit fills text fields and taps a
 * button, waitMessage waits for the message dialog's text, and call posts a request directly to
 * the server with the signed-in token. The tests check the validation toasts raised before any
 * request, then the server's messages for a wrong and a right current value, and finally the
 * password or PIN the server ends up holding.
 */
package code.main;

import static code.AppTestSupport.dialogMessage;
import static code.AppTestSupport.server;
import static code.AppTestSupport.waitUntil;
import static code.main.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alvizo.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import code.AppTestSupport;
import code.utils.AppSettings;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    @Before public void setUp() throws Exception { AppTestSupport.start(); AppTestSupport.signIn(); }
    @After public void tearDown() { AppTestSupport.stop(); }

    /** Taps the view and starts the activity it asked for, checking its class. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        // If the tap starts nothing, intent is null and the next line throws NullPointerException.
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Fills fields (id, text, ...), then taps a last id given alone. */
    static void submit(Activity a, Object... idText) {
        // Walks the arguments in pairs: submit(c, a, "x", b) sets a to x, then, since the length 3
        // is odd, taps b; an even length only fills fields.
        for (int i = 0; i + 1 < idText.length; i += 2) ((TextView) a.findViewById((int) idText[i])).setText((String) idText[i + 1]);
        if (idText.length % 2 == 1) a.findViewById((int) idText[idText.length - 1]).performClick();
    }

    static void waitMessage(String msg) { waitUntil(() -> dialogMessage().equals(msg)); }

    /** A direct call to the stand-in with the signed-in token; returns its coinlord. */
    static JSONObject call(String name, String... kv) throws Exception {
        JSONObject o = new JSONObject();
        // kv must come in pairs; an odd length throws ArrayIndexOutOfBoundsException at the last
        // key.
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        // The pairs are sent wrapped under coinlord, and the reply's coinlord object is returned,
        // so callers read resCode from it.
        Request r = new Request.Builder().url("http://127.0.0.1:8080/api/GetRequest/" + name)
                .header("Authorization", "Bearer " + AppSettings.getString("token"))
                .post(RequestBody.create(new JSONObject().put("coinlord", o).toString(), MediaType.get("application/json"))).build();
        // try-with-resources closes the response once its body has been read.
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            return new JSONObject(res.body().string()).getJSONObject("coinlord");
        }
    }

    @Test public void changePassword() throws Exception {
        SecurityActivity s = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        ChangePasswordActivity c = open(s, R.id.tvChangePassword, ChangePasswordActivity.class);
        // New and confirm differ, so the mismatch toast appears before any request.
        submit(c, R.id.etCurrentPassword, "wrong", R.id.etNewPassword, "newpass1", R.id.etConfirmPassword, "newpass2", R.id.tvSubmit);
        assertEquals(c.getString(R.string.notMatchPassword), ShadowToast.getTextOfLatestToast());
        // Only confirm changes; the other fields keep the values typed before.
        submit(c, R.id.etConfirmPassword, "newpass1", R.id.tvSubmit);
        waitMessage("Current password is incorrect");
        submit(c, R.id.etCurrentPassword, AppTestSupport.PASSWORD, R.id.tvSubmit);
        waitMessage("Password changed successfully");
        // After the change the old password gets resCode 0 and the new one 1.
        assertEquals("0", call("Login", "email", AppTestSupport.EMAIL, "password", AppTestSupport.PASSWORD).getString("resCode"));
        assertEquals("1", call("Login", "email", AppTestSupport.EMAIL, "password", "newpass1").getString("resCode"));
    }

    @Test public void createThenChangeWithdrawalPin() {
        ActivityController<SecurityActivity> sc = Robolectric.buildActivity(SecurityActivity.class).setup();
        SecurityActivity s = sc.get();
        assertEquals(s.getString(R.string.createWithdrawalPin), text(s, R.id.tvWithdrawalPin));
        CreateWithdrawalPinActivity w = open(s, R.id.tvWithdrawalPin, CreateWithdrawalPinActivity.class);
        // No button is tapped: after the fourth digit the screen sends the PIN by itself, as the
        // wait below shows.
        submit(w, R.id.etPin1, "1", R.id.etPin2, "2", R.id.etPin3, "3", R.id.etPin4, "4");
        waitUntil(() -> AppSettings.getString("isWithdrawPinCreated").equals("1"));
        assertEquals("1234", server.withdrawalPin);

        // Resuming refreshes the row label to change the PIN now that one exists.
        sc.pause().resume();
        assertEquals(s.getString(R.string.changeWithdrawalPin), text(s, R.id.tvWithdrawalPin));
        ChangePinActivity c = open(s, R.id.tvWithdrawalPin, ChangePinActivity.class);
        // Started from the withdrawal PIN row, the screen gets pageFrom 2; from the Change PIN row
        // it gets 1.
        assertEquals("2", c.getIntent().getStringExtra("pageFrom"));
        // 9999 is the wrong current PIN, but the mismatched confirm 5679 is caught first by a
        // toast.
        submit(c, R.id.etCurrentPin, "9999", R.id.etNewPin, "5678", R.id.etConfirmPin, "5679", R.id.tvSubmit);
        assertEquals(c.getString(R.string.notMatchPin), ShadowToast.getTextOfLatestToast());
        submit(c, R.id.etConfirmPin, "5678", R.id.tvSubmit);
        // With matching new PINs the request goes out and the server rejects the wrong current
        // PIN.
        waitMessage("Current withdrawal PIN is incorrect");
        submit(c, R.id.etCurrentPin, "1234", R.id.tvSubmit);
        waitMessage("Withdrawal PIN changed successfully");
        assertEquals("5678", server.withdrawalPin);
    }

    @Test public void pinRowsAndForgotPin() {
        SecurityActivity s = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertEquals("1", open(s, R.id.tvChangePin, ChangePinActivity.class).getIntent().getStringExtra("pageFrom"));
        ForgotPinActivity f = open(s, R.id.tvForgotPin, ForgotPinActivity.class);
        // A single argument only taps submit, leaving the email empty.
        submit(f, R.id.tvSubmit);
        assertEquals(f.getString(R.string.pleaseEnterEmail), ShadowToast.getTextOfLatestToast());
    }
}
