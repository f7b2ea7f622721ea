/*
 * Implements AppDatabase as a Room database with one User table at schema version 6.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table, then hands it to the configured SQLite helper factory. createInvalidationTracker
 * registers User for change notifications. getUserDao builds the DAO over this database on first
 * use. The identity hash written into room_master_table is the same string passed to
 * RoomOpenHelper, which compares the two when the database opens.
 */
package com.allaro.runningstatus.AD_InstaProfile;

import android.annotation.SuppressLint;
import android.content.Context;

import app.search.UserDao;
import app.search.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Being volatile lets a DAO published by one thread be seen fully by threads that read it in
     * getUserDao without taking the lock.
     */
    public volatile UserDao userDao;

    @Override
    @SuppressLint("RestrictedApi")
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and "User" is the only table
        // whose changes notify observers.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "User");
    }

    @Override
    @SuppressLint("RestrictedApi")
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Factory _helperFactory = configuration.sqliteOpenHelperFactory;
        Context context = configuration.context;
        String databaseName = configuration.name;
        // The 6 is the schema version that RoomOpenHelper checks against the stored version to
        // choose between creating, migrating or destructive fallback.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These columns must match the expected column map built in onValidateSchema, or validation
                // reports the schema invalid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`description` TEXT, `dp` TEXT, `hd_dp` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `user_id` TEXT, `username` TEXT)");
                // room_master_table holds a single row with the fixed id 42. INSERT OR REPLACE
                // keeps it to that one row holding the identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14466c58c04dd8635348cfe671842f36')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The loop over mCallbacks only checks that each entry is non-null. No callback
                // method is called when tables are dropped.
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // The same per-entry null check as in dropAllTables. No callback runs at creation.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker initialised on it before any
                // callback's onOpen runs, so callbacks run with both already set up.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Full-text sync triggers are removed before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes a name, an SQL type, a not-null flag, a primary-key position
                // (0 when not a key column), a default value and an origin marker. Only id is not
                // null, with key position 1.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(7);
                _columnsUser.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsUser.put("dp", new TableInfo.Column("dp", "TEXT", false, 0, null, 1));
                _columnsUser.put("hd_dp", new TableInfo.Column("hd_dp", "TEXT", false, 0, null, 1));
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, new HashSet<>(0), new HashSet<>(0));
                // The live schema is read back and compared as a whole. Any difference in columns,
                // types, nullability or key positions returns an invalid result carrying both
                // descriptions.
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                if (! _infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(com.allinone.video.downloader.status.saver.InstaProfile.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "14466c58c04dd8635348cfe671842f36", "d4265e10dda9338b9146cc2ed2063456");
        // Checked before the factory call so a missing context fails with a clear message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return _helperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseName).callback(openHelper).build());
    }


    @Override
    public void clearAllTables() {
        // Empties the only table in one transaction.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("DELETE FROM `User`");
            // Reached only if the delete did not throw. endTransaction in the finally block
            // commits when this flag is set and rolls back otherwise.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public UserDao getUserDao() {
        // Double-checked creation on a volatile field gives at most one UserDao_Impl per database
        // instance.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new UserDao_Impl(this);
                }
                return userDao;
            }
        }
    }
}
