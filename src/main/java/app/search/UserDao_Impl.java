/*
 * Room-style data access for the `User` table, which stores and reads SearchUserEntity rows. The
 * constructor builds three statement adapters on the given database: insert-or-replace, delete and
 * update. Each adapter pairs an SQL string with a bind method that fills the placeholders from an
 * entity. findUsers runs a one-argument select by user_id and copies each cursor row into a new
 * entity. Every bind and the read path pair fields with columns the same way.
 */
package app.search;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserDao_Impl extends UserDao {
  /**
   * Database that every adapter and query runs against; findUsers also uses it to check the
   * transaction state.
   */
  public final RoomDatabase database;

  /**
   * Writes one entity as a row and replaces any existing row that conflicts with it on a unique
   * key.
   */
  public final EntityInsertionAdapter<SearchUserEntity> insertionAdapter;

  /**
   * Removes the row whose `id` equals the entity's verified value.
   */
  public final EntityDeletionOrUpdateAdapter<SearchUserEntity> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<SearchUserEntity> updateAdapter;

  public UserDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SearchUserEntity>(database) {
      @Override
      public String createQuery() {
        // Placeholder 4 passes through nullif, so a verified value of 0 is written as SQL NULL in
        // `id`, while any other number, such as 42, is stored as is.
        return "INSERT OR REPLACE INTO `User` (`description`,`dp`,`hd_dp`,`id`,`name`,`user_id`,`username`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchUserEntity value) {
        if (value.username == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.username);
        }
        if (value.avatarUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.avatarUrl);
        }
        if (value.fullName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fullName);
        }
        stmt.bindLong(4, value.verified);
        if (value.primaryKey == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.primaryKey);
        }
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
        if (value.token == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.token);
        }
      }
    };
    new AtomicBoolean(false);
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SearchUserEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchUserEntity value) {
        // Only the `id` key is needed, and it comes from verified, the same field the insert
        // writes to `id`.
        stmt.bindLong(1, value.verified);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SearchUserEntity>(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 set the new column values and placeholder 8 selects the row; OR
        // ABORT stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `User` SET `description` = ?,`dp` = ?,`hd_dp` = ?,`id` = ?,`name` = ?,`user_id` = ?,`username` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchUserEntity value) {
        if (value.username == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.username);
        }
        if (value.avatarUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.avatarUrl);
        }
        if (value.fullName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fullName);
        }
        stmt.bindLong(4, value.verified);
        if (value.primaryKey == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.primaryKey);
        }
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
        if (value.token == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.token);
        }
        // The WHERE key also comes from verified, so `id` is rewritten with the value used to find
        // the row. With verified 0, this binds 0 rather than the NULL the insert writes, so it
        // matches only a row whose `id` is 0.
        stmt.bindLong(8, value.verified);
      }
    };
    new AtomicBoolean(false);
  }

  @SuppressLint({"RestrictedApi"})
  @Override
  public List<SearchUserEntity> findUsers(String userId) {
    // Returns every row whose user_id equals the argument, and the list may be empty. A null
    // argument is bound as NULL, and because `= NULL` is never true in SQL, it yields no rows.
    final String _sql = "SELECT * FROM user WHERE user_id = (?)";
    // Acquires a pooled statement sized for one argument; the finally block releases it so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Fails fast when called inside a suspending transaction, where this blocking query must not
    // run.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws instead
      // of returning -1.
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dp");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "hd_dp");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final List<SearchUserEntity> _result = new ArrayList<SearchUserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchUserEntity _item;
        _item = new SearchUserEntity();
        _item.username = _cursor.getString(_cursorIndexOfUsername);
        _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item.fullName = _cursor.getString(_cursorIndexOfFullName);
        _item.verified = _cursor.getInt(_cursorIndexOfVerified);
        _item.primaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.token = _cursor.getString(_cursorIndexOfToken);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a column lookup or row read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
