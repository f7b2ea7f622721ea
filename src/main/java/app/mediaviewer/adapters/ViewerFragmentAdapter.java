package app.mediaviewer.adapters;

import androidx.fragment.app.FragmentManager;

import k.p.c.e0_2;

/**
 * Fragment pager adapter whose page count is whatever the count field holds, set from the
 * constructor.
 */
public class ViewerFragmentAdapter extends e0_2 {

    public int count;

    public ViewerFragmentAdapter(FragmentManager fm, int count2) {
        super(fm);
        this.count = count2;
    }

    @Override
    public int getCount() {
        return this.count;
    }
}
