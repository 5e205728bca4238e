/*
 * Exercises sign-in, forgot-password, expired-session handling and the Home "see all" link under
 * Robolectric, against the local backend that AppTestSupport starts on port 8080. Each test drives
 * screens by clicking views and then spins the main looper with waitUntil until the app's HTTP
 * callbacks have updated the UI or the stored settings.
 */
package code.basic;

import static code.AppTestSupport.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvizo.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import code.AppTestSupport;
import code.main.MainActivity;
import code.main.fragment.MarketFragment;
import code.utils.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A backend is started before every test and stopped afterwards, so no test depends on server
     * state left by another.
     */
    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void signInRefusesWrongPasswordAndOpensHomeWithTheRightOne() {
        // The wrong password must surface the server's refusal text in the message bottom sheet
        // before the correct login is tried.
        AppTestSupport.login("wrong");
        AppTestSupport.waitUntil(() -> dialogMessage().equals("Invalid email or password"));

        LoginTypeActivity login = AppTestSupport.login(AppTestSupport.PASSWORD);
        AppTestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A successful login both starts MainActivity and finishes the login screen.
        assertTrue(login.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        TextView name = main.findViewById(R.id.tvName);
        assertTrue(name.getText().toString().contains("Demo User"));

        // A fresh login screen, built after a successful sign-in, immediately forwards to
        // MainActivity and finishes, because the session is kept in the app's settings.
        LoginTypeActivity again = Robolectric.buildActivity(LoginTypeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void forgotPasswordNeedsAnEmailAndShowsTheAnswer() {
        LoginTypeActivity login = Robolectric.buildActivity(LoginTypeActivity.class).setup().get();
        login.findViewById(R.id.tvForgotPassword).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();

        // Tapping Continue with an empty email is rejected locally with a toast, before any
        // request is made.
        forgot.findViewById(R.id.tvContinue).performClick();
        assertEquals(forgot.getString(R.string.pleaseEnterEmail), ShadowToast.getTextOfLatestToast());

        ((EditText) forgot.findViewById(R.id.etEmail)).setText(AppTestSupport.EMAIL);
        forgot.findViewById(R.id.tvContinue).performClick();
        // The server's reply is shown in the message dialog and must mention the email that was
        // sent.
        AppTestSupport.waitUntil(() -> dialogMessage().contains(AppTestSupport.EMAIL));
    }

    @Test
    public void expiredSignInClearsSettingsAndOpensLogin() {
        // Stores a token the backend does not accept, so MainActivity's first request fails and
        // triggers the sign-out path.
        AppSettings.putString("token", "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitUntil(main::isFinishing);
        // On expiry the saved token is reset to empty and the login screen is started.
        assertEquals("", AppSettings.getString("token"));
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seeAllOnHomeShowsTheMarketTab() throws Exception {
        AppTestSupport.signIn();
        // Built without the login intent; after signIn, the stored session is enough for
        // MainActivity to open on Home.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvSeeAllPop).performClick();
        // The click switches fragments through a transaction, so the main looper is drained before
        // the container is inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof MarketFragment);
        assertEquals(R.id.navMarket, ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getSelectedItemId());
    }
}
