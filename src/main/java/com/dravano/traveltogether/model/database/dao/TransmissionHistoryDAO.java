/*
 * Declares Room operations on the transmission history table. These are insert, delete and update
 * by entity, a bulk update of time and voltage keyed by beacon number, a full clear, and reads
 * that compare last_transmitted_time with a threshold the caller gives. A row counts as inactive
 * when its time is strictly below the threshold, so a time equal to it still counts as active.
 */
package com.dravano.traveltogether.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dravano.traveltogether.model.enity.TransmissionHistory;

import java.util.List;

/**
 * The Database Access Object to manipulate rows in {@link TransmissionHistory}
 */
@Dao
public interface TransmissionHistoryDAO {
	@Insert
	long addTransmissionHistory(TransmissionHistory transmissionHistory);

	@Delete
	void deleteTransmissionHistory(TransmissionHistory transmissionHistory);

	@Update
	void updateTransmissionHistory(TransmissionHistory transmissionHistory);

	/**
	 * Changes every row with the given beacon number, whether that matches none, one or several.
	 */
	@Query("UPDATE transmission_history_table SET last_transmitted_time =:timeStamp, voltage =:voltage" +
	  " WHERE beacon_number =:beaconNumber")
	void updateTransmissionHistory(long timeStamp, double voltage, int beaconNumber);

	@Query("DELETE FROM transmission_history_table")
	void deleteAllTransmissionHistory();

	@Query("SELECT * FROM transmission_history_table ORDER BY beacon_number")
	List<TransmissionHistory> getAllTransmissionHistory();

	/**
	 * Reports only whether any inactive row exists, stopping at the first one found.
	 */
	@Query("SELECT EXISTS(SELECT 1 FROM transmission_history_table WHERE last_transmitted_time < :timeThreshold LIMIT 1)")
	boolean hasInactiveBeacons(long timeThreshold);

	@Query("SELECT beacon_number FROM transmission_history_table WHERE last_transmitted_time < :timeThreshold")
	List<Integer> getInactiveBeaconNumbers(long timeThreshold);

	@Query("SELECT * FROM transmission_history_table WHERE last_transmitted_time < :timeThreshold")
	List<TransmissionHistory> getInactiveTransmissionHistory(long timeThreshold);

	@Query("SELECT * FROM transmission_history_table WHERE beacon_number ==:beaconNumber")
	TransmissionHistory getTransmissionHistoryByBeaconNumber(int beaconNumber);
}
