/*
 * Implements PassengerDAO against a RoomDatabase. The constructor builds one statement holder per
 * write operation and keeps them for the object's lifetime. Each write method runs its statement
 * in its own transaction, which commits only when the statement finishes without throwing. Each
 * lookup acquires a pooled query, binds its argument and maps the first cursor row into a
 * Passenger, or null if there is none; it closes the cursor and releases the query in finally. In
 * every statement the binding order must match the ? placeholders of its SQL text.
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

import com.dravano.traveltogether.model.enity.Passenger;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PassengerDAO_Impl implements PassengerDAO {
	// Every adapter, prepared statement and query in this class runs through this database.
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<Passenger> __insertionAdapterOfPassenger;

	private final EntityDeletionOrUpdateAdapter<Passenger> __deletionAdapterOfPassenger;

	private final EntityDeletionOrUpdateAdapter<Passenger> __updateAdapterOfPassenger;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAllPassengers;

	public PassengerDAO_Impl(final RoomDatabase __db) {
		this.__db = __db;
		// Binds values in the order id, beacon_number, beacon_address, passenger_name,
		// passenger_group; each nullable string is bound as SQL NULL instead of being passed to
		// bindString.
		this.__insertionAdapterOfPassenger =
		  new EntityInsertionAdapter<Passenger>(__db) {
			  @Override
			  protected void bind(final SupportSQLiteStatement statement, final Passenger value) {
				  statement.bindLong(1, value.getId());
				  statement.bindLong(2, value.getBeaconNumber());
				  if (value.getBeaconAddress() == null) {
					  statement.bindNull(3);
				  } else {
					  statement.bindString(3, value.getBeaconAddress());
				  }
				  if (value.getPassengerName() == null) {
					  statement.bindNull(4);
				  } else {
					  statement.bindString(4, value.getPassengerName());
				  }
				  if (value.getPassengerGroup() == null) {
					  statement.bindNull(5);
				  } else {
					  statement.bindString(5, value.getPassengerGroup());
				  }
			  }

			  @Override
			  protected String createQuery() {
				  // nullif(?, 0) turns an id of 0 into NULL, so an unsaved Passenger with id 0
				  // does not insert the literal key 0, while a nonzero id is inserted as given. OR
				  // ABORT makes a constraint clash throw instead of replacing the row.
				  return "INSERT OR ABORT INTO `passenger_table` (`id`,`beacon_number`,`beacon_address`,`passenger_name`,`passenger_group`) VALUES (nullif(?, 0),?,?,?,?)";
			  }
		  };
		this.__deletionAdapterOfPassenger =
		  new EntityDeletionOrUpdateAdapter<Passenger>(__db) {
			  @Override
			  protected void bind(final SupportSQLiteStatement statement, final Passenger value) {
				  // Only the id is bound, so a Passenger that holds just the right id is enough to
				  // delete the row; its other fields are ignored.
				  statement.bindLong(1, value.getId());
			  }

			  @Override
			  protected String createQuery() {
				  return "DELETE FROM `passenger_table` WHERE `id` = ?";
			  }
		  };
		this.__updateAdapterOfPassenger =
		  new EntityDeletionOrUpdateAdapter<Passenger>(__db) {
			  @Override
			  protected void bind(final SupportSQLiteStatement statement, final Passenger value) {
				  statement.bindLong(1, value.getId());
				  statement.bindLong(2, value.getBeaconNumber());
				  if (value.getBeaconAddress() == null) {
					  statement.bindNull(3);
				  } else {
					  statement.bindString(3, value.getBeaconAddress());
				  }
				  if (value.getPassengerName() == null) {
					  statement.bindNull(4);
				  } else {
					  statement.bindString(4, value.getPassengerName());
				  }
				  if (value.getPassengerGroup() == null) {
					  statement.bindNull(5);
				  } else {
					  statement.bindString(5, value.getPassengerGroup());
				  }
				  // The id is bound a second time, as parameter 6, for the WHERE placeholder. The
				  // SET list also writes id, but with the same value, so the key never changes.
				  // For id 7 the statement becomes SET id = 7, ... WHERE id = 7, and if no row has
				  // id 7 nothing is written.
				  statement.bindLong(6, value.getId());
			  }

			  @Override
			  protected String createQuery() {
				  return "UPDATE OR ABORT `passenger_table` SET `id` = ?,`beacon_number` = ?,`beacon_address` = ?,`passenger_name` = ?,`passenger_group` = ? WHERE `id` = ?";
			  }
		  };
		// A reusable statement for clearing the table; each use must acquire it and release it
		// afterwards.
		this.__preparedStmtOfDeleteAllPassengers =
		  new SharedSQLiteStatement(__db) {
			  @Override
			  public String createQuery() {
				  final String _query = "DELETE FROM passenger_table";
				  return _query;
			  }
		  };
	}

	@Override
	public long addPassenger(final Passenger passenger) {
		// Room's guard against running this blocking call inside a suspending transaction; every
		// method here makes the same check before touching the database.
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			// Returns the row id of the inserted row. If the insert aborts, the exception skips
			// setTransactionSuccessful and endTransaction rolls back.
			final long _result = this.__insertionAdapterOfPassenger.insertAndReturnId(passenger);
			this.__db.setTransactionSuccessful();
			return _result;
		} finally {
			// Ending the transaction in finally closes it on every path; it commits only when
			// setTransactionSuccessful was reached.
			this.__db.endTransaction();
		}
	}

	@Override
	public void deletePassenger(final Passenger passenger) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			// Runs DELETE ... WHERE id = ? for this passenger; a missing row deletes nothing and
			// raises no error.
			this.__deletionAdapterOfPassenger.handle(passenger);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}
	}

	@Override
	public void updatePassenger(final Passenger passenger) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			// Rewrites every column of the row whose id matches, so fields left null on the object
			// overwrite the stored values with NULL.
			this.__updateAdapterOfPassenger.handle(passenger);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}
	}

	@Override
	public void deleteAllPassengers() {
		this.__db.assertNotSuspendingTransaction();
		// Acquired before the transaction and released in the outer finally, so the shared
		// statement is returned even if the delete or the commit throws.
		final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllPassengers.acquire();
		try {
			this.__db.beginTransaction();
			try {
				_stmt.executeUpdateDelete();
				this.__db.setTransactionSuccessful();
			} finally {
				this.__db.endTransaction();
			}
		} finally {
			this.__preparedStmtOfDeleteAllPassengers.release(_stmt);
		}
	}

	@Override
	public Passenger getPassengerByBeaconNumber(final int beaconNumber) {
		final String _sql = "SELECT * FROM passenger_table WHERE beacon_number ==?";
		// A pooled query with one bind slot, released in the finally block after the cursor is
		// closed.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, beaconNumber);
		this.__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			// Column positions are looked up by name, so a renamed or dropped column throws here
			// instead of reading the wrong data.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfBeaconNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_number");
			final int _cursorIndexOfBeaconAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_address");
			final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_name");
			final int _cursorIndexOfPassengerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_group");
			final Passenger _result;
			// Only the first matching row is read. If several passengers share the beacon number
			// the rest are ignored, and no match returns null.
			if (_cursor.moveToFirst()) {
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final int _tmpBeaconNumber;
				_tmpBeaconNumber = _cursor.getInt(_cursorIndexOfBeaconNumber);
				final String _tmpBeaconAddress;
				if (_cursor.isNull(_cursorIndexOfBeaconAddress)) {
					_tmpBeaconAddress = null;
				} else {
					_tmpBeaconAddress = _cursor.getString(_cursorIndexOfBeaconAddress);
				}
				final String _tmpPassengerName;
				if (_cursor.isNull(_cursorIndexOfPassengerName)) {
					_tmpPassengerName = null;
				} else {
					_tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
				}
				final String _tmpPassengerGroup;
				if (_cursor.isNull(_cursorIndexOfPassengerGroup)) {
					_tmpPassengerGroup = null;
				} else {
					_tmpPassengerGroup = _cursor.getString(_cursorIndexOfPassengerGroup);
				}
				_result = new Passenger(_tmpId, _tmpBeaconNumber, _tmpBeaconAddress, _tmpPassengerName, _tmpPassengerGroup);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public Passenger getPassengerByBeaconAddress(final String beaconAddress) {
		final String _sql = "SELECT * FROM passenger_table WHERE beacon_address ==?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null address binds SQL NULL, and beacon_address == NULL is never true in SQL. The
		// lookup then returns null even if rows with a null address exist.
		if (beaconAddress == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, beaconAddress);
		}
		this.__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfBeaconNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_number");
			final int _cursorIndexOfBeaconAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon_address");
			final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_name");
			final int _cursorIndexOfPassengerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_group");
			final Passenger _result;
			if (_cursor.moveToFirst()) {
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final int _tmpBeaconNumber;
				_tmpBeaconNumber = _cursor.getInt(_cursorIndexOfBeaconNumber);
				final String _tmpBeaconAddress;
				if (_cursor.isNull(_cursorIndexOfBeaconAddress)) {
					_tmpBeaconAddress = null;
				} else {
					_tmpBeaconAddress = _cursor.getString(_cursorIndexOfBeaconAddress);
				}
				final String _tmpPassengerName;
				if (_cursor.isNull(_cursorIndexOfPassengerName)) {
					_tmpPassengerName = null;
				} else {
					_tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
				}
				final String _tmpPassengerGroup;
				if (_cursor.isNull(_cursorIndexOfPassengerGroup)) {
					_tmpPassengerGroup = null;
				} else {
					_tmpPassengerGroup = _cursor.getString(_cursorIndexOfPassengerGroup);
				}
				_result = new Passenger(_tmpId, _tmpBeaconNumber, _tmpBeaconAddress, _tmpPassengerName, _tmpPassengerGroup);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public int[] getAllPassengerNumbers() {
		final String _sql = "SELECT beacon_number FROM passenger_table";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
		try {
			// The array is sized from the row count before reading. Each row fills the next slot
			// from column 0, the only selected column, and an empty table yields an empty array.
			final int[] _result = new int[_cursor.getCount()];
			int _index = 0;
			while (_cursor.moveToNext()) {
				final int _item;
				_item = _cursor.getInt(0);
				_result[_index] = _item;
				_index++;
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
