/*
 * Launches the splash, advances the main looper past its 3000 ms delay and builds whatever screen
 * the splash started, taken from that intent. The result is cast to MainActivity, and its city and
 * local time are printed.
 */
package elrevan.igemcity.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the Android host here: the splash, then the screen it opens,
 * and prints what the main screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LaunchScreenActivity splash = Robolectric.setupActivity(LaunchScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println(((TextView) main.findViewById(R.id.txtCity)).getText());
        System.out.println(((TextView) main.findViewById(R.id.txtLocalTime)).getText());
    }
}
