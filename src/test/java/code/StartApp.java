package code;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvizo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import code.basic.LoginTypeActivity;
import code.main.MainActivity;

/**
 * The start example: does the host's part (Android, under Robolectric) and no more.
 * Starts the backend stand-in, launches the app's launcher screen, signs the demo account in,
 * follows the started MainActivity and prints what its Home tab shows.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The server starts before the launcher screen so its first request is answered. The
        // finally frees the port even when a step throws.
        AppTestSupport.start();
        try {
            LoginTypeActivity login = AppTestSupport.login(AppTestSupport.PASSWORD);
            AppTestSupport.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

            Intent started = shadowOf(login).getNextStartedActivity();
            // MainActivity is built from the intent the login screen started, so it gets whatever
            // LoginTypeActivity put in it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
            RecyclerView popular = main.findViewById(R.id.rvPopular);
            AppTestSupport.waitUntil(() -> popular.getAdapter().getItemCount() > 0);
            // A RecyclerView creates no row views until it is measured and laid out; without these
            // two calls getChildCount() is 0. Here measure(0, 0) is UNSPECIFIED, and the 4000x1000
            // layout leaves room for the rows.
            popular.measure(0, 0);
            popular.layout(0, 0, 4000, 1000);

            System.out.println(((TextView) main.findViewById(R.id.tvName)).getText());
            System.out.println("Total worth " + ((TextView) main.findViewById(R.id.tvTotalWorth)).getText());
            for (int i = 0; i < popular.getChildCount(); i++) {
                System.out.println(((TextView) popular.getChildAt(i).findViewById(R.id.tvCoinName)).getText() + "  "
                        + ((TextView) popular.getChildAt(i).findViewById(R.id.tvCoinPrice)).getText());
            }
        } finally {
            AppTestSupport.stop();
        }
    }
}
