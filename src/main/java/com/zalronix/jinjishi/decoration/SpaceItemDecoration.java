/*
 * Adds spacing around RecyclerView items laid out in groups of three. The sizes come from
 * dimension resources, read once in the constructor and reused on every layout pass.
 */
package com.zalronix.jinjishi.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;

/**
 * Every item gets the same top spacing. Left and right depend on the item's adapter position
 * taken mod 3.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;
    private int edgeSpacing;
    private int gapSpacing;
    private int itemSpacing;

    public SpaceItemDecoration (Context context) {
        topSpacing = (int) context.getResources().getDimension(R.dimen.dp_20);
        edgeSpacing = (int) context.getResources().getDimension(R.dimen.dp_30);
        gapSpacing = (int) context.getResources().getDimension(R.dimen.dp_20);
        itemSpacing = (int) context.getResources().getDimension(R.dimen.dp_29);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base implementation zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = topSpacing;
        // getChildAdapterPosition returns NO_POSITION (-1) for a view no longer bound to the
        // adapter. In Java, -1 % 3 is -1, which matches no case and falls to default, so only the
        // top offset is set.
        int position = parent.getChildAdapterPosition(view);
        // Example: position 4 gives 4 % 3 = 1, so only left = gapSpacing is set and right stays 0.
        switch (position % 3) {
            case 0:
                outRect.left = edgeSpacing;
                // Integer division drops the remainder. With edgeSpacing at 31 px, right becomes
                // 10.
                outRect.right = outRect.left/3;
                break;
            case 1:
                outRect.left = gapSpacing;
                break;
            case 2:
                // Mirrors case 0, with a third of edgeSpacing on the left and the full edgeSpacing
                // on the right.
                outRect.left = edgeSpacing/3;
                outRect.right = edgeSpacing;
                break;
                default:
                    break;
        }
    }
}
