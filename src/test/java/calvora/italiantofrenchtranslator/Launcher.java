// Starts the app the way Robolectric hosts it (bash run.sh start [--swap] [text]); not a test: surefire runs it only with -Dtest=Launcher.
package calvora.italiantofrenchtranslator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume before anything is printed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the input empty the swap only exchanges the languages.
        if (Boolean.getBoolean("swap")) {
            activity.findViewById(R.id.btnSwap).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Title:  " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("From:   " + text(activity, R.id.tvlang1));
        System.out.println("To:     " + text(activity, R.id.tvlang2));
        System.out.println("Input:  " + text(activity, R.id.edittInput));
        System.out.println("Output: " + text(activity, R.id.tvOutput));

        // Without -Dtext only the start state is printed.
        String text = System.getProperty("text", "");
        if (text.isEmpty()) {
            return;
        }
        ((TextView) activity.findViewById(R.id.edittInput)).setText(text);
        activity.findViewById(R.id.btnSearch).performClick();
        // The request runs on its own thread; its reply reaches the screen through the main looper.
        View progress = activity.findViewById(R.id.progressBar1);
        // Polls every 100 ms for up to 60 s. Each idle delivers what the request thread posted,
        // and the loop ends once the progress bar is gone.
        long deadline = System.currentTimeMillis() + 60_000;
        do {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        } while (progress.getVisibility() != View.GONE && System.currentTimeMillis() < deadline);
        System.out.println("Input:  " + text(activity, R.id.edittInput));
        // A bar still visible at the deadline means no reply, so the output field is not printed
        // as a result.
        System.out.println("Output: " + (progress.getVisibility() == View.GONE ? text(activity, R.id.tvOutput) : "(no reply within 60 s)"));
    }

    /**
     * Throws ClassCastException when the view with that id is not a TextView.
     */
    public static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
