/*
 * Declares Room operations on travel groups: insert returning the row id, delete and update by
 * entity, a full clear, and two lookups by group name.
 */
package com.dravano.traveltogether.model.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dravano.traveltogether.model.enity.TravelGroup;

/**
 * The Database Access Object to manipulate rows in {@link TravelGroup}
 */
@Dao
public interface TravelGroupDAO {
	@Insert
	long addGroup(TravelGroup group);

	@Delete
	void deleteGroup(TravelGroup group);

	@Update
	void updateGroup(TravelGroup group);

	@Query("DELETE FROM travel_group_table")
	void deleteAllTravelGroups();

	/**
	 * LIKE compares ASCII letters without regard to case and treats % and _ in groupName as
	 * wildcards; isGroupEnabled matches the same way.
	 */
	@Query("SELECT * FROM travel_group_table where group_name LIKE :groupName")
	TravelGroup getGroupByName(String groupName);

	@Query("SELECT is_group_enabled FROM travel_group_table where group_name LIKE :groupName")
	Boolean isGroupEnabled(String groupName);
}
