/*
 * Checks the deposit and withdraw screen against the server's settings, wallet and PIN. One test
 * covers the hold flags that block each payment channel. Two more follow a bank (NEFT) deposit and
 * a UPI deposit to the server, and the last follows a withdrawal through limits, PIN creation and
 * PIN entry. depositWithdraw opens the main screen first, so its settings are stored, and waits
 * for the balance to load. typePin fills the four one-digit PIN fields and serves the PIN screens
 * in both this test and the transfer test.
 */
package code.main;

import static code.AppTestSupport.dialogMessage;
import static code.AppTestSupport.server;
import static code.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import code.AppTestSupport;
import code.utils.AppSettings;
import code.utils.GlobalData;

@RunWith(RobolectricTestRunner.class)
public class DepositWithdrawTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    /** DepositWithdrawActivity after MainActivity stored the Settings and its own UserDetail call arrived. */
    static DepositWithdrawActivity depositWithdraw() {
        // MainActivity stores settings such as withdrawalOnHold. The screen is built only after
        // they exist, then returned only once its own balance call has filled the balance label.
        Screens.main(1);
        waitUntil(() -> !AppSettings.getString("withdrawalOnHold").isEmpty());
        DepositWithdrawActivity a = Robolectric.buildActivity(DepositWithdrawActivity.class).setup().get();
        waitUntil(() -> !Screens.text(a, R.id.tvAvailableWithdrawalBalance).isEmpty());
        return a;
    }

    @Test
    public void holdFlagsShowLabelsAndBlockTheirChannels() {
        // With all three hold flags set, each channel shows its hold label. Tapping the channel
        // shows a dialog instead of starting a screen.
        server.upiOnHold = "1";
        server.bankTransferOnHold = "1";
        server.oldUPIOnHold = "1";
        DepositWithdrawActivity a = Robolectric.buildActivity(DepositWithdrawActivity.class).setup().get();
        int[][] channels = {{R.id.tvBankHold, R.id.rlBank, R.string.bankTransferOnHold},
                {R.id.tvOldUpiHold, R.id.rlUpi, R.string.upiPaymentOnHold}, {R.id.tvInstantUpiHold, R.id.rlInstantUpi, R.string.upiPaymentOnHold}};
        for (int[] c : channels) {
            waitUntil(() -> a.findViewById(c[0]).getVisibility() == View.VISIBLE);
            a.findViewById(c[1]).performClick();
            assertEquals(a.getString(c[2]), dialogMessage());
            // Each dialog is dismissed, so the next dialogMessage reads the next channel's dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // None of the three taps started an activity.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void bankDepositGoesThroughNeftAndIsPending() {
        GlobalData.paymentFor = "1"; // left over from a repay: the deposit screen resets it
        DepositWithdrawActivity a = depositWithdraw();
        a.findViewById(R.id.rlBank).performClick();
        AddDepositAmountActivity add = Screens.next(a);
        // The deposit screen resets paymentFor to "0", marking this as a deposit and not a credit
        // repayment.
        assertEquals("0", GlobalData.paymentFor);
        add.findViewById(R.id.tvAdd).performClick();
        assertEquals(add.getString(R.string.pleaseEnterAmount), ShadowToast.getTextOfLatestToast());
        // The 500 chip fills the amount, which reaches the server as "500".
        add.findViewById(R.id.tv500).performClick();
        add.findViewById(R.id.tvAdd).performClick();
        NeftActivity neft = Screens.next(add);
        // The NEFT screen shows the bank name and IFSC code that the server supplies.
        assertEquals(server.depositBankName, Screens.text(neft, R.id.tvBankName));
        assertEquals(server.depositBankIfscCode, Screens.text(neft, R.id.tvIfscCode));
        neft.findViewById(R.id.btnSubmit).performClick();
        assertEquals(neft.getString(R.string.pleaseEnterReferenceNumber), ShadowToast.getTextOfLatestToast());
        ((EditText) neft.findViewById(R.id.etReferenceNumber)).setText("UTR778899");
        neft.findViewById(R.id.btnSubmit).performClick();
        // A bank deposit waits on manual checking, so the dialog reports it pending and history
        // shows one pending row.
        waitUntil(() -> dialogMessage().contains("pending"));
        assertEquals("500", server.lastBody("DepositAmount").optString("amount"));

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rv = history.findViewById(R.id.rvList);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertEquals(history.getString(R.string.pending), Screens.texts(rv, R.id.tvStatus).get(0));
    }

    @Test
    public void upiDepositAddsToTheWalletWhenTheUpiAppSaysSuccess() {
        DepositWithdrawActivity a = depositWithdraw();
        a.findViewById(R.id.rlUpi).performClick();
        Screens.idle();
        // The started intent is replayed through an ActivityController, so the screen can be
        // recreated later.
        ActivityController<AddDepositAmountActivity> controller = Robolectric.buildActivity(AddDepositAmountActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        AddDepositAmountActivity add = controller.get();
        ((EditText) add.findViewById(R.id.etAmount)).setText("250");
        add.findViewById(R.id.tvAdd).performClick();
        ShadowActivity.IntentForResult upi = shadowOf(add).getNextStartedActivityForResult();
        // The UPI link carries the payee with its @ encoded as %40, plus the name, the amount of
        // 250 and INR.
        assertEquals("upi://pay?pa=alvizo%40sbi&pn=Alvizo&am=250&cu=INR", upi.intent.getDataString());
        // Recreating the screen before the result arrives checks that the deposit still completes
        // after recreation.
        controller.recreate(); // Android may recreate the screen while the UPI app is in front
        shadowOf(controller.get()).receiveResult(upi.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=AX12&responseCode=00&Status=SUCCESS&txnRef=TR991"));
        // The wallet grows from 25000 to 25250.
        waitUntil(() -> server.wallet == 25250);
        assertEquals("TR991", server.lastBody("DepositAmount").optString("referenceUtrNumber"));
        assertEquals("1", server.lastBody("DepositAmount").optString("modeOfPayment"));
        waitUntil(() -> dialogMessage().contains("added to your wallet"));
    }

    @Test
    public void withdrawChecksLimitsAndPinThenPostsWithdrawalAmount() {
        DepositWithdrawActivity a = depositWithdraw();
        a.findViewById(R.id.llWithdrawTab).performClick();
        EditText amount = a.findViewById(R.id.etWithdrawAmount);
        // The 50% chip fills half the 25000 balance, 12500.
        a.findViewById(R.id.tv50Per).performClick();
        assertEquals("12500", amount.getText().toString());
        // Each pair holds an input and the toast it should get: 50 is below the 100 minimum, 60000
        // is over the 50000 maximum, and 30000 is over the 25000 available.
        String[][] refused = {{"50", a.getString(R.string.minimumWithdraw) + " 100"}, {"60000", a.getString(R.string.maximumWithdraw) + " 50000"},
                {"30000", a.getString(R.string.enterAvailable)}};
        for (String[] r : refused) {
            amount.setText(r[0]);
            a.findViewById(R.id.tvAdd).performClick();
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        amount.setText("1000");
        a.findViewById(R.id.tvAdd).performClick();
        // A valid amount without a PIN on the server asks the user to create one first.
        assertEquals(a.getString(R.string.pleaseCreateWithdrawPin), dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue).performClick();
        CreateWithdrawalPinActivity create = Screens.next(a); // the PIN goes to the stand-in
        typePin(create, "4321");
        waitUntil(() -> dialogMessage().equals("Withdrawal PIN created successfully"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue).performClick();
        assertTrue(create.isFinishing());
        // With a PIN now set, the same tap opens PIN entry instead.
        a.findViewById(R.id.tvAdd).performClick();
        WithdrawalPinActivity pin = Screens.next(a);
        assertEquals(pin.getString(R.string.enterWithdrawalPin), Screens.text(pin, R.id.tvHeader));
        typePin(pin, "1111");
        waitUntil(() -> dialogMessage().equals("Incorrect withdrawal PIN"));
        // A wrong PIN brings an error dialog and clears the PIN fields for a new try.
        assertEquals("", ((EditText) pin.findViewById(R.id.etPin1)).getText().toString());
        typePin(pin, "4321");
        // The correct PIN withdraws 1000, taking the wallet from 25000 to 24000, and the request
        // carries the PIN.
        waitUntil(() -> server.wallet == 24000);
        assertEquals("4321", server.lastBody("WithdrawalAmount").optString("withdrawalPin"));
        waitUntil(() -> dialogMessage().contains("has been requested"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue).performClick();
        assertTrue(pin.isFinishing());
    }

    static void typePin(Activity a, String pin) {
        int[] ids = {R.id.etPin1, R.id.etPin2, R.id.etPin3, R.id.etPin4};
        // Puts one character of pin in each of the four fields in order. pin needs at least four
        // characters, otherwise substring throws.
        for (int i = 0; i < 4; i++) ((EditText) a.findViewById(ids[i])).setText(pin.substring(i, i + 1));
    }
}
