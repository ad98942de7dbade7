/*
 * Runs the main screen of a passenger beacon tracker. It chooses which page is shown, scans for
 * Bluetooth beacons of the configured group, stores new beacons as passengers and records when
 * each one last transmitted, and raises an alarm when a beacon has been silent for more than a
 * minute. Views observe the LiveData fields. Database work runs in order on one background
 * executor, and its results are posted back to the main thread through a Handler. The usual path
 * is Start, then Scan, then Home, with Alarm and History reached from Home. A single flag,
 * isCheckingPassengers, guards both the continuous scan and the five-second check, so stopScanning
 * must clear it before the two can be restarted.
 */
package com.dravano.traveltogether.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.callback.AppCallback;
import com.dravano.traveltogether.model.database.DatabaseProvider;
import com.dravano.traveltogether.model.database.dao.PassengerDAO;
import com.dravano.traveltogether.model.database.dao.TransmissionHistoryDAO;
import com.dravano.traveltogether.model.enity.Passenger;
import com.dravano.traveltogether.model.enity.TransmissionHistory;
import com.dravano.traveltogether.util.BLEScanner;
import com.dravano.traveltogether.util.Logger;
import com.dravano.traveltogether.view.AlarmFragment;
import com.dravano.traveltogether.view.HistoryFragment;
import com.dravano.traveltogether.view.HomeFragment;
import com.dravano.traveltogether.view.ScanFragment;
import com.dravano.traveltogether.view.StartFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * settingsManager is used throughout but not declared here, so it comes from BaseViewModel. It
 * supplies the started and ready flags, the tour name and the group name.
 */
public class MainPageViewModel extends BaseViewModel {
    /**
     * Saved-state key that records whether init has already loaded the DAOs and set the first page
     * for this instance.
     */
    private static final String VIEW_MODEL_STATE_KEY = "mainActivityState";
    /**
     * The same UUID is passed to the scanner for both the new-passenger scan and the continuous
     * scan.
     */
    private static final UUID beaconUUID = UUID.fromString("FDA50693-A4E2-4FB1-AFCF-C6EB07647825");
    private static final String TAG = "Main Page";
    public static final String WHATS_APP_NUMBER = "+390000000000";
    private final SavedStateHandle savedStateHandle;
    /**
     * Bound to the main looper. Background tasks post their LiveData updates and toasts through
     * it, because LiveData.setValue must be called on the main thread.
     */
    private final Handler handler;
    // One background thread for the database work, so tasks run one at a time in the order given.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private PassengerDAO passengerDAO;
    private TransmissionHistoryDAO transmissionHistoryDAO;
    /**
     * Both runnables are kept in fields so removeCallbacks can cancel their pending reposts later.
     */
    private Runnable checkingRunnable;
    private Runnable flashingRunnable;
    /**
     * True while the five-second check loop is scheduled. While it is set, continuouslyScan also
     * returns without doing anything, so one flag governs both the scan and the check.
     */
    private boolean isCheckingPassengers = false;
    private MutableLiveData<Boolean> bluetoothPermissionGranted = new MutableLiveData<>();
    private MutableLiveData<Boolean> goToSetup = new MutableLiveData<>();
    public enum FragmentSequence { START, SCAN, HOME, ALARM, HISTORY}
    private MutableLiveData<FragmentSequence> currentFragment  = new MutableLiveData<>();
    private MutableLiveData<Integer> startDrawableResId = new MutableLiveData<>();
    private MutableLiveData<List<BluetoothDevice>> passengers  = new MutableLiveData<>();
    private MutableLiveData<String> passengerNumbers = new MutableLiveData<>();
    private MutableLiveData<String>  homeTitle= new MutableLiveData<>();
    private MutableLiveData<String> alarmText = new MutableLiveData<>();
    private MutableLiveData<Integer> alarmTextColor = new MutableLiveData<>();
    private MutableLiveData<Integer> alarmBackgroundResId = new MutableLiveData<>();
    private MutableLiveData<Boolean> isAlarmAvailable = new MutableLiveData<>();
    private MutableLiveData<Boolean> flashingVisible = new MutableLiveData<>();
    private List<String> scannedList = new ArrayList<>();
    /**
     * One row of the History page. displayBeaconHistory puts the formatted last-seen time into
     * description, the voltage text into current, and sets inactive when the last transmission is
     * older than the one-minute threshold.
     */
    public static class HistoryItem {
        private String beaconNumber;
        private String description;
        private String current;
        private Boolean inactive;

