/*
 * Checks MainActivity's Portfolio tab against holdings set on the BackendStandIn server: the
 * invested, current and wallet totals, and each holding's row with its value and percentage, green
 * for a profit and red for a loss. It then gives holding 3 a quantity during a held poll so a
 * third row marks the late answer, and requires that no portfolio poll follows once the tab is
 * left.
 */
package code.main;

import static code.AppTestSupport.waitUntil;
import static code.main.Screens.text;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvizo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import code.AppTestSupport;
import standin.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PortfolioTest {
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
    public void totalsAndRowsFollowTheHoldingsAndProfitColours() throws Exception {
        BackendStandIn.Holding btc = server.holding("1"), eth = server.holding("2");
        btc.quantity = 0.01;  // worth ₹54000: profit
        btc.invested = 50000;
        eth.quantity = 0.1;   // worth ₹28000: loss
        eth.invested = 30000;
        MainActivity main = Screens.main(2);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // The totals add the rows: invested 50000 + 30000 = ₹80000, current 54000 + 28000 =
        // ₹82000.
        assertEquals("₹80,000.00", text(main, R.id.tvInvestedValue));
        assertEquals("₹82,000.00", text(main, R.id.tvCurrentValue));
        assertEquals("₹25,000.00", text(main, R.id.tvWalletBalance));
        int green = ContextCompat.getColor(main, R.color.green), red = ContextCompat.getColor(main, R.color.red);
        // The overall figure is green because ₹82000 is above ₹80000.
        assertEquals(green, ((TextView) main.findViewById(R.id.tvPercentage)).getCurrentTextColor());

        assertEquals(List.of("Bitcoin", "Ethereum"), Screens.texts(list, R.id.tvCoinName));
        assertEquals(List.of("₹54,000.00", "₹28,000.00"), Screens.texts(list, R.id.tvCurrentValue));
        // Each percentage is (current − invested) / invested: (54000 − 50000) / 50000 = 8% and
        // (28000 − 30000) / 30000 = −6.67%, with no trailing zeros.
        assertEquals(List.of("8%", "-6.67%"), Screens.texts(list, R.id.tvPercentage));
        List<Integer> colours = new ArrayList<>();
        Screens.rows(list).forEach(r -> colours.add(((TextView) r.findViewById(R.id.tvPercentage)).getCurrentTextColor()));
        assertEquals(List.of(green, red), colours);

        // leaving Portfolio while a refresh is on its way stops the polling
        assertEquals(0, Screens.pollsAfterLeaving(main, list, 3, "GET UserPortfolio", () -> server.holding("3").quantity = 1));
    }
}
