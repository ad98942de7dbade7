/*
 * Declares the Room operations on passenger rows. Insert returns the new row id, delete and update
 * match the passenger by its key, and two lookups each find one passenger, by beacon number or by
 * beacon address.
 */
package com.dravano.traveltogether.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dravano.traveltogether.model.enity.Passenger;

/**
 * The Database Access Object to manipulate rows in {@link Passenger}
 */
@Dao
public interface PassengerDAO {
	@Insert
	long addPassenger(Passenger passenger);

	@Delete
	void deletePassenger(Passenger passenger);

	@Update
	void updatePassenger(Passenger passenger);

	@Query("DELETE FROM passenger_table")
	void deleteAllPassengers();

	@Query("SELECT * FROM passenger_table WHERE beacon_number ==:beaconNumber")
	Passenger getPassengerByBeaconNumber(int beaconNumber);

	@Query("SELECT * FROM passenger_table WHERE beacon_address ==:beaconAddress")
	Passenger getPassengerByBeaconAddress(String beaconAddress);

	/**
	 * Returns every stored beacon number, one element per row, with no ordering requested.
	 */
	@Query("SELECT beacon_number FROM passenger_table")
	int[] getAllPassengerNumbers();
}
