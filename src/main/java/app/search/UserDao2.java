package app.search;

import android.annotation.SuppressLint;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-style DAO over the `User` table; entity fields are bound to columns by position, not by
 * matching names.
 */
public final class UserDao2 extends UserDao {
  public final k.z.k_2 database;

  public final k.z.f_2<SearchUserEntity> insertionAdapter;

  public final k.z.e_2<SearchUserEntity> deleteAdapter;

  public final k.z.e_2<SearchUserEntity> updateAdapter;

  public UserDao2(k.z.k_2 database) {
    this.database = database;
    this.insertionAdapter = new k.z.f_2<SearchUserEntity>(database) {
      @Override
      public String c() {
        // Parameter order must match the column list: username goes to `description`, avatarUrl to
        // `dp`, fullName to `hd_dp`, verified to `id`, primaryKey to `name`, userId to `user_id`
        // and token to `username`. A verified value of 0 is stored as NULL in `id`.
        return "INSERT OR REPLACE INTO `User` (`description`,`dp`,`hd_dp`,`id`,`name`,`user_id`,`username`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void e(k.b0.a.f_2 stmt, SearchUserEntity value) {
        if (value.username == null) {
          stmt.T0(1);
        } else {
          stmt.y(1, value.username);
        }
        if (value.avatarUrl == null) {
          stmt.T0(2);
        } else {
          stmt.y(2, value.avatarUrl);
        }
        if (value.fullName == null) {
          stmt.T0(3);
        } else {
          stmt.y(3, value.fullName);
        }
        stmt.S(4, value.verified);
        if (value.primaryKey == null) {
          stmt.T0(5);
        } else {
          stmt.y(5, value.primaryKey);
        }
        if (value.userId == null) {
          stmt.T0(6);
        } else {
          stmt.y(6, value.userId);
        }
        if (value.token == null) {
          stmt.T0(7);
        } else {
          stmt.y(7, value.token);
        }
      }
    };
    new AtomicBoolean(false);
    this.deleteAdapter = new k.z.e_2<SearchUserEntity>(database) {
      @Override
      public String c() {
        // Rows are matched by `id`, which holds the verified value written on insert.
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void e(k.b0.a.f_2 stmt, SearchUserEntity value) {
        // The verified field fills the `id` placeholder.
        stmt.S(1, value.verified);
      }
    };
    this.updateAdapter = new k.z.e_2<SearchUserEntity>(database) {
      @Override
      public String c() {
        // The same seven-column order as the insert, plus an eighth placeholder for the WHERE key.
        return "UPDATE OR ABORT `User` SET `description` = ?,`dp` = ?,`hd_dp` = ?,`id` = ?,`name` = ?,`user_id` = ?,`username` = ? WHERE `id` = ?";
      }

      @Override
      public void e(k.b0.a.f_2 stmt, SearchUserEntity value) {
        if (value.username == null) {
          stmt.T0(1);
        } else {
          stmt.y(1, value.username);
        }
        if (value.avatarUrl == null) {
          stmt.T0(2);
        } else {
          stmt.y(2, value.avatarUrl);
        }
        if (value.fullName == null) {
          stmt.T0(3);
        } else {
          stmt.y(3, value.fullName);
        }
        stmt.S(4, value.verified);
        if (value.primaryKey == null) {
          stmt.T0(5);
        } else {
          stmt.y(5, value.primaryKey);
        }
        if (value.userId == null) {
          stmt.T0(6);
        } else {
          stmt.y(6, value.userId);
        }
        if (value.token == null) {
          stmt.T0(7);
        } else {
          stmt.y(7, value.token);
        }
        // The WHERE key is the same verified value written to `id` in placeholder 4, so an update
        // matches the row whose `id` already equals it.
        stmt.S(8, value.verified);
      }
    };
    new AtomicBoolean(false);
  }

  @SuppressLint({"RestrictedApi"})
  @Override
  public List<SearchUserEntity> findUsers(String userId) {
    // A null userId is bound as NULL, and `= NULL` matches no row, so the result is then an empty
    // list.
    final String _sql = "SELECT * FROM user WHERE user_id = (?)";
    final k.z.m_2 _statement = k.z.m_2.c(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.T0(_argIndex);
    } else {
      _statement.y(_argIndex, userId);
    }
    this.database.b();
    final Cursor _cursor = k.z.q.b.b(this.database, _statement, false, null);
    try {
      // Each column is read back into the same field it was written from on insert, so a round
      // trip keeps every field in place.
      final int _cursorIndexOfUsername = k.x.b.i(_cursor, "description");
      final int _cursorIndexOfAvatarUrl = k.x.b.i(_cursor, "dp");
      final int _cursorIndexOfFullName = k.x.b.i(_cursor, "hd_dp");
      final int _cursorIndexOfVerified = k.x.b.i(_cursor, "id");
      final int _cursorIndexOfPrimaryKey = k.x.b.i(_cursor, "name");
      final int _cursorIndexOfUserId = k.x.b.i(_cursor, "user_id");
      final int _cursorIndexOfToken = k.x.b.i(_cursor, "username");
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
      _cursor.close();
      _statement.f();
    }
  }
}
