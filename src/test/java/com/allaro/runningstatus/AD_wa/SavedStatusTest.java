package com.allaro.runningstatus.AD_wa;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mediaviewer.adapters.SavedItemsAdapter;
import app.status.ui.WhatsAppImagesFragment;
import app.status.ui.WhatsAppVideosFragment;
import app.video.model.ItemEntry;

/** The saved statuses: the two tabs of the WhatsSaver folder, share, delete and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class SavedStatusTest {

    @Before
    public void setUp() {
        StatusFolder.reset();
    }

    /** The tab of the saved statuses at index, once its folder is read. */
    static RecyclerView tab(AD_SavedStatusActivity activity, int index) throws InterruptedException {
        Fragment tab = ((AD_SavedStatusActivity.SavedStatusPagerAdapter) activity.viewPager.getAdapter()).fragments.get(index);
        RecyclerView list = index == 0 ? ((WhatsAppImagesFragment) tab).recyclerView : ((WhatsAppVideosFragment) tab).recyclerView;
        StatusFolder.await(() -> list.getAdapter() != null);
        return list;
    }

    /** The paths the saved tab at index lists. */
    static List<String> titles(AD_SavedStatusActivity activity, int index) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (ItemEntry item : ((SavedItemsAdapter) tab(activity, index).getAdapter()).items) {
            titles.add(item.title);
        }
        return titles;
    }
}
