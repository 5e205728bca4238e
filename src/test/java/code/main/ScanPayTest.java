/*
 * Pays through Scan & Pay from Bitcoin's detail screen and follows the payment through. It checks
 * the toasts for an empty UPI id and an empty amount, and a QR result that fills the UPI id. It
 * then checks that the payment debits the holding, records a transaction and shows a message
 * naming the payee. Last, it opens the coin's transaction history and checks that the payment
 * appears there.
 */
package code.main;

import static code.AppTestSupport.server;
import static code.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alvizo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import code.AppTestSupport;
import code.common.QrCodeScannerActivity;

@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {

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
    public void scanPaysFromTheHoldingAndShowsInTheCoinsTransactions() {
        server.holding("1").quantity = 0.01;
        // Camera permission is granted before the scanner is started from this screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CoinDetailActivity coin = Screens.coin("1");
        coin.findViewById(R.id.tvScanPay).performClick();
        ScanPayActivity pay = Screens.next(coin);
        pay.findViewById(R.id.tvPay).performClick();
        assertEquals(pay.getString(R.string.pleaseEnterUpiId), ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.tvScan).performClick();
        // The scanner is started for a result, so the test answers it with receiveResult instead
        // of running the camera.
        ShadowActivity.IntentForResult scan = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(QrCodeScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // etUpiId takes only the pa parameter of the scanned UPI URI and leaves out pn.
        shadowOf(pay).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("KEY_QR_CODE", "upi://pay?pa=chaiwala@okbank&pn=Chai%20Stall"));
        assertEquals("chaiwala@okbank", ((EditText) pay.findViewById(R.id.etUpiId)).getText().toString());
        pay.findViewById(R.id.tvPay).performClick();
        assertEquals(pay.getString(R.string.pleaseEnterAmount), ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.etAmount)).setText("534.60");
        pay.findViewById(R.id.tvPay).performClick();
        waitUntil(() -> !server.transactions.isEmpty());
        // Paying ₹534.60 takes 0.0001 BTC, bringing the holding from 0.01 down to 0.0099.
        assertEquals(0.0099, server.holding("1").quantity, 1e-9);
        // Action 5 is the server record that the history screen labels scanPaid below.
        assertEquals("5", server.transactions.get(0).get("action"));
        waitUntil(() -> AppTestSupport.dialogMessage().contains("chaiwala@okbank"));

        // A fresh TransactionActivity for coin 1 loads the coin's transactions, and its first row
        // is this payment.
        TransactionActivity history = Robolectric.buildActivity(TransactionActivity.class,
                new Intent().putExtra("coinId", "1")).setup().get();
        assertEquals(history.getString(R.string.scanPaid), Screens.text(CoinTransferTest.rows(history, 1).get(0), R.id.tvBuySell));
    }
}
