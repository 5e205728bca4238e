package code.main;

import static code.AppTestSupport.waitUntil;
import static code.main.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvizo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import code.AppTestSupport;
import standin.BackendStandIn;

/** Buy/sell from coin detail, and the order history and transactions it leads to. */
@RunWith(RobolectricTestRunner.class)
public class BuySellTest {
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

    /** Taps Buy or Sell on coin detail; a buy screen is returned once it knows the wallet. */
    private static BuySellActivity trade(CoinDetailActivity detail, int button) {
        detail.findViewById(button).performClick();
        BuySellActivity a = Screens.next(detail);
        if (button == R.id.tvBuy) waitUntil(() -> text(a, R.id.tvWalletBalance).contains("₹"));
        return a;
    }

    private static void submit(BuySellActivity a, String input) {
        ((EditText) a.findViewById(R.id.etInput)).setText(input);
        a.findViewById(R.id.tvBuySell).performClick();
        Screens.idle();
    }

    @Test
    public void instantBuyIsPurchasedAndMovesWalletAndHolding() {
        BuySellActivity buy = trade(Screens.coin("1"), R.id.tvBuy);
        submit(buy, "1000");
        waitUntil(() -> Screens.dialogTitle().equals(buy.getString(R.string.successfullyPurchased)));
        assertEquals(24000, server.wallet, 1e-6);
        assertEquals(1000 / 5454000.0, server.holding("1").quantity, 1e-9); // price plus the 1 % charge
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue).performClick();
        assertTrue(buy.isFinishing());
    }

    @Test
    public void screenRefusesBuysUnder50OrOverTheWalletAndSellsOverTheHolding() {
        server.holding("1").quantity = 0.001;
        CoinDetailActivity detail = Screens.coin("1");
        BuySellActivity buy = trade(detail, R.id.tvBuy);
        submit(buy, "40");
        assertEquals(buy.getString(R.string.minimumBuy), ShadowToast.getTextOfLatestToast());
        submit(buy, "30000");
        assertEquals(buy.getString(R.string.enteredGreaterValue), ShadowToast.getTextOfLatestToast());
        BuySellActivity sell = trade(detail, R.id.tvSell);
        submit(sell, "0.002");
        assertEquals(sell.getString(R.string.enteredCoinGreaterValue), ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.stream().noneMatch(c -> c.contains("Buying") || c.contains("Selling")));
    }

    @Test
    public void percentageChipsFillTheInputFromWalletOrHolding() {
        server.holding("1").quantity = 0.5;
        CoinDetailActivity detail = Screens.coin("1");
        BuySellActivity buy = trade(detail, R.id.tvBuy);
        buy.findViewById(R.id.tv50Per).performClick();
        assertEquals("12500", text(buy, R.id.etInput));
        BuySellActivity sell = trade(detail, R.id.tvSell);
        sell.findViewById(R.id.tv25Per).performClick();
        assertEquals("0.125", text(sell, R.id.etInput));
    }

    @Test
    public void limitOrderFor24HoursIsPendingInOrderHistoryUntilCancelled() {
        CoinDetailActivity detail = Screens.coin("1");
        BuySellActivity buy = trade(detail, R.id.tvBuy);
        buy.findViewById(R.id.llLimit).performClick();
        buy.findViewById(R.id.tv2Per).performClick();
        buy.findViewById(R.id.tv24H).performClick();
        submit(buy, "1000");
        waitUntil(() -> Screens.dialogTitle().equals(buy.getString(R.string.autoBuy)));

        detail.findViewById(R.id.llOrderHistory).performClick();
        OrderHistoryActivity history = Screens.next(detail);
        RecyclerView list = history.findViewById(R.id.rvList);
        history.findViewById(R.id.tvPending).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = Screens.rows(list).get(0);
        assertEquals(history.getString(R.string.validTill) + ": " + history.getString(R.string.hours24), text(row, R.id.tvRate));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlDelete).getVisibility());

        row.findViewById(R.id.btnCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLogout).performClick();
        waitUntil(() -> history.findViewById(R.id.tvNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals("3", server.orders.get(0).get("status"));
        history.findViewById(R.id.tvCancelled).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, Screens.rows(list).get(0).findViewById(R.id.rlDelete).getVisibility());
    }

    @Test
    public void buyShowsInTransactionsUnderAllAndBuyButNotSell() {
        CoinDetailActivity detail = Screens.coin("1");
        submit(trade(detail, R.id.tvBuy), "1000");
        waitUntil(() -> server.transactions.size() == 1);

        detail.findViewById(R.id.llTransaction).performClick();
        TransactionActivity transactions = Screens.next(detail);
        RecyclerView list = transactions.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of(transactions.getString(R.string.buy)), Screens.texts(list, R.id.tvBuySell));
        transactions.findViewById(R.id.llSell).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, transactions.findViewById(R.id.tvNoDataFound).getVisibility());
        transactions.findViewById(R.id.llBuy).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }
}
