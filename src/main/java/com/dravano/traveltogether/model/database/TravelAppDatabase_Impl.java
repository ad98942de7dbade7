/*
 * Gives Room the concrete database. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops and checks the passenger, transmission history and travel group tables, and the
 * open helper factory from the configuration opens the file. When the database opens, the delegate
 * keeps the connection and starts the invalidation tracker, which watches the same three tables.
 * The DAO getters each build their DAO_Impl lazily with this database and then reuse it, and
 * clearAllTables empties all three tables in one transaction.
 */
package com.dravano.traveltogether.model.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravano.traveltogether.model.database.dao.PassengerDAO;
import com.dravano.traveltogether.model.database.dao.PassengerDAO_Impl;
import com.dravano.traveltogether.model.database.dao.TransmissionHistoryDAO;
import com.dravano.traveltogether.model.database.dao.TransmissionHistoryDAO_Impl;
import com.dravano.traveltogether.model.database.dao.TravelGroupDAO;
import com.dravano.traveltogether.model.database.dao.TravelGroupDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The implementation Room looks up by name: creates and checks the three tables the DAO_Impl
 * classes read and write, and hands out one instance of each DAO_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TravelAppDatabase_Impl extends TravelAppDatabase {
  // Volatile so that the unsynchronized first read in each getter sees a DAO fully built by
  // another thread.
  private volatile PassengerDAO _passengerDAO;

  private volatile TransmissionHistoryDAO _transmissionHistoryDAO;

  private volatile TravelGroupDAO _travelGroupDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version, 1, matches the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run without failing against a file that already has the tables.
        // passenger_table takes its id from the caller, while the other two tables assign their
        // keys with AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `passenger_table` (`id` INTEGER NOT NULL, `beacon_number` INTEGER NOT NULL, `beacon_address` TEXT, `passenger_name` TEXT, `passenger_group` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `transmission_history_table` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beacon_number` INTEGER NOT NULL, `last_transmitted_time` INTEGER NOT NULL, `voltage` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `travel_group_table` (`group_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_name` TEXT, `is_enabled` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room recreates the schema, for example under a destructive migration; every
        // row is lost.
        db.execSQL("DROP TABLE IF EXISTS `passenger_table`");
        db.execSQL("DROP TABLE IF EXISTS `transmission_history_table`");
        db.execSQL("DROP TABLE IF EXISTS `travel_group_table`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the opened connection in RoomDatabase's field, then lets the tracker set up its
        // change tracking on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // A prepackaged database has no identity hash yet, so its tables are compared column by
        // column with the ones the DAO_Impl classes use.
        final HashMap<String, TableInfo.Column> _columnsPassengerTable = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, SQL type, not-null, position in the primary key (0 when
        // the column is not part of it), default value and the source of the definition. id is the
        // only key column, so its position is 1.
        _columnsPassengerTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerTable.put("beacon_number", new TableInfo.Column("beacon_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The text columns are nullable, so the entity's String fields may hold null.
        _columnsPassengerTable.put("beacon_address", new TableInfo.Column("beacon_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerTable.put("passenger_name", new TableInfo.Column("passenger_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerTable.put("passenger_group", new TableInfo.Column("passenger_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPassengerTable = new TableInfo("passenger_table", _columnsPassengerTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPassengerTable = TableInfo.read(db, "passenger_table");
        // TableInfo equality compares columns, foreign keys and indices, so an extra, missing or
        // retyped column fails validation.
        if (!_infoPassengerTable.equals(_existingPassengerTable)) {
          // Returning here stops at the first mismatch, so the message names only one table, with
          // its expected and found layouts.
          return new RoomOpenHelper.ValidationResult(false, "passenger_table(com.dravano.traveltogether.model.enity.Passenger).\n"
                  + " Expected:\n" + _infoPassengerTable + "\n"
                  + " Found:\n" + _existingPassengerTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTransmissionHistoryTable = new HashMap<String, TableInfo.Column>(4);
        // record_id is the key; the time is stored as INTEGER and the voltage as REAL, and both
        // are not null.
        _columnsTransmissionHistoryTable.put("record_id", new TableInfo.Column("record_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransmissionHistoryTable.put("beacon_number", new TableInfo.Column("beacon_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransmissionHistoryTable.put("last_transmitted_time", new TableInfo.Column("last_transmitted_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransmissionHistoryTable.put("voltage", new TableInfo.Column("voltage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTransmissionHistoryTable = new TableInfo("transmission_history_table", _columnsTransmissionHistoryTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTransmissionHistoryTable = TableInfo.read(db, "transmission_history_table");
        if (!_infoTransmissionHistoryTable.equals(_existingTransmissionHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "transmission_history_table(com.dravano.traveltogether.model.enity.TransmissionHistory).\n"
                  + " Expected:\n" + _infoTransmissionHistoryTable + "\n"
                  + " Found:\n" + _existingTransmissionHistoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTravelGroupTable = new HashMap<String, TableInfo.Column>(3);
        _columnsTravelGroupTable.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelGroupTable.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The boolean enabled flag is kept as a not-null INTEGER.
        _columnsTravelGroupTable.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTravelGroupTable = new TableInfo("travel_group_table", _columnsTravelGroupTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTravelGroupTable = TableInfo.read(db, "travel_group_table");
        if (!_infoTravelGroupTable.equals(_existingTravelGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "travel_group_table(com.dravano.traveltogether.model.enity.TravelGroup).\n"
                  + " Expected:\n" + _infoTravelGroupTable + "\n"
                  + " Found:\n" + _existingTravelGroupTable);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f1c2b6e0d4a5f7e8c9b1a2d3e4f5a6b", "9a8b7c6d5e4f3a2b1c0d9e8f7a6b5c4d");
    // Builds the open helper configuration from the Room configuration's file name and the
    // callback above, so every open goes through the create, validate and open steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Names the tables whose writes are tracked; observable queries on any of them rerun after a
    // change. A table left out here would never notify its observers.
    return new InvalidationTracker(this, "passenger_table", "transmission_history_table", "travel_group_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: if one fails, endTransaction in the finally block
      // rolls back, because setTransactionSuccessful was never reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `passenger_table`");
      _db.execSQL("DELETE FROM `transmission_history_table`");
      // DELETE keeps SQLite's AUTOINCREMENT counters, so new record_id and group_id values
      // continue after the old highest ones.
      _db.execSQL("DELETE FROM `travel_group_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public PassengerDAO getPassengerDAO() {
    // Fast path without locking once the DAO exists.
    if (_passengerDAO != null) {
      return _passengerDAO;
    }
    synchronized(this) {
      // Checked again under the lock, so two threads that both saw null still create only one
      // PassengerDAO_Impl.
      if(_passengerDAO == null) {
        _passengerDAO = new PassengerDAO_Impl(this);
      }
      return _passengerDAO;
    }
  }

  @Override
  public TransmissionHistoryDAO getTransmissionHistoryDAO() {
    if (_transmissionHistoryDAO != null) {
      return _transmissionHistoryDAO;
    }
    synchronized(this) {
      if(_transmissionHistoryDAO == null) {
        _transmissionHistoryDAO = new TransmissionHistoryDAO_Impl(this);
      }
      return _transmissionHistoryDAO;
    }
  }

  @Override
  public TravelGroupDAO getTravelGroupDAO() {
    if (_travelGroupDAO != null) {
      return _travelGroupDAO;
    }
    synchronized(this) {
      if(_travelGroupDAO == null) {
        _travelGroupDAO = new TravelGroupDAO_Impl(this);
      }
      return _travelGroupDAO;
    }
  }
}
