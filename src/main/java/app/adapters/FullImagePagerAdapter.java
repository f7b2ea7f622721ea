/*
 * Drives a ViewPager that shows one full-screen page per File. instantiateItem inflates a page,
 * loads the file with Glide and wires three buttons. Play opens AD_VideoPlayer2Activity for ".mp4"
 * files, delete removes the file from storage and then calls the activity's removeImage, and share
 * hands the path to AppUtils. getItemPosition marks every page as changed, so after the list
 * changes the pager rebuilds its pages rather than keeping old ones.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main_Full_Act;
import com.allaro.runningstatus.AD_Activity.AD_VideoPlayer2Activity;

import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import com.bumptech.glide.Glide;
import androidx.viewpager.widget.PagerAdapter;

public class FullImagePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<File> files;
    /**
     * The owning screen. The delete button calls its removeImage with the page position once the
     * file is gone from disk.
     */
    public AD_Main_Full_Act activity;
    public LayoutInflater inflater;

    public FullImagePagerAdapter(Context context, ArrayList<File> mediaPathArrayList, AD_Main_Full_Act act) {
        this.context = context;
        this.files = mediaPathArrayList;
        this.activity = act;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        // attachToRoot is false because the page is added to the container explicitly below, which
        // is the same view destroyItem later removes.
        View imageLayout = inflater.inflate(R.layout.sliding_images_lay, view, false);

        ImageView playButton = (ImageView) imageLayout.findViewById(R.id.videoplay);
        ImageView share = imageLayout.findViewById(R.id.share);
        ImageView deletButton = imageLayout.findViewById(R.id.delete);
        ImageView media = (ImageView) imageLayout.findViewById(R.id.fullimageview);
        Glide.with(this.context).load(files.get(position).getPath()).into(media);
        view.addView(imageLayout, 0);

        // A name with no dot shows no play button.
        if (files.get(position).getName().endsWith(".mp4")) {
            playButton.setVisibility(View.VISIBLE);

        } else {
            playButton.setVisibility(View.GONE);
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent localIntent = new Intent(FullImagePagerAdapter.this.context, AD_VideoPlayer2Activity.class);
                // The extras are the clicked file's path, its index and the whole list. The list
                // goes in as a Serializable, since both ArrayList and File implement that
                // interface.
                localIntent.putExtra("URI", ((File) FullImagePagerAdapter.this.files.get(position)).getPath());
                localIntent.putExtra("INT_VIDEO_POSITION", position);
                localIntent.putExtra("Arrylist", FullImagePagerAdapter.this.files);
                FullImagePagerAdapter.this.context.startActivity(localIntent);
            }

        });
        deletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // File.delete returns false when nothing was removed, and in that case the
                // activity is not told, so the page stays.
                if (files.get(position).delete()) {
                    activity.removeImage(position);
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ".mp4" files are shared as video, all other files as images.
                if (files.get(position).getName().endsWith(".mp4")) {
                    AppUtils.shareVideo(context, files.get(position).getPath());
                } else {
                    AppUtils.shareImage(context, files.get(position).getPath());
                }
            }
        });
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so the key and the view are
        // compared directly.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. On notifyDataSetChanged every page is destroyed and
        // instantiated again, which also gives the button listeners fresh positions after a
        // delete.
        return -2;
    }

    /**
     * With no saved state, nothing about the pages is kept when the pager is recreated.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
