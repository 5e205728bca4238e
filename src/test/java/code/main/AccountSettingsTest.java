/*
 * Covers the account-settings flows after a real sign-in: how each verification row reacts to its
 * stored status, and how the bank, Aadhaar, PAN and personal-details forms validate their input
 * and post it. Each form test fills fields or picks images through a faked content request,
 * submits, and waits for the app to store status "3" once the backend answers. It then checks on
 * the server object exactly what was sent.
 */
package code.main;

import static code.AppTestSupport.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvizo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import code.AppTestSupport;
import code.main.fragment.ProfileFragment;
import code.utils.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * Every test starts its own backend and signs in, so the forms post with a valid session.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        AppTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    /** Clicks an image, checks the ACTION_GET_CONTENT request and answers it with uri, whose bytes are registered. */
    private static void pick(Activity a, View image, Uri uri, byte[] bytes) {
        // Registering the bytes lets the activity's content resolver open uri, as it would for a
        // real gallery pick.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        image.performClick();
        // The image click must launch a startActivityForResult request for any image type.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // Delivers RESULT_OK carrying uri back to the waiting activity, which then reads the
        // registered bytes.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void rowsShowVerifiedOrInReviewDialogElseOpenTheForm() {
        // Each row holds the clickable view id, the settings key it reads, the dialog text for
        // status "1", the dialog text for status "3", and the form activity it opens otherwise.
        Object[][] rows = {
                {R.id.rlBankDetail, "isBankVerified", R.string.bankAlreadyVerified, R.string.bankAccountInReview, BankDetailActivity.class},
                {R.id.rlAadhaar, "userAadharVerification", R.string.aadhaarVerified, R.string.aadhaarInReview, AadhaarActivity.class},
                {R.id.rlPanCard, "UserPANVerification", R.string.panVerified, R.string.panInReview, PanCardActivity.class},
                {R.id.rlPersonalDetails, "isUserVerified", R.string.alreadyVerified, R.string.accountInReview, PersonalDetailsActivity.class}};
        AccountSettingsActivity a = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        for (Object[] r : rows) {
            View row = a.findViewById((int) r[0]);
            // Status "1" means verified and shows the first message without opening anything.
            AppSettings.putString((String) r[1], "1");
            row.performClick();
            assertEquals(a.getString((int) r[2]), dialogMessage());
            // Status "3" shows the in-review message.
            AppSettings.putString((String) r[1], "3");
            row.performClick();
            assertEquals(a.getString((int) r[3]), dialogMessage());
            // An empty status and "2" both open the form, so re-submission stays possible.
            for (String status : new String[]{"", "2"}) {
                AppSettings.putString((String) r[1], status);
                row.performClick();
                assertEquals(((Class<?>) r[4]).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void bankDetailsPostThenProfileAndAccountSettingsShowInReview() {
        BankDetailActivity a = Robolectric.buildActivity(BankDetailActivity.class).setup().get();
        a.binding.etFullName.setText("Demo User");
        a.binding.etBank.setText("State Bank");
        a.binding.etAccountNumber.setText("1234567890");
        // Selects the account type that reaches the server as "2".
        a.binding.tvCurrent.performClick();
        a.binding.tvContinue.performClick();
        // Submitting without an IFSC code is rejected with a toast before any request is made.
        assertEquals(a.getString(R.string.pleaseEnterIfscCode), ShadowToast.getTextOfLatestToast());

        a.binding.etIfscCode.setText("sbin0000001");
        a.binding.tvContinue.performClick();
        AppTestSupport.waitUntil(() -> AppSettings.getString("isBankVerified").equals("3"));
        // The IFSC code is sent upper-cased: "sbin0000001" arrives as "SBIN0000001".
        assertEquals("SBIN0000001", AppTestSupport.server.ifscCode);
        assertEquals("2", AppTestSupport.server.accountType);
        // Dismisses the confirmation dialog through its Continue button, which finishes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue).performClick();
        assertTrue(a.isFinishing());

        // the stand-in now reports "3": Profile (through UserDetail) and Account settings colour it magenta
        AppSettings.putString("isBankVerified", "");
        // The status is cleared and then restored only by fresh server data, so the magenta colour
        // checked below must come from the UserDetail response.
        ActivityController<AccountSettingsActivity> settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup();
        ProfileFragment profile = new ProfileFragment();
        // commitNow attaches the profile fragment synchronously, so its view exists before the
        // wait.
        settings.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        AppTestSupport.waitUntil(() -> AppSettings.getString("isBankVerified").equals("3"));
        int magenta = settings.get().getColor(R.color.magenta);
        assertEquals(magenta, ((TextView) profile.getView().findViewById(R.id.tv1)).getCurrentTextColor());
        // Pausing and resuming reruns the activity's resume path, which recolours its rows from
        // the updated settings.
        settings.pause().resume();
        assertEquals(magenta, settings.get().binding.tv2.getCurrentTextColor());
    }

    @Test
    public void aadhaarPostsBothImagesAsBase64() {
        AadhaarActivity a = Robolectric.buildActivity(AadhaarActivity.class).setup().get();
        a.binding.etAadhaar.setText("123412341234");
        pick(a, a.binding.ivFrontImage, Uri.parse("content://test/front.png"), new byte[]{1, 2, 3});
        a.binding.tvContinue.performClick();
        assertEquals(a.getString(R.string.pleaseSelectBackImage), ShadowToast.getTextOfLatestToast());

        pick(a, a.binding.ivBackImage, Uri.parse("content://test/back.png"), new byte[]{4, 5});
        a.binding.tvContinue.performClick();
        AppTestSupport.waitUntil(() -> AppSettings.getString("userAadharVerification").equals("3"));
        // The picked bytes are posted as Base64: {1, 2, 3} becomes "AQID" and {4, 5} becomes
        // "BAU=".
        assertEquals("AQID", AppTestSupport.server.aadharCardFrontPic);
        assertEquals("BAU=", AppTestSupport.server.aadharCardBackPic);
        assertEquals("123412341234", AppTestSupport.server.aadharCardNumber);
    }

    @Test
    public void panCardSubmits() {
        PanCardActivity a = Robolectric.buildActivity(PanCardActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etPanNumber)).setText("abcde1234f");
        pick(a, a.findViewById(R.id.ivPanImage), Uri.parse("content://test/pan.png"), new byte[]{1, 2, 3});
        a.findViewById(R.id.tvContinue).performClick();
        AppTestSupport.waitUntil(() -> AppSettings.getString("UserPANVerification").equals("3"));
        // The PAN number is upper-cased before sending: "abcde1234f" arrives as "ABCDE1234F".
        assertEquals("ABCDE1234F", AppTestSupport.server.panNumber);
        assertEquals("AQID", AppTestSupport.server.panCardFrontPic);
    }

    @Test
    public void personalDetailsSubmit() {
        PersonalDetailsActivity a = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etFullName)).setText("Demo Person");
        a.findViewById(R.id.tvDob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (1990, 0, 15) is 15 January, shown and sent as
        // "1990-01-15".
        picker.updateDate(1990, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView dob = a.findViewById(R.id.tvDob);
        AppTestSupport.waitUntil(() -> dob.getText().toString().equals("1990-01-15"));
        a.findViewById(R.id.tvContinue).performClick();
        AppTestSupport.waitUntil(() -> AppSettings.getString("isUserVerified").equals("3"));
        assertEquals("Demo Person", AppTestSupport.server.fullName);
        assertEquals("1990-01-15", AppTestSupport.server.dob);
    }
}
