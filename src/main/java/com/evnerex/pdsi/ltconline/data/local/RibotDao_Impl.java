/*
 * Reads and writes Profile and Name rows through a RoomDatabase. The constructor builds four
 * reusable statement holders: two insert adapters that bind an object's fields to positional
 * parameters, and two shared DELETE statements. Each write method runs its statement in a
 * transaction on the shared database and marks it successful only after the statement returns, so
 * a thrown error rolls the write back. getRibot returns a Flowable that runs a join of Profile and
 * Name and maps each row to a Ribot. It re-runs whenever the invalidation tracker reports a change
 * to either table.
 */
package com.evnerex.pdsi.ltconline.data.local;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.evnerex.pdsi.ltconline.data.model.Name;
import com.evnerex.pdsi.ltconline.data.model.Profile;
import com.evnerex.pdsi.ltconline.data.model.Ribot;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class RibotDao_Impl implements RibotDao {
  /**
   * Owns connections and transactions. Every method here goes through it, and the query Flowable
   * registers against its invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProfile;

  private final EntityInsertionAdapter __insertionAdapterOfName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteName;

  public RibotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a Profile to the eleven parameters in column order, turning null fields into SQL NULL.
    // A null profileId therefore binds NULL, and AUTOINCREMENT assigns the key.
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Because of OR ABORT, a row that breaks a constraint makes the insert throw, for example
        // a repeated profile_id or a null id or email.
        return "INSERT OR ABORT INTO `Profile`(`profile_id`,`id`,`email`,`avatar`,`date_of_birth`,`hex_color`,`bio`,`is_active`,`name_id`,`first`,`last`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        if (value.getProfileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProfileId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateOfBirth());
        }
        if (value.getHexColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHexColor());
        }
        if (value.getBio() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBio());
        }
        final int _tmp;
        // Booleans are stored in the NOT NULL is_active column as 1 or 0; a profile with isActive
        // true binds 1.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The embedded Name fills parameters 9 to 11. With no Name, all three are bound NULL,
        // which the nullable Profile columns accept.
        final Name _name = value.getName();
        if (_name != null) {
          if (_name.getNameId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _name.getNameId());
          }
          if (_name.getFirst() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _name.getFirst());
          }
          if (_name.getLast() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _name.getLast());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    // Uses the same binding scheme for the Name table's three columns. A null first or last binds
    // NULL, which the NOT NULL columns reject when the insert runs.
    this.__insertionAdapterOfName = new EntityInsertionAdapter<Name>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Name`(`name_id`,`first`,`last`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Name value) {
        if (value.getNameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNameId());
        }
        if (value.getFirst() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirst());
        }
        if (value.getLast() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLast());
        }
      }
    };
    // Each shared statement is compiled once and reused. acquire hands back the cached statement
    // unless another caller currently holds it.
    this.__preparedStmtOfDeleteProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Profile";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Name";
        return _query;
      }
    };
  }

  @Override
  public void addProfile(Profile profile) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached. An
    // exception from insert therefore rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addName(Name name) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfName.insert(name);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProfile() {
    // The statement is acquired before the transaction and released only after endTransaction. It
    // stays owned for the whole delete and is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfile.acquire();
    __db.beginTransaction();
    try {
      // Removes every Profile row but leaves Name rows in place; clearing both tables needs
      // deleteName as well.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfile.release(_stmt);
    }
  }

  @Override
  public void deleteName() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteName.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteName.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Ribot>> getRibot() {
    // Pairs each Profile with the Name row whose name_id equals its profile_id. The inner join
    // drops rows that have no match on either side.
    final String _sql = "SELECT * FROM Profile INNER JOIN Name ON Profile.profile_id == Name.name_id";
    // Takes zero bind arguments. The pooled query object is kept for the life of the Flowable and
    // reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names tell RxRoom which invalidations run the callable again, so any write to
    // Profile or Name emits a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"Profile","Name"}, new Callable<List<Ribot>>() {
      @Override
      public List<Ribot> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved once per run; a missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("profile_id");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("date_of_birth");
          final int _cursorIndexOfHexColor = _cursor.getColumnIndexOrThrow("hex_color");
          final int _cursorIndexOfBio = _cursor.getColumnIndexOrThrow("bio");
          final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
          final int _cursorIndexOfNameId = _cursor.getColumnIndexOrThrow("name_id");
          final int _cursorIndexOfFirst = _cursor.getColumnIndexOrThrow("first");
          final int _cursorIndexOfLast = _cursor.getColumnIndexOrThrow("last");
          final int _cursorIndexOfNameId1 = _cursor.getColumnIndexOrThrow("name_id");
          final int _cursorIndexOfFirst1 = _cursor.getColumnIndexOrThrow("first");
          final int _cursorIndexOfLast1 = _cursor.getColumnIndexOrThrow("last");
          // Presized to the row count; an empty result gives an empty list, not null.
          final List<Ribot> _result = new ArrayList<Ribot>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ribot _item;
            final Profile _tmpProfile;
            final Long _tmpProfileId;
            // The profile is left null only when every column in the row is NULL. Even then, a
            // Ribot wrapping that null is created and added.
            if (((_cursor.isNull(_cursorIndexOfProfileId)) && (_cursor.isNull(_cursorIndexOfId)) && (_cursor.isNull(_cursorIndexOfEmail)) && (_cursor.isNull(_cursorIndexOfAvatar)) && (_cursor.isNull(_cursorIndexOfDateOfBirth)) && (_cursor.isNull(_cursorIndexOfHexColor)) && (_cursor.isNull(_cursorIndexOfBio)) && (_cursor.isNull(_cursorIndexOfIsActive)) && (_cursor.isNull(_cursorIndexOfNameId)) && (_cursor.isNull(_cursorIndexOfFirst)) && (_cursor.isNull(_cursorIndexOfLast)) && (_cursor.isNull(_cursorIndexOfNameId1)) && (_cursor.isNull(_cursorIndexOfFirst1)) && (_cursor.isNull(_cursorIndexOfLast1)))) {
              _tmpProfile = null;
            } else {
              // profile_id is read into a Long, so a NULL key gives a null id rather than 0.
              if (_cursor.isNull(_cursorIndexOfProfileId)) {
                _tmpProfileId = null;
              } else {
                _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
              }
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpAvatar;
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
              final String _tmpDateOfBirth;
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
              final String _tmpHexColor;
              _tmpHexColor = _cursor.getString(_cursorIndexOfHexColor);
              final String _tmpBio;
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
              final boolean _tmpIsActive;
              final int _tmp;
              // is_active is read as an int and any non-zero value means true, so 1 maps to true
              // and 0 to false.
              _tmp = _cursor.getInt(_cursorIndexOfIsActive);
              _tmpIsActive = _tmp != 0;
              final Name _tmpName;
              // The Name stays null only if every name column in the row is NULL. Otherwise it is
              // built from the values at the first resolved index of each name column.
              if (((_cursor.isNull(_cursorIndexOfNameId)) && (_cursor.isNull(_cursorIndexOfFirst)) && (_cursor.isNull(_cursorIndexOfLast)) && (_cursor.isNull(_cursorIndexOfNameId1)) && (_cursor.isNull(_cursorIndexOfFirst1)) && (_cursor.isNull(_cursorIndexOfLast1)))) {
                _tmpName = null;
              } else {
                final Long _tmpNameId;
                if (_cursor.isNull(_cursorIndexOfNameId)) {
                  _tmpNameId = null;
                } else {
                  _tmpNameId = _cursor.getLong(_cursorIndexOfNameId);
                }
                final String _tmpFirst;
                _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
                final String _tmpLast;
                _tmpLast = _cursor.getString(_cursorIndexOfLast);
                final Long _tmpNameId1;
                if (_cursor.isNull(_cursorIndexOfNameId1)) {
                  _tmpNameId1 = null;
                } else {
                  _tmpNameId1 = _cursor.getLong(_cursorIndexOfNameId1);
                }
                final String _tmpFirst1;
                _tmpFirst1 = _cursor.getString(_cursorIndexOfFirst1);
                final String _tmpLast1;
                _tmpLast1 = _cursor.getString(_cursorIndexOfLast1);
                _tmpName = new Name(_tmpNameId,_tmpFirst,_tmpLast);
              }
              _tmpProfile = new Profile(_tmpProfileId,_tmpId,_tmpEmail,_tmpAvatar,_tmpDateOfBirth,_tmpHexColor,_tmpBio,_tmpIsActive,_tmpName);
            }
            // Each cursor row yields exactly one Ribot, added in cursor order.
            _item = new Ribot(_tmpProfile);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when a read throws, so no emission leaves
          // a cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to RoomSQLiteQuery's pool only when this callable is
        // garbage-collected, because the same query serves every re-run until then.
        _statement.release();
      }
    });
  }
}
