package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that adds a fixed gap after every item except the last one.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {


    public int spacing;

    public int orientation;


    /**
     * Orientation must be 0 or 1. Any other value leaves both spacing and orientation at their
     * default 0.
     */
    public SpacingDecoration(int spacing, int orientation) {
        if (orientation != 1 && orientation != 0) {
            // the exception is only created, never thrown
            new RuntimeException("mode have to  TYPE_VERTICAL or TYPE_VERTICAL");
        } else {
            this.spacing = spacing;
            this.orientation = orientation;
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no holder gets position -1. It still gets spacing unless the adapter is
        // empty, where -1 equals itemCount - 1.
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);

        // Not applying spacing to the last item
        if ((holder != null
                ? holder.getAdapterPosition()
                : -1) != parent.getAdapter().getItemCount() - 1) {
            // orientation 0 puts the spacing below the item, otherwise to its right
            if (orientation == 0)
                outRect.bottom = spacing;
            else
                outRect.right = spacing;
        }
    }
}
