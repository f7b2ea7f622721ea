/*
 * Shows a full-size image whose URL arrives in the "image" extra, loading it with Glide into
 * photoView with a load listener that receives the activity. The URL and optional username are
 * kept in a SearchUserEntity field for the save listener. The save button starts disabled. The
 * nested stream wrapper lets a skip request keep going past short skips from the underlying
 * stream.
 */
package com.allaro.runningstatus.AD_InstaProfile;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import com.bumptech.glide.Glide;

import app.search.ImageLoadListener;
import app.search.SaveDialogListener;
import app.search.SearchUserEntity;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import androidx.appcompat.app.AppCompatActivity;

public class Main_FullImage_Act extends AppCompatActivity {

    /**
     * Its skip keeps going until n bytes are passed or the stream ends, instead of returning after
     * the first short skip of the wrapped stream.
     */
    public static class SkippingInputStream extends FilterInputStream {

        public SkippingInputStream(InputStream in) {
            super(in);
        }

        @Override
        public long skip(long n) throws IOException {
            // Trace for n = 10 where the inner skips return 4, then 0, then 5: m becomes 4, the
            // zero case reads one byte (m = 5), and the last skip brings m to 10. If read returns
            // -1, fewer than n is returned, and n <= 0 returns 0.
            long m = 0;
            while (m < n) {
                long _m = in.skip(n - m);
                if (_m == 0) {
                    // nothing skipped: read a single byte to tell a stall from the end of the stream
                    if (read() < 0) {
                        break;
                    }
                    _m = 1;
                }
                m += _m;
            }
            return m;
        }
    }

    public ImageView photoView;
    public ImageView saveButton;
    public ProgressBar progressBar;


    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_image_act);

        // Called only so the shared database gets built; the returned instance is not kept.
        AppDatabase.getInstance();


        progressBar = findViewById(R.id.progressBar2);

        photoView = findViewById(R.id.photo_view);

        saveButton = findViewById(R.id.save);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // permitAll lifts StrictMode thread checks, so disk or network work on the main thread is
        // not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        // Without an "image" extra nothing loads and imageInfo stays null.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("image") != null) {

            imageInfo = new SearchUserEntity();
            imageInfo.avatarUrl = getIntent().getExtras().getString("image");
            // fullName receives the same URL as avatarUrl.
            imageInfo.fullName = getIntent().getExtras().getString("image");
            try {
                imageInfo.token = getIntent().getExtras().getString("username");
            } catch (Exception e) {

                e.printStackTrace();
            }
            Glide.with(getApplicationContext()).load(imageInfo.avatarUrl)
                    .listener(new ImageLoadListener(this))
                    .into(photoView);
        }
        // Disabled whether or not a load was started above.
        saveButton.setEnabled(false);


        saveButton.setOnClickListener(new SaveDialogListener(this));


        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Main_FullImage_Act.this.onBackPressed();
            }
        });
    }

    public SearchUserEntity imageInfo;

    @Override
    public void onResume() {
        super.onResume();
    }
}
