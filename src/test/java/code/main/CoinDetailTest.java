/*
 * Checks the coin detail screen against the server's coin data, one area per test. The first
 * covers the header price and the change colour, which is green when the change is positive and
 * red when it is negative, plus the collapsible sections and the balance tooltip. The second
 * covers the period tabs, which replace the chart data and the high and low labels, and the marker
 * shown on a chart touch. The third covers the favourite star and how it shows in the market
 * favourites tab.
 */
package code.main;

import static code.AppTestSupport.waitUntil;
import static code.main.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvizo.android.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import code.AppTestSupport;
import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class CoinDetailTest {
    private BackendStandIn server;

    @Before
    public void setUp() throws Exception {
        // Sign-in needs the server running, so start comes first.
        server = AppTestSupport.start();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void headerPriceChangeColourAndSections() {
        CoinDetailActivity btc = Screens.coin("1");
        assertEquals("Bitcoin (BTC)", text(btc, R.id.tvHeader));
        assertEquals("₹5400000", text(btc, R.id.tvCoinPrice));
        TextView change = btc.findViewById(R.id.tvPercentage);
        assertEquals("+2.35%", change.getText().toString());
        assertEquals(ContextCompat.getColor(btc, R.color.green), change.getCurrentTextColor());

        CoinDetailActivity eth = Screens.coin("2");
        change = eth.findViewById(R.id.tvPercentage);
        assertEquals("-1.8%", change.getText().toString());
        assertEquals(ContextCompat.getColor(eth, R.color.red), change.getCurrentTextColor());

        // Each pair is a header to tap and the view it expands. The check toggles twice from
        // whatever the starting visibility is, so it holds whether a section starts open or
        // closed.
        int[][] sections = {{R.id.rlAbout, R.id.llAboutView}, {R.id.rlBuySellDiff, R.id.tvBuySellDiff}};
        for (int[] s : sections) {
            int before = btc.findViewById(s[1]).getVisibility();
            btc.findViewById(s[0]).performClick();
            assertEquals(before == View.VISIBLE ? View.GONE : View.VISIBLE, btc.findViewById(s[1]).getVisibility());
            btc.findViewById(s[0]).performClick();
            assertEquals(before, btc.findViewById(s[1]).getVisibility());
        }

        // the info tooltip shows the balance as it stands at each tap
        btc.findViewById(R.id.ivInfo).performClick();
        assertEquals("BTC Balance\n0", Screens.tooltip(R.id.tvBalance));
        // Changing the server holding has no effect until the screen refetches coin details. The
        // favourite tap triggers that refetch, and the wait on the quantity field ensures the
        // second tooltip reads the new 0.01.
        server.holding("1").quantity = 0.01;
        btc.findViewById(R.id.ivFavorite).performClick(); // answered with fresh coin details
        waitUntil(() -> text(btc, R.id.tvCoinQuantity).equals("0.01"));
        btc.findViewById(R.id.ivInfo).performClick();
        assertEquals("BTC Balance\n0.01", Screens.tooltip(R.id.tvBalance));
    }

    @Test
    public void periodTabsChangeTheChartAndHighLow() {
        CoinDetailActivity a = Screens.coin("1");
        LineChart chart = a.findViewById(R.id.lineChart);
        int[] tabs = {R.id.ll1W, R.id.ll1M, R.id.ll1Y, R.id.ll1D};
        // Expected chart point counts per tab, in the same order as tabs: 28 for 1W, 30 for 1M, 52
        // for 1Y and 24 for 1D.
        int[] points = {28, 30, 52, 24};
        int[] highs = {R.string.oneWHighest, R.string.oneMHighest, R.string.oneYHighest, R.string.oneDayHigh};
        for (int i = 0; i < tabs.length; i++) {
            a.findViewById(tabs[i]).performClick();
            ILineDataSet set = chart.getData().getDataSetByIndex(0);
            assertEquals(points[i], set.getEntryCount());
            assertEquals(a.getString(highs[i]), text(a, R.id.tvHighest));
            // The high and low labels start with a rupee sign, which substring(1) strips. They
            // must match the data set's max and min to within 1.
            assertEquals(set.getYMax(), Float.parseFloat(text(a, R.id.tv1DayHigh).substring(1)), 1f);
            assertEquals(set.getYMin(), Float.parseFloat(text(a, R.id.tv1DayLow).substring(1)), 1f);
        }

        // touching the chart shows the marker with the price and time of the nearest point
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // The chart needs a measured and laid-out size for a touch to map onto a point.
        chart.layout(0, 0, 1000, 500);
        long t = SystemClock.uptimeMillis();
        // A touch at x = 0 is nearest the first entry, and drawing afterwards is what fills the
        // marker's text.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 250, 0));
        chart.draw(new Canvas(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888)));
        Entry first = chart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        // The marker shows the entry's y value rounded by AppUtils.roundOff6Digit after a rupee
        // sign, then a line break and the entry's data object.
        assertEquals("₹" + code.utils.AppUtils.roundOff6Digit(String.valueOf(first.getY())) + "\n" + first.getData(),
                text(chart.getMarker(), R.id.tvContent));
    }

    @Test
    public void favouriteTogglesAndShowsInFavourites() {
        CoinDetailActivity a = Screens.coin("1");
        ImageView star = a.findViewById(R.id.ivFavorite);
        star.performClick();
        // The star's drawable changes only after the server answers, so the test waits on its
        // resource id.
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_bookmark_filled);
        assertTrue(server.favourites.contains("1"));
        // The second tab of the market screen, opened through Screens.main(3), lists the coin by
        // name once it is a favourite.
        assertEquals(List.of("Bitcoin"), MarketTest.tab(Screens.main(3), 1));

        star.performClick();
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_bookmark);
        assertTrue(server.favourites.isEmpty());
    }
}
