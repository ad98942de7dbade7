/*
 * Implements TransmissionHistoryDAO against a RoomDatabase, in the same pattern as the passenger
 * access code. The constructor prepares reusable statements for insert, delete, entity update, the
 * keyed bulk update and the table clear. Each write runs in its own transaction, which commits
 * only when the statement finishes. Reads acquire a pooled query, bind a threshold or beacon
 * number, and map cursor rows into TransmissionHistory objects, Integers or a boolean. They close
 * the cursor and release the query in finally. The threshold reads all apply one rule,
 * last_transmitted_time < threshold.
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

import com.dravano.traveltogether.model.enity.TransmissionHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransmissionHistoryDAO_Impl implements TransmissionHistoryDAO {
	// Every adapter, prepared statement and query in this class runs through this database.
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<TransmissionHistory> __insertionAdapterOfTransmissionHistory;

	private final EntityDeletionOrUpdateAdapter<TransmissionHistory> __deletionAdapterOfTransmissionHistory;

	private final EntityDeletionOrUpdateAdapter<TransmissionHistory> __updateAdapterOfTransmissionHistory;

	private final SharedSQLiteStatement __preparedStmtOfUpdateTransmissionHistory;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAllTransmissionHistory;

	public TransmissionHistoryDAO_Impl(final RoomDatabase __db) {
		this.__db = __db;
		// Binds record_id, beacon_number, last_transmitted_time and voltage in column order; each
		// is bound as a number, with no NULL case.
		this.__insertionAdapterOfTransmissionHistory =
		  new EntityInsertionAdapter<TransmissionHistory>(__db) {
			  @Override
			  protected void bind(final SupportSQLiteStatement statement, final TransmissionHistory value) {
				  statement.bindLong(1, value.getRecordId());
				  statement.bindLong(2, value.getBeaconNumber());
				  statement.bindLong(3, value.getLastTransmittedTimestamp());
				  statement.bindDouble(4, value.getVoltage());
			  }

			  @Override
			  protected String createQuery() {
				  // nullif(?, 0) sends a record_id of 0 as NULL, so a new record does not insert
				  // the literal key 0. OR ABORT throws on a constraint clash instead of
				  // overwriting.
				  return "INSERT OR ABORT INTO `transmission_history_table` (`record_id`,`beacon_number`,`last_transmitted_time`,`voltage`) VALUES (nullif(?, 0),?,?,?)";
			  }
		  };
		this.__deletionAdapterOfTransmissionHistory =
		  new EntityDeletionOrUpdateAdapter<TransmissionHistory>(__db) {
			  @Override
			  protected void bind(final SupportSQLiteStatement statement,
								  final TransmissionHistory value) {
				  // Deletion matches on record_id only; the beacon number, time and voltage of the
				  // passed object are ignored.
				  statement.bindLong(1, value.getRecordId());
			  }

			  @Override
			  protected String createQuery() {
				  return "DELETE FROM `transmission_history_table` WHERE `record_id` = ?";
			  }
		  };
		this.__updateAdapterOfTransmissionHistory =
		  new EntityDeletionOrUpdateAdapter<TransmissionHistory>(__db) {
			  @Override
			  protected void bind(final SupportSQLiteStatement statement,
								  final TransmissionHistory value) {
				  statement.bindLong(1, value.getRecordId());
				  statement.bindLong(2, value.getBeaconNumber());
				  statement.bindLong(3, value.getLastTransmittedTimestamp());
				  statement.bindDouble(4, value.getVoltage());
				  // record_id is bound again for the WHERE placeholder, so the row is found by its
				  // key and the key written back is unchanged. For record 3 this gives SET
				  // record_id = 3, ... WHERE record_id = 3.
				  statement.bindLong(5, value.getRecordId());
			  }

			  @Override
			  protected String createQuery() {
				  return "UPDATE OR ABORT `transmission_history_table` SET `record_id` = ?,`beacon_number` = ?,`last_transmitted_time` = ?,`voltage` = ? WHERE `record_id` = ?";
			  }
		  };
		// Statement for the keyed bulk update; its three placeholders are time, voltage and beacon
		// number, in that order.
		this.__preparedStmtOfUpdateTransmissionHistory =
		  new SharedSQLiteStatement(__db) {
			  @Override
			  public String createQuery() {
				  final String _query = "UPDATE transmission_history_table SET last_transmitted_time =?, voltage =? WHERE beacon_number =?";
				  return _query;
			  }
		  };
		this.__preparedStmtOfDeleteAllTransmissionHistory =
		  new SharedSQLiteStatement(__db) {
			  @Override
			  public String createQuery() {
				  final String _query = "DELETE FROM transmission_history_table";
				  return _query;
			  }
		  };
	}

	@Override
	public long addTransmissionHistory(final TransmissionHistory transmissionHistory) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			// Returns the new row id. An aborted insert throws before setTransactionSuccessful, so
			// endTransaction rolls back.
			final long _result =
			  this.__insertionAdapterOfTransmissionHistory.insertAndReturnId(transmissionHistory);
			this.__db.setTransactionSuccessful();
			return _result;
		} finally {
			this.__db.endTransaction();
		}
	}

	@Override
	public void deleteTransmissionHistory(final TransmissionHistory transmissionHistory) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			// Deletes the row with this record_id; if none exists, nothing changes.
			this.__deletionAdapterOfTransmissionHistory.handle(transmissionHistory);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}
	}

	@Override
	public void updateTransmissionHistory(final TransmissionHistory transmissionHistory) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			// Overwrites all columns of the row with the same record_id, using the object's
			// current values.
			this.__updateAdapterOfTransmissionHistory.handle(transmissionHistory);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}
	}

	@Override
	public void updateTransmissionHistory(final long timeStamp, final double voltage,
										  final int beaconNumber) {
		this.__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt =
		  this.__preparedStmtOfUpdateTransmissionHistory.acquire();
		// Arguments bind in placeholder order: timeStamp to 1, voltage to 2, beaconNumber to 3.
		// Calling with (5000, 3.1, 12) sets last_transmitted_time to 5000 and voltage to 3.1 on
		// every row for beacon 12.
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, timeStamp);
		_argIndex = 2;
		_stmt.bindDouble(_argIndex, voltage);
		_argIndex = 3;
		_stmt.bindLong(_argIndex, beaconNumber);
		// The outer finally returns the shared statement even if the update or the commit throws;
		// the inner finally ends the transaction.
		try {
			this.__db.beginTransaction();
			try {
				_stmt.executeUpdateDelete();
				this.__db.setTransactionSuccessful();
			} finally {
				this.__db.endTransaction();
			}
		} finally {
			this.__preparedStmtOfUpdateTransmissionHistory.release(_stmt);
		}
	}

	@Override
	public void deleteAllTransmissionHistory() {
		this.__db.assertNotSuspendingTransaction();
		// Acquired before the transaction and released after it, whatever happens inside.
		final SupportSQLiteStatement _stmt =
		  this.__preparedStmtOfDeleteAllTransmissionHistory.acquire();
		try {
			this.__db.beginTransaction();
			try {
				// Deletes every row; an empty table raises no error.
				_stmt.executeUpdateDelete();
				this.__db.setTransactionSuccessful();
			} finally {
				this.__db.endTransaction();
			}
		} finally {
			this.__preparedStmtOfDeleteAllTransmissionHistory.release(_stmt);
		}
	}

	@Override
	public List<TransmissionHistory> getAllTransmissionHistory() {
		// Rows come back sorted by beacon_number ascending; rows with the same beacon number have
		// no set order.
		final String _sql = "SELECT * FROM transmission_history_table ORDER BY beacon_number";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			// Column positions are resolved by name once, before the loop, and a missing column
			// throws here.
			final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
			final int _cursorIndexOfBeaconNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_number");
			final int _cursorIndexOfLastTransmittedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_transmitted_time");
			final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
			// The initial capacity is the row count, so the list does not grow while filling. An
			// empty table gives an empty list, never null.
			final List<TransmissionHistory> _result = new ArrayList<TransmissionHistory>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final TransmissionHistory _item;
				final int _tmpRecordId;
				_tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
				final int _tmpBeaconNumber;
				_tmpBeaconNumber = _cursor.getInt(_cursorIndexOfBeaconNumber);
				final long _tmpLastTransmittedTimestamp;
				_tmpLastTransmittedTimestamp = _cursor.getLong(_cursorIndexOfLastTransmittedTimestamp);
				final double _tmpVoltage;
				_tmpVoltage = _cursor.getDouble(_cursorIndexOfVoltage);
				_item = new TransmissionHistory(_tmpRecordId, _tmpBeaconNumber, _tmpLastTransmittedTimestamp, _tmpVoltage);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public boolean hasInactiveBeacons(final long timeThreshold) {
		// EXISTS yields one row holding 1 or 0, and LIMIT 1 lets the inner scan stop at the first
		// old row. With threshold 1000 and stored times 900 and 1200, the 900 row makes the result
		// true. With times 1000 and 1200 it is false, because the comparison is strict.
		final String _sql = "SELECT EXISTS(SELECT 1 FROM transmission_history_table WHERE last_transmitted_time < ? LIMIT 1)";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, timeThreshold);
		this.__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			final boolean _result;
			// With no cursor row the answer is false; otherwise any nonzero value means at least
			// one inactive row.
			if (_cursor.moveToFirst()) {
				final int _tmp;
				_tmp = _cursor.getInt(0);
				_result = _tmp != 0;
			} else {
				_result = false;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<Integer> getInactiveBeaconNumbers(final long timeThreshold) {
		final String _sql = "SELECT beacon_number FROM transmission_history_table WHERE last_transmitted_time < ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, timeThreshold);
		this.__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			// Each value is read from column 0, the only selected column; a NULL beacon_number
			// becomes a null element rather than 0.
			final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Integer _item;
				if (_cursor.isNull(0)) {
					_item = null;
				} else {
					_item = _cursor.getInt(0);
				}
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<TransmissionHistory> getInactiveTransmissionHistory(final long timeThreshold) {
		final String _sql = "SELECT * FROM transmission_history_table WHERE last_transmitted_time < ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, timeThreshold);
		this.__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
			final int _cursorIndexOfBeaconNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_number");
			final int _cursorIndexOfLastTransmittedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_transmitted_time");
			final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
			// Uses the same mapping as getAllTransmissionHistory, but keeps only rows with
			// last_transmitted_time below the threshold, and no ordering is requested.
			final List<TransmissionHistory> _result = new ArrayList<TransmissionHistory>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final TransmissionHistory _item;
				final int _tmpRecordId;
				_tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
				final int _tmpBeaconNumber;
				_tmpBeaconNumber = _cursor.getInt(_cursorIndexOfBeaconNumber);
				final long _tmpLastTransmittedTimestamp;
				_tmpLastTransmittedTimestamp = _cursor.getLong(_cursorIndexOfLastTransmittedTimestamp);
				final double _tmpVoltage;
				_tmpVoltage = _cursor.getDouble(_cursorIndexOfVoltage);
				_item = new TransmissionHistory(_tmpRecordId, _tmpBeaconNumber, _tmpLastTransmittedTimestamp, _tmpVoltage);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public TransmissionHistory getTransmissionHistoryByBeaconNumber(final int beaconNumber) {
		final String _sql = "SELECT * FROM transmission_history_table WHERE beacon_number ==?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, beaconNumber);
		this.__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
			final int _cursorIndexOfBeaconNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_number");
			final int _cursorIndexOfLastTransmittedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_transmitted_time");
			final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "voltage");
			final TransmissionHistory _result;
			// Only the first matching row is mapped. A beacon with several rows yields whichever
			// one the database returns first, and a beacon with none yields null.
			if (_cursor.moveToFirst()) {
				final int _tmpRecordId;
				_tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
				final int _tmpBeaconNumber;
				_tmpBeaconNumber = _cursor.getInt(_cursorIndexOfBeaconNumber);
				final long _tmpLastTransmittedTimestamp;
				_tmpLastTransmittedTimestamp = _cursor.getLong(_cursorIndexOfLastTransmittedTimestamp);
				final double _tmpVoltage;
				_tmpVoltage = _cursor.getDouble(_cursorIndexOfVoltage);
				_result = new TransmissionHistory(_tmpRecordId, _tmpBeaconNumber, _tmpLastTransmittedTimestamp, _tmpVoltage);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	// Returns an empty list, since no column here needs a type converter.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
