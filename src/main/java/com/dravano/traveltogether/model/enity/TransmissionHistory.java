/*
 * Holds one record of transmission_history_table: a beacon number, the time it last transmitted
 * and a voltage, keyed by a record id that the database generates.
 */
package com.dravano.traveltogether.model.enity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "transmission_history_table")
public class TransmissionHistory {

    /**
     * With autoGenerate, a recordId of 0 at insert time lets the database assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "record_id")
    int recordId;

    @ColumnInfo(name = "beacon_number")
    int beaconNumber;

    /**
     * The column name differs from the field name, so queries must use last_transmitted_time.
     */
    @ColumnInfo(name = "last_transmitted_time")
    long lastTransmittedTimestamp;

    @ColumnInfo(name = "voltage")
    double voltage;

    @Ignore
    public TransmissionHistory() {

    }

    @Ignore
    public TransmissionHistory(int beaconNumber, long lastTransmittedTimestamp, double voltage) {
        this.beaconNumber = beaconNumber;
        this.lastTransmittedTimestamp = lastTransmittedTimestamp;
        this.voltage = voltage;
    }

    /**
     * The one constructor Room uses to rebuild a stored record, including its key.
     */
    public TransmissionHistory(int recordId, int beaconNumber, long lastTransmittedTimestamp, double voltage) {
        this.recordId = recordId;
        this.beaconNumber = beaconNumber;
        this.lastTransmittedTimestamp = lastTransmittedTimestamp;
        this.voltage = voltage;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getBeaconNumber() {
        return beaconNumber;
    }

    public void setBeaconNumber(int beaconNumber) {
        this.beaconNumber = beaconNumber;
    }

    public long getLastTransmittedTimestamp() {
        return lastTransmittedTimestamp;
    }

    public void setLastTransmittedTimestamp(long lastTransmittedTimestamp) {
        this.lastTransmittedTimestamp = lastTransmittedTimestamp;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }


}
