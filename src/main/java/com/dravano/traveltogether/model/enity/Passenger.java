/*
 * Describes one row of passenger_table for Room. The row holds a caller-supplied id, a beacon
 * number and beacon address, and the passenger's name and group, each with a plain getter and
 * setter.
 */
package com.dravano.traveltogether.model.enity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "passenger_table")
public class Passenger {

    @PrimaryKey
    int id;

    @ColumnInfo(name = "beacon_number")
    int beaconNumber;

    @ColumnInfo(name = "beacon_address")
    String beaconAddress;

    @ColumnInfo(name = "passenger_name")
    String passengerName;

    @ColumnInfo(name = "passenger_group")
    String passengerGroup;

    @Ignore
    public Passenger() {

    }

    /**
     * Room matches these parameter names to the fields, so renaming a parameter without renaming
     * its field breaks the mapping when rows are read.
     */
    public Passenger(int id, int beaconNumber, String beaconAddress, String passengerName, String passengerGroup) {
        this.id = id;
        this.beaconNumber = beaconNumber;
        this.beaconAddress = beaconAddress;
        this.passengerName = passengerName;
        this.passengerGroup = passengerGroup;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBeaconNumber() {
        return beaconNumber;
    }

    public void setBeaconNumber(int beaconNumber) {
        this.beaconNumber = beaconNumber;
    }

    public String getBeaconAddress() {
        return beaconAddress;
    }

    public void setBeaconAddress(String beaconAddress) {
        this.beaconAddress = beaconAddress;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerGroup() {
        return passengerGroup;
    }

    public void setPassengerGroup(String passengerGroup) {
        this.passengerGroup = passengerGroup;
    }


}
