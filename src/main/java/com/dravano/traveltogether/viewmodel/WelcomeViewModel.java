/*
 * Decides after the welcome screen whether the app goes to setup or to the main page, depending on
 * whether setup has been completed. The constructor schedules init one second later on the main
 * thread. refresh publishes the choice as nextActivity, and getActivity maps the current choice to
 * a new activity instance.
 */
package com.dravano.traveltogether.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dravano.traveltogether.util.Logger;
import com.dravano.traveltogether.view.MainActivity;
import com.dravano.traveltogether.view.SetupActivity;

public class WelcomeViewModel extends BaseViewModel {
    private static final String VIEW_MODEL_STATE_KEY = "welcomeActivityState";

    private final SavedStateHandle savedStateHandle;

    private MutableLiveData<NextActivity> nextActivity = new MutableLiveData<>();

    public enum NextActivity {
        SETUP, MAIN_PAGE
    }

    private final Handler handler;

    public LiveData<NextActivity> getNextActivity() {
        return nextActivity;
    }

    public WelcomeViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        this.savedStateHandle = savedStateHandle;
        // Set to false just before init is scheduled, so the delayed first init always runs its
        // logging.
        this.savedStateHandle.set(VIEW_MODEL_STATE_KEY, false);
        handler = new Handler(Looper.getMainLooper());
        // init runs 1000 ms later on the main looper, not during construction.
        handler.postDelayed(this::init, 1000);
    }

    public void init() {
        if (savedStateHandle.contains(VIEW_MODEL_STATE_KEY) && Boolean.TRUE.equals(savedStateHandle.get(VIEW_MODEL_STATE_KEY))) {
            return;
        }
        savedStateHandle.set(VIEW_MODEL_STATE_KEY, true);
        Logger.writeLog(getApplication(), "Initialized Welcome page");
    }

    public void refresh() {
        if (settingsManager.isSetupCompleted()) {
            nextActivity.setValue(NextActivity.MAIN_PAGE);
        } else {
            nextActivity.setValue(NextActivity.SETUP);
        }
        Logger.writeLog(getApplication(), "Refreshed Welcome page");
    }

    public Activity getActivity() {
        // Any other value, including no value set yet, yields SetupActivity.
        if (nextActivity.getValue() == NextActivity.MAIN_PAGE) {
            return new MainActivity();
        } else {
            return new SetupActivity();
        }
    }
}