        public HistoryItem(String beaconNumber, String description, String current, Boolean inactive) {
            this.beaconNumber = beaconNumber;
            this.description = description;
            this.current = current;
            this.inactive = inactive;
        }

        // Getters and setters
        public String getBeaconNumber() { return beaconNumber; }
        public void setBeaconNumber(String beaconNumber) { this.beaconNumber = beaconNumber; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public String getCurrent() { return current; }
        public void setCurrent(String current) { this.current = current; }
        public Boolean getInactive() {return inactive;}
        public void setInactive(Boolean inactive) {this.inactive = inactive;}
    }
    private MutableLiveData<List<HistoryItem>> beaconHistory = new MutableLiveData<>();
    private MutableLiveData<Boolean> sendWhatsAppMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> displayBrandingPictures = new MutableLiveData<>();
    /**
     * The constructor writes false under the state key just before calling init. On a new instance
     * the guard in init therefore always passes, so the DAOs are loaded and refresh runs. The
     * guard only stops later init calls on the same instance.
     */
    public MainPageViewModel(@NonNull Application application, SavedStateHandle savedStateHandle) {
        super(application);
        this.savedStateHandle = savedStateHandle;
        this.savedStateHandle.set(VIEW_MODEL_STATE_KEY, false);
        handler = new Handler(Looper.getMainLooper());
        init();
    }
    public String getTourName() {
        return settingsManager.getTourName();
    }
    public LiveData<Boolean> getGoToSetup() {
        return goToSetup;
    }
    public LiveData<FragmentSequence> getCurrentFragmentSequence() {return currentFragment;}
    public LiveData<Integer> getStartDrawable() {
        return startDrawableResId;
    }
    public LiveData<Boolean> getBluetoothPermissionGranted() { return bluetoothPermissionGranted; }
    public void setBluetoothPermission(boolean permissionGranted) {
        bluetoothPermissionGranted.setValue(permissionGranted);
    }
    public LiveData<List<BluetoothDevice>> getPassengers() {return passengers;}
    public LiveData<String> getPassengerNumbers() {return passengerNumbers;}

    public LiveData<String> getHomeTitle() {return homeTitle;}
    public LiveData<Integer> getAlarmTextColor() {return alarmTextColor;}
    public LiveData<Integer> getAlarmBackground() {return alarmBackgroundResId;}
    /**
     * Each call restyles the alarm button from the current availability value before returning it.
     * Later changes made by checkPassengers do not restyle the button until this getter is called
     * again.
     */
    public LiveData<Boolean> getIsAlarmAvailable() {
        setAlarmButton();
        return isAlarmAvailable;
    }
    public LiveData<String> getAlarmText() {return alarmText;}
    public LiveData<Boolean> getFlashingVisible() {return flashingVisible;}

    public LiveData<List<HistoryItem>> getBeaconHistory() {return beaconHistory;}
    public LiveData<Boolean> getSendWhatsAppMessage() {return sendWhatsAppMessage;}
    public void setSendWhatsAppMessage(boolean newState) {sendWhatsAppMessage.setValue(newState);}
    public LiveData<Boolean> getDisplayBrandingPictures() {return displayBrandingPictures;}
    public void setDisplayBrandingPictures(boolean newState) {displayBrandingPictures.setValue(newState);}

