/*
 * Covers one round trip through the credit screen: reading the limit, drawing credit within it,
 * then repaying. The server tracks the amount owed in repayAmount. A rebuilt screen reads the
 * reduced limit and the amount due from it, and repaying sets that amount back to 0. Both
 * movements then appear in the transaction history for coin "3". Tapping the terms link sets a
 * marker on WebViewActivity and starts it.
 */
package code.main;

import static code.AppTestSupport.server;
import static code.AppTestSupport.waitUntil;
import static code.AppTestSupport.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alvizo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import code.AppTestSupport;
import code.utils.GlobalData;

@RunWith(RobolectricTestRunner.class)
public class CreditTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void addCreditWithinTheLimitThenRepayIt() {
        CreditActivity a = Robolectric.buildActivity(CreditActivity.class).setup().get();
        // The limit starts at 100 with nothing to repay, so the repay button is hidden.
        waitUntil(() -> Screens.text(a, R.id.tvAvailableCreditLimit).equals("USDT 100.00"));
        assertEquals("USDT 0.00", Screens.text(a, R.id.tvRepayAmount));
        assertEquals(View.GONE, a.findViewById(R.id.tvRepay).getVisibility());
        EditText amount = a.findViewById(R.id.etAmount);
        // 150 exceeds the 100 limit and is refused locally with a toast. 40 is within it and is
        // sent.
        amount.setText("150");
        a.findViewById(R.id.tvProceed).performClick();
        assertEquals(a.getString(R.string.limitExceed), ShadowToast.getTextOfLatestToast());
        amount.setText("40");
        a.findViewById(R.id.tvProceed).performClick();
        waitUntil(() -> server.repayAmount == 40);
        waitUntil(() -> dialogMessage().contains("added to your wallet"));

        // A fresh activity rereads the server: a limit of 100 − 40 = 60 and 40 to repay.
        CreditActivity again = Robolectric.buildActivity(CreditActivity.class).setup().get();
        waitUntil(() -> again.findViewById(R.id.tvRepay).getVisibility() == View.VISIBLE);
        assertEquals("USDT 60.00", Screens.text(again, R.id.tvAvailableCreditLimit));
        assertEquals("USDT 40.00", Screens.text(again, R.id.tvRepayAmount));
        again.findViewById(R.id.tvRepay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue).performClick();
        waitUntil(() -> server.repayAmount == 0);
        // After repaying, GlobalData.paymentFor is left at "1". DepositWithdrawTest relies on the
        // deposit screen resetting it.
        assertEquals("1", GlobalData.paymentFor);
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class,
                new Intent().putExtra("coinId", "3")).setup().get();
        // History lists the newest entry first, so the repaid row comes before the added row.
        CoinTransferTest.rows(history, 2);
        assertEquals(List.of(a.getString(R.string.creditRepaid), a.getString(R.string.creditAdded)),
                Screens.texts(history.findViewById(R.id.rvList), R.id.tvBuySell));

        again.findViewById(R.id.tvTnc).performClick();
        // WebViewActivity.from is a static field that the terms tap sets to 3 before starting the
        // web view.
        assertEquals(3, WebViewActivity.from);
        assertEquals(WebViewActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
