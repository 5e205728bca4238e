/*
 * Drives the buy and sell screen opened from coin detail against the server returned by
 * AppTestSupport.start, and checks both the screen and that server's wallet, holdings, orders and
 * transactions. Each test signs in first and stops the server afterwards, so every test starts
 * from the same wallet of 25000 and sets any holding it needs before opening a screen. The trade
 * and submit helpers tap a button, fill the input and let the main looper run. The limit-order
 * helper builds on them, and its orders are then read back through order history. Instant buys are
 * followed through to the transactions list.
 */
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
    /**
     * Server handle kept so tests can seed holdings beforehand and inspect wallet, orders,
     * transactions and recorded calls afterwards.
     */
    private BackendStandIn server;

    @Before
    public void setUp() throws Exception {
        // The server is started before signing in, because sign-in talks to it.
        server = AppTestSupport.start();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    /** Taps Buy or Sell on coin detail; a buy screen is returned once it knows the wallet. */
    private static BuySellActivity trade(CoinDetailActivity detail, int button) {
        // Screens.next returns the activity that this click started. The buy screen then loads the
        // wallet balance asynchronously, so the helper waits for the rupee sign before returning.
        // Otherwise percentage chips and the wallet check would read an empty balance.
        detail.findViewById(button).performClick();
        BuySellActivity a = Screens.next(detail);
        if (button == R.id.tvBuy) waitUntil(() -> text(a, R.id.tvWalletBalance).contains("₹"));
        return a;
    }

    private static void submit(BuySellActivity a, String input) {
        ((EditText) a.findViewById(R.id.etInput)).setText(input);
        // Screens.idle runs the queued work, so a toast or request caused by the tap exists once
        // this returns.
        a.findViewById(R.id.tvBuySell).performClick();
        Screens.idle();
    }

    @Test
    public void instantBuyIsPurchasedAndMovesWalletAndHolding() {
        BuySellActivity buy = trade(Screens.coin("1"), R.id.tvBuy);
        submit(buy, "1000");
        // The purchase is confirmed only by the dialog title, so the test waits for that title
        // before reading the server.
        waitUntil(() -> Screens.dialogTitle().equals(buy.getString(R.string.successfullyPurchased)));
        // A 1000 buy takes the wallet from 25000 to 24000.
        assertEquals(24000, server.wallet, 1e-6);
        assertEquals(1000 / 5454000.0, server.holding("1").quantity, 1e-9); // price plus the 1 % charge
        // Continuing on the success dialog closes the buy screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue).performClick();
        assertTrue(buy.isFinishing());
    }

    @Test
    public void screenRefusesBuysUnder50OrOverTheWalletAndSellsOverTheHolding() {
        // A holding of 0.001 makes a sell of 0.002 exceed it.
        server.holding("1").quantity = 0.001;
        CoinDetailActivity detail = Screens.coin("1");
        BuySellActivity buy = trade(detail, R.id.tvBuy);
        // 40 is below the 50 minimum, and 30000 is above the 25000 wallet.
        submit(buy, "40");
        assertEquals(buy.getString(R.string.minimumBuy), ShadowToast.getTextOfLatestToast());
        submit(buy, "30000");
        assertEquals(buy.getString(R.string.enteredGreaterValue), ShadowToast.getTextOfLatestToast());
        BuySellActivity sell = trade(detail, R.id.tvSell);
        submit(sell, "0.002");
        assertEquals(sell.getString(R.string.enteredCoinGreaterValue), ShadowToast.getTextOfLatestToast());
        // None of the refused inputs may reach the server as a Buying or Selling call.
        assertTrue(server.calls.stream().noneMatch(c -> c.contains("Buying") || c.contains("Selling")));
    }

    @Test
    public void percentageChipsFillTheInputFromWalletOrHolding() {
        server.holding("1").quantity = 0.5;
        CoinDetailActivity detail = Screens.coin("1");
        BuySellActivity buy = trade(detail, R.id.tvBuy);
        // The 50% chip on buy fills half the 25000 wallet, 12500. The 25% chip on sell fills a
        // quarter of the 0.5 holding, 0.125.
        buy.findViewById(R.id.tv50Per).performClick();
        assertEquals("12500", text(buy, R.id.etInput));
        BuySellActivity sell = trade(detail, R.id.tvSell);
        sell.findViewById(R.id.tv25Per).performClick();
        assertEquals("0.125", text(sell, R.id.etInput));
    }

    /** Places a limit order 2 % off the price, valid 24 hours, from coin detail. */
    private void limitOrder(CoinDetailActivity detail, int button, String input, int orders, int title) {
        // Taps the limit tab, then the 2% and 24 hour chips, before submitting. The wait checks
        // both the dialog title and the order count, so each call ends only after its own order is
        // stored. Callers pass the running total of orders.
        BuySellActivity a = trade(detail, button);
        a.findViewById(R.id.llLimit).performClick();
        a.findViewById(R.id.tv2Per).performClick();
        a.findViewById(R.id.tv24H).performClick();
        submit(a, input);
        waitUntil(() -> Screens.dialogTitle().equals(a.getString(title)) && server.orders.size() == orders);
    }

    @Test
    public void limitOrdersShowTheirOwnAmountsOnEachTabAndArePendingUntilCancelled() {
        // A holding of 0.01 covers the 0.005 sell order.
        server.holding("1").quantity = 0.01;
        CoinDetailActivity detail = Screens.coin("1");
        limitOrder(detail, R.id.tvBuy, "1000", 1, R.string.autoBuy);
        limitOrder(detail, R.id.tvBuy, "2000", 2, R.string.autoBuy);
        limitOrder(detail, R.id.tvSell, "0.005", 3, R.string.autoSell);

        detail.findViewById(R.id.llOrderHistory).performClick();
        OrderHistoryActivity history = Screens.next(detail);
        RecyclerView list = history.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // History lists newest first. Buy rows show a rupee amount and the sell row shows a coin
        // quantity.
        assertEquals(List.of("0.005", "₹2000", "₹1000"), Screens.texts(list, R.id.tvAmount));
        history.findViewById(R.id.llBuy).performClick(); // the newer sell row drops out above the buys
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("₹2000", "₹1000"), Screens.texts(list, R.id.tvAmount));

        // The first buy row is the 2000 order. Its rate field shows the validity chosen in
        // limitOrder, and a pending order offers the delete area.
        View row = Screens.rows(list).get(0);
        assertEquals(history.getString(R.string.validTill) + ": " + history.getString(R.string.hours24), text(row, R.id.tvRate));
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlDelete).getVisibility());

        row.findViewById(R.id.btnCancel).performClick();
        // The confirmation dialog's button with id tvLogout confirms the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLogout).performClick();
        waitUntil(() -> Screens.rows(list).get(0).findViewById(R.id.rlDelete).getVisibility() == View.GONE);
        // The cancelled 2000 order is the second one stored, index 1, and the server marks it with
        // status "3".
        assertEquals("3", server.orders.get(1).get("status"));
        history.findViewById(R.id.tvPending).performClick();
        // The pending and cancelled tabs split the two buys: 1000 stays pending and 2000 is
        // cancelled. A cancelled row no longer offers delete.
        waitUntil(() -> Screens.texts(list, R.id.tvAmount).equals(List.of("₹1000")));
        history.findViewById(R.id.tvCancelled).performClick();
        waitUntil(() -> Screens.texts(list, R.id.tvAmount).equals(List.of("₹2000")));
        assertEquals(View.GONE, Screens.rows(list).get(0).findViewById(R.id.rlDelete).getVisibility());
    }

    @Test
    public void buyShowsInTransactionsUnderAllAndBuyButNotSell() {
        CoinDetailActivity detail = Screens.coin("1");
        submit(trade(detail, R.id.tvBuy), "1000");
        // Waits for the server to record the buy before opening transactions, so the list has
        // something to load.
        waitUntil(() -> server.transactions.size() == 1);

        detail.findViewById(R.id.llTransaction).performClick();
        TransactionActivity transactions = Screens.next(detail);
        RecyclerView list = transactions.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of(transactions.getString(R.string.buy)), Screens.texts(list, R.id.tvBuySell));
        transactions.findViewById(R.id.llSell).performClick();
        // With no sell transactions, the sell tab shows an empty list and the no-data label.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, transactions.findViewById(R.id.tvNoDataFound).getVisibility());
        transactions.findViewById(R.id.llBuy).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }
}
