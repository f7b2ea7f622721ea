package com.allaro.runningstatus.AD_InstaProfile;

import android.annotation.SuppressLint;
import android.content.Context;

import app.search.UserDao;
import app.search.UserDao2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import k.z.j_2;
import k.z.l_2;

/**
 * Supplies the table tracker, an open helper for schema version 6 and one lazily created UserDao.
 */
public final class AppDatabase_Impl extends AppDatabase {

    public volatile UserDao userDao;

    @Override
    @SuppressLint("RestrictedApi")
    public j_2 c() {
        // No shadow tables or views, so "User" is the only table tracked for changes.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new j_2(this, shadowTablesMap, viewTables, "User");
    }

    @Override
    @SuppressLint("RestrictedApi")
    public k.b0.a.c_2 d(k.z.c_2 configuration) {
        k.b0.a.c_2.c_3 _helperFactory = configuration.a;
        Context context = configuration.b;
        String databaseName = configuration.c;
        // The first hash passed after this helper must equal the identity hash written into
        // room_master_table on create.
        final l_2 openHelper = new l_2(configuration, new l_2.a(6) {

            @Override
            public void a(k.b0.a.b _db) {
                // These columns must match the expected column map built in g, or validation
                // reports the schema invalid.
                _db.x("CREATE TABLE IF NOT EXISTS `User` (`description` TEXT, `dp` TEXT, `hd_dp` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `user_id` TEXT, `username` TEXT)");
                _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14466c58c04dd8635348cfe671842f36')");
            }

            @Override
            public void b(k.b0.a.b _db) {
                // Dropping the table loses every stored User row.
                _db.x("DROP TABLE IF EXISTS `User`");
                if (AppDatabase_Impl.this.f_4 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.f_4.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.f_4.get(_i));
                    }
                }
            }

            @Override
            public void c(k.b0.a.b _db) {
                if (AppDatabase_Impl.this.f_4 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.f_4.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.f_4.get(_i));
                    }
                }
            }

            @Override
            public void d(k.b0.a.b _db) {
                // The open database is stored before the callbacks run, so they can already use
                // it.
                AppDatabase_Impl.this.a_4 = _db;
                AppDatabase_Impl.this.i(_db);
                if (AppDatabase_Impl.this.f_4 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.f_4.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.f_4.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(k.b0.a.b _db) {
                k.z.q.b.a(_db);
            }

            @Override
            public void e(k.b0.a.b _db) {
            }

            @Override
            public l_2.b g(k.b0.a.b _db) {
                final HashMap<String, k.z.q.c_2.a> _columnsUser = new HashMap<String, k.z.q.c_2.a>(7);
                _columnsUser.put("description", new k.z.q.c_2.a("description", "TEXT", false, 0, null, 1));
                _columnsUser.put("dp", new k.z.q.c_2.a("dp", "TEXT", false, 0, null, 1));
                _columnsUser.put("hd_dp", new k.z.q.c_2.a("hd_dp", "TEXT", false, 0, null, 1));
                // id is the only primary-key column, at key position 1. Every other column is
                // nullable TEXT.
                _columnsUser.put("id", new k.z.q.c_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("name", new k.z.q.c_2.a("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("user_id", new k.z.q.c_2.a("user_id", "TEXT", false, 0, null, 1));
                _columnsUser.put("username", new k.z.q.c_2.a("username", "TEXT", false, 0, null, 1));
                final k.z.q.c_2 _infoUser = new k.z.q.c_2("User", _columnsUser, new HashSet<>(0), new HashSet<>(0));
                final k.z.q.c_2 _existingUser = k.z.q.c_2.a(_db, "User");
                // A mismatch returns an invalid result carrying the expected and found schemas,
                // rather than throwing here.
                if (! _infoUser.equals(_existingUser)) {
                    return new l_2.b(false, "User(com.allinone.video.downloader.status.saver.InstaProfile.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                return new l_2.b(true, null);
            }
        }, "14466c58c04dd8635348cfe671842f36", "d4265e10dda9338b9146cc2ed2063456");
        // The helper is built before this check, but a null context still throws
        // IllegalArgumentException before any factory call.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return _helperFactory.a(new k.b0.a.c_2.b(context, databaseName, openHelper, false));
    }


    @Override
    public UserDao getUserDao() {
        // Double-checked creation on a volatile field gives at most one UserDao2 per database
        // instance.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new UserDao2(this);
                }
                return userDao;
            }
        }
    }
}
