/*
 * Covers the Profile tab and the screens it opens: details and verification label from UserDetail,
 * copying the unique number, logout, About, Help and Support, withdrawal history, and the notices
 * reached from Home's bell. setUp builds one MainActivity and keeps its controller, so
 * statusBecomes can pause and resume it to refetch UserDetail. Screens are opened through
 * SecurityTest.open, which checks the started class before building the activity. A withdrawal is
 * made with SecurityTest.call directly to the server so History has a row to show.
 */
package code.main;

import static code.AppTestSupport.server;
import static code.AppTestSupport.waitUntil;
import static code.main.SecurityTest.call;
import static code.main.Screens.rows;
import static code.main.Screens.text;
import static code.main.SecurityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvizo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import code.AppTestSupport;
import code.basic.LoginTypeActivity;
import code.utils.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    ActivityController<MainActivity> mc;
    MainActivity m;

    @Before public void setUp() throws Exception {
        AppTestSupport.start();
        AppTestSupport.signIn();
        // Held in mc because statusBecomes needs pause and resume on this same activity.
        mc = Robolectric.buildActivity(MainActivity.class).setup();
        m = mc.get();
    }

    @After public void tearDown() { AppTestSupport.stop(); }

    private void showProfile() {
        // Position 5 shows Profile; waiting for the email proves UserDetail has answered before
        // any field is read.
        m.displayView(5);
        waitUntil(() -> text(m, R.id.tvEmail).equals(server.email));
    }

    /** Re-runs UserDetail on the shown profile and waits for the label it gives. */
    private void statusBecomes(String statusProfile, int label) {
        server.statusProfile = statusProfile;
        ((TextView) m.findViewById(R.id.tvStatus)).setText("");
        mc.pause().resume();
        waitUntil(() -> text(m, R.id.tvStatus).equals(m.getString(label)));
    }

    @Test public void profileFollowsUserDetail() {
        showProfile();
        assertEquals(server.userName, text(m, R.id.tvName));
        assertEquals(server.phone, text(m, R.id.tvMobile));
        assertEquals(m.getString(R.string.uniqueNo) + " " + server.uniqueKey, text(m, R.id.tvUniqueNo));
        // Statuses 1, 3 and empty give the verified, pending and notVerified labels in turn.
        statusBecomes("1", R.string.verified);
        statusBecomes("3", R.string.pending);
        statusBecomes("", R.string.notVerified);

        // Tapping the unique number copies the bare key, without the label prefix, and shows the
        // uidCopied toast.
        m.findViewById(R.id.tvUniqueNo).performClick();
        ClipboardManager clipboard = m.getSystemService(ClipboardManager.class);
        assertEquals(server.uniqueKey, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(m.getString(R.string.uidCopied), ShadowToast.getTextOfLatestToast());
    }

    @Test public void logoutClearsSettingsAndOpensLogin() {
        showProfile();
        m.findViewById(R.id.llLogout).performClick();
        // The logout dialog's tvLogout button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLogout).performClick();
        // The token is cleared asynchronously, so the test waits for it before checking the email
        // and the next activity.
        waitUntil(() -> AppSettings.getString("token").isEmpty());
        assertEquals("", AppSettings.getString("email"));
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void aboutHelpAndHistory() throws Exception {
        server.withdrawalPin = "1234";
        // resCode 1 shows that the 500 withdrawal with the right PIN was accepted, which gives
        // History its one row.
        assertEquals("1", call("WithdrawalAmount", "amount", "500", "withdrawalPin", "1234").getString("resCode"));
        showProfile();

        // Reset first, so a 4 afterwards can only have come from the About tap.
        WebViewActivity.from = 0;
        WebViewActivity w = open(m, R.id.rlAbout, WebViewActivity.class);
        assertEquals(4, WebViewActivity.from);
        assertEquals(w.getString(R.string.about), text(w, R.id.tvHeader));
        // Robolectric's WebView shadow records the last URL loaded.
        assertEquals(w.getString(R.string.aboutUrl), shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());

        HelpSupportActivity h = open(m, R.id.rlHelpSupport, HelpSupportActivity.class);
        h.findViewById(R.id.tvEmail).performClick();
        // Tapping the email starts an ACTION_SENDTO intent whose mailto data holds the support
        // address.
        Intent mail = shadowOf(h).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + h.getString(R.string.supportEmail), mail.getDataString());

        HistoryActivity hi = open(m, R.id.rlHistory, HistoryActivity.class);
        RecyclerView rv = hi.findViewById(R.id.rvList);
        waitUntil(() -> rows(rv).size() == 1);
        View row = rows(rv).get(0);
        assertEquals(hi.getString(R.string.withdraw), text(row, R.id.tvAction));
        // The amount shows with a space after the rupee sign and two decimals, and the pending
        // status is magenta.
        assertEquals("₹ 500.00", text(row, R.id.tvAmount));
        assertEquals(hi.getString(R.string.pending), text(row, R.id.tvStatus));
        assertEquals(hi.getColor(R.color.magenta), ((TextView) row.findViewById(R.id.tvStatus)).getCurrentTextColor());
    }

    @Test public void noticesFromHomeBell() {
        // Lets Home's start-up work finish on the main looper before the bell is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        NoticeActivity n = open(m, R.id.ivNotice, NoticeActivity.class);
        RecyclerView rv = n.findViewById(R.id.rvList);
        // The rows keep the order of server.notices.
        waitUntil(() -> rows(rv).size() == 2);
        assertEquals(server.notices.get(0).get("title"), text(rows(rv).get(0), R.id.tvTitle));
        assertEquals(server.notices.get(1).get("description"), text(rows(rv).get(1), R.id.tvDescription));
    }
}
