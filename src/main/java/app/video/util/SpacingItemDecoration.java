/*
 * Adds equal spacing on all four sides of every RecyclerView item. The pixel size is read once,
 * from a dimension resource, in the constructor.
 */
package app.video.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class implementation of recycler view item decoration
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingItemDecoration(Context context, int spacingResource) {
        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density.
        this.spacing = context.getResources().getDimensionPixelSize(spacingResource);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition();

        outRect.set(0, 0, 0, 0);

        // Every side of every item gets the spacing, so two neighbouring items end up twice the
        // value apart; for example, 8 px per side gives 16 px between them.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