    /**
     * Returns early once the flag is true, so repeated calls do not fetch the DAOs again or reset
     * the page.
     */
    public void init() {
        if (savedStateHandle.contains(VIEW_MODEL_STATE_KEY)) {
            if (Boolean.TRUE.equals(savedStateHandle.get(VIEW_MODEL_STATE_KEY))) {
                return;
            }
        }
        // Set that Main Activity is initialized
        this.savedStateHandle.set(VIEW_MODEL_STATE_KEY, true);
        // The scan callbacks, saveTransmissionHistory and checkPassengers rely on these two DAOs.
        // They are only set here, so init must have run before any of those paths.
        passengerDAO = DatabaseProvider.getDatabase(getApplication().getApplicationContext())
                .getPassengerDAO();
        transmissionHistoryDAO =  DatabaseProvider.getDatabase(getApplication().getApplicationContext())
                .getTransmissionHistoryDAO();
        // refresh picks the first page. A tour that was already started goes straight to Home.
        refresh();
        Logger.writeLog( getApplication(), "Initialized Main Page");
    }
    /**
     * Creates a new fragment on every call from the current page value. A null value logs a
     * message and falls back to StartFragment, the same page START gives.
     */
    public Fragment getCurrentFragment() {
        FragmentSequence value = currentFragment.getValue();
        if (value != null) {
            switch (value) {
                case START:
                    Logger.writeLog( getApplication(), "Navigating to Start page");
                    return new StartFragment();
                case SCAN:
                    Logger.writeLog( getApplication(), "Navigating to Scan page");
                    return new ScanFragment();
                case HOME:
                    Logger.writeLog( getApplication(), "Navigating to Home page");
                    return new HomeFragment();
                case ALARM:
                    Logger.writeLog( getApplication(), "Navigating to Alarm page");
                    return new AlarmFragment();
                case HISTORY:
                    Logger.writeLog( getApplication(), "Navigating to History page");
                    return new HistoryFragment();
            }
        }
        Logger.writeLog( getApplication(), "Navigating to Scan page unexpectedly");
        return new StartFragment();
    }
    /**
     * Before the tour has started, the start indicator reflects setup state: red once settings are
     * ready, grey otherwise. Once the tour has started, Home is chosen and the indicator is left
     * unchanged.
     */
    public void refresh() {
        setCompanyImage();
        if (settingsManager.isStarted()) {
            currentFragment.setValue(FragmentSequence.HOME);
        }
        else {
            currentFragment.setValue(FragmentSequence.START);
            if (settingsManager.isReady()) {
                startDrawableResId.setValue(R.drawable.red_circle);
            } else {
                startDrawableResId.setValue(R.drawable.gray_circle);
            }
        }
        Logger.writeLog(getApplication(), "Refreshed in Main Page");
    }
    /**
     * Setup is refused while the Scan page is showing, so the new-passenger scan is not cut off.
     * From any other page the setup request is raised first and then every scan and the check loop
     * are stopped.
     */
    public void onSetupClick() {
        if (currentFragment.getValue() == FragmentSequence.SCAN) {
            Logger.writeLog(getApplication(), "Setup clicked while scanning");
            Toast.makeText(getApplication(), R.string.scanning, Toast.LENGTH_SHORT).show();
            return;
        }
        Logger.writeLog(getApplication(), "Navigating to Setup page");
        goToSetup.setValue(true);
        // Stop all scanning
        stopScanning();
    }
    /**
     * Scan is only entered when setup is complete and Bluetooth is on. Each failing case shows a
     * toast and leaves the current page unchanged.
     */
    public void onStartClick() {
        if (settingsManager.isReady()) {
            boolean isBluetoothEnabled = BLEScanner.getInstance().isBluetoothEnabled(getApplication().getApplicationContext());
            if (!isBluetoothEnabled) {
                handler.post(() -> Toast.makeText(getApplication(), R.string.check_bluetooth, Toast.LENGTH_SHORT).show());
                Logger.writeLog( getApplication(), "Start clicked. But bluetooth disabled.");
                return;
            }
            currentFragment.setValue(FragmentSequence.SCAN);
        }
        else {
            Logger.writeLog(getApplication(), "Start clicked without doing setting up company group");
            Toast.makeText(getApplication(), R.string.setup_to_start, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Registers a callback that hands each result to saveNewPassenger, then starts the scanner's
     * new-passenger scan. The scan's own AppCallback reports when it has finished.
     */
    public void scanForNewPassenger() {
        Logger.writeLog( getApplication(), "Trying to scan for new passengers");
        BLEScanner bleScanner = BLEScanner.getInstance();
        bleScanner.initBleScanner(getApplication().getApplicationContext(), beaconUUID, new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                saveNewPassenger(result, bleScanner);
            }
            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                Logger.writeLog( getApplication(), "Error: While scanning new passengers. Code: " + errorCode);
            }
        });
        bleScanner.startNewPassengerScan(new AppCallback() {
            @Override
            public void onSuccess(ArrayList passengers) {
                // Routing through the single-thread executor means navigation happens only after
                // the passenger-save tasks queued before it have run. The main-thread post then
                // marks the tour as started and switches to Home.
                executor.execute(() -> {
                    handler.post(() -> {
                        Logger.writeLog(getApplication(),"Finished new passengers scanning. Navigating to Home page");
                        // Navigate to Home page
                        settingsManager.setStarted(true);
                        currentFragment.setValue(FragmentSequence.HOME);
                    });
                });
            }
            @Override
            public void onFailure(String error) {
                Logger.writeLog( getApplication(),"Error: New passenger scanning failed. Reason: " + error);
            }
        });
        Logger.writeLog( getApplication(), "Started to scan new passengers");
    }
    /**
     * Builds the Home title and number list in the background, then starts the continuous scan and
     * the check loop. Neither starts when Bluetooth is off, although the title and list are still
     * filled in.
     */
    public void initHome() {
        Logger.writeLog( getApplication(), "Initializing Home");
        executor.execute(() -> {
            int[] passengers = DatabaseProvider.getDatabase(getApplication().getApplicationContext())
                    .getPassengerDAO().getAllPassengerNumbers();
            // Numbers are joined with "- " and no separator follows the last one. For example,
            // stored numbers 3, 7, 12 give "3- 7- 12", and the title ends with " 3". No passengers
            // gives an empty list and a count of 0.
            StringBuilder numbers = new StringBuilder();
            for (int i = 0; i < passengers.length; i++) {
                numbers.append(passengers[i]);
                if (i != passengers.length - 1) {
                    numbers.append("- ");
                }
            }
            String passengerNumbersString = numbers.toString();
            handler.post(() -> {
                homeTitle.setValue(getApplication().getString(R.string.home_title) + " " + passengers.length);
                passengerNumbers.setValue(passengerNumbersString);
                Logger.writeLog( getApplication(), "Displayed all detected " + passengers.length + " passengers");
            });
        });
        boolean isBluetoothEnabled = BLEScanner.getInstance().isBluetoothEnabled(getApplication());
        if (!isBluetoothEnabled) {
            handler.post(() -> Toast.makeText(getApplication(), R.string.check_bluetooth, Toast.LENGTH_SHORT).show());
            Logger.writeLog( getApplication(), "Bluetooth is disabled");
            return;
        }
        // The order matters. startCheckingPassengers sets isCheckingPassengers, and
        // continuouslyScan returns early when that flag is set, so swapping these two calls would
        // leave the continuous scan unstarted.
        continuouslyScan();
        startCheckingPassengers();
        Logger.writeLog( getApplication(), "Initialized Home");
    }

