/*
 * A vertical, non-reversed linear layout manager for RecyclerView that catches index errors during
 * layout and turns off predictive item animations.
 */
package com.allaro.runningstatus.AD_InstaProfile;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearManagerWrapper extends LinearLayoutManager {
    public LinearManagerWrapper(Context context) {
        // 1 is the vertical orientation constant, and false keeps items in normal top-to-bottom
        // order.
        super(context, 1, false);
    }

    public LinearManagerWrapper(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // index errors thrown by the layout pass are logged instead of crashing
        try {
            super.onLayoutChildren(recycler,state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the pre-layout pass it runs only for predictive
        // animations.
        return false;
    }
}
