package net.jalmerex.jalmerexItem;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces every item of a list or grid by the same offset, read from a dimension resource.
 */
public class ItemDec extends RecyclerView.ItemDecoration {
    private int mItemOffset;

    public ItemDec(Context context, int itemOffsetId) {
        // The dimension is converted to whole pixels once, here, so a later change to the resource
        // is not picked up by this instance.
        mItemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The offset goes on all four sides, so neighbours sit twice apart. For example, 4 px
        // gives 8 px between items and 4 px at the outer edges.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
