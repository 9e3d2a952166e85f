package com.sellevo.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's goods list.
 */
public class BetterRecyclerView extends RecyclerView {

    /**
     * Adds nothing to RecyclerView; both constructors pass straight through.
     */
    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
