package code.main;

import static code.AppTestSupport.waitUntil;
import static code.main.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvizo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import code.AppTestSupport;
import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendStandIn server;

    @Before
    public void setUp() throws Exception {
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
        for (int i = 5; i <= 7; i++) {
            server.coins.put("" + i, new BackendStandIn.Coin("" + i, "C" + i, "Coin " + i, "coin-" + i, "" + i,
                    10, 1, 1, 1, "0", ""));
        }
        server.favourites.addAll(server.coins.keySet()); // 7 favourites
        MainActivity main = Screens.main(1);
        RecyclerView popular = main.findViewById(R.id.rvPopular);
        RecyclerView favourites = main.findViewById(R.id.rvFavorite);
        waitUntil(() -> popular.getAdapter().getItemCount() == 7 && favourites.getAdapter().getItemCount() > 0);

        assertEquals("Hi Demo User!", text(main, R.id.tvName));
        assertEquals("₹79000.0", text(main, R.id.tvTotalWorth));
        assertEquals(List.of("Bitcoin", "Ethereum", "Tether", "Gander Coin"),
                Screens.texts(popular, R.id.tvCoinName).subList(0, 4));
        assertEquals(5, favourites.getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());

        View info = main.findViewById(R.id.ivInfo);
        info.performClick();
        Screens.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        info.performClick();
        Screens.idle();
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        assertEquals("₹54,000.00", text(tooltip.getContentView(), R.id.tvPortfolioCurrentValue));
        assertEquals("₹25,000.00", text(tooltip.getContentView(), R.id.tvBalance));
        assertEquals("₹79,000.00", text(tooltip.getContentView(), R.id.tvTotalWorth));
    }

    @Test
    public void airdropTileClaimsOnceShowsTheDialogThenHides() {
        MainActivity main = Screens.main(1);
        View tile = main.findViewById(R.id.llGanderCoin);
        waitUntil(() -> tile.getVisibility() == View.VISIBLE);

        tile.performClick();
        waitUntil(() -> tile.getVisibility() == View.GONE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(10, server.holding("4").quantity, 0);

        View again = Screens.main(1).findViewById(R.id.llGanderCoin);
        waitUntil(() -> server.calls.stream().filter("GET ShowAirDrop"::equals).count() == 2);
        waitUntil(() -> again.getVisibility() == View.GONE);
        assertEquals(1, server.calls.stream().filter("GET GetGanderCoin"::equals).count());
    }
}
