/*
 * Takes a tweet link and downloads the tweet's media. onResume and pasteFromClipboard prefill
 * urlInput from the launching intent's "CopyIntent" extra or from clipboard text containing
 * "twitter.com". downloadFromInput validates the text and extracts the numeric status id with
 * parseTweetId, then passes it to fetchTweet. fetchTweet sends the id to the remote service on the
 * io scheduler, and tweetObserver receives the reply on the main thread. tweetObserver picks the
 * media URL, names the file with buildFileName and downloads only when no file of that name is
 * already in the Twitter folder.
 */
package app.instagram.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Twitter_Act;

import app.api.ActivityHolder;
import app.api.ApiClient;
import app.api.ReelObserver;
import app.media.model.VideoList;
import app.utils.AppUtils;
import app.settings.HostSetting;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rx.core.observers.DisposableObserver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class TwitterDownloadFragment extends Fragment {
    public View rootView;
    public AD_Twitter_Act activity;
    public EditText urlInput;
    /**
     * Receives the service's VideoList for one tweet; each of its three callbacks closes the
     * progress dialog that fetchTweet opened.
     */
    public DisposableObserver<VideoList> tweetObserver = new DisposableObserver<VideoList>()
    {

        @Override
        public void onComplete() {
            AppUtils.dismissProgress();
        }

        @Override
        public void onError(Throwable th) {

            AppUtils.dismissProgress();
            th.printStackTrace();
        }

        @Override
        public void onNext(VideoList videoList) {

            String fileName;
            AppUtils.dismissProgress();
            try {
                // The first entry decides the type; for an "image" it is also the download URL,
                // otherwise the last entry is used. For a one-entry video list, first and last are
                // the same entry.
                String url = videoList.getVideos().get(0).getUrl();
                TwitterDownloadFragment.this.mediaUrl = url;
                if (videoList.getVideos().get(0).getType().equals("image")) {
                    fileName = TwitterDownloadFragment.this.buildFileName(url, "image");
                } else {
                    fileName = TwitterDownloadFragment.this.buildFileName(videoList.getVideos().get(videoList.getVideos().size() - 1).getUrl(), "mp4");
                }
                // A file of the same name already in AppUtils.twitterDir means the media was saved
                // before, so only the "Already Download" toast shows.
                if (!new File(AppUtils.twitterDir + "/" + fileName).exists()) {
                    if (videoList.getVideos().get(0).getType().equals("image")) {
                        AppUtils.downloadFile(TwitterDownloadFragment.this.mediaUrl, AppUtils.saveDir, TwitterDownloadFragment.this.activity, TwitterDownloadFragment.this.buildFileName(TwitterDownloadFragment.this.mediaUrl, "image"));
                        // Clearing urlInput once the download is handed off leaves the field ready
                        // for the next link.
                        TwitterDownloadFragment.this.urlInput.setText("");
                        return;
                    }
                    // For videos the last variant in the list is downloaded
                    TwitterDownloadFragment.this.mediaUrl = videoList.getVideos().get(videoList.getVideos().size() - 1).getUrl();
                    AppUtils.downloadFile(TwitterDownloadFragment.this.mediaUrl, AppUtils.saveDir, TwitterDownloadFragment.this.activity, TwitterDownloadFragment.this.buildFileName(TwitterDownloadFragment.this.mediaUrl, "mp4"));
                    TwitterDownloadFragment.this.urlInput.setText("");
                    return;
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(TwitterDownloadFragment.this.activity, "Already Download", 0).show();
            } catch (Exception e) {
                // Any failure while reading the reply ends here with the no-media message. This
                // covers an empty list, which throws at get(0), and a null type.
                e.printStackTrace();

                AppUtils.showToast(TwitterDownloadFragment.this.activity, TwitterDownloadFragment.this.getResources().getString(R.string.no_media_on_tweet));
            }
        }
    };
    /**
     * Fetched in onCreateView and again on every onResume.
     */
    public ClipboardManager clipboard;
    /**
     * Set by tweetObserver, first to the first entry's URL and, for videos, then to the last
     * entry's URL before downloading.
     */
    public String mediaUrl;
    public ImageView infoButton;
    /**
     * Set in onCreateView from ActivityHolder.attach; fetchTweet sends nothing while it is null.
     */
    public ActivityHolder api;

    /**
     * Without a network connection the progress dialog closes and a toast is shown. When api is
     * null nothing happens at all, not even the progress dialog.
     */
    public final void fetchTweet(String tweetId) {
        try {
            if (!new AppUtils(this.activity).isNetworkAvailable()) {
                AppUtils.hideProgress();
                AppUtils.showToast(this.activity, getResources().getString(R.string.no_net_conn));
            } else if (this.api != null) {
                // tweetObserver closes this dialog in onNext, onError or onComplete.
                AppUtils.showProgress(this.activity);
                // Ask the download service for the tweet's media and hand the result to tweetObserver
                ApiClient.instance.createService().likeMedia(HostSetting.url("https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php"), tweetId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReelObserver(this.api, this.tweetObserver));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String buildFileName(String url, String mediaType) {
        String prefix = "";
        if (mediaType.equals("image")) {
            try {
                return prefix + new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();

                return System.currentTimeMillis() + ".jpg";
            }
        } else {
            try {
                return prefix + new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();

                return System.currentTimeMillis() + ".mp4";
            }
        }
    }

    public final Long parseTweetId(String tweetUrl) {
        try {
            // The status id is the sixth part of the '/'-split URL, before any query string
            return Long.parseLong(tweetUrl.split("\\/")[5].split("\\?")[0]);
        } catch (Exception e) {

            StringBuilder sb = new StringBuilder();
            sb.append("getTweetId: ");
            sb.append(e.getLocalizedMessage());
            Log.d("TAG", sb.toString());
            // downloadFromInput treats null as an invalid link.
            return null;
        }
    }

    /**
     * Checks run in order: empty input, then the WEB_URL pattern, then a host containing
     * "twitter.com". A non-Twitter host gets the "enter url" toast, a null tweet id the "enter valid
     * url" toast; either closes the progress dialog.
     */
    public void downloadFromInput() {
        String input = this.urlInput.getText().toString();
        // Empty text stops here before any progress dialog opens.
        if (input.equals("")) {

            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(input).matches()) {

            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_valid_url));
        } else {
            // Every path below that does not reach fetchTweet calls hideProgress and shows a
            // toast.
            AppUtils.showProgress(this.activity);
            try {
                AppUtils.dismissKeyboard();
                // java.net.URL needs a scheme, so a link that matches the pattern but has no
                // "http(s)://" throws here: the dialog closes and the invalid-link message shows.
                String host = new URL(this.urlInput.getText().toString()).getHost();
                // contains also accepts subdomains such as "mobile.twitter.com".
                if (host.contains("twitter.com")) {
                    Long tweetId = parseTweetId(this.urlInput.getText().toString());
                    if (tweetId != null) {
                        fetchTweet(String.valueOf(tweetId));
                    } else {
                        AppUtils.hideProgress();
                        AppUtils.showToast(this.activity, getResources().getString(R.string.enter_valid_url));
                    }
                } else {
                    AppUtils.hideProgress();
                    AppUtils.showToast(this.activity, getResources().getString(R.string.enter_url));
                }
            } catch (Exception e) {
                AppUtils.hideProgress();
                e.printStackTrace();
                AppUtils.showToast(this.activity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    /**
     * Fills urlInput from the launching intent's "CopyIntent" extra when it is non-empty,
     * otherwise from the clipboard. The extra takes priority even when it holds no Twitter link,
     * and then the field stays empty with no toast.
     */
    public void pasteFromClipboard() {
        // Clearing first means every path without a matching link leaves the field empty.
        this.urlInput.setText("");
        String stringExtra = getActivity().getIntent().getStringExtra("CopyIntent");
        if (!stringExtra.equals("")) {
            if (stringExtra.contains("twitter.com")) {
                this.urlInput.setText(stringExtra);
            }
        } else if (!this.clipboard.hasPrimaryClip()) {

            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_copy_url));
        } else if (this.clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
            ClipData.Item itemAt = this.clipboard.getPrimaryClip().getItemAt(0);
            if (itemAt.getText().toString().contains("twitter.com")) {
                this.urlInput.setText(itemAt.getText().toString());
            } else {

                AppUtils.showToast(this.activity, getResources().getString(R.string.enter_paste_url));
            }
        } else {
            ClipData.Item itemAt2 = this.clipboard.getPrimaryClip().getItemAt(0);
            // Non-text clips (e.g. images) carry no text
            CharSequence clipText = itemAt2.getText();
            if (clipText != null && clipText.toString().contains("twitter.com")) {
                this.urlInput.setText(clipText.toString());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be AD_Twitter_Act; any other host throws
        // ClassCastException.
        this.activity = (AD_Twitter_Act) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.ad_fragment_twittermain, viewGroup, false);
        // fetchTweet needs this before it can send a request.
        this.api = ActivityHolder.attach(this.activity);
        // "clipboard" is Context.CLIPBOARD_SERVICE.
        this.clipboard = (ClipboardManager) this.activity.getSystemService("clipboard");
        this.urlInput = (EditText) this.rootView.findViewById(R.id.et_text);
        this.infoButton = (ImageView) this.rootView.findViewById(R.id.info);

        this.infoButton.setOnClickListener(new TwitterInfoClickListener(this));
        ((ImageView) this.rootView.findViewById(R.id.downloads)).setOnClickListener(new TwitterDownloadClickListener(this));
        ((ImageView) this.rootView.findViewById(R.id.paste_link)).setOnClickListener(new TwitterPasteClickListener(this));
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // activity and clipboard are fetched again on every resume.
        this.activity = (AD_Twitter_Act) getActivity();
        this.clipboard = (ClipboardManager) this.activity.getSystemService("clipboard");

        // Same prefill as pasteFromClipboard but silent: no toasts are shown. The catch absorbs
        // any failure, such as a null extra or a clip without text.
        try {
            this.urlInput.setText("");
            String stringExtra = this.activity.getIntent().getStringExtra("CopyIntent");
            if (!stringExtra.equals("")) {
                if (stringExtra.contains("twitter.com")) {
                    this.urlInput.setText(stringExtra);
                }
            } else if (this.clipboard.hasPrimaryClip()) {
                if (this.clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item itemAt = this.clipboard.getPrimaryClip().getItemAt(0);
                    if (itemAt.getText().toString().contains("twitter.com")) {
                        this.urlInput.setText(itemAt.getText().toString());
                    }
                } else {
                    ClipData.Item itemAt2 = this.clipboard.getPrimaryClip().getItemAt(0);
                    if (itemAt2.getText().toString().contains("twitter.com")) {
                        this.urlInput.setText(itemAt2.getText().toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
