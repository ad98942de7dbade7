/*
 * Implements the travel group DAO on a Room database. The constructor builds four reusable write
 * statements, and each write method runs one of them inside its own transaction, which is
 * committed only if the statement does not throw. The two lookups bind a name into a LIKE query
 * and map the first matching row, if there is one. Every method first calls
 * assertNotSuspendingTransaction. Every statement or cursor that a method acquires is released in
 * a finally block.
 */
package com.dravano.traveltogether.model.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravano.traveltogether.model.enity.TravelGroup;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TravelGroupDAO_Impl implements TravelGroupDAO {
  private final RoomDatabase __db;

  // The insert binds the id through nullif(?, 0), so a group id of 0 is inserted as NULL and the
  // table assigns the key, while any other id is stored as given. OR ABORT makes a duplicate id
  // throw a constraint error instead of replacing the row.
  private final EntityInsertionAdapter<TravelGroup> __insertionAdapterOfTravelGroup;

  private final EntityDeletionOrUpdateAdapter<TravelGroup> __deletionAdapterOfTravelGroup;

  private final EntityDeletionOrUpdateAdapter<TravelGroup> __updateAdapterOfTravelGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTravelGroups;

  public TravelGroupDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTravelGroup = new EntityInsertionAdapter<TravelGroup>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TravelGroup entity) {
        statement.bindLong(1, entity.getGroupId());
        if (entity.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupName());
        }
        // The boolean is stored as 1 or 0, and the reads below turn any non-zero value back into
        // true.
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }

      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `travel_group_table` (`group_id`,`group_name`,`is_enabled`) VALUES (nullif(?, 0),?,?)";
      }
    };
    // The delete matches on group_id alone, so the name and enabled values of the passed group
    // play no part.
    this.__deletionAdapterOfTravelGroup = new EntityDeletionOrUpdateAdapter<TravelGroup>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TravelGroup entity) {
        statement.bindLong(1, entity.getGroupId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `travel_group_table` WHERE `group_id` = ?";
      }
    };
    // The group id is bound twice: once as the new value for group_id and once, as parameter 4, to
    // find the row. A group whose id is not in the table updates nothing.
    this.__updateAdapterOfTravelGroup = new EntityDeletionOrUpdateAdapter<TravelGroup>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TravelGroup entity) {
        statement.bindLong(1, entity.getGroupId());
        if (entity.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGroupName());
        }
        final int _tmp = entity.isEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getGroupId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `travel_group_table` SET `group_id` = ?,`group_name` = ?,`is_enabled` = ? WHERE `group_id` = ?";
      }
    };
    // A single DELETE statement with no parameters, shared between calls; each acquire must be
    // paired with a release.
    this.__preparedStmtOfDeleteAllTravelGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM travel_group_table";
        return _query;
      }
    };
  }

  // Returns the row id reported by the insert. If the insert throws, setTransactionSuccessful is
  // skipped, so endTransaction rolls the transaction back and the exception propagates.
  @Override
  public long addGroup(final TravelGroup travelGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTravelGroup.insertAndReturnId(travelGroup);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGroup(final TravelGroup travelGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTravelGroup.handle(travelGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroup(final TravelGroup travelGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTravelGroup.handle(travelGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTravelGroups() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTravelGroups.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllTravelGroups.release(_stmt);
    }
  }

  @Override
  public TravelGroup getGroupByName(final String groupName) {
    // Binding a null name makes the test group_name LIKE NULL, which matches no row, so null is
    // returned.
    final String _sql = "SELECT * FROM travel_group_table WHERE group_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      // Only the first row is used. SQLite's LIKE ignores ASCII case, so "paris" also finds
      // "Paris"; when several rows match, the rest are ignored.
      final TravelGroup _result;
      if (_cursor.moveToFirst()) {
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        _result = new TravelGroup(_tmpGroupId,_tmpGroupName,_tmpIsEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row matches or when is_enabled is NULL. Otherwise it returns true for any
  // non-zero value, for example 1 gives true and 0 gives false.
  @Override
  public Boolean isGroupEnabled(final String groupName) {
    final String _sql = "SELECT is_enabled FROM travel_group_table WHERE group_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is an int, a String or a boolean mapped to
  // 0/1 by hand above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
