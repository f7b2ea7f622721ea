/*
 * Holds a Volley request queue built from the application's static context at construction, so
 * that context must be set before any SessionManager is created.
 */
package app.user.session;

import android.content.Context;

import com.allaro.runningstatus.AD_MainApplication;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;


public class SessionManager {

    public static SessionManager instance;
    public RequestQueue client;

    public SessionManager(){

        if (client == null) {
            client = Volley.newRequestQueue(AD_MainApplication.appContext);
        }
        client = client;
        Context context = AD_MainApplication.appContext;
    }

}
