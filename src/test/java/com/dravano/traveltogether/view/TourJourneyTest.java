/*
 * Runs the guide's tour on MainActivity under Robolectric, starting every test from a ready setup
 * with Bluetooth on. Beacon adverts are delivered through TestSupport.advertise to the scan
 * callbacks the app registered, and the results are read from the TransmissionHistory table on a
 * background thread. Time moves only when a test idles the main looper, which is how the
 * one-minute scan, the alarm check and the flashing are driven.
 */
package com.dravano.traveltogether.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.le.ScanCallback;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.TestSupport;
import com.dravano.traveltogether.model.database.dao.TransmissionHistoryDAO;
import com.dravano.traveltogether.model.enity.TransmissionHistory;
import com.dravano.traveltogether.util.SettingsManager;
import com.dravano.traveltogether.viewmodel.MainPageViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * A tour as the guide runs it: Start, the scan for new passengers, Home, Alarm and History.
 */
@RunWith(RobolectricTestRunner.class)
public class TourJourneyTest {
    /**
     * Kept so a test can pause, stop, restart or destroy the same activity; open replaces both
     * fields.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        SettingsManager settings = SettingsManager.getInstance(TestSupport.app());
        settings.setGroupName("tt");
        settings.setTourName("Rome");
        settings.setSetupCompleted(true);
        settings.setReady(true);
        // Bluetooth is on so that pressing start is not refused.
        TestSupport.bluetooth(true);
        open();
    }

    private void open() {
        controller = MainActivityTest.launch();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Stopping the scan first means no further results arrive while the view model drains and
        // the process resets.
        activity.getViewModel().stopScanning();
        // The page's database work ends before the database is closed.
        TestSupport.drain(activity.getViewModel());
        TestSupport.resetProcess();
    }

    private MainPageViewModel viewModel() {
        return activity.getViewModel();
    }

    private void startScan() {
        activity.findViewById(R.id.imb_start).performClick();
        // Both the scan page and at least one registered scan callback are needed before adverts
        // can be delivered.
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof ScanFragment && !TestSupport.scanCallbacks().isEmpty());
    }

    private void scanPassengers() {
        startScan();
        finishScan();
    }

    private void finishScan() {
        // A beacon advertises many times a second; it still makes one passenger.
        for (int i = 0; i < 5; i++) {
            TestSupport.advertise("TRAVEL", "AA:BB:CC:DD:EE:01", "TT", 7, 0xB9);
        }
        // After the five adverts, beacon 7 of group TT under the TRAVEL name is the only row.
        TestSupport.await(() -> historySize() == 1);
        // Of the next three adverts only the TT beacon 3 is added: MN belongs to another group and
        // OTHER carries another name, so the history reaches exactly two rows.
        TestSupport.advertise("TRAVEL", "AA:BB:CC:DD:EE:02", "TT", 3, 0xC8);
        TestSupport.advertise("TRAVEL", "AA:BB:CC:DD:EE:03", "MN", 9, 0xC8);
        TestSupport.advertise("OTHER", "AA:BB:CC:DD:EE:04", "TT", 11, 0xC8);
        TestSupport.await(() -> historySize() == 2);

        // Idling sixty seconds ends the scan minute, after which the page moves to Home and the
        // passenger numbers are published.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof HomeFragment
                && viewModel().getPassengerNumbers().getValue() != null);
    }

    private TransmissionHistory beacon(int number) {
        // Database reads go through inBackground, off the main thread.
        return TestSupport.inBackground(() -> TestSupport.database().getTransmissionHistoryDAO().getTransmissionHistoryByBeaconNumber(number));
    }

    private int historySize() {
        return TestSupport.inBackground(() -> TestSupport.database().getTransmissionHistoryDAO().getAllTransmissionHistory()).size();
    }

    /** Marks the beacon as last heard the given number of seconds before the app's clock. */
    private void lastHeard(int beaconNumber, int secondsAgo) {
        TransmissionHistoryDAO dao = TestSupport.database().getTransmissionHistoryDAO();
        TestSupport.inBackground(() -> {
            // Sets the last time to now minus the given seconds and the voltage to 2.956, which
            // the history page shows as 2.96V.
            dao.updateTransmissionHistory(System.currentTimeMillis() - secondsAgo * 1000L, 2.956, beaconNumber);
            return null;
        });
    }

    @Test
    public void scanAddsGroupBeaconsAndHomeListsThem() {
        startScan();
        // Discards any started activity so the next read shows whether the setup button started
        // one.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.button2).performClick();
        // During the scan the setup button only toasts the scanning text.
        assertEquals(TestSupport.app().getString(R.string.scanning), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        finishScan();

        assertTrue(SettingsManager.getInstance(TestSupport.app()).isStarted());
        // Numbers are joined with a dash and a space: 7 was heard first, then 3.
        assertEquals("7- 3", viewModel().getPassengerNumbers().getValue());
        // The home title ends with the passenger count, 2.
        assertEquals(TestSupport.app().getString(R.string.home_title) + " 2", viewModel().getHomeTitle().getValue());
        List<TransmissionHistory> history = TestSupport.inBackground(() -> TestSupport.database().getTransmissionHistoryDAO().getAllTransmissionHistory());
        // The list returns beacon 3 (0xC8, 200, so 0.2) before beacon 7 (0xB9, 185, so 0.185).
        assertEquals(0.2, history.get(0).getVoltage(), 1e-9);
        assertEquals(0.185, history.get(1).getVoltage(), 1e-9);

        // The continuous scan on Home refreshes a known beacon's last time and voltage.
        lastHeard(7, 120);
        // Taken before the advert so that the refreshed time can be bounded from below.
        long before = System.currentTimeMillis();
        TestSupport.advertise("TRAVEL", "AA:BB:CC:DD:EE:01", "TT", 7, 0xC0);
        // 0xC0 is 192, so the stored voltage becomes 0.192.
        TestSupport.await(() -> beacon(7).getVoltage() == 0.192);
        assertTrue(beacon(7).getLastTransmittedTimestamp() >= before);

        // The history button is found by its text within the Home page's views.
        TestSupport.click(MainActivityTest.page(activity).requireView(), TestSupport.app().getString(R.string.history_button_text));
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof HistoryFragment);
    }

