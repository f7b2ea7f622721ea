/*
 * Runs the Instagram download screen. It has a URL field filled from the launching intent or the
 * clipboard, a horizontal tray of users, and a three-column grid showing one user's stories. A
 * download starts in downloadMedia, which checks the text and host; fetchPostInfo then drops the
 * query, appends ?__a=1 and asks instagramApi for the post JSON, and postObserver parses it into
 * PostData and passes each video or image URL to AppUtils.downloadFile. Stories take a second
 * path: when the saved IsInstaLogin flag is true, ReelsTrayTask fills the tray through
 * reelsTrayObserver, the tray adapter's callback onItemUpdated stores the static userId, and
 * FullDetailTask fills the grid through reelFeedObserver. Every request sends a cookie built from
 * the saved user_id and session_id preferences, and onStart must run before the paste, download
 * and story methods because it looks up every view they touch.
 */
package app.instagram.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.allaro.runningstatus.AD_Activity.AD_Main_Insta_Act;

import app.adapters.StoryListAdapter;
import app.adapters.UserListAdapter;
import app.api.ActivityHolder;
import app.download.ItemCallback;
import app.media.model.Edge;
import app.media.model.EdgeList;
import app.media.model.PostData;
import app.media.model.response.DownloadItem;
import app.media.model.response.MediaFeedResponse;
import app.media.model.response.ReelFeedResponse;
import app.utils.AppUtils;
import app.media.util.PreferenceHelper;
import app.settings.HostSetting;
import rx.core.observers.DisposableObserver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.List;

/**
 * Implements ItemCallback so that UserListAdapter can report a chosen tray entry back through
 * onItemUpdated, which starts the stories request.
 */
public class InstaMainFragment extends Fragment implements ItemCallback {

    /**
     * Inflated in onCreateView. onStart finds every widget through it, so the lifecycle order of
     * onCreateView before onStart is required.
     */
    public View rootView;

    public RecyclerView userList, storiesList;
    public EditText urlInput;
    /**
     * Host activity, cast in onAttach and again in onStart; a host of any other class makes the
     * cast throw ClassCastException.
     */
    public AD_Main_Insta_Act activity;

    /**
     * Assigned in onStart; the clipboard branches of both paste methods read it.
     */
    public ClipboardManager clipboardManager;
    public ActivityHolder instagramApi;

