/*
 * Searches users by name or profile link. search normalises the input, sends a GET through a
 * shared Volley queue, and passes the raw reply to SearchUsersTask. That task parses up to 50
 * users off the main thread, then replaces the contents of the list the adapter displays. onCreate
 * must run before search, because search uses the views it assigns. Key, click, clear and profile
 * actions go to listener objects that receive this activity.
 */
package com.allaro.runningstatus.AD_InstaProfile;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_MainApplication;

import app.search.ClearSearchListener;
import app.search.EmptyQueryListener;
import app.search.SearchClickListener;
import app.search.SearchHelper;
import app.search.SearchKeyListener;
import app.search.SearchUser;
import app.search.SearchUserAdapter;
import app.settings.HostSetting;
import app.user.session.SessionManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Search_Frag extends Activity {
    public EditText searchEditText;
    public ImageView clearSearchButton;
    public RecyclerView recyclerView;
    public View infoView;
    /**
     * This instance is handed to the adapter in onCreate, so results are swapped in place inside
     * it rather than by assigning a new list.
     */
    public List<SearchUser> users = new ArrayList<>();
    public SearchUserAdapter adapter;
    public ProgressBar progressBar;
    public ImageView emptyView;
    public AppDatabase database;
    public ImageButton profileButton;


    public void search(final String searchUser) {
        try {
            searchEditText.clearFocus();
            ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        infoView.setVisibility(View.GONE);
        // The profile prefix is stripped and every "/" removed. For example "name/?x=1" becomes
        // "name?x=1", and then "name" after the split at the first "?".
        String username = searchUser.replace("https://instagram.com/", "").replace("https://www.instagram.com/", "").replace("/", "");
        if (username.contains("?")) {
            username = username.split("\\?")[0];
        }
        try {
            // Encoding happens after trimming so characters such as spaces are URL-safe. On an
            // encoding error the name is sent unencoded.
            username = URLEncoder.encode(username, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        SessionManager session;
        // shared holder of the request queue, created on first use
        synchronized (SessionManager.class) {
            if (SessionManager.instance == null) {
                SessionManager.instance = new SessionManager();
            }
            session = SessionManager.instance;
        }
        String concat = HostSetting.url("https://www.instagram.com/web/search/topsearch/?context=blended&query=");
        concat = concat + username;
        // 0 is Volley's GET method code. Each successful reply starts a new parse task with the
        // response body.
        StringRequest request = new StringRequest(0, concat, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                new SearchUsersTask().execute(new String[]{(String) response});
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("error-->" + error);
                // On error only the progress bar is hidden, and the list keeps its previous
                // results.
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        // The queue is created once from the application context and stored in the session, so
        // later searches reuse it.
        if (session.client == null) {
            session.client = Volley.newRequestQueue(AD_MainApplication.appContext);
        }
        session.client.add(request);
        // Shown after queuing and hidden again by onErrorResponse or onPostExecute.
        progressBar.setVisibility(View.VISIBLE);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        
        setContentView(R.layout.search_frag);


        database = AppDatabase.getInstance();

        profileButton = findViewById(R.id.profileButton);
        searchEditText = findViewById(R.id.search_et);
        clearSearchButton = findViewById(R.id.clearSearchButton);
        LinearLayout searchButton = findViewById(R.id.search_button);
        emptyView = findViewById(R.id.i11);
        recyclerView = findViewById(R.id.recyclerView);
        infoView = findViewById(R.id.infoView);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);


        // This layout manager logs index errors during layout instead of crashing.
        recyclerView.setLayoutManager(new LinearManagerWrapper(this.getApplicationContext()));
        adapter = new SearchUserAdapter(this.getApplicationContext(), users);
        recyclerView.setAdapter(adapter);


        searchEditText.setOnKeyListener(new SearchKeyListener(this));
        findViewById(R.id.search_button).setOnClickListener(new SearchClickListener(this));
        profileButton.setOnClickListener(new EmptyQueryListener(this));
        adapter.searchHelper = new SearchHelper(this);
        clearSearchButton.setOnClickListener(new ClearSearchListener(this));

        ((ImageView) findViewById(R.id.b44)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search_Frag.this.onBackPressed();
            }
        });
    }



    public class SearchUsersTask extends AsyncTask<String, Void, Void> {
        /**
         * Each task fills its own list in the background, so the shared users list is changed only
         * on the main thread in onPostExecute.
         */
        private final List<SearchUser> result = new ArrayList<>();

        @Override
        public void onPreExecute() {
            // The list is replaced in onPostExecute, where the adapter is told.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(String[] strings) {
            try {
                JSONArray usersArray = new JSONObject(strings[0]).getJSONArray("users");
                // Caps the count at 50: a reply with 80 users yields 50 entries, and one with 7
                // yields 7.
                int max = 50;
                if (usersArray.length() < max) {
                    max = usersArray.length();
                }

                for (int i = 0; i < max; i++) {
                    result.add(new Gson().fromJson(usersArray.getJSONObject(i).getJSONObject("user").toString(), SearchUser.class));
                    // an empty entry follows every tenth result
                    if (i > 0 && i % 10 == 0) {
                        SearchUser mAdData = new SearchUser();
                        result.add(mAdData);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void Void) {
            users.clear();
            users.addAll(result);
            adapter.notifyDataSetChanged();
            // Blank entries count too, so any non-empty result hides the empty view.
            if (users.size() > 0) {
                emptyView.setVisibility(View.GONE);
                clearSearchButton.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                clearSearchButton.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);
        }
    }
}
