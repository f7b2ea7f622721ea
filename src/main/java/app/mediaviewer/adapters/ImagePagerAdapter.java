/*
 * Supplies ViewPager pages for a list of TitleHolder entries, inflating one page layout per
 * position and loading the file at the entry's title into its ImageView as a bitmap through Glide.
 */
package app.mediaviewer.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.video.model.TitleHolder;

import java.util.List;
import com.bumptech.glide.Glide;
import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter {
    public List<TitleHolder> images;
    public Context context;
    public LayoutInflater inflater;

    public ImagePagerAdapter(Activity activity, List<TitleHolder> images2) {
        this.images = images2;
        this.context = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The cast assumes the root inflated from pager_img_item is a LinearLayout; any other root
        // type would throw here.
        viewGroup.removeView((LinearLayout) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.images.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = this.inflater.inflate(R.layout.pager_img_item, container, false);
        try {
            // If the load cannot be started, the error is logged and the page is still added
            // empty, so the number of pages still matches getCount.
            Glide.with(this.context).asBitmap().load(this.images.get(position).title).into((ImageView) itemView.findViewById(R.id.image));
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
