/*
 * Lists recent status images and videos in two tabs. From Android R on, it reads them through a
 * stored document-tree grant; below R, it reads the two .Statuses folders on external storage
 * directly. onCreate first needs the write-storage permission. With it, a saved tree URI that
 * lists a readable, writable directory builds the tabs; otherwise the grant button is shown. The
 * button opens the system folder picker, and onActivityResult persists the chosen tree URI, saves
 * it in the "whatsapp_pref" preferences, and then builds the tabs.
 */
package com.allaro.runningstatus.AD_wa;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdManager;
import app.mediaviewer.RetryListener;
import app.mediaviewer.StoragePermissionListener;
import app.video.model.VideoInfo;
import app.status.ui.StatusListFragment;
import app.status.ui.StatusVideoGridFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.IntFunction;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentPagerAdapter;

public class AD_RecentStatusActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AppCompatButton grantButton;
    /**
     * Holds the tree URI string read from preferences key "whatsapp", or an empty string when
     * nothing has been granted. Empty means the grant button must be shown.
     */
    public String treeUri;
    /**
     * loadStatuses replaces this on each call, so the two tabs receive separate lists.
     */
    public ArrayList<Object> statuses = new ArrayList<>();
    /**
     * Filled only below Android R, where it holds the merged file listing that loadStatuses sorts.
     */
    public File[] files;

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1239 rebuilds the tabs straight away, without checking the stored tree.
        if (i == 1239) {
            viewPager.setOffscreenPageLimit(0);
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);

        } else if (i == 1011 && i2 == -1) {
            // Only request 1011, the picker that the grant button starts, returning result -1
            // reaches here. The data URI is the chosen tree.
            Uri data = intent.getData();
            try {
                // Read and write are kept, as listDocumentFiles needs both on later launches. If
                // persisting the grant fails, the failure is only logged and the URI is still
                // saved and used.
                getContentResolver().takePersistableUriPermission(data, 3);
            } catch (Exception e2) {
                e2.printStackTrace();

            }
            // The URI is stored both in the field and in preferences, so the next onCreate finds
            // the same grant.
            treeUri = data.toString();
            SharedPreferences.Editor edit = getSharedPreferences("whatsapp_pref", 0).edit();
            edit.putString("whatsapp", data.toString());
            edit.apply();

            // The tabs are built only if listDocumentFiles returns a listing; otherwise the button
            // stays so the user can pick again.
            if (treeUri.equals("")) {
                grantButton.setVisibility(View.VISIBLE);
            } else if (listDocumentFiles() != null) {
                grantButton.setVisibility(View.GONE);
                viewPager.setOffscreenPageLimit(0);
                setupViewPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);

            } else {
                grantButton.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // finish waits for the interstitial's completion callback.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ad_activity_recent_status);

        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }


        LinearLayout bannerAdContainer = (LinearLayout) findViewById(R.id.recent_status_banner);

        grantButton = (AppCompatButton) findViewById(R.id.btn_grant);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // The default "" marks a run with no stored grant.
        treeUri = getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", "");

        grantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AD_RecentStatusActivity activity = AD_RecentStatusActivity.this;
                Objects.requireNonNull(activity);
                try {
                    activity.getPackageManager().getPackageInfo("com.whatsapp", 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                StorageManager storageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
                StringBuilder builder = new StringBuilder();
                // Builds the absolute path of the Android/media .Statuses folder only to test
                // whether it exists as a directory.
                builder.append(Environment.getExternalStorageDirectory());
                String separator = File.separator;
                builder.append(separator).append("Android/media/com.whatsapp/WhatsApp").append(separator).append("Media");
                builder.append(separator);
                builder.append(".Statuses");
                // Point the picker at whichever status folder exists on this device
                String statusPath = new File(builder.toString()).isDirectory() ? "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses" : "WhatsApp%2FMedia%2F.Statuses";

                Intent intent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    StorageVolume primaryStorageVolume = storageManager.getPrimaryStorageVolume();
                    intent = primaryStorageVolume.createOpenDocumentTreeIntent();
                    // On Q and later, the volume's own picker intent carries a root INITIAL_URI.
                    // Changing /root/ to /document/ and appending %3A plus the encoded folder path
                    // makes the picker start inside that folder. For example, a value ending in
                    // /root/primary becomes /document/primary%3A followed by the status path.
                    String initialUri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/");

                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri + "%3A" + statusPath));
                } else {
                    Intent treeIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    // Below Q, only the encoded relative path is given as the starting point.
                    treeIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(statusPath));
                    intent = treeIntent;
                }

                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                // Request code 1011 ties the picked tree back to onActivityResult.
                activity.startActivityForResult(intent, 1011);

            }
        });

        boolean hasPermission = true;
        // From API 23, the write permission must be held at run time; without it, the rest of
        // onCreate is skipped on this pass.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // When a rationale should be shown, a dialog explains first and its yes button goes to
            // StoragePermissionListener. Otherwise the request is sent directly with code 123.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setTitle(R.string.pernecessory);
                dialogBuilder.setMessage(R.string.write_neesory);
                dialogBuilder.setPositiveButton(R.string.yes, new StoragePermissionListener(this));
                dialogBuilder.create().show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
            }
            hasPermission = false;
        }

        if (!hasPermission) {
            // Nothing below runs on this pass; the answer to the request arrives in
            // onRequestPermissionsResult.
            return;
        }

        // There are three outcomes: no stored URI shows the button; a listable tree builds the
        // tabs and hides the button; a stored but unusable tree shows the button again.
        if (treeUri.equals("")) {
            grantButton.setVisibility(View.VISIBLE);
        } else if (listDocumentFiles() != null) {
            viewPager.setOffscreenPageLimit(0);
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
            grantButton.setVisibility(View.GONE);

        } else {
            grantButton.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void requestStoragePermission() {
        // Uses code 123, the same code that onRequestPermissionsResult answers.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 123) {
            // A grant rebuilds the screen, so onCreate sets up the tabs and the back view. A
            // denial that may not be asked again is only told, as asking would be refused at once.
            if (iArr.length > 0 && iArr[0] == 0) {
                recreate();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setTitle(R.string.pernecessory);
                dialogBuilder.setMessage(R.string.write_neesory);
                // Unlike the dialog in onCreate, this yes button goes to RetryListener.
                dialogBuilder.setPositiveButton(R.string.yes, new RetryListener(this));
                dialogBuilder.create().show();
            } else {
                Toast.makeText(this, "Allow storage permissions", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a VideoInfo entry for each status file, newest first, and returns the statuses field
     * itself. If an exception occurs partway, it returns whatever had been added before that
     * point.
     */
    public final ArrayList<Object> loadStatuses() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // statuses starts out non-null, so each call normally begins with a fresh, empty list.
            if (this.statuses != null) {
                this.statuses = new ArrayList<>();
            }
            try {
                // A null result means the tree is not usable. The sort then throws, the exception
                // is caught, and the empty list is returned.
                DocumentFile[] documentFiles = listDocumentFiles();
                // Newest statuses first, as below R
                Arrays.sort(documentFiles, (first, second) -> Long.compare(second.lastModified(), first.lastModified()));
                for (DocumentFile documentFile : documentFiles) {
                    Uri uri = documentFile.getUri();
                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.uri = uri;
                    // For tree documents, the path is the content URI string rather than a file
                    // path, and the title is the URI's last segment.
                    videoInfo.path = documentFile.getUri().toString();
                    videoInfo.title = documentFile.getUri().getLastPathSegment();
                    videoInfo.author = "com.whatsapp";
                    System.out.println("dhasjhdahsdhas " + documentFile.getUri().toString());
                    // Entries whose URI contains .nomedia or is empty are left out, but the button
                    // is still hidden for them.
                    if (!documentFile.getUri().toString().contains(".nomedia")) {
                        if (!documentFile.getUri().toString().equals(""))
                            this.statuses.add(videoInfo);
                    }

                    // The grant button is hidden only once at least one entry is seen; an empty
                    // listing leaves its visibility as it was.
                    this.grantButton.setVisibility(View.GONE);
                }
                return this.statuses;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (this.statuses != null) {
                this.statuses = new ArrayList<>();
            }
            getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", "main");

            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");
            File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
            // A missing folder gives a single placeholder File("") instead of null, so both
            // listings can be merged. The placeholder has the path "" and is dropped later. For
            // example, 3 files in the first folder and no second folder give 4 entries but 3
            // statuses.
            final ArrayList allFiles = new ArrayList(Arrays.asList(file.listFiles() != null ? file.listFiles() : new File[]{new File("")}));
            allFiles.addAll(Arrays.asList(file1.listFiles() != null ? file1.listFiles() : new File[]{new File("")}));
            this.files = new File[allFiles.size()];
            // On N and later, the merged list is copied into files. Below N, only the first
            // folder's listing is used; if that is null, the sort throws, and the list comes back
            // empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Arrays.setAll(this.files, new IntFunction() {
                    @Override
                    public final Object apply(int i) {
                        return (File) allFiles.get(i);
                    }
                });
            } else {
                this.files = file.listFiles();
            }
            try {
                // Newest statuses first
                Arrays.sort(this.files, new Comparator() {
                    @Override
                    public int compare(Object obj, Object obj2) {
                        File file = (File) obj;
                        File file2 = (File) obj2;
                        if (file.lastModified() > file2.lastModified()) {
                            return -1;
                        }
                        // Equal times compare as 0. Arrays.sort is stable for objects, so such
                        // files keep their listing order.
                        return file.lastModified() < file2.lastModified() ? 1 : 0;
                    }
                });
                for (int i = 0; i < this.files.length; i++) {
                    File file2 = this.files[i];
                    VideoInfo videoInfo = new VideoInfo();
                    // Below R, uri is a file URI and path is the absolute file path.
                    videoInfo.uri = Uri.fromFile(file2);
                    videoInfo.path = this.files[i].getAbsolutePath();
                    videoInfo.title = file2.getName();
                    videoInfo.author = "com.whatsapp";

                    // Files named .nomedia and the empty-path placeholder are left out.
                    if (!file2.getName().equals(".nomedia"))
                        if (!file2.getPath().equals(""))
                            this.statuses.add(videoInfo);
                    this.grantButton.setVisibility(View.GONE);
                }
                return this.statuses;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        // Reached only after a caught exception; it returns the partly filled list.
        return this.statuses;
    }

    public final void setupViewPager(ViewPager viewPager2) {
        // Each tab gets the result of a separate loadStatuses call, so the folder is read twice
        // and only the second list remains in the statuses field.
        RecentStatusPagerAdapter viewPagerAdapter = new RecentStatusPagerAdapter(getSupportFragmentManager());
        StatusListFragment statusListFragment = new StatusListFragment(this, loadStatuses());
        viewPagerAdapter.fragments.add(statusListFragment);
        viewPagerAdapter.titles.add("Images");
        StatusVideoGridFragment statusVideoGridFragment = new StatusVideoGridFragment(this, loadStatuses());
        viewPagerAdapter.fragments.add(statusVideoGridFragment);
        viewPagerAdapter.titles.add("Videos");
        viewPager2.setAdapter(viewPagerAdapter);
        // Opens on the Images tab at index 0.
        viewPager2.setCurrentItem(0);
    }

    // Lists the granted tree's children only when it is an existing, readable and writable directory
    public final DocumentFile[] listDocumentFiles() {
        // onCreate and onActivityResult both test treeUri for an empty string before calling this.
        DocumentFile requestSource = DocumentFile.fromTreeUri(this, Uri.parse(this.treeUri));
        DocumentFile treeFile = requestSource;
        if (treeFile.exists() && treeFile.isDirectory()) {
            if (treeFile.canRead() && treeFile.canWrite()) {
                return requestSource.listFiles();
            }
            return null;
        }
        return null;
    }

    /**
     * Keeps fragments and titles as parallel lists. They must be filled in the same order, so that
     * page i gets title i.
     */
    public class RecentStatusPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public RecentStatusPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }
}
