/*
 * Lazily builds a single Room database named "instantdp" from the application context and keeps it
 * in a static field that later calls return.
 */
package com.allaro.runningstatus.AD_InstaProfile;

import com.allaro.runningstatus.AD_MainApplication;

import app.search.UserDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDao getUserDao();

    public static AppDatabase INSTANCE = null;


    /**
     * A version change without a migration recreates the tables and loses stored rows. Queries are
     * permitted on the main thread.
     */
    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(AD_MainApplication.appContext, AppDatabase.class, "instantdp");
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            INSTANCE = (AppDatabase) builder.build();
        }
        return INSTANCE;
    }

}
