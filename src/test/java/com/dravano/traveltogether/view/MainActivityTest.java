/*
 * Drives MainActivity under Robolectric through its start page, the setup button, the contact
 * button and the Bluetooth permission prompt. Settings written through the SettingsManager
 * singleton, before or during a test, decide which page opens and which start indicator shows.
 * tearDown resets the process so those settings do not carry over. The static helpers open, launch
 * and page are also used by TourJourneyTest to reach the activity and its current fragment.
 */
package com.dravano.traveltogether.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.TestSupport;
import com.dravano.traveltogether.util.SettingsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared singleton: what is written here is what the activity reads when it is built or
     * resumed.
     */
    private final SettingsManager settings = SettingsManager.getInstance(TestSupport.app());

    @After
    public void tearDown() {
        TestSupport.resetProcess();
    }

    static MainActivity open() {
        return launch().get();
    }

    /** Starts the main page and waits for its first page, keeping the controller for later steps. */
    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until a fragment sits in the container, so callers can read the page without
        // racing its arrival.
        TestSupport.await(() -> page(controller.get()) != null);
        return controller;
    }

    static Fragment page(MainActivity activity) {
        // Returns null until a page fragment has been placed in fragment_container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Group, tour, completed setup and ready together make the start page show the red indicator
     * and allow starting.
     */
    private void ready() {
        settings.setGroupName("tt");
        settings.setTourName("Rome");
        settings.setSetupCompleted(true);
        settings.setReady(true);
    }

    @Test
    public void startScreenShowsTourAndRedIndicatorWhenReady() {
        ready();
        MainActivity activity = open();

        assertTrue(page(activity) instanceof StartFragment);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(Integer.valueOf(R.drawable.red_circle), activity.getViewModel().getStartDrawable().getValue());
        // The tour name is read as the second child of the start page's root view, so a change to
        // that layout breaks this lookup.
        TextView tour = (TextView) ((android.view.ViewGroup) page(activity).requireView()).getChildAt(1);
        assertEquals("Rome", tour.getText().toString());

        // Back on the start page leaves the activity running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startRefusesWhenNotReadyOrBluetoothOff() {
        MainActivity activity = open();
        // With no settings written, the indicator is gray and tapping start shows the setup hint.
        assertEquals(Integer.valueOf(R.drawable.gray_circle), activity.getViewModel().getStartDrawable().getValue());
        activity.findViewById(R.id.imb_start).performClick();
        assertEquals(TestSupport.app().getString(R.string.setup_to_start), ShadowToast.getTextOfLatestToast());

        ready();
        // Ready but with Bluetooth off, start is refused with the check-Bluetooth toast, which is
        // awaited, and the page stays StartFragment.
        TestSupport.bluetooth(false);
        activity.findViewById(R.id.imb_start).performClick();
        TestSupport.await(() -> TestSupport.app().getString(R.string.check_bluetooth).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page(activity) instanceof StartFragment);
    }

    @Test
    public void setupOpensFromMainPageAndReturnRefreshes() {
        // Built without launch because only the setup button is needed, not the first page.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.button2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), next.getComponent().getClassName());

        ready();
        // Cycling through stop and restart makes the activity read the settings written in
        // between, which turns the indicator red.
        controller.pause().stop().restart().start().resume();
        assertEquals(Integer.valueOf(R.drawable.red_circle), activity.getViewModel().getStartDrawable().getValue());
    }

    @Test
    public void contactOpensWhatsAppChatOrToastsWithoutWhatsApp() {
        ready();
        // With started set, the main page opens on Home rather than Start.
        settings.setStarted(true);
        MainActivity activity = open();
        assertTrue(page(activity) instanceof HomeFragment);
        // Clears whatever activity was started while opening, so the next read is the chat intent.
        shadowOf(activity).getNextStartedActivity();

        activity.findViewById(R.id.imv_contact).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        // The chat text travels as the text query parameter of the intent's data URI.
        assertEquals(TestSupport.app().getString(R.string.whats_app_message), chat.getData().getQueryParameter("text"));

        // With checkActivities on, an intent that no installed activity resolves is not started,
        // so the click falls back to exactly one toast and no started activity.
        shadowOf(TestSupport.app()).checkActivities(true);
        ShadowToast.reset();
        activity.findViewById(R.id.imv_contact).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedBluetoothPermissionShowsToast() {
        MainActivity activity = open();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Two permissions are requested when the page opens.
        assertEquals(2, asked.length);

        // Request code 1 with one grant and one denial is enough to show the refusal toast.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Bluetooth Permission Required", ShadowToast.getTextOfLatestToast());
    }
}
