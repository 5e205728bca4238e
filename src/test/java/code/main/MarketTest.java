package code.main;

import static code.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

    /** The coin names the Market tab at position shows, once it has loaded. */
    static List<String> tab(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(position, false);
        Screens.idle();
        Fragment market = main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        Fragment page = market.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        RecyclerView list = page.getView().findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return Screens.texts(list, R.id.tvCoinName);
    }

    @Test
    public void eachTabListsTheStandInsCoins() {
        server.favourites.add("2");
        MainActivity main = Screens.main(3);
        assertEquals(List.of("Bitcoin", "Ethereum", "Tether", "Gander Coin"), tab(main, 0));
        assertEquals(List.of("Ethereum"), tab(main, 1));
        assertEquals(List.of("Bitcoin", "Tether"), tab(main, 2));
        assertEquals(List.of("Gander Coin", "Ethereum"), tab(main, 3));
    }

    @Test
    public void marketFromTheNavigationOpensOnAllEvenAfterFavouritesSeeAll() {
        MainActivity main = Screens.main(1);
        main.findViewById(R.id.tvSeeAllFav).performClick();
        Screens.idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        main.findViewById(R.id.navHome).performClick();
        main.findViewById(R.id.navMarket).performClick();
        Screens.idle();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void searchFiltersByNameOrSymbolOpensACoinAndShowsNoData() {
        MainActivity main = Screens.main(3);
        main.findViewById(R.id.llSearch).performClick();
        SearchActivity search = Screens.next(main);
        RecyclerView list = search.findViewById(R.id.rvList);
        EditText field = search.findViewById(R.id.etSearch);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        field.setText("usdt");
        assertEquals(List.of("Tether"), Screens.texts(list, R.id.tvCoinName));
        field.setText("coin");
        assertEquals(List.of("Bitcoin", "Gander Coin"), Screens.texts(list, R.id.tvCoinName));
        Screens.rows(list).get(1).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(CoinDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4", opened.getStringExtra("id"));

        field.setText("zzz");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvNoDataFound).getVisibility());
    }
}
