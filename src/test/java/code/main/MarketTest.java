/*
 * Exercises MainActivity's Market tab and its search screen against the BackendStandIn server. The
 * list and tab helpers switch the tab pager, find the page fragment the pager adapter created and
 * read its coin rows once they have loaded; they are package-visible so other tests can reuse
 * them. The tests cover the error toast and recovery when CoinMaster fails, polling that stops
 * once Market is left, the content of each tab, the tab chosen when Market is reopened from the
 * navigation, and search by name or symbol with its empty state.
 */
package code.main;

import static code.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvizo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import code.AppTestSupport;
import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {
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

    /** The list of the Market tab at position, once it has loaded. */
    static RecyclerView list(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Passing false skips the scroll animation, so a single idle of the main looper settles
        // the page.
        pager.setCurrentItem(position, false);
        Screens.idle();
        Fragment market = main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, which lets
        // the test find a page's fragment without reaching into the adapter.
        Fragment page = market.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        RecyclerView list = page.getView().findViewById(R.id.rvList);
        // Returns only after the adapter has at least one row.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The coin names the Market tab at position shows, once it has loaded. */
    static List<String> tab(MainActivity main, int position) {
        return Screens.texts(list(main, position), R.id.tvCoinName);
    }

    @Test
    public void eachTabListsTheStandInsCoins() throws Exception {
        // Coin 2, Ethereum, becomes a favourite, and it is what tab 1 lists below.
        server.favourites.add("2");
        server.coins.put("0", null); // while a coin is missing the stand-in answers CoinMaster with HTTP 400
        MainActivity main = Screens.main(3);
        // The failed load is reported with the generic error toast.
        waitUntil(() -> main.getString(R.string.somethingErrorTryAgain).equals(ShadowToast.getTextOfLatestToast()));
        server.coins.remove("0");
        // Five seconds of main-looper time let the periodic refresh run again, now with the
        // complete coin set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the list's next refresh
        RecyclerView all = list(main, 0);
        assertEquals(List.of("Bitcoin", "Ethereum", "Tether", "Gander Coin"), Screens.texts(all, R.id.tvCoinName));

        // leaving Market while a refresh is on its way stops the polling
        assertEquals(0, Screens.pollsAfterLeaving(main, all, 5, "GET CoinMaster", () -> server.coins.put("5",
                new BackendStandIn.Coin("5", "C5", "Coin 5", "coin-5", "5", 10, 1, 1, 1, "0", ""))));
        // Coin 5 existed only for the held poll; removing it brings the tabs back to the four
        // coins.
        server.coins.remove("5");
        // Reopening Market after the earlier tap on Home rebuilds its pages.
        main.findViewById(R.id.navMarket).performClick();
        Screens.idle();
        assertEquals(List.of("Ethereum"), tab(main, 1));
        assertEquals(List.of("Bitcoin", "Tether"), tab(main, 2));
        assertEquals(List.of("Gander Coin", "Ethereum"), tab(main, 3));
    }

    @Test
    public void marketFromTheNavigationOpensOnAllEvenAfterFavouritesSeeAll() {
        MainActivity main = Screens.main(1);
        // See All on Home's favourites opens Market on page 1.
        main.findViewById(R.id.tvSeeAllFav).performClick();
        Screens.idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        main.findViewById(R.id.navHome).performClick();
        main.findViewById(R.id.navMarket).performClick();
        Screens.idle();
        // The plain navigation tap resets the pager to page 0 instead of keeping the favourites
        // page.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void searchFiltersByNameOrSymbolOpensACoinAndShowsNoData() {
        MainActivity main = Screens.main(3);
        main.findViewById(R.id.llSearch).performClick();
        SearchActivity search = Screens.next(main);
        RecyclerView list = search.findViewById(R.id.rvList);
        EditText field = search.findViewById(R.id.etSearch);
        // All four coins are loaded before filtering starts, so each setText below filters the
        // full list.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        // A lowercase symbol query still finds Tether, so matching covers symbols and ignores
        // case.
        field.setText("usdt");
        assertEquals(List.of("Tether"), Screens.texts(list, R.id.tvCoinName));
        // Gander Coin matches only because case is ignored; Bitcoin contains coin as typed.
        field.setText("coin");
        assertEquals(List.of("Bitcoin", "Gander Coin"), Screens.texts(list, R.id.tvCoinName));
        // Row 1 is Gander Coin, and tapping it starts CoinDetailActivity with 4 in the id extra.
        Screens.rows(list).get(1).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(CoinDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4", opened.getStringExtra("id"));

        // A query that matches nothing empties the list and shows the no-data text.
        field.setText("zzz");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvNoDataFound).getVisibility());
    }
}
