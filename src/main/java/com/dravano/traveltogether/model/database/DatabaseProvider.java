package com.dravano.traveltogether.model.database;

import android.content.Context;

import androidx.room.Room;

/**
 * Builds the one database of the process. A fresh install starts from the prepackaged copy in
 * the assets, which holds the travel groups.
 */
public class DatabaseProvider {
    private static final String DATABASE_NAME = "travel_together_database";
    private static final String DATABASE_ASSET = "databases/travel_together.db";

    private static volatile TravelAppDatabase database;

    public static TravelAppDatabase getDatabase(Context context) {
        if (database == null) {
            synchronized (DatabaseProvider.class) {
                if (database == null) {
                    database = Room.databaseBuilder(context.getApplicationContext(), TravelAppDatabase.class, DATABASE_NAME)
                            .createFromAsset(DATABASE_ASSET)
                            .build();
                }
            }
        }
        return database;
    }
}
