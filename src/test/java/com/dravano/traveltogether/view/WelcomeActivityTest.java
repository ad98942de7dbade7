/*
 * Checks where WelcomeActivity sends the user. It finishes at once and starts SetupActivity on a
 * first run, after creating the app's folders and a daily log on external storage, or starts
 * MainActivity once setup is completed.
 */
package com.dravano.traveltogether.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.dravano.traveltogether.TestSupport;
import com.dravano.traveltogether.util.SettingsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @After
    public void tearDown() {
        TestSupport.resetProcess();
    }

    /**
     * The activity must already be finishing after setup; the intent it started tells where it
     * routed.
     */
    private Intent launch() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartCreatesFoldersLogsAndOpensSetup() throws Exception {
        Intent next = launch();

        assertEquals(SetupActivity.class.getName(), next.getComponent().getClassName());
        // The app's folders sit under Travel Together in the external storage root, with Logs and
        // Data/Images inside.
        File app = new File(Environment.getExternalStorageDirectory(), "Travel Together");
        assertTrue(new File(app, "Logs").isDirectory());
        assertTrue(new File(app, "Data/Images").isDirectory());
        // The log file name carries today's date as yyyyMMdd in the default locale.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String log = new String(Files.readAllBytes(new File(app, "Logs/app_logs_" + day + ".txt").toPath()));
        // The log text doubles as the assert message, so a failure shows what was written.
        assertTrue(log, log.contains("Refreshed Welcome page"));
    }

    @Test
    public void completedSetupOpensMainPage() {
        SettingsManager.getInstance(TestSupport.app()).setSetupCompleted(true);

        // With setupCompleted set, the route goes to MainActivity instead of setup.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
