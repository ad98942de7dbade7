/*
 * Holds the group and tour names entered on the setup screen, checks them on save, clears settings
 * on reset, and reports each outcome to the view through three LiveData streams. The setters only
 * fill fields. onSaveClick copies them into settingsManager. It then uses a background thread to
 * clear the passenger and transmission-history tables and look up the stored group, which decides
 * the ready flag. The result comes back on the main thread as a goBack event.
 */
package com.dravano.traveltogether.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.model.database.DatabaseProvider;
import com.dravano.traveltogether.model.database.TravelAppDatabase;
import com.dravano.traveltogether.model.enity.TravelGroup;
import com.dravano.traveltogether.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SetupViewModel extends BaseViewModel {
    private static final String TAG = "Setup Page";
    /**
     * SavedStateHandle key that records whether init has already run for this instance.
     */
    private static final String VIEW_MODEL_STATE_KEY = "setupActivityState";

    private final SavedStateHandle savedStateHandle;

    private String groupName;

    private String tourName;

    private final Handler handler;

    /**
     * A single worker thread, so the database work from repeated saves runs one after another.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private MutableLiveData<Boolean> goBack = new MutableLiveData<>();

    private MutableLiveData<Boolean> reset = new MutableLiveData<>();

    private MutableLiveData<String> showAlert = new MutableLiveData<>();

    public LiveData<String> getShowAlert() {
        return showAlert;
    }

    public LiveData<Boolean> getGoBack() {
        return goBack;
    }

    public LiveData<Boolean> getReset() {
        return reset;
    }

    public SetupViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        this.savedStateHandle = savedStateHandle;
        this.savedStateHandle.set(VIEW_MODEL_STATE_KEY, false);
        handler = new Handler(Looper.getMainLooper());
        // The handle was set to false just before, so this first call always runs the init body.
        init();
    }

    public String getGroupName() {
        // Overwrites the field with the stored name in upper case, so a value passed to
        // setGroupName is replaced once this getter runs; a stored "alpha" returns "ALPHA".
        groupName = settingsManager.getGroupName().toUpperCase();
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTourName() {
        // Returns null until a save finds an enabled group and sets the ready flag; reset clears
        // that flag again.
        if (settingsManager.isReady()) {
            tourName = settingsManager.getTourName();
            return tourName;
        }
        return null;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public void init() {
        if (savedStateHandle.contains(VIEW_MODEL_STATE_KEY) && Boolean.TRUE.equals(savedStateHandle.get(VIEW_MODEL_STATE_KEY))) {
            return;
        }
        setCompanyImage();
        savedStateHandle.set(VIEW_MODEL_STATE_KEY, true);
        Logger.writeLog(getApplication(), "Initialized " + TAG);
    }

    public void onSaveClick() {
        Logger.writeLog(getApplication(), "Clicked Save in " + TAG);
        // Saving is refused while a setup is already completed, so the user must reset first.
        if(settingsManager.isSetupCompleted()) {
            Toast.makeText(getApplication(), "Reset before saving", Toast.LENGTH_SHORT).show();
            Logger.writeLog(getApplication(), "Resetting required in " + TAG);
        } else if(groupName == null || groupName.isEmpty() || tourName == null || tourName.isEmpty()) {
            Toast.makeText(getApplication(), R.string.group_tour_empty, Toast.LENGTH_SHORT).show();
            Logger.writeLog(getApplication(), "Group name or Tour name is empty in " + TAG);
        } else {
            // The group name is stored trimmed and lower-cased, so " Alpha " becomes "alpha".
            settingsManager.setGroupName(groupName.trim().toLowerCase());
            settingsManager.setTourName(tourName.trim());
            settingsManager.setSetupCompleted(true);
            settingsManager.setStarted(false);
            // The settings above are written before this task starts, so the lookup reads the new
            // lower-cased name rather than the raw field.
            executor.execute(() -> {
                TravelAppDatabase database = DatabaseProvider.getDatabase(getApplication().getApplicationContext());
                database.getPassengerDAO().deleteAllPassengers();
                database.getTransmissionHistoryDAO().deleteAllTransmissionHistory();
                TravelGroup travelGroup = database.getTravelGroupDAO().getGroupByName(settingsManager.getGroupName());
                // A missing or disabled group leaves ready false and replaces the tour name with a
                // message string, which getTourName then hides because ready is false.
                if(travelGroup == null) {
                    settingsManager.setReady(false);
                    settingsManager.setTourName(getApplication().getString(R.string.group_not_found));
                    Logger.writeLog(getApplication(), settingsManager.getGroupName() + " group not found in " + TAG);
                } else if(!travelGroup.isEnabled()) {
                    settingsManager.setReady(false);
                    settingsManager.setTourName(getApplication().getString(R.string.group_blocked));
                    Logger.writeLog(getApplication(), settingsManager.getGroupName()  + " group blocked in " + TAG);
                } else {
                    settingsManager.setReady(true);
                    Logger.writeLog(getApplication(), "Set " + settingsManager.getGroupName() + " group in " + TAG);
                }
                Logger.writeLog(getApplication(), "Going back from " + TAG);
                // LiveData.setValue must run on the main thread, so the event is posted through
                // the main-looper handler; it fires for all three lookup outcomes.
                handler.post(() -> {
                    goBack.setValue(true);
                });
            });
        }
    }

    public void onResetClick() {
        Logger.writeLog(getApplication(), "Clicked Reset in " + TAG);
        // Only asks the view to show a confirmation with this message; settings are cleared solely
        // by reset.
        showAlert.setValue(getApplication().getString(R.string.reset_message));
    }

    public void reset() {
        settingsManager.setGroupName("");
        settingsManager.setTourName("");
        settingsManager.setSetupCompleted(false);
        settingsManager.setReady(false);
        settingsManager.setStarted(false);
        // Uses setValue, so reset must be called on the main thread.
        reset.setValue(true);
        Logger.writeLog(getApplication(), "Reset completed in " + TAG);
    }
}
