/*
 * Declares the Room database: the three entity classes define its tables, the version is 1 and no
 * schema is exported. Each abstract getter returns the DAO for one table's queries.
 */
package com.dravano.traveltogether.model.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dravano.traveltogether.model.database.dao.PassengerDAO;
import com.dravano.traveltogether.model.database.dao.TransmissionHistoryDAO;
import com.dravano.traveltogether.model.database.dao.TravelGroupDAO;
import com.dravano.traveltogether.model.enity.Passenger;
import com.dravano.traveltogether.model.enity.TransmissionHistory;
import com.dravano.traveltogether.model.enity.TravelGroup;

/**
 * The app's Room database of passengers, their beacons' transmission history and travel groups.
 */
@Database(entities = {Passenger.class, TransmissionHistory.class, TravelGroup.class}, version = 1, exportSchema = false)
public abstract class TravelAppDatabase extends RoomDatabase {
    // TravelAppDatabase_Impl implements this and the other getters; it creates each DAO once and
    // returns the same instance afterwards.
    public abstract PassengerDAO getPassengerDAO();

    public abstract TransmissionHistoryDAO getTransmissionHistoryDAO();

    public abstract TravelGroupDAO getTravelGroupDAO();
}
