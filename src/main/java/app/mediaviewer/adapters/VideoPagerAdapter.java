/*
 * Supplies ViewPager pages that each hold a JZVideoPlayerStandard set up to play a ThumbnailItem's
 * path, with the item's Bitmap thumbnail shown as the player's cover image. The thumbnail is
 * encoded to PNG bytes and those bytes are loaded through Glide. The videoPlayer field is
 * overwritten on each instantiateItem, so it refers to the most recently created page. ViewPager
 * may create that page ahead of the visible one.
 */
package app.mediaviewer.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jzvd.JZVideoPlayerStandard;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.video.model.ThumbnailItem;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import com.bumptech.glide.Glide;
import androidx.viewpager.widget.PagerAdapter;

public class VideoPagerAdapter extends PagerAdapter {
    public Context context;
    public List<ThumbnailItem> videos;
    public LayoutInflater inflater;
    public JZVideoPlayerStandard videoPlayer;

    public VideoPagerAdapter(Context context2, List<ThumbnailItem> videos2) {
        this.videos = videos2;
        this.context = context2;
        this.inflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The cast assumes the root inflated from pager_item is a LinearLayout; any other root
        // type would throw here.
        viewGroup.removeView((LinearLayout) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.videos.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = this.inflater.inflate(R.layout.pager_item, container, false);
        this.videoPlayer = (JZVideoPlayerStandard) itemView.findViewById(R.id.videoplayer);
        SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        try {
            JZVideoPlayerStandard player = this.videoPlayer;
            String url = this.videos.get(position).path;
            Object[] objects = {""};
            // the player takes its source as a map keyed by URL_KEY_DEFAULT
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("URL_KEY_DEFAULT", url);
            player.setUp(new Object[]{map}, 0, 0, objects);
            Bitmap vEmThumbnail = this.videos.get(position).thumbnail;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            vEmThumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // A null thumbnail throws at compress and the catch only logs it, so the page is still
            // added with the player already set up but without a cover.
            Glide.with(this.context).asBitmap().load(stream.toByteArray()).into(this.videoPlayer.thumbImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.addView(itemView);
        return itemView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        // Identity check: the key returned by instantiateItem is the page view itself.
        return view == ((LinearLayout) obj);
    }
}
