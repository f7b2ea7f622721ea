/*
 * Screen where the user enters or pastes a video page link and saves the video. A download click
 * runs startDownload, which checks the text, accepts only hosts containing fb.watch, shows a
 * progress dialog and starts FetchVideoTask. The task fetches the page with Jsoup off the UI
 * thread, then on the UI thread takes the content of the last og:video meta tag as the video URL.
 * If a file with the derived name already exists in AppUtils.fbFolder, it stops; otherwise it
 * hands the URL to AppUtils.downloadFile. onResume and the paste button fill the input from the
 * launching intent's CopyIntent extra or from the clipboard.
 */
package app.instagram.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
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
import com.allaro.runningstatus.AD_Activity.AD_Main_FB_Act;

import app.utils.AppUtils;
import app.settings.HostSetting;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class FbDownloadFragment extends Fragment {
    public EditText urlInput;
    public AD_Main_FB_Act hostActivity;
    public ClipboardManager clipboard;
    /**
     * Video URL taken from the last fetched page; set back to empty once downloadFile has been
     * called.
     */
    public String fetchedVideoUrl;
    public View rootView;
    public ImageView infoButton;

    /**
     * Builds the file name from the last segment of the URL path plus .mp4: a path of /v/abc gives
     * abc.mp4, and /v/abc.mp4 gives abc.mp4.mp4. A malformed URL falls back to the current time in
     * milliseconds plus .mp4.
     */
    public String fileNameFromUrl(String str) {
        try {
            return new File(new URL(str).getPath()).getName() + ".mp4";
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    public void startDownload() {
        String url = this.urlInput.getText().toString();
        // Checks run in order: empty text, then the general web-URL pattern, then the host. Each
        // failure shows a message and starts nothing.
        if (url.equals("")) {
            AppUtils.showMessage(this.hostActivity, getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(url).matches()) {
            AppUtils.showMessage(this.hostActivity, getResources().getString(R.string.enter_valid_url));
        } else {
            try {
                // Prepares the dialog before showDialog below; the dialog is shown only when a
                // fetch actually starts, and onPostExecute dismisses it.
                AppUtils.initDialog();
                String host = new URL(this.urlInput.getText().toString()).getHost();
                Log.e("initViews: ", host);
                // Only hosts containing fb.watch are fetched; any other valid URL gets the
                // invalid-URL message.
                if (host.contains("fb.watch")) {
                    AppUtils.showDialog(this.hostActivity);
                    new FetchVideoTask().execute(this.urlInput.getText().toString());
                } else {
                    AppUtils.showMessage(this.hostActivity, getResources().getString(R.string.enter_valid_url));
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showMessage(this.hostActivity, getResources().getString(R.string.enter_valid_url));
            }
        }
    }

    /**
     * Uses the launching intent's CopyIntent extra when it is non-empty and contains fb.watch.
     * With an empty extra it reads the first clipboard item instead. A plain-text clip without
     * fb.watch, or an empty clipboard, each shows a hint. A clip that is not plain text is used
     * only if its text contains fb.watch, and shows nothing otherwise.
     */
    public void pasteLink() {
        // Cleared first, so the field stays empty when no source supplies a matching link.
        this.urlInput.setText("");
        String string = getActivity().getIntent().getStringExtra("CopyIntent");
        if (string.equals("")) {
            if (this.clipboard.hasPrimaryClip()) {
                if (this.clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item itemAt = this.clipboard.getPrimaryClip().getItemAt(0);
                    if (itemAt.getText().toString().contains("fb.watch")) {
                        this.urlInput.setText(itemAt.getText().toString());
                    } else {
                        AppUtils.showMessage(this.hostActivity, getResources().getString(R.string.enter_paste_url));
                    }
                } else if (String.valueOf(this.clipboard.getPrimaryClip().getItemAt(0).getText()).contains("fb.watch")) {
                    this.urlInput.setText(this.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            } else {
                AppUtils.showMessage(this.hostActivity, getResources().getString(R.string.enter_copy_url));
            }
        } else if (string.contains("fb.watch")) {
            this.urlInput.setText(string);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host for messages and system services; the cast requires the fragment to be
        // attached to an AD_Main_FB_Act.
        this.hostActivity = (AD_Main_FB_Act) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.ad_fragment_fbamain, viewGroup, false);
        this.clipboard = (ClipboardManager) this.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        this.urlInput = (EditText) this.rootView.findViewById(R.id.et_text);
        this.infoButton = (ImageView) rootView.findViewById(R.id.info);
        ImageView download = this.rootView.findViewById(R.id.downloads);
        infoButton.setOnClickListener(new FbAdClickListener(this));
        download.setOnClickListener(new DownloadClickListener(this));
        ((ImageView) this.rootView.findViewById(R.id.paste_link)).setOnClickListener(new PasteClickListener(this));
        return rootView;
    }

    /**
     * Repeats the pasteLink lookup on every resume, so a link copied elsewhere appears when the
     * user returns. Unlike pasteLink, it shows no messages when nothing matches.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the activity and the clipboard service each time, since onResume can run many
        // times after onAttach.
        this.hostActivity = (AD_Main_FB_Act) getActivity();
        this.clipboard = (ClipboardManager)this.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        this.urlInput.setText("");
        String stringExtra = getActivity().getIntent().getStringExtra("CopyIntent");
        if (stringExtra.equals("")) {
            if (this.clipboard.hasPrimaryClip()) {
                if (this.clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item itemAt = this.clipboard.getPrimaryClip().getItemAt(0);
                    if (itemAt.getText().toString().contains("fb.watch")) {
                        this.urlInput.setText(itemAt.getText().toString());
                    }
                } else if (String.valueOf(this.clipboard.getPrimaryClip().getItemAt(0).getText()).contains("fb.watch")) {
                    this.urlInput.setText(this.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            }
        } else if (stringExtra.contains("fb.watch")) {
            this.urlInput.setText(stringExtra);
        }
    }

    /**
     * Fetches and parses the page in doInBackground, then picks the video URL and starts the
     * download in onPostExecute on the UI thread. The input URL first goes through
     * HostSetting.url, and the request goes to whatever address that method returns.
     */
    public class FetchVideoTask extends AsyncTask<String, Void, Document> {
        public Document parsedDocument = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Document doInBackground(String... strArr) {
            try {
                // An IOException yields a null Document, which onPostExecute handles through its
                // NullPointerException catch.
                this.parsedDocument = Jsoup.connect(HostSetting.url(strArr[0])).get();
                return this.parsedDocument;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Document document) {
            // Dismissed before any early return, so the dialog never stays up after a failed
            // fetch.
            AppUtils.dismissDialog();
            Log.e("onPostExecute: ", String.valueOf(document));
            try {
                // Uses the last og:video meta tag of the page.
                ArrayList list = document.select("meta[property=\"og:video\"]");
                // With no matching tag the null element makes attr throw; that case, like a null
                // document, is caught below and the task ends without a message.
                FbDownloadFragment.this.fetchedVideoUrl = (list.isEmpty() ? null : (Element) list.get(list.size() - 1)).attr("content");
                Log.e("onPostExecute1: ", FbDownloadFragment.this.fetchedVideoUrl);
                // jsoup's attr returns an empty string when the attribute is missing, so a tag
                // without content also stops here.
                if (FbDownloadFragment.this.fetchedVideoUrl.equals("")) {
                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            }
            try {
                // Checks the same derived name against AppUtils.fbFolder, so a video already saved
                // under that name is not fetched again.
                if (new File(AppUtils.fbFolder + "/" + FbDownloadFragment.this.fileNameFromUrl(FbDownloadFragment.this.fetchedVideoUrl)).exists()) {
                    Toast.makeText(FbDownloadFragment.this.hostActivity, "Already Download", Toast.LENGTH_SHORT).show();
                    return;
                }
                AppUtils.downloadFile(FbDownloadFragment.this.fetchedVideoUrl, "/StatusSaver/Facebook/", FbDownloadFragment.this.hostActivity, FbDownloadFragment.this.fileNameFromUrl(FbDownloadFragment.this.fetchedVideoUrl));
                // Clearing the stored URL and the input means a repeated click shows the enter-URL
                // message instead of fetching again.
                FbDownloadFragment.this.fetchedVideoUrl = "";
                FbDownloadFragment.this.urlInput.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
