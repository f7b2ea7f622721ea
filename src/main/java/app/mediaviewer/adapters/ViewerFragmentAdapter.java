/*
 * Pager adapter for a tabbed screen that builds a new fragment for each page it is asked for:
 * StatusListFragment at position 0 and StatusVideosFragment at every other position. The page
 * count is fixed when the adapter is constructed.
 */
package app.mediaviewer.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.status.ui.StatusVideosFragment;

public class ViewerFragmentAdapter extends FragmentStatePagerAdapter {

    public int count;

    public ViewerFragmentAdapter(FragmentManager fm, int count2) {
        super(fm);
        this.count = count2;
    }

    @Override
    public int getCount() {
        // A count above 2 would add more video tabs, since every position past 0 gets a
        // StatusVideosFragment.
        return this.count;
    }

    /**
     * Page 0 is the Images tab, page 1 the Videos tab.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new StatusListFragment();
        }
        return new StatusVideosFragment();
    }
}
