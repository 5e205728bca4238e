package code.main;

import static code.AppTestSupport.server;
import static code.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvizo.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Small steps the screen tests share: open screens as the app does, read rows and dialogs. */
final class Screens {

    /** MainActivity showing the given bottom tab (1 Home, 2 Portfolio, 3 Market, 4 Refer, 5 Profile), tapped in its navigation. */
    static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigation);
        // Home is tab 1 and is shown without a tap. Other tabs are clicked, and idle() lets the
        // fragment switch run.
        if (tab != 1) main.findViewById(navigation.getMenu().getItem(tab - 1).getItemId()).performClick();
        idle();
        return main;
    }

    /** CoinDetailActivity as the coin lists start it, once its data has arrived. */
    static CoinDetailActivity coin(String id) {
        CoinDetailActivity a = Robolectric.buildActivity(CoinDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The header gains "(" only once the coin's data is bound.
        waitUntil(() -> text(a, R.id.tvHeader).contains("("));
        return a;
    }

    /** Starts the activity that `from` asked for last, with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // Runs queued main-thread work first, so an activity start posted by a click has been
        // recorded.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // If nothing was started, the intent is null and this throws NullPointerException.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The rows a RecyclerView shows (laid out on a tall screen so every row is bound). */
    static List<View> rows(RecyclerView rv) {
        // A 20000 px tall layout binds every row of a short list. Only bound children are
        // returned, so a longer list would come back cut short.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    /** The text of view id in each row. */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) out.add(text(row, id));
        return out;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Title of the dialog_message bottom sheet (or other dialog with tvTitle) shown last, "" if none. */
    static String dialogTitle() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty title when there is no dialog or the last one is dismissed.
        View t = d == null || !d.isShowing() ? null : d.findViewById(R.id.tvTitle);
        return t == null ? "" : ((TextView) t).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of view id in the tooltip (PopupWindow) shown last. */
    static String tooltip(int id) {
        idle();
        return text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), id);
    }

    /**
     * Taps Home while the poll that main's tab sends 5 s on is held in the stand-in, which meanwhile gets
     * `change`; once that late answer has filled `list` with `rows` rows, returns how often `call` came in the 6 s after.
     */
    static long pollsAfterLeaving(MainActivity main, RecyclerView list, int rows, String call, Runnable change) throws InterruptedException {
        // The server synchronizes on this object, so its answer to the poll fired by idleFor
        // arrives only after Home has been tapped.
        synchronized (server) { // the stand-in answers nothing until this block ends
            change.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            main.findViewById(R.id.navHome).performClick();
            idle();
        }
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        long before = server.calls.stream().filter(call::equals).count();
        // Fake time drives the app's timers, but requests go out on OkHttp's own threads, so a
        // real second lets any late call arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(1000);
        return server.calls.stream().filter(call::equals).count() - before;
    }

    private Screens() {
    }
}
