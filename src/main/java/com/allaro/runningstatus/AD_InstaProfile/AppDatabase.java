package com.allaro.runningstatus.AD_InstaProfile;

import com.allaro.runningstatus.AD_MainApplication;

import app.search.UserDao;

import k.z.k_2;

public abstract class AppDatabase extends k_2 {

    public abstract UserDao getUserDao();

    public static AppDatabase INSTANCE = null;


    /**
     * Builds the instance on first call from the application context, so appContext must already
     * be set.
     */
    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            k_2.a builder = k.x.b.g(AD_MainApplication.appContext, AppDatabase.class, "instantdp");
            builder.i = false;
            builder.j = true;
            builder.h = true;
            INSTANCE = (AppDatabase) builder.b();
        }
        return INSTANCE;
    }

}
