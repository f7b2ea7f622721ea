// Stand-in for the autoimageslider library's SliderView (no registry serves it): the pages of a
// SliderViewAdapter in a swipeable ViewPager, with a depth transition between them.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    public final ViewPager pager;
    public int animationDuration;
    public int autoCycleDirection;
    public IndicatorAnimationType indicatorAnimation;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(final SliderViewAdapter adapter) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(container);
                adapter.onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    /**
     * DEPTHTRANSFORMATION: the page leaving to the left slides away as usual, the page coming from
     * the right fades in and grows from three quarters of its size behind it.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        // The argument is ignored: this stub always sets its own depth transform, while the
        // library picks a transformer by the value given.
        pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (position <= 0 || position > 1) {
                    page.setAlpha(position < -1 || position > 1 ? 0f : 1f);
                    page.setTranslationX(0f);
                    page.setScaleX(1f);
                    page.setScaleY(1f);
                } else {
                    float scale = 0.75f + 0.25f * (1 - position);
                    page.setAlpha(1 - position);
                    page.setTranslationX(page.getWidth() * -position);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            }
        });
    }

    /**
     * This and the next two setters only store the value here, where the library applies it to
     * scroll speed, auto cycling or the page indicator.
     */
    public void setSliderAnimationDuration(int duration) {
        animationDuration = duration;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
        indicatorAnimation = type;
    }
}
