/*
 * Tests the Refer tab: copying and sharing the referral code, scratching a card in its dialog so
 * the server credits the reward, the View More screen listing every card, and the list of referred
 * users. scratch drives the ScratchView with real touch events, so the reveal comes from the
 * view's own touch tracking and not from a direct call. refer opens the tab through Screens.main
 * and waits until the total worth text is filled.
 */
package code.main;
import static code.AppTestSupport.server;
import static code.AppTestSupport.waitUntil;
import static code.main.Screens.rows;
import static code.main.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alvizo.android.R;
import com.anupkumarpanwar.scratchview.ScratchView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.List;
import java.util.stream.Collectors;
import code.AppTestSupport;
@RunWith(RobolectricTestRunner.class)
public class ReferTest {
    @Before public void setUp() throws Exception { AppTestSupport.start(); AppTestSupport.signIn(); }
    @After public void tearDown() { AppTestSupport.stop(); }
    /** The Refer tab once its scratch cards have arrived. */
    private static MainActivity refer() {
        MainActivity m = Screens.main(4);
        // tvTotalWorth is filled from a server reply, so waiting on it lets the tests read the
        // tab's data.
        waitUntil(() -> !text(m, R.id.tvTotalWorth).isEmpty());
        return m;
    }
    /** Taps card `index` of rv and scratches its cover away with the finger, row by row. */
    private static Dialog scratch(RecyclerView rv, int index) {
        // Tapping a card's image opens the scratch dialog, which exists only after the main looper
        // has run.
        rows(rv).get(index).findViewById(R.id.ivImage).performClick();
        Screens.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ScratchView v = d.findViewById(R.id.scratchView);
        int w = v.getWidth(), h = v.getHeight();
        // A zero width would mean the dialog was never laid out, and the moves below could not
        // uncover anything.
        assertTrue(w > 0 && !v.isRevealed());
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Ten moves zigzag from edge to edge while stepping down a tenth of the height each time:
        // i = 1 goes to (w, h/10), i = 2 to (0, 2h/10), ending at (0, h) for i = 10, which covers
        // enough for the view to report itself revealed.
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, i % 2 * w, i * h / 10f, 0));
        assertTrue(v.isRevealed());
        return d;
    }
    @Test public void referralCodeCopyAndShare() {
        MainActivity m = Screens.main(4);
        assertEquals(server.referralCode, text(m, R.id.tvReferralCode));
        m.findViewById(R.id.tvCopy).performClick();
        ClipboardManager cm = m.getSystemService(ClipboardManager.class);
        assertEquals(server.referralCode, cm.getPrimaryClip().getItemAt(0).getText().toString());
        m.findViewById(R.id.llShareContact).performClick();
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.referralCode));
        // With activity checking on, Robolectric makes startActivity throw when no installed app
        // resolves the intent, and the app answers that with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no WhatsApp installed
        m.findViewById(R.id.llShareWhatsApp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }
    @Test public void scratchingClaimsTheCard() throws Exception {
        MainActivity m = refer();
        String total = text(m, R.id.tvTotalWorth);
        // Read before scratching, so the credit is checked as an exact difference.
        double usdt = server.holding("3").quantity;
        Dialog d = scratch(m.findViewById(R.id.rvList), 0);
        // The wait needs both the claimed label and a changed total before the server side is
        // checked.
        waitUntil(() -> d.findViewById(R.id.tvClaimed).getVisibility() == View.VISIBLE && !text(m, R.id.tvTotalWorth).equals(total));
        assertEquals("USDT claimed", text(d.findViewById(R.id.llCard), R.id.tvClaimed));
        // Card 0 on screen is sent as scratchCardId 1.
        assertEquals("1", server.lastBody("UseScratchCard").getString("scratchCardId"));
        assertEquals("2", server.scratchCards.get(0).get("status"));
        // The claim adds 0.5 to holding 3, checked against the amount read before.
        assertEquals(usdt + 0.5, server.holding("3").quantity, 1e-9);
        RecyclerView rv = m.findViewById(R.id.rvList); // the list came again: scratched cards show their worth
        // For each of these views, rows 0, 1 and 3 are visible and row 2 is hidden.
        for (int id : new int[]{R.id.tv1, R.id.tvWorth, R.id.tvType})
            assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE), rows(rv).stream().map(r -> r.findViewById(id).getVisibility()).collect(Collectors.toList()));
    }
    @Test public void viewMoreListsEveryCard() {
        MainActivity m = refer();
        // The Refer tab shows four cards and offers View More.
        assertEquals(4, rows(m.findViewById(R.id.rvList)).size());
        assertEquals(View.VISIBLE, m.findViewById(R.id.tvViewMore).getVisibility());
        m.findViewById(R.id.tvViewMore).performClick();
        Activity r = Screens.next(m);
        assertTrue(r instanceof RewardsActivity);
        RecyclerView rv = r.findViewById(R.id.rvList);
        // RewardsActivity lists every card the server has, not only the four the tab shows.
        waitUntil(() -> rows(rv).size() == server.scratchCards.size());
        // Index 4 exists only in the full list, so this scratches a card the Refer tab did not
        // show.
        scratch(rv, 4);
        // A claimed card's image is hidden, and the server marks the card status 2.
        waitUntil(() -> rows(rv).get(4).findViewById(R.id.ivImage).getVisibility() == View.GONE);
        assertEquals("2", server.scratchCards.get(4).get("status"));
    }
    @Test public void totalReferredListsNames() {
        MainActivity m = refer();
        m.findViewById(R.id.tvTotalReferred).performClick();
        ReferredActivity r = Screens.next(m);
        // The names come from a server reply, so the comparison runs inside the wait.
        waitUntil(() -> Screens.texts(r.findViewById(R.id.rvList), R.id.tvName).equals(java.util.Arrays.asList("Asha Rao", "Vikram Singh")));
    }
}
