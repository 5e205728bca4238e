/*
 * Checks the coin transfer screens: the list of holdings, receiving through an address and QR
 * code, sending with a scanned address and a withdrawal PIN, and the transfer history. Setup seeds
 * the server with the PIN 1234 and a Bitcoin holding of 0.01 before any screen opens. The two
 * helpers read the system clipboard and wait for a list to reach an exact row count before handing
 * its rows back. The send test follows one transfer from input checks through the scanner result
 * and the PIN screen to the history tabs.
 */
package code.main;

import static code.AppTestSupport.server;
import static code.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import code.AppTestSupport;
import code.common.QrCodeScannerActivity;
import code.utils.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class CoinTransferTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        // The PIN is set before signIn because sign-in is what passes it to the app. Setting it
        // later would send the user to PIN creation.
        server.withdrawalPin = "1234"; // created earlier: sign-in tells the app
        AppTestSupport.signIn();
        server.holding("1").quantity = 0.01;
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    static String clipboard() {
        // Reads the text of the first item in the primary clip. It fails if nothing has been
        // copied yet.
        ClipboardManager c = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return c.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static List<View> rows(Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.rvList);
        // Waits until the adapter holds exactly count items, then returns the views from
        // Screens.rows.
        waitUntil(() -> rv.getAdapter().getItemCount() == count);
        return Screens.rows(rv);
    }

    @Test
    public void listShowsHoldingsAndReceiveCopiesTheAddress() {
        Screens.main(1);
        // The list screen depends on the coinDeposit setting, which MainActivity stores. The test
        // waits for that setting before building the list.
        waitUntil(() -> AppSettings.getString("coinDeposit").equals("0"));
        TransferCoinListActivity list = Robolectric.buildActivity(TransferCoinListActivity.class).setup().get();
        // Four coins are listed, with Bitcoin first showing the seeded 0.01 and a withdraw button.
        View btc = rows(list, 4).get(0);
        assertEquals("Bitcoin", Screens.text(btc, R.id.tvCoinName));
        assertEquals("0.01", Screens.text(btc, R.id.tvAvailableCoin));
        assertEquals(View.VISIBLE, btc.findViewById(R.id.tvWithdraw).getVisibility());
        btc.findViewById(R.id.tvDeposit).performClick();
        ReceiveCoinActivity receive = Screens.next(list);
        String address = server.coins.get("1").walletAddress;
        assertEquals("Deposit Bitcoin", Screens.text(receive, R.id.tvHeader));
        assertEquals(address, Screens.text(receive, R.id.tvAddress));
        ImageView qr = receive.findViewById(R.id.ivQrCode);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso sets the image later on the clock
            return qr.getDrawable() instanceof BitmapDrawable;
        });
        // The QR code is rendered as a 256 pixel wide bitmap from the server's wallet address.
        assertEquals(256, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        // Tapping the address copies it and confirms with a toast.
        receive.findViewById(R.id.tvAddress).performClick();
        assertEquals(address, clipboard());
        assertEquals(receive.getString(R.string.clipboardCopied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendWithQrAndPinThenHistoryShowsIt() {
        // Camera permission is granted up front, so tapping the scanner icon opens the scanner
        // directly instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SendCoinActivity send = Robolectric.buildActivity(SendCoinActivity.class, new Intent()
                .putExtra("coinId", "1").putExtra("sendFees", "0.0005").putExtra("coinType", "1")).setup().get();
        // The fee passed in the intent, 0.0005, is shown with the coin's symbol once the screen
        // has loaded.
        waitUntil(() -> Screens.text(send, R.id.tvWithdrawalFee).equals("Withdrawal fee: 0.0005 BTC"));
        send.findViewById(R.id.btnSend).performClick();
        assertEquals(send.getString(R.string.pleaseEnterCoin), ShadowToast.getTextOfLatestToast());
        Locale locale = Locale.getDefault();
        // The chip runs under a decimal-comma locale, and the field must still hold a
        // dot-formatted number. The old locale is restored straight after, so later assertions are
        // unaffected.
        Locale.setDefault(Locale.GERMANY); // a device whose numbers have a decimal comma
        send.findViewById(R.id.btn50Perc).performClick();
        Locale.setDefault(locale);
        // 0.01 × 50% = 0.005, and 0.005 less 9% = 0.00455.
        assertEquals("0.00455", ((EditText) send.findViewById(R.id.etCoin)).getText().toString()); // half of 0.01 less 9%
        ((EditText) send.findViewById(R.id.etCoin)).setText("0.005");
        // The receive line subtracts the 0.0005 fee: 0.005 − 0.0005 = 0.0045.
        assertEquals("You will receive : 0.0045", Screens.text(send, R.id.tvYouReceive));
        send.findViewById(R.id.btnSend).performClick();
        assertEquals(send.getString(R.string.pleaseEnterVirtualAddress), ShadowToast.getTextOfLatestToast());

        EditText address = send.findViewById(R.id.etVirtualAddress);
        // An ACTION_UP at the field's right edge counts as a tap on its trailing icon, which
        // starts the QR scanner for a result.
        address.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, address.getRight(), 1, 0));
        ShadowActivity.IntentForResult scan = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(QrCodeScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner's result carries the address in the KEY_QR_CODE extra, and the screen copies
        // it into the address field.
        shadowOf(send).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_QR_CODE", "bc1qfriend42"));
        assertEquals("bc1qfriend42", address.getText().toString());
        ((EditText) send.findViewById(R.id.etReferenceName)).setText("Ravi");
        send.findViewById(R.id.btnSend).performClick();
        WithdrawalPinActivity pin = Screens.next(send);
        // The right PIN, 1234, lets the transfer through, and the server records one transfer with
        // the scanned address and quantity.
        DepositWithdrawTest.typePin(pin, "1234");
        waitUntil(() -> server.transfers.size() == 1);
        assertEquals("bc1qfriend42", server.lastBody("SendVirtualCoin").optString("virtualAddress"));
        assertEquals("0.005", server.lastBody("SendVirtualCoin").optString("quantity"));

        TransferCoinHistoryActivity history = Robolectric.buildActivity(TransferCoinHistoryActivity.class).setup().get();
        View row = rows(history, 1).get(0);
        // A new transfer shows as pending. Tapping its transaction id copies the server's id.
        assertEquals(history.getString(R.string.pending), Screens.text(row, R.id.tvStatus));
        row.findViewById(R.id.tvTransactionId).performClick();
        assertEquals(server.transfers.get(0).get("transactionId"), clipboard());
        history.findViewById(R.id.llDeposit).performClick();
        // The deposit tab is empty for a send. Only the withdraw tab shows it, with the reference
        // name after " : ".
        rows(history, 0);
        history.findViewById(R.id.llWithdraw).performClick();
        assertEquals(" : Ravi", Screens.text(rows(history, 1).get(0), R.id.tvRefName));
    }
}
