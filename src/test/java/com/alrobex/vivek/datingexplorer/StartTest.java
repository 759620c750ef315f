/*
 * Checks the app's entry and exit path under Robolectric. The first test resolves the package's
 * launch intent and drives start through its button and Back. The second checks that Thanks shows
 * an indeterminate, visible spinner and that it posts its exit task on the main looper 1500 ms
 * after creation, without letting that task run.
 */
package com.alrobex.vivek.datingexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensGridAndBackLeavesThroughThanks() {
        // Resolving the launch intent from the manifest confirms that start, rather than another
        // activity, is the launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(start.class.getName(), launch.getComponent().getClassName());
        start activity = Robolectric.buildActivity(start.class, launch).setup().get();

        activity.findViewById(R.id.startButton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        assertEquals(Thanks.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thanksSpinsAndSchedulesTheExitAfter1500ms() {
        // The exit task (System.exit) is only checked for, never run: the main looper's clock is not advanced.
        long created = SystemClock.uptimeMillis();
        // created is read before the build, and the main looper's clock stays still during setup,
        // so a 1500 ms delay posted in onCreate lands exactly at created + 1500, for example 100 +
        // 1500 = 1600.
        Thanks activity = Robolectric.buildActivity(Thanks.class).setup().get();
        ProgressBar spinner = activity.findViewById(R.id.progressBar);
        assertTrue(spinner.isIndeterminate());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // getNextScheduledTaskTime gives the uptime of the earliest pending main-looper task, so
        // an earlier posted task would break this equality.
        assertEquals(Duration.ofMillis(created + 1500),
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
