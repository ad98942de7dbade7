package com.dravano.traveltogether.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;

import java.io.File;

public class DeviceUtil {

    private static final String APP_FOLDER = "Travel Together";
    private static final String LOG_FOLDER = "Logs";
    private static final String DATA_FOLDER = "Data";
    private static final String IMAGE_FOLDER = "Images";

    /**
     * method to set the device's orientation to portrait
     *
     * @param context  Application Context
     * @param activity current activity to set orientation
     */
    public static void setDeviceOrientation(Context context, Activity activity) {
        isTablet(context);

        // Portrait is requested on every device, tablet or not.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * detects whether the device is a tablet based on its screen size.
     * uses the screen layout configuration size attribute to determine if the
     * device has a large screen, which typically indicates a tablet
     *
     * @param context Application Context
     * @return returns true if the device is a tablet, or false otherwise
     */
    private static boolean isTablet(Context context) {
        // Masks out the size bits. Both LARGE and XLARGE screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * creates folders used to interact with the device
     *
     * @param context Application Context
     */
    public static void createAppFolders(Context context) {
        // mkdirs creates missing parents, so images can be created even if data is not yet
        // present. The mkdirs results are not checked.
        String appPath = getAppPath(context);

        String logsPath = getLogPath(context);
        String dataPath = getDataPath(context);
        String imagesPath = getImagesPath(context);

        File appFolder = new File(appPath);

        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }

        File dataFolder = new File(dataPath);
        if (!dataFolder.exists()) {
            dataFolder.mkdirs();
        }

        File logsFolder = new File(logsPath);
        if (!logsFolder.exists()) {
            logsFolder.mkdirs();
        }

        File imagesFolder = new File(imagesPath);
        if (!imagesFolder.exists()) {
            imagesFolder.mkdirs();
        }
    }

    /**
     * The context is not read. The path is the external storage root followed by "Travel
     * Together".
     */
    private static String getAppPath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_FOLDER;
    }

    public static String getLogPath(Context context) {
        return getAppPath(context) + File.separator + LOG_FOLDER;
    }

    public static String getDataPath(Context context) {
        return getAppPath(context) + File.separator + DATA_FOLDER;
    }

    /**
     * Images sit inside the data folder, giving root/Travel Together/Data/Images. The company logo
     * is looked up here.
     */
    public static String getImagesPath(Context context) {
        return getDataPath(context) + File.separator + IMAGE_FOLDER;
    }
}
