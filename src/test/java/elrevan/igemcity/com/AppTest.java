/*
 * Drives the app's screens under Robolectric and checks what each one shows: the splash's timed
 * hand-off, the main screen's branch and local time, the branch picker's result flow, and the live
 * and radio players. Helpers find buttons by their visible text and reopen any screen another one
 * started from its recorded intent. Tests that post work advance the main looper by hand before
 * asserting.
 */
package elrevan.igemcity.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Clicks the first view whose text contains the word, matched case-insensitively; if no view
     * shows the word, get(0) throws and the test fails.
     */
    private static void click(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the activity that the given one started last, as the host would. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Takes the intent off the started list, so a second call sees the next start. It checks
        // that the intent names the expected screen before building that screen from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertShows(MainActivity main, String name, String zone) {
        SimpleDateFormat format = new SimpleDateFormat("h:mm a");
        format.setTimeZone(TimeZone.getTimeZone(zone));
        // Reads the clock before and after taking the shown text and accepts either, so a minute
        // turning over in between, say from 3:59 PM to 4:00 PM, doesn't fail the check.
        String before = format.format(System.currentTimeMillis());
        String shown = text(main, R.id.txtLocalTime);
        assertEquals(name, text(main, R.id.txtCity));
        assertTrue(shown, shown.equals(before) || shown.equals(format.format(System.currentTimeMillis())));
    }

    @Test
    public void splashOpensMainAfterThreeSecondsAndFinishes() {
        LaunchScreenActivity splash = Robolectric.buildActivity(LaunchScreenActivity.class).create().get();
        // At 2999 ms nothing has started yet, and one more millisecond starts the main screen,
        // which pins the delay to exactly 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        opened(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainShowsIbadanAndItsLocalTime() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertShows(main.get(), "Ibadan (International Headquarters)", "Africa/Lagos");
        // Destroyed, the screen's minute timer is cancelled and takes no more tasks.
        main.destroy();
        assertThrows(IllegalStateException.class, 
                () -> main.get().everyOneMinute.schedule(new TimerTask() { public void run() { } }, 1));
    }

    @Test
    public void changeBranchShowsTheChosenBranchOnlyAfterOk() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, "Change");
        // The intent is peeked, not taken, so opened can still take it; the request is kept to
        // send results back to main.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ChangeBranchActivity change = opened(main, ChangeBranchActivity.class);
        Spinner spinner = change.findViewById(R.id.branchSpinner);
        String[] ids = Utility.getBranchIds();
        // The picker lists eight branches in the order of Utility.getBranchIds, each under its
        // display name.
        assertEquals(8, spinner.getCount());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(Utility.getDisplayName(ids[i]), spinner.getAdapter().getItem(i).toString());
        }

        // Leaving without OK: the main screen keeps its branch.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertShows(main, "Ibadan (International Headquarters)", "Africa/Lagos");

        // Index 7, the last branch, is expected to be New Jersey in the America/New_York zone.
        // Idling lets any posted selection callback run before OK is pressed.
        spinner.setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        click(change, "OK");
        assertTrue(change.isFinishing());
        // OK returns result code 1, the value of Activity.RESULT_FIRST_USER rather than RESULT_OK,
        // and main is fed that same code with the picker's result intent.
        assertEquals(1, shadowOf(change).getResultCode());
        shadowOf(main).receiveResult(request, 1, shadowOf(change).getResultIntent());
        assertShows(main, "New Jersey", "America/New_York");
    }

    @Test
    public void okWithoutChoosingKeepsTheFirstBranch() {
        ChangeBranchActivity change = Robolectric.setupActivity(ChangeBranchActivity.class);
        // With no choice made, the spinner's initial item, Ibadan, is what OK sends back under
        // BranchExtra.
        shadowOf(Looper.getMainLooper()).idle();
        click(change, "OK");
        assertEquals(Utility.Ibadan, shadowOf(change).getResultIntent().getStringExtra(Utility.BranchExtra));
    }

    @Test
    public void liveButtonPlaysTheLiveStream() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, "Live");
        VideoPlayerActivity live = opened(main, VideoPlayerActivity.class);
        ShadowVideoView video = shadowOf((VideoView) live.findViewById(R.id.videoView));
        assertEquals(live.getString(R.string.live_stream_url), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void radioPlaysPausesResumesAndStops() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, "Radio");
        RadioPlayerActivity radio = opened(main, RadioPlayerActivity.class);
        // The host's part: the stream's media info for the address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(radio.getString(R.string.radio_stream_url)), new MediaInfo(60000, 0));

        // A Stop press before any play must do nothing, since RadioPlayerActivity guards it with
        // isFirstTime.
        click(radio, "Stop");
        click(radio, "Play/Pause");
        // Idling lets the player's preparation, reported through the main looper, finish so that
        // playback can begin.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer first = radio.audioSerivce.player;
        assertTrue(first.isPlaying());
        // Pressing again pauses and then resumes the same player rather than making a new one.
        click(radio, "Play/Pause");
        assertFalse(first.isPlaying());
        click(radio, "Play/Pause");
        assertTrue(first.isPlaying());
        click(radio, "Stop");
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(first).getState());
        // Pressed twice before the stream is ready: one new player plays, the others are released.
        click(radio, "Play/Pause");
        click(radio, "Play/Pause");
        shadowOf(Looper.getMainLooper()).idle();
        // After the second round the first player has reached END, so it was released once a new
        // one replaced it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(radio.audioSerivce.isPlaying());
        click(radio, "Play/Pause");
        assertFalse(radio.audioSerivce.isPlaying());
    }
}