    /**
     * Hold the media URL being handed to the downloader in postObserver, and are reset to empty
     * right after each download call.
     */
    public String videoUrl, imageUrl;
    /**
     * Static, so it is shared by every instance of the fragment: onItemUpdated writes the chosen
     * user's pk and FullDetailTask reads it when it builds the request.
     */
    public static String userId;
    public ImageView infoButton;
    public LinearLayout loginButtonLayout;
    /**
     * userProgress covers the tray request and storiesProgress covers the stories request; each is
     * hidden by its own observer.
     */
    public ProgressBar userProgress,storiesProgress;
    public TextView viewStoriesText;
    /**
     * Mirrors the saved IsInstaLogin flag; onStart and onActivityResult set it from that
     * preference.
     */
    public ToggleButton loginSwitch;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cast here so that code running before onStart, such as onCreateView, already has the
        // typed activity.
        activity = (AD_Main_Insta_Act) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ad_fragment_instamain, container, false);
        // instagramApi is created here. loadStoriesTray, loadUserStories and fetchPostInfo skip
        // their request while it is null, so they depend on onCreateView having run.
        instagramApi = ActivityHolder.attach(activity);
        pasteFromIntentOrClipboard();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again from getActivity so the field matches the current host each time the fragment
        // starts.
        activity = (AD_Main_Insta_Act) getActivity();
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        urlInput = rootView.findViewById(R.id.et_text);
        infoButton = rootView.findViewById(R.id.info);
        infoButton.setOnClickListener(new InfoClickListener(this));
        ImageView download_video = rootView.findViewById(R.id.downloads);
        download_video.setOnClickListener(new InstaDownloadClickListener(this));

        ImageView paste_link = rootView.findViewById(R.id.paste_link);
        paste_link.setOnClickListener(new InstaPasteClickListener(this));
        userProgress = rootView.findViewById(R.id.progressBar);
        storiesProgress = rootView.findViewById(R.id.progressBar1);
        userProgress.setMax(100);
        userList = rootView.findViewById(R.id.RVUserList);

        storiesList = rootView.findViewById(R.id.RVStories);
        loginSwitch = rootView.findViewById(R.id.SwitchLogin);
        loginButtonLayout = rootView.findViewById(R.id.loginbutton);
        viewStoriesText = rootView.findViewById(R.id.tvViewStories);

        // A grid with one span and horizontal orientation gives a single scrolling row of users.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 1);
        userList.setLayoutManager(linearLayoutManager);
        userList.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        // The saved IsInstaLogin flag decides the start state. When it is true, the login button
        // is hidden, the tray request starts and the switch is checked; when it is false, only the
        // switch is cleared.
        if (PreferenceHelper.getInstance(activity).getPrefs().getBoolean("IsInstaLogin",false)){
            showLoggedInState();
            loadStoriesTray();
            loginSwitch.setChecked(true);
        }else {
            loginSwitch.setChecked(false);
        }
        loginButtonLayout.setOnClickListener(new LoginClickListener(this));
        LinearLayout rlLoginInstagram = rootView.findViewById(R.id.RLLoginInstagram);
        // The switch row and the login button are separate click targets with their own listeners.
        rlLoginInstagram.setOnClickListener(new InstaLoginToggleListener(this));

        // Three columns scrolling vertically hold the selected user's stories.
        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(activity.getApplicationContext(), 3);
        storiesList.setLayoutManager(linearLayoutManager2);
        storiesList.setNestedScrollingEnabled(false);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);

        // Runs the paste again now that urlInput and clipboardManager are assigned, so the field
        // is refilled every time the fragment starts.
        pasteFromIntentOrClipboard();
    }

    /**
     * Clears the field, then uses the launching intent's CopyIntent extra if it is non-empty and
     * contains instagram.com. With an empty extra it falls back to the first clipboard item under
     * the same test. No toast is shown when nothing matches, and any exception is caught and
     * printed, leaving the field empty.
     */
    public final void pasteFromIntentOrClipboard() {
        try {
            urlInput.setText("");
            String stringExtra = activity.getIntent().getStringExtra("CopyIntent");
            if (!stringExtra.equals("")){
                if (stringExtra.contains("instagram.com")){
                    urlInput.setText(stringExtra);
                }
            }else {
                // Both branches apply the same test, so a clip that is not plain text is still
                // read as text from its first item.
                if (clipboardManager.hasPrimaryClip()) {
                    if (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("instagram.com")) {
                            urlInput.setText(item.getText().toString());
                        }
                    } else {
                        ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("instagram.com")) {
                            urlInput.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                        }
                    }
                }
            }



        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * doInBackground only starts the request. The tray arrives through reelsTrayObserver, and its
     * onComplete or onError hides userProgress.
     */
    public class ReelsTrayTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            userProgress.setVisibility(View.VISIBLE);
        }

        protected Void doInBackground(Void... unused) {
            // The cookie has the form ds_user_id=<user_id>; sessionid=<session_id>, taken from the
            // saved preferences. For example, user_id 42 and session_id abc give ds_user_id=42;
            // sessionid=abc, and with no saved login both values are empty. The last argument is a
            // fixed user-agent string.
            instagramApi.getReelsTray(InstaMainFragment.this.reelsTrayObserver, "ds_user_id=" + PreferenceHelper.getInstance(activity).getPrefs().getString("user_id", "") + "; sessionid=" + PreferenceHelper.getInstance(activity).getPrefs().getString("session_id", ""), "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"");
            return null;
        }
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    }
    /**
     * Checks connectivity first and shows the no-connection toast instead of sending a request.
     * The task runs only when instagramApi exists, and any exception is printed without a message
     * to the user.
     */
    public final void loadStoriesTray() {
        try {
            if (!new AppUtils(activity).isNetworkAvailable()) {
                AppUtils.showToast(activity, activity.getResources().getString(R.string.no_net_conn));
                return;
            }
            if (instagramApi != null) {
                new ReelsTrayTask().execute();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Requests the stories of the user held in the static userId. The result goes to
     * reelFeedObserver, which hides storiesProgress when the request completes or fails.
     */
    public class FullDetailTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            storiesProgress.setVisibility(View.VISIBLE);

        }

        protected Void doInBackground(Void... unused) {
            // Uses the same cookie and user-agent as the tray request, plus the userId set by
            // onItemUpdated.
            instagramApi.getFullDetailInfo(reelFeedObserver, userId, "ds_user_id=" + PreferenceHelper.getInstance(activity).getPrefs().getString("user_id", "") + "; sessionid=" + PreferenceHelper.getInstance(activity).getPrefs().getString("session_id", ""), "\"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+\"");
            return null;
        }
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

        }
    }
    /**
     * Applies the same network and instagramApi checks as loadStoriesTray, then starts the stories
     * request for the current userId.
     */
    public final void loadUserStories() {
        try {
            if (!new AppUtils(activity).isNetworkAvailable()) {
                AppUtils.showToast(activity, activity.getResources().getString(R.string.no_net_conn));
                return;
            }
            if (instagramApi != null) {
                new FullDetailTask().execute();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        try {
            super.onActivityResult(i, i2, intent);
            if (i == 100 && i2 == -1) {
                String stringExtra = intent.getStringExtra("key");
                if (Boolean.valueOf(PreferenceHelper.getInstance(activity).getPrefs().getBoolean("IsInstaLogin",false)).booleanValue()){
                    loginSwitch.setChecked(true);
                    showLoggedInState();
                    loadStoriesTray();
                }else {
                    loginSwitch.setChecked(false);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Fills the stories grid. storiesProgress is hidden in onComplete and in onError.
     */
    public DisposableObserver<ReelFeedResponse> reelFeedObserver = new DisposableObserver<ReelFeedResponse>() {
        @Override
        public void onNext(@NonNull ReelFeedResponse response) {
            userList.setVisibility(View.VISIBLE);
            try {
                // Each response gets a new adapter, which replaces the grid contents. If reel_feed
                // is missing, the call throws, the exception is printed and the grid stays as it
                // was.
                StoryListAdapter storyListAdapter = new StoryListAdapter(activity, response.getReel_feed().getItems());
                storiesList.setAdapter(storyListAdapter);
                storyListAdapter.notifyDataSetChanged();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            e.printStackTrace();
            storiesProgress.setVisibility(View.GONE);
        }

        @Override
        public void onComplete() {
            storiesProgress.setVisibility(View.GONE);
        }
    };

    /**
     * Fills the user tray. userProgress is hidden in onComplete and in onError.
     */
    public DisposableObserver<MediaFeedResponse> reelsTrayObserver = new DisposableObserver<MediaFeedResponse>() {
        @Override
        public void onNext(@NonNull MediaFeedResponse response) {
            userList.setVisibility(View.VISIBLE);
            try {
                // The adapter receives onItemUpdated as its callback, which links a tapped tray
                // entry to the stories request.
                UserListAdapter userListAdapter = new UserListAdapter(activity, response.getTray(),InstaMainFragment.this::onItemUpdated);
                userList.setAdapter(userListAdapter);
                userListAdapter.notifyDataSetChanged();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            e.printStackTrace();
            userProgress.setVisibility(View.GONE);
        }

        @Override
        public void onComplete() {
            userProgress.setVisibility(View.GONE);
        }
    };


    @Override
    public void onItemUpdated(int position, DownloadItem response) {
        // Stores the user's pk as text in the static userId before the request, because
        // FullDetailTask reads the value from there.
        userId = String.valueOf(response.getUser().getPk());
        String userName = String.valueOf(response.getUser().getPk());
        InstaMainFragment.this.loadUserStories();
    }

    public String getImageFileName(String url) {
        String fileName = "";
        try {
            URL urlll = new URL(url);
            File file = new File(urlll.getPath().toString());
            fileName = file.getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            fileName = System.currentTimeMillis() + ".png";
            return fileName;
        }
        return fileName;
    }

    /**
     * Same rule as getImageFileName, but the fallback name for a malformed URL ends in .mp4.
     */
    public String getVideoFileName(String url) {
        String fileName = "";
        try {
            URL urlll = new URL(url);
            File file = new File(urlll.getPath().toString());
            fileName = file.getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            fileName = System.currentTimeMillis() + ".mp4";
            return fileName;
        }
        return fileName;
    }

    public void downloadMedia() {

        String string = urlInput.getText().toString();
        if (string.equals("")) {
            AppUtils.showToast(activity, getContext().getString(R.string.enter_url));
            return;
        }
        if (!android.util.Patterns.WEB_URL.matcher(string).matches()) {
            AppUtils.showToast(activity, getContext().getString(R.string.enter_valid_url));
            return;
        }

        try {
            URL url = new URL(urlInput.getText().toString());
            String host = url.getHost();
            Log.e("initViews: ", host);
            if (host.equals("www.instagram.com")) {
                // The loader appears before the request; postObserver hides progress in onNext,
                // onError and onComplete.
                AppUtils.showLoader();
                InstaMainFragment.this.fetchPostInfo(urlInput.getText().toString());
            } else {
                AppUtils.showToast(activity, getContext().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, getContext().getString(R.string.enter_valid_url));
        }

    }

    /**
     * Builds the request URL and sends it with postObserver as the receiver. If the link cannot be
     * parsed, a toast is shown and urlll stays empty, so the request URL is built from ?__a=1
     * alone.
     */
    public final void fetchPostInfo(String url) {

        URI uri;
        String urlll = "";
        try {
            // Rebuild the link without its query part
            uri = new URI(url);
            uri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment());
            urlll = uri.toString();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(activity, getContext().getString(R.string.enter_valid_url));
        }
        // ?__a=1 is added after the query was dropped, so it is the only query; the result is
        // passed through HostSetting.url before it is used.
        String str = HostSetting.url(urlll + "?__a=1");
        try {
            // When offline, hides progress and shows a toast before returning, so no request is
            // made.
            if (!new AppUtils(activity).isNetworkAvailable()) {
                AppUtils.hideProgress();
                AppUtils.showToast(activity, getContext().getString(R.string.no_net_conn));
                return;
            }
            if (this.instagramApi != null) {
                AppUtils.showProgress(activity);
                this.instagramApi.getProfileInfo(this.postObserver, str, "ds_user_id=" + PreferenceHelper.getInstance(activity).getPrefs().getString("user_id", "") + "; sessionid=" + PreferenceHelper.getInstance(activity).getPrefs().getString("session_id", ""), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Parses the post JSON into PostData and chooses what to download. A carousel, meaning one
     * with edge_sidecar_to_children, downloads each child; otherwise a video post downloads its
     * video_url and any other post downloads its image.
     */
    public DisposableObserver<JsonObject> postObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(@NonNull JsonObject data) {
            AppUtils.hideProgress();
            try {
                Log.e("onNext: ", data.toString());
                PostData postData = new Gson().fromJson(data.toString(), new TypeToken<PostData>() {}.getType());
                EdgeList edge_sidecar_to_children = postData.getGraphqlSeri().getShortcode_media().getEdge_sidecar_to_children();
                if (edge_sidecar_to_children != null) {
                    List<Edge> edgeSeris = edge_sidecar_to_children.getEdgeSeris();
                    for (int i2 = 0; i2 < edgeSeris.size(); i2++) {
                        // Each child's file name is checked in AppUtils.downloadDir. A child whose
                        // file exists gets an Already Download toast and is skipped, and the loop
                        // goes on with the remaining children.
                        if (edgeSeris.get(i2).getNodeSeri().isIs_video()) {
                            File file = new File(AppUtils.downloadDir + "/" + getVideoFileName(edgeSeris.get(i2).getNodeSeri().getVideo_url()));
                            if (file.exists()) {
                                Toast.makeText(activity,"Already Download",Toast.LENGTH_SHORT).show();
                            } else {
                                if (edgeSeris.get(i2).getNodeSeri().isIs_video()) {
                                    videoUrl = edgeSeris.get(i2).getNodeSeri().getVideo_url();
                                    AppUtils.downloadFile(videoUrl, AppUtils.defaultFolder, activity, getVideoFileName(videoUrl));
                                    urlInput.setText("");
                                    videoUrl = "";
                                } else {
                                    // The image is the last entry of display_resources; with three
                                    // entries, index 2 is used.
                                    imageUrl = edgeSeris.get(i2).getNodeSeri().getDisplay_resources().get(edgeSeris.get(i2).getNodeSeri().getDisplay_resources().size() - 1).getSrc();
                                    AppUtils.downloadFile(imageUrl, AppUtils.defaultFolder, activity, getImageFileName(imageUrl));
                                    imageUrl = "";
                                    urlInput.setText("");
                                }
                            }
                        } else {
                            File file = new File(AppUtils.downloadDir + "/" + getImageFileName(edgeSeris.get(i2).getNodeSeri().getDisplay_resources().get(edgeSeris.get(i2).getNodeSeri().getDisplay_resources().size() - 1).getSrc()));
                            if (file.exists()) {
                                Toast.makeText(activity,"Already Download",Toast.LENGTH_SHORT).show();
                            } else {
                                if (edgeSeris.get(i2).getNodeSeri().isIs_video()) {
                                    videoUrl = edgeSeris.get(i2).getNodeSeri().getVideo_url();
                                    AppUtils.downloadFile(videoUrl, AppUtils.defaultFolder, activity, getVideoFileName(videoUrl));
                                    urlInput.setText("");
                                    videoUrl = "";
                                } else {
                                    imageUrl = edgeSeris.get(i2).getNodeSeri().getDisplay_resources().get(edgeSeris.get(i2).getNodeSeri().getDisplay_resources().size() - 1).getSrc();
                                    AppUtils.downloadFile(imageUrl, AppUtils.defaultFolder, activity, getImageFileName(imageUrl));
                                    imageUrl = "";
                                    urlInput.setText("");
                                }
                            }
                        }
                    }

                } else if (postData.getGraphqlSeri().getShortcode_media().isIs_video()) {
                    videoUrl = postData.getGraphqlSeri().getShortcode_media().getVideo_url();
                    AppUtils.downloadFile(videoUrl, AppUtils.defaultFolder, activity, getVideoFileName(videoUrl));
                    videoUrl = "";
                    urlInput.setText("");
                } else {
                    imageUrl = postData.getGraphqlSeri().getShortcode_media().getDisplay_resources().get(postData.getGraphqlSeri().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                    AppUtils.downloadFile(imageUrl, AppUtils.defaultFolder, activity, getImageFileName(imageUrl));
                    imageUrl = "";
                    urlInput.setText("");

                }
            } catch (Exception e2) {
                // Parse errors and missing fields are only logged. Progress was already hidden at
                // the start of onNext.
                e2.printStackTrace();
                Log.e("fff", e2.toString());

            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            AppUtils.hideProgress();
            Log.e("ddddddddddddd", e.toString());
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.ad_account_private);
            dialog.setCancelable(false);
            TextView textView = dialog.findViewById(R.id.okk);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            e.printStackTrace();

        }

        @Override
        public void onComplete() {
            AppUtils.hideProgress();
        }
    };


    /**
     * Uses the same sources and instagram.com test as pasteFromIntentOrClipboard but has no try
     * block. It shows a toast when a plain-text clip does not match or the clipboard is empty.
     */
    public void pasteLink() {
        urlInput.setText("");
        String stringExtra = getActivity().getIntent().getStringExtra("CopyIntent");
        if (!stringExtra.equals("")){
            if (stringExtra.contains("instagram.com")){
                urlInput.setText(stringExtra);
            }
        }else {
            if (clipboardManager.hasPrimaryClip()) {
                if (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("instagram.com")){
                        urlInput.setText(item.getText().toString());
                    }else {
                        AppUtils.showToast(activity, getContext().getString(R.string.enter_paste_url));
                    }
                } else {
                    ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                    // String.valueOf turns null clip text into the string null, which fails the
                    // test instead of throwing.
                    if (String.valueOf(item.getText()).contains("instagram.com")){
                        urlInput.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else {
                AppUtils.showToast(activity, getContext().getString(R.string.enter_copy_url));
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes postObserver, the receiver for post downloads, when the fragment is destroyed.
        postObserver.dispose();
    }

    /**
     * Changes the heading to the stories string and hides the login button. Callers set the switch
     * themselves.
     */
    public void showLoggedInState() {
        viewStoriesText.setText(activity.getResources().getString(R.string.stories));
        loginButtonLayout.setVisibility(View.GONE);
    }

}
