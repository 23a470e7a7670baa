/*
 * Drives the play screen under Robolectric. Each test builds a fresh started activity, forces the
 * wheel's random draw to a chosen angle, and reads the announced pocket from the result text and
 * the dialog. The tests cover the pocket edges around zero, the reset when a new spin starts, the
 * looping music being released when the screen pauses, and the button back to the menu.
 */
package drabetor.luckynumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.time.Duration;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ActivityPlayTest {

    ActivityController<ActivityPlay> controller;
    ActivityPlay play;

    @Before
    public void openPlayScreen() {
        // Long enough for every spin's clock: a short looping media stalls the host's media player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://drabetor.luckynumber/" + R.raw.lucktester)),
                new ShadowMediaPlayer.MediaInfo(300_000, 0));
        controller = Robolectric.buildActivity(ActivityPlay.class).setup();
        play = controller.get();
    }

    /** Spins the wheel to the given degree, as the random draw would, and lets the main looper run. */
    String spin(final int degree) {
        // The fake ignores the bound and returns the same value, degree minus 720, on every call;
        // for spin(1000) that is 280.
        play.r = new Random() {
            @Override
            public int nextInt(int bound) {
                return degree - 720;
            }
        };
        play.findViewById(R.id.button).performClick();
        // Idling the main looper lets queued work, including animation frames, run out, so the
        // text read next holds the final pocket.
        shadowOf(Looper.getMainLooper()).idle();
        return play.textView.getText().toString();
    }

    @Test
    public void spinAnnouncesThePocketInTextAndDialog() {
        assertEquals("17", spin(1000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Congrats..", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Your lucky Number is 17",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Pressing the positive button must dismiss the dialog before the next spin is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Frames now run one at a time, so the next spin is seen just after it starts.
        ShadowChoreographer.setPaused(true);
        spin(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 280 is 1000 minus 720, the first spin's angle, and the text stays empty while the second
        // spin is still turning.
        assertEquals(280, play.degree_old);
        assertEquals("", play.textView.getText().toString());
    }

    @Test
    public void pocketRuleWrapsZeroAroundTheTop() {
        // Each pair sits on the two sides of a pocket edge: 725 and 726 one degree past the top,
        // 1076 and 1075 one degree before it, so the zero pocket straddles 720.
        assertEquals("0", spin(720));
        assertEquals("0", spin(725));
        assertEquals("26", spin(726));
        assertEquals("0", spin(1076));
        assertEquals("32", spin(1075));
    }

    @Test
    public void musicLoopsUntilTheScreenIsLeft() {
        ShadowMediaPlayer music = shadowOf(play.bkmusic);
        assertTrue(play.bkmusic.isPlaying());
        assertTrue(play.bkmusic.isLooping());

        // Pausing alone must release the player to END and finish the screen, so the music never
        // outlives it.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, music.getState());
        assertTrue(play.isFinishing());
    }

    @Test
    public void menuButtonStartsMainActivity() {
        // Reuses the menu tests' helper, which clicks the button and reads the activity that click
        // started.
        assertEquals(MainActivity.class.getName(), MainActivityTest.clickAndGetStarted(play, R.id.pexit));
    }
}
