/*
 * Room entity for travel_group_table, with one row per group: an auto-assigned id, a nullable name
 * and a not-null enabled flag, read and written through the getters and setters.
 */
package com.dravano.traveltogether.model.enity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A travel group: the group code that beacons carry, stored lower-case, and whether it may be used.
 */
@Entity(tableName = "travel_group_table")
public class TravelGroup {

    /**
     * Because autoGenerate is on for an int key, inserting a row with 0 here lets SQLite assign
     * the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "group_id")
    int groupId;

    @ColumnInfo(name = "group_name")
    String groupName;

    @ColumnInfo(name = "is_enabled")
    boolean enabled;

    @Ignore
    public TravelGroup() {

    }

    public TravelGroup(int groupId, String groupName, boolean enabled) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.enabled = enabled;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
