package com.dravano.traveltogether.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends one timestamped line per call to a file named by day, app_logs_yyyyMMdd.txt, in the log
 * folder.
 */
public class Logger {

    private static final String TAG = "FileLogger";
    private static final String LOG_FILE_PREFIX = "app_logs_";
    private static final String LOG_FILE_EXTENSION = ".txt";
    private static final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * HH is the 24-hour clock, so morning and afternoon times print apart.
     */
    private static final SimpleDateFormat LOG_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Synchronized because the shared formats are not thread-safe and the app logs from its
     * background threads as well as the main thread.
     */
    public static synchronized void writeLog(Context context, String text) {
        try {
            Date currentTime = new Date();
            String fileName = LOG_FILE_PREFIX + FILE_DATE_FORMAT.format(currentTime) + LOG_FILE_EXTENSION;
            String logText = LOG_DATE_TIME_FORMAT.format(currentTime) + " " + text;

            // The log folder must already exist, otherwise FileWriter throws and the line is
            // dropped.
            File logFile = new File(DeviceUtil.getLogPath(context), fileName);

            BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true));
            try {
                writer.write(logText);
                writer.newLine();
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            // Failures go only to logcat, and the caller gets no signal.
            Log.e(TAG, "Error writing log to file: " + e.getMessage());
        }
    }



}
