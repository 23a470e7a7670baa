/*
 * Checks menu navigation under Robolectric by clicking a button and reading the class name of the
 * activity it started. The launcher test finds the menu through the manifest's launch intent
 * instead of naming it.
 */
package drabetor.luckynumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static String clickAndGetStarted(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so two calls on one
        // activity each see their own click's target.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherMenuStartsPlayAndHelp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("drabetor.luckynumber");
        Activity menu = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        assertEquals(ActivityPlay.class.getName(), clickAndGetStarted(menu, R.id.play));
        assertEquals(ActivityHelp.class.getName(), clickAndGetStarted(menu, R.id.help));
    }

    @Test
    public void helpMenuStartsMainActivityAndStaysOnTheBackStack() {
        ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class).setup().get();

        assertEquals(MainActivity.class.getName(), clickAndGetStarted(help, R.id.mMenu));
        // Help must not finish itself when it opens the menu, so back returns to it.
        assertFalse(help.isFinishing());
    }
}
