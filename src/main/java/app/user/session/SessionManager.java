package app.user.session;

import android.content.Context;

import com.allaro.runningstatus.AD_MainApplication;

import f.d.b.o_2;

import n.a.h_2;

/**
 * Holds a client built from the application context.
 */
public class SessionManager {

    public static SessionManager instance;
    public o_2 client;

    /**
     * The field is always null at this point, so every new instance builds its own client.
     */
    public SessionManager(){

        if (client == null) {
            client = h_2.R(AD_MainApplication.appContext);
        }
        client = client;
        Context context = AD_MainApplication.appContext;
    }

}
