/*
 * Gives each RecyclerView item a fixed bottom offset.
 */
package com.solradex.aik.widget.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds space (in px) below every item of a vertical list.
 */
public class SpaceingItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only bottom is set, so the last item also gets the gap and the other sides stay 0; space
        // is taken in px, not dp.
        outRect.bottom = space;
    }
}
