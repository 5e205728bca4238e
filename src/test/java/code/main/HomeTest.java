/*
 * Drives MainActivity's Home tab under Robolectric against the BackendStandIn server that
 * AppTestSupport starts. Each test shapes the server's coins, holdings and favourites before the
 * activity is built, then reads the screen back. The first test checks the greeting, the total
 * worth, the popular and favourite lists, the banner pager and the worth tooltip, then pauses and
 * resumes the activity to see the tooltip follow new figures. The second test claims the airdrop
 * tile, checks the dialog, the credited holding and that leaving Home ends its banner timer
 * thread, then reopens Home to prove the claim request is not sent again.
 */
package code.main;

import static code.AppTestSupport.waitUntil;
import static code.main.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvizo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import code.AppTestSupport;
import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendStandIn server;

    @Before
    public void setUp() throws Exception {
        // The returned server object is kept so each test can change its data before any screen
        // asks for it.
        server = AppTestSupport.start();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void showsGreetingWorthCoinsFavouritesBannersAndWorthTooltip() {
        server.holding("1").quantity = 0.01; // ₹54000 of Bitcoin next to the ₹25000 wallet
        // Adds coins 5, 6 and 7, so the popular list has seven rows: the four existing coins plus
        // these three.
        for (int i = 5; i <= 7; i++) {
            server.coins.put("" + i, new BackendStandIn.Coin("" + i, "C" + i, "Coin " + i, "coin-" + i, "" + i,
                    10, 1, 1, 1, "0", ""));
        }
        server.favourites.addAll(server.coins.keySet()); // 7 favourites
        // The controller is kept so the same activity can later be paused and resumed in place.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView popular = main.findViewById(R.id.rvPopular);
        RecyclerView favourites = main.findViewById(R.id.rvFavorite);
        // Both lists fill from network replies; here the favourites only need to be non-empty, and
        // their exact count is checked below.
        waitUntil(() -> popular.getAdapter().getItemCount() == 7 && favourites.getAdapter().getItemCount() > 0);

        assertEquals("Hi Demo User!", text(main, R.id.tvName));
        assertEquals("₹79000.0", text(main, R.id.tvTotalWorth));
        assertEquals(List.of("Bitcoin", "Ethereum", "Tether", "Gander Coin"),
                Screens.texts(popular, R.id.tvCoinName).subList(0, 4));
        // Only five of the seven favourites appear on Home.
        assertEquals(5, favourites.getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());

        View info = main.findViewById(R.id.ivInfo);
        info.performClick();
        // The tooltip groups digits and shows two decimals, while tvTotalWorth above shows the
        // plain double form of the same ₹79000.
        assertEquals("₹54,000.00", Screens.tooltip(R.id.tvPortfolioCurrentValue));
        assertEquals("₹25,000.00", Screens.tooltip(R.id.tvBalance));
        assertEquals("₹79,000.00", Screens.tooltip(R.id.tvTotalWorth));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Doubling the Bitcoin to 0.02 gives ₹108000, and with the unchanged ₹25000 wallet the
        // total to wait for is ₹133000.
        server.holding("1").quantity = 0.02; // the tooltip follows the figures that come on resume
        controller.pause().resume();
        waitUntil(() -> text(main, R.id.tvTotalWorth).equals("₹133000.0"));
        info.performClick();
        assertEquals("₹108,000.00", Screens.tooltip(R.id.tvPortfolioCurrentValue));
        assertEquals("₹133,000.00", Screens.tooltip(R.id.tvTotalWorth));
    }

    /** Banner timers (java.util.Timer threads) running now. */
    private static long timers() {
        // java.util.Timer names its threads Timer-N by default, so this counts live timers of any
        // origin, which is why tests compare against a baseline.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void airdropTileClaimsOnceShowsTheDialogThenHides() {
        // Counted before MainActivity starts, so the end can require the count to fall back to
        // exactly this value.
        long timersBefore = timers();
        MainActivity main = Screens.main(1);
        View tile = main.findViewById(R.id.llGanderCoin);
        waitUntil(() -> tile.getVisibility() == View.VISIBLE);

        tile.performClick();
        // The tile hides once the claim has been answered, so the dialog is read only after that.
        waitUntil(() -> tile.getVisibility() == View.GONE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvOk).performClick();
        assertFalse(dialog.isShowing());
        // The claim leaves coin 4's holding at 10.
        assertEquals(10, server.holding("4").quantity, 0);
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.llSliderDots)).getChildCount()); // a dot a banner, once
        main.findViewById(R.id.navMarket).performClick(); // leaving Home stops its banner timer
        // The timer thread ends on its own, so the count is waited for rather than asserted at
        // once.
        waitUntil(() -> timers() == timersBefore);

        View again = Screens.main(1).findViewById(R.id.llGanderCoin);
        // A second Home sends ShowAirDrop again, two calls in all, while the tile stays hidden and
        // GetGanderCoin is still counted only once.
        waitUntil(() -> server.calls.stream().filter("GET ShowAirDrop"::equals).count() == 2);
        waitUntil(() -> again.getVisibility() == View.GONE);
        assertEquals(1, server.calls.stream().filter("GET GetGanderCoin"::equals).count());
    }
}
