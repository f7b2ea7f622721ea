/*
 * A TextureView that measures to the largest size with the video's aspect ratio fitting the spec
 * sizes, once videoWidth and videoHeight are both positive; until then it measures like a plain
 * TextureView.
 */
package app.ui.video;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class AspectTextureView extends TextureView {
    public int videoWidth;
    public int videoHeight;

    public AspectTextureView(final Context context) {
        super(context);
        videoWidth = 0;
        videoHeight = 0;
    }

    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth <= 0 || videoHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Each scale is video size over available size, and dividing both video sides by the
        // larger one makes the limiting side fit; e.g. video 1920×1080 in 1080×1920 gives
        // widthScale 1.778 and heightScale 0.5625, so the result is 1080×608 after rounding up.
        float widthScale = (float) videoWidth / width;
        float heightScale = (float) videoHeight / height;
        if (heightScale > widthScale) {
            width = (int) Math.ceil(videoWidth / heightScale);
            height = (int) Math.ceil(videoHeight / heightScale);
        } else {
            width = (int) Math.ceil(videoWidth / widthScale);
            height = (int) Math.ceil(videoHeight / widthScale);
        }
        setMeasuredDimension(width, height);
    }

}