    @Test
    public void scanStartedAgainAfterLeavingRunsItsOwnMinute() {
        // Leaving thirty seconds into the first scan and coming back returns the page to Start.
        startScan();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.pause().stop().restart().start().resume();
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof StartFragment);

        // The second scan is still on ScanFragment after 40 seconds, 70 since the first one began,
        // so its minute is counted from its own start; 20 more seconds end it.
        startScan();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(MainActivityTest.page(activity) instanceof ScanFragment);
        assertFalse(TestSupport.scanCallbacks().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof HomeFragment);
    }

    @Test
    public void scanningResumesOnANewMainPageAfterBluetoothWasOff() {
        scanPassengers();
        // Callbacks registered before Bluetooth went off; a new callback outside this list shows
        // that the new page started its own scan.
        List<ScanCallback> before = TestSupport.scanCallbacks();
        TestSupport.bluetooth(false);
        // The activity is destroyed while Bluetooth is off. The page opened after it comes back
        // goes straight to Home, since the tour has started.
        controller.pause().stop().destroy();

        TestSupport.bluetooth(true);
        open();
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof HomeFragment);
        TestSupport.await(() -> TestSupport.scanCallbacks().stream().anyMatch(callback -> !before.contains(callback)));
    }

    @Test
    public void silentBeaconEnablesAlarmAndAlarmPageNamesIt() {
        scanPassengers();
        Button alarm = activity.findViewById(R.id.btn_alarm);
        // Both beacons were heard moments ago, so the alarm button starts disabled.
        assertFalse(alarm.isEnabled());

        // Beacon 7 silent for 61 seconds is enough to enable the alarm once a check runs within
        // the five idle seconds.
        lastHeard(7, 61);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.await(alarm::isEnabled);
        alarm.performClick();
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof AlarmFragment
                && viewModel().getAlarmText().getValue() != null);
        // One silent beacon gives the singular wording.
        assertEquals("Passenger 7 is not on the bus", viewModel().getAlarmText().getValue());

        TestSupport.click(MainActivityTest.page(activity).requireView(), TestSupport.app().getString(R.string.text_return));
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof HomeFragment);
        // The alarm image stops flashing once the page is left.
        Boolean shown = viewModel().getFlashingVisible().getValue();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(shown, viewModel().getFlashingVisible().getValue());
        // Home is a new view after returning, so the alarm button is looked up again.
        Button alarmAgain = activity.findViewById(R.id.btn_alarm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.await(alarmAgain::isEnabled);
        alarmAgain.performClick();
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof AlarmFragment);

        lastHeard(3, 90);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // With two silent beacons the text switches to the plural and lists them with the same
        // dash separator, 7 first.
        TestSupport.await(() -> "Passengers 7- 3 are not on the bus".equals(viewModel().getAlarmText().getValue()));

        // With both beacons heard just now, the alarm clears and the page returns to Home on its
        // own.
        lastHeard(3, 0);
        lastHeard(7, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof HomeFragment);
    }

    @Test
    public void historyShowsRowsAndReturnsHome() {
        scanPassengers();
        // Beacon 7 silent for 120 seconds raises the alarm while beacon 3 stays active.
        lastHeard(7, 120);
        Button alarm = activity.findViewById(R.id.btn_alarm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.await(alarm::isEnabled);
        alarm.performClick();
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof AlarmFragment);
        TestSupport.click(MainActivityTest.page(activity).requireView(), TestSupport.app().getString(R.string.history_button_text));
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof HistoryFragment
                && ((RecyclerView) activity.findViewById(R.id.rcv_history)).getChildCount() == 2);

        RecyclerView rows = activity.findViewById(R.id.rcv_history);
        // Row 1 is the silent beacon 7, drawn in white; row 0 is the active beacon 3, drawn in
        // black.
        TextView silent = rows.getChildAt(1).findViewById(R.id.txv_beaconNumber);
        assertEquals("7", silent.getText().toString());
        // 2.956 volts is shown rounded to two places with a V suffix.
        assertEquals("2.96V", ((TextView) rows.getChildAt(1).findViewById(R.id.txv_current)).getText().toString());
        assertEquals(TestSupport.app().getColor(R.color.white), silent.getCurrentTextColor());
        TextView active = rows.getChildAt(0).findViewById(R.id.txv_beaconNumber);
        assertEquals("3", active.getText().toString());
        assertEquals(TestSupport.app().getColor(R.color.black), active.getCurrentTextColor());

        TestSupport.click(MainActivityTest.page(activity).requireView(), TestSupport.app().getString(R.string.text_return));
        TestSupport.await(() -> MainActivityTest.page(activity) instanceof HomeFragment);
    }
}
