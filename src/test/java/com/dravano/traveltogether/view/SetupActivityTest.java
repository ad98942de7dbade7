/*
 * Drives SetupActivity under Robolectric: filling the group and tour fields and pressing save, and
 * the reset button with its confirm dialog. Results are read back through the SettingsManager
 * singleton and the database from TestSupport. Saves that get past validation end with the
 * activity finishing, and the tests await that before checking. Refused saves keep the activity
 * open and show a toast.
 */
package com.dravano.traveltogether.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.TestSupport;
import com.dravano.traveltogether.model.database.TravelAppDatabase;
import com.dravano.traveltogether.model.enity.Passenger;
import com.dravano.traveltogether.model.enity.TravelGroup;
import com.dravano.traveltogether.util.SettingsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {
    private final SettingsManager settings = SettingsManager.getInstance(TestSupport.app());

    @After
    public void tearDown() {
        TestSupport.resetProcess();
    }

    /**
     * Opens a new activity, types both fields and presses save without waiting; callers await
     * isFinishing where the save should complete.
     */
    private SetupActivity save(String group, String tour) {
        SetupActivity activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_groupName)).setText(group);
        ((EditText) activity.findViewById(R.id.edt_tour)).setText(tour);
        activity.findViewById(R.id.button).performClick();
        return activity;
    }

    @Test
    public void saveWithEnabledGroupIsReadyAndClearsPassengers() {
        TravelAppDatabase database = TestSupport.database();
        // A passenger stored beforehand shows whether a successful save empties the passenger
        // table.
        TestSupport.inBackground(() -> database.getPassengerDAO().addPassenger(new Passenger(0, 4, "AA:BB:CC:DD:EE:01", null, "tt")));

        // Surrounding spaces are trimmed and the group is kept in lower case, so " TT " is stored
        // as "tt".
        SetupActivity activity = save(" TT ", "Rome by bus");
        TestSupport.await(activity::isFinishing);

        assertTrue(settings.isReady());
        assertTrue(settings.isSetupCompleted());
        assertEquals("tt", settings.getGroupName());
        assertEquals("Rome by bus", settings.getTourName());
        // No passenger numbers remain after the save.
        assertEquals(0, TestSupport.inBackground(() -> database.getPassengerDAO().getAllPassengerNumbers()).length);
    }

    @Test
    public void unknownAndBlockedGroupsReplaceTheTourName() {
        // QQ is not in the database, so saving finishes but stays not ready and writes the
        // not-found text where the tour name would go.
        TestSupport.await(save("QQ", "Rome")::isFinishing);
        assertFalse(settings.isReady());
        assertEquals(TestSupport.app().getString(R.string.group_not_found), settings.getTourName());

        // Setup is marked uncompleted again, or the next save would be refused with the reset
        // hint.
        settings.setSetupCompleted(false);
        // Saving xx also finishes not ready, with the blocked text in place of the tour name.
        TestSupport.await(save("xx", "Rome")::isFinishing);
        assertFalse(settings.isReady());
        assertEquals(TestSupport.app().getString(R.string.group_blocked), settings.getTourName());
    }

    @Test
    public void groupIsFoundWhateverTheLetterCaseItIsStoredIn() {
        TravelAppDatabase database = TestSupport.database();
        // The group is stored as upper-case AB while the lookup and the save use ab, so matching
        // ignores letter case.
        TestSupport.inBackground(() -> database.getTravelGroupDAO().addGroup(new TravelGroup(0, "AB", true)));
        assertEquals(Boolean.TRUE, TestSupport.inBackground(() -> database.getTravelGroupDAO().isGroupEnabled("ab")));

        TestSupport.await(save("ab", "Rome")::isFinishing);
        assertTrue(settings.isReady());
        assertEquals("Rome", settings.getTourName());
    }

    @Test
    public void saveRefusesEmptyFieldsAndACompletedSetup() {
        // An empty tour is refused with a toast and the activity stays open.
        SetupActivity activity = save("tt", "");
        assertEquals(TestSupport.app().getString(R.string.group_tour_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Once setup is completed, save is refused even with both fields filled, until a reset.
        settings.setSetupCompleted(true);
        ((EditText) activity.findViewById(R.id.edt_tour)).setText("Rome");
        activity.findViewById(R.id.button).performClick();
        assertEquals("Reset before saving", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetAsksAndClearsOnlyOnYes() {
        settings.setGroupName("tt");
        settings.setTourName("Rome");
        settings.setSetupCompleted(true);
        settings.setReady(true);
        SetupActivity activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
        EditText group = activity.findViewById(R.id.edt_groupName);
        EditText tour = activity.findViewById(R.id.edt_tour);
        // The group field shows the stored lower-case name in upper case.
        assertEquals("TT", group.getText().toString());
        assertEquals("Rome", tour.getText().toString());

        activity.findViewById(R.id.imb_start).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Answering no leaves both the settings and the fields as they were.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(settings.isSetupCompleted());
        assertEquals("TT", group.getText().toString());

        activity.findViewById(R.id.imb_start).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for setupCompleted to turn false before checking that ready, the group name and
        // both fields are cleared.
        TestSupport.await(() -> !settings.isSetupCompleted());
        assertFalse(settings.isReady());
        assertEquals("", settings.getGroupName());
        assertEquals("", group.getText().toString());
        assertEquals("", tour.getText().toString());
    }
}
