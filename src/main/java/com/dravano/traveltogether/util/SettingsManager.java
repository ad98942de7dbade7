/*
 * Keeps the app's settings in one private SharedPreferences file: a group name and a tour name,
 * plus flags for setup completed, started, ready and scanning. Each setter writes one key with
 * apply, which updates the in-memory values at once and saves to disk in the background. Each
 * getter returns an empty string or false when its key was never written.
 */
package com.dravano.traveltogether.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsManager {

    private static final String PREFERENCES_NAME = "travelTogetherSettings";


    private static final String GROUP_NAME = "groupName";
    private static final String TOUR_NAME = "tourName";

    private static final String SETUP_COMPLETED = "setupCompleted";
    private static final String STARTED = "started";
    private static final String READY = "ready";
    /**
     * This value persists across restarts and is separate from BLEScanner's in-memory flag;
     * nothing in this class keeps the two in step.
     */
    private static final String SCANNING = "scanning";

    private final SharedPreferences sharedPreferences;

    private static SettingsManager instance;

    /**
     * Private, so getInstance is the only way to obtain the preferences wrapper.
     */
    private SettingsManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the application context instead of the caller's, so the single instance does not hold
     * an activity. The method is synchronized so that concurrent first calls create only one
     * instance.
     */
    public static synchronized SettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setGroupName(String groupName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(GROUP_NAME, groupName);
        editor.apply();
    }

    public String getGroupName() {
        // An empty string, not null, means no group name was saved.
        return sharedPreferences.getString(GROUP_NAME, "");
    }

    public void setTourName(String tourName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TOUR_NAME, tourName);
        editor.apply();
    }

    public String getTourName() {
        return sharedPreferences.getString(TOUR_NAME, "");
    }

    public void setSetupCompleted(boolean setupCompleted) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SETUP_COMPLETED, setupCompleted);
        editor.apply();
    }

    public boolean isSetupCompleted() {
        return sharedPreferences.getBoolean(SETUP_COMPLETED, false);
    }

    public void setStarted(boolean started) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(STARTED, started);
        editor.apply();
    }

    public boolean isStarted() {
        return sharedPreferences.getBoolean(STARTED, false);
    }

    public void setReady(boolean ready) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(READY, ready);
        editor.apply();
    }

    public boolean isReady() {
        return sharedPreferences.getBoolean(READY, false);
    }


    public void setScanning(boolean scanning) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SCANNING, scanning);
        editor.apply();
    }

    public boolean isScanning() {
        return sharedPreferences.getBoolean(SCANNING, false);
    }


}
