/*
 * A one-span GridLayoutManager whose smooth scroll only defers to the base class.
 */
package com.selranex.walia.ui.main.vellania.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomGridLayoutManager extends GridLayoutManager {

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
    }

    protected CustomGridLayoutManager() {
        // Passes a null context and a span count of 1, so every item takes the full row.
        super(null, 1);
    }

}