    public void onContactClicked() {
        sendWhatsAppMessage.setValue(true);
        Logger.writeLog( getApplication(), "Clicked on Contact");
    }

    /**
     * Keeps the transmission history of known passengers up to date. A second call while the check
     * loop is running is ignored.
     */
    public void continuouslyScan() {
        if(isCheckingPassengers) {
            return;
        }
        Logger.writeLog( getApplication(), "Trying to start continuously scanning");
        BLEScanner bleScanner = BLEScanner.getInstance();
        bleScanner.initBleScanner(getApplication().getApplicationContext(), beaconUUID, new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                BluetoothDevice device = result.getDevice();
                // Only devices advertising the scanner's beacon name are considered. Unnamed
                // devices are dropped before any work is queued.
                if (device == null || device.getName() == null || !Objects.equals(device.getName(), BLEScanner.BEACON_NAME)) {
                    return;
                }
                // Each result is parsed and looked up on the background thread. Any exception is
                // logged and that result dropped.
                executor.execute(() -> {
                    try {
                        byte[] bytes = result.getScanRecord().getBytes();
                        // Valid group check
                        String group = bleScanner.extractGroup(bytes);
                        // The extracted group is lower-cased before it is compared with the stored
                        // group name, which is compared as stored. A beacon from another group, or
                        // one with no readable group, is ignored.
                        if (group == null || !group.toLowerCase().equals(settingsManager.getGroupName())) {
                            return;
                        }
                        // Only beacons already saved as passengers are tracked here. An unknown
                        // address is dropped, because new passengers are added only by the
                        // new-passenger scan.
                        Passenger passenger = passengerDAO.getPassengerByBeaconAddress(device.getAddress());
                        if (passenger == null) {
                            return;
                        }
                        Logger.writeLog( getApplication(), "Detected passenger beacon number " + passenger.getBeaconNumber());
                        saveTransmissionHistory(passenger, bleScanner.getVoltage(bytes));
                    }
                    catch (Exception ex) {
                        Logger.writeLog( getApplication(), "Error: " + ex.getMessage());
                    }
                });
            }
            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                Logger.writeLog( getApplication(), "Error: Failed continuously scanning result. Error code: " + errorCode);
            }
        });
        bleScanner.continuouslyPassengerScan();
        Logger.writeLog( getApplication(), "Started continuously scanning");
    }

    /**
     * Filters a new-passenger scan result by beacon name and group. It then saves the beacon as a
     * passenger and writes its first transmission record.
     */
    private void saveNewPassenger(ScanResult result, BLEScanner bleScanner) {
        BluetoothDevice device = result.getDevice();
        if (device == null || device.getName() == null || !Objects.equals(device.getName(), BLEScanner.BEACON_NAME)) {
            return;
        }
        // The try covers reading the scan record and the group on the calling thread. The lookup
        // and insert queued below run later on the executor, outside this catch.
        try {
            byte[] bytes = result.getScanRecord().getBytes();
            String group = bleScanner.extractGroup(bytes);
            // Valid group check
            if (group == null || !group.toLowerCase().equals(settingsManager.getGroupName())) {
                return;
            }
            executor.execute(() -> {
                // Save new detected passenger
                Passenger passenger = passengerDAO.getPassengerByBeaconAddress(device.getAddress());
                // A beacon whose address is already stored is skipped entirely, so repeated
                // advertisements during the scan add no duplicates and do not update its history
                // here.
                if (null == passenger) {
                    Logger.writeLog(getApplication(),"Found a new passenger");
                    int beaconNumber = bleScanner.extractBeaconNumber(bytes);
                    Passenger newPassenger = new Passenger();
                    // The stored group name is saved as is, the same value later results are
                    // compared against in continuouslyScan.
                    newPassenger.setPassengerGroup(settingsManager.getGroupName());  // Set group
                    newPassenger.setBeaconAddress(device.getAddress());  // Set address
                    newPassenger.setBeaconNumber(beaconNumber);  // Set number
                    // Save the passenger
                    passengerDAO.addPassenger(newPassenger);
                    saveTransmissionHistory(newPassenger, bleScanner.getVoltage(bytes));
                    Logger.writeLog(getApplication(),"Added new passenger. Beacon number " + beaconNumber);
                }
            });
        }
        catch (Exception ex) {
            Logger.writeLog( getApplication(), "Error: " + ex.getMessage());
        }
    }

    /**
     * Inserts or updates one history row per beacon number, stamped with the current time and the
     * latest voltage. The write is queued as its own task, so when it is called from an executor
     * task it runs after that task finishes.
     */
    private void saveTransmissionHistory(Passenger savedPassenger, double voltage) {
        executor.execute(() -> {
            TransmissionHistory transmissionHistory = transmissionHistoryDAO.getTransmissionHistoryByBeaconNumber(savedPassenger.getBeaconNumber());
            // Wall-clock milliseconds, the same clock getInactiveThreshold uses, so a beacon
            // counts as active for one minute after this write.
            long currentTimestamp = new Date().getTime();

            if (null == transmissionHistory) {
                TransmissionHistory newTransmissionHistory = new TransmissionHistory();
                newTransmissionHistory.setBeaconNumber(savedPassenger.getBeaconNumber());
                newTransmissionHistory.setLastTransmittedTimestamp(currentTimestamp);
                newTransmissionHistory.setVoltage(voltage);
                transmissionHistoryDAO.addTransmissionHistory(newTransmissionHistory);
                Logger.writeLog( getApplication(), "Saved transmission history of beacon number: " + savedPassenger.getBeaconNumber());
            }
            else {
                transmissionHistoryDAO.updateTransmissionHistory(currentTimestamp, voltage, savedPassenger.getBeaconNumber());
                Logger.writeLog( getApplication(), "Updated transmission history of beacon number: " + savedPassenger.getBeaconNumber());
            }
        });
    }

    /**
     * Stops the Bluetooth scan and the check loop and clears isCheckingPassengers, which allows
     * continuouslyScan to start again. The alarm flashing runnable is not touched.
     */
    public void stopScanning() {
        BLEScanner bleScanner = BLEScanner.getInstance();
        bleScanner.stopScan();
        stopCheckingPassengers();
        Logger.writeLog( getApplication(), "Stopped scanning");
    }
    public void onHistoryClick() {
        currentFragment.setValue(FragmentSequence.HISTORY);
        Logger.writeLog( getApplication(), "Clicked on History");
    }
    /**
     * Navigation depends on the availability value last set by checkPassengers, so Alarm opens
     * only after a check has found an inactive beacon.
     */
    public void onAlarmClick() {
        if (Boolean.TRUE.equals(isAlarmAvailable.getValue())) {
            Logger.writeLog( getApplication(), "Clicked Alarm. Navigating to Alarm");
            currentFragment.setValue(FragmentSequence.ALARM);
        }
        else {
            Logger.writeLog( getApplication(), "Clicked Alarm. But there are no inactive passengers");
        }
    }
    public void onReturnClick() {
        Logger.writeLog( getApplication(), "Clicked Return and going back to Home");
        goBackToHome();
    }

    public void startCheckingPassengers() {
        if (isCheckingPassengers) {
            return; // Avoid multiple posts while already running
        }
        isCheckingPassengers = true; // Set the flag
        // The first run is posted at once. After that, each run schedules the next one, so checks
        // are five seconds apart and never overlap on the main thread.
        checkingRunnable = new Runnable() {
            @Override
            public void run() {
                checkPassengers(); // Call function that checks passengers
                // Post runnable every 5 seconds
                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(5));
            }
        };
        // Start the runnable
        handler.post(checkingRunnable);
        Logger.writeLog( getApplication(), "Started checking passengers");
    }

    public void stopCheckingPassengers() {
        if (isCheckingPassengers) {
            // Removing the pending post ends the chain, because a run that never happens cannot
            // schedule the next one.
            handler.removeCallbacks(checkingRunnable);  // Stop the repeating task
            isCheckingPassengers = false;       // Reset the flag
            Logger.writeLog( getApplication(), "Stopped checking passengers");
        }
    }

    /**
     * Queries the database in the background, then acts on the main thread according to the page
     * shown at that moment. Alarm refreshes its text, or returns Home once no beacon is inactive.
     * Home updates alarm availability. History reloads its rows. Start and Scan ignore the result.
     */
    public void checkPassengers() {
        Logger.writeLog( getApplication(), "Checking passengers");
        executor.execute(() -> {
            long oneMinuteAgo = getInactiveThreshold();
            boolean inactivePassengersExist = transmissionHistoryDAO.hasInactiveBeacons(oneMinuteAgo);
            handler.post(() -> {
                // If in alarm mode
                if (currentFragment.getValue() == FragmentSequence.ALARM) {
                    if (inactivePassengersExist) {
                        displayAlarm();
                    } else {
                        // exitFromAlarm already switches to Home. Availability is then cleared so
                        // the Home alarm button no longer offers the alarm.
                        exitFromAlarm();
                        isAlarmAvailable.setValue(false);
                    }
                }
                else {
                    // If on Home fragment
                    if (currentFragment.getValue() == FragmentSequence.HOME) {
                        if (inactivePassengersExist) {
                            isAlarmAvailable.setValue(true);
                        } else {
                            isAlarmAvailable.setValue(false);
                        }
                    }
                    else {
                        if (currentFragment.getValue() == FragmentSequence.HISTORY) {
                            displayBeaconHistory();
                        }
                    }
                }
            });
        });
    }

    /**
     * For example, at 1,000,000 ms this returns 940,000, so a beacon last heard at 930,000 counts
     * as inactive and one heard at 950,000 does not.
     */
    private long getInactiveThreshold() {
        // Define "inactive" threshold: transmissions older than 1 minute ago
        return System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(1);
    }
    /**
     * White text on a red background when an alarm is available. Otherwise, including when no
     * value has been set yet, grey text on a grey background.
     */
    private void setAlarmButton() {
        if (Boolean.TRUE.equals(isAlarmAvailable.getValue())) {
            int textColor = ContextCompat.getColor(getApplication(), R.color.white);
            alarmTextColor.setValue(textColor);
            alarmBackgroundResId.setValue(R.drawable.bg_red_button);
            Logger.writeLog( getApplication(), "Enabled Alarm button");
        }
        else {
            int textColor = ContextCompat.getColor(getApplication(), R.color.grey2);
            alarmTextColor.setValue(textColor);
            alarmBackgroundResId.setValue(R.drawable.bg_grey_button);
            Logger.writeLog( getApplication(), "Disabled Alarm button");
        }
    }
    /**
     * Starts the flashing, fills the alarm text, and restarts the scan and the check loop so the
     * alarm updates itself while it is shown.
     */
    public void initAlarm() {
        // A runnable left from an earlier alarm view is dropped, so only one toggles the image.
        handler.removeCallbacks(flashingRunnable);
        // This makes the alarm view flash
        flashingRunnable = new Runnable() {
            // The state is kept inside the runnable, so the value alternates true, false, true…
            // every 500 ms, beginning with true.
            boolean isVisibleState = true;
            @Override
            public void run() {
                // Toggle the LiveData value
                flashingVisible.setValue(isVisibleState);
                isVisibleState = !isVisibleState;
                // Re-post the runnable every 500ms
                handler.postDelayed(this, 500);
            }
        };
        // Start the repeating task
        handler.post(flashingRunnable);
        // stopScanning runs before continuouslyScan because it clears isCheckingPassengers.
        // Without that, continuouslyScan would return early whenever the Home check loop was still
        // running.
        displayAlarm();
        stopScanning();
        continuouslyScan();
        startCheckingPassengers();
        Logger.writeLog( getApplication(), "Initialized Alarm");
    }

    /**
     * Builds a sentence from string resources for the inactive beacons, choosing singular or
     * plural forms from the count.
     */
    private void displayAlarm() {
        executor.execute(() -> {
            long inactivePassengerThreshold = getInactiveThreshold();
            List<Integer> inactivePassengerNumbers = DatabaseProvider.getDatabase(getApplication().getApplicationContext()).getTransmissionHistoryDAO()
                    .getInactiveBeaconNumbers(inactivePassengerThreshold);
            StringBuilder numbers = new StringBuilder();
            // For example, [4] gives the passenger word, then "4", the singular verb and the
            // not-on-the-bus text. [2, 5] gives the plural word, then "2- 5" and the plural verb.
            // An empty list takes the plural forms and leaves two spaces where the numbers would
            // be.
            if (inactivePassengerNumbers.size() == 1) {
                numbers.append(getApplication().getString(R.string.passenger));
            }
            else {
                numbers.append(getApplication().getString(R.string.passengers));
            }
            numbers.append(" ");
            for (int i = 0; i < inactivePassengerNumbers.size(); i++) {
                numbers.append(inactivePassengerNumbers.get(i));
                if (i != inactivePassengerNumbers.size() - 1) {
                    numbers.append("- ");
                }
            }
            numbers.append(" ");
            if (inactivePassengerNumbers.size() == 1) {
                numbers.append(getApplication().getString(R.string.is));
            }
            else {
                numbers.append(getApplication().getString(R.string.are));
            }
            numbers.append(" ");
            numbers.append(getApplication().getString(R.string.not_on_the_bus));
            String passengerNumbersString = numbers.toString();
            // Only the LiveData update is posted to the main thread. The log line just after it is
            // written on the executor thread.
            handler.post(() -> alarmText.setValue(passengerNumbersString));
            Logger.writeLog( getApplication(), "Displayed updated alarm list");
        });
    }

    private void getMissingPassengers() {
    }

    private void exitFromAlarm() {
        Logger.writeLog( getApplication(), "Going back from Alarm");
        handler.removeCallbacks(flashingRunnable);
        goBackToHome();
    }
    public void onHomeClicked() {
        Logger.writeLog( getApplication(), "Clicked Home");
        goBackToHome();
    }
    /**
     * Every path back to Home removes the flashing runnable. Removing a runnable that is not
     * scheduled, or a null one, does nothing.
     */
    private void goBackToHome() {
        Logger.writeLog( getApplication(), "Going back to Home");
        // Leaving the alarm page stops its flashing; initAlarm starts it again on the next visit.
        handler.removeCallbacks(flashingRunnable);
        currentFragment.setValue(FragmentSequence.HOME);
    }

    /**
     * Loads the rows once. While History is shown, each five-second check reloads them.
     */
    public void initHistory() {
        displayBeaconHistory();
        Logger.writeLog( getApplication(), "Initialized History");
    }

    /**
     * Reads every history row on the executor and turns each one into a HistoryItem, then
     * publishes the full list in one main-thread update.
     */
    private void displayBeaconHistory() {
        executor.execute(() -> {
            List<TransmissionHistory> dbHistory = transmissionHistoryDAO.getAllTransmissionHistory();
            List<HistoryItem> history = new ArrayList<>();
            long inactivePassengerThreshold = getInactiveThreshold();
            for (TransmissionHistory hist : dbHistory) {
                Date date = new Date(hist.getLastTransmittedTimestamp());
                // Both formats follow the device locale, giving "HH:mm dd/MM/yyyy", where HH is
                // the 0–23 hour field.
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String formattedTime = timeFormat.format(date);
                String formattedDate = dateFormat.format(date);
                String timestamp = formattedTime + " " + formattedDate;
                // Rounded to two decimals using the device's default locale, so 2.9 becomes
                // "2.90V", and the decimal separator may be a comma in some locales.
                String voltage = String.format("%.2f", hist.getVoltage()) + "V";
                // Strictly older than the threshold counts as inactive, the same one-minute rule
                // the alarm check uses.
                boolean isInactive = hist.getLastTransmittedTimestamp() < inactivePassengerThreshold;
                HistoryItem newItem = new HistoryItem(
                        String.valueOf(hist.getBeaconNumber()),
                        timestamp,
                        voltage,
                        isInactive
                );
                history.add(newItem);
            }
            handler.post(() -> {
                beaconHistory.setValue(history);
                Logger.writeLog( getApplication(), "Displayed history");
            });
        });
    }
}
