/*
 * Builds in code a row of three equal-width labels, one per order constant, where a label's index
 * equals its order value. A tap sets the current order, recolors the labels and tells the
 * listener; tapping the order already chosen does nothing.
 */
package com.sellevo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app793963.R;

/**
 * The order bar over a goods list: default, sales or price; the chosen one is marked.
 */
public class GoodsListOrderByView extends LinearLayout {

    public static final int ORDER_DEFAULT = 0;
    public static final int ORDER_SALES = 1;
    public static final int ORDER_PRICE = 2;

    public interface OnOrderChangeListener {
        void onOrderChange(int order);
    }

    /**
     * Indexed by order value: items[ORDER_PRICE] is the price label, so the constants must stay 0
     * to 2.
     */
    private final TextView[] items = new TextView[3];
    private OnOrderChangeListener listener;
    private int order = ORDER_DEFAULT;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] labels = {R.string.order_default, R.string.order_sales, R.string.order_price};
        for (int i = 0; i < items.length; i++) {
            // A final copy of i is needed for the anonymous listener; the label at index 1 sets
            // ORDER_SALES.
            final int itemOrder = i;
            items[i] = new TextView(context);
            items[i].setText(labels[i]);
            items[i].setGravity(Gravity.CENTER);
            items[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOrder(itemOrder);
                }
            });
            // Width 0 with weight 1 splits the row into three equal parts.
            addView(items[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the default label once at construction, before any tap.
        markSelected();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public int getOrder() {
        return order;
    }

    private void setOrder(int newOrder) {
        // Returning on an unchanged order keeps the listener from hearing the same order twice,
        // e.g. on a second tap on sales.
        if (newOrder == order) {
            return;
        }
        order = newOrder;
        markSelected();
        // The listener is optional; with none set the bar still updates its marks.
        if (listener != null) {
            listener.onOrderChange(order);
        }
    }

    private void markSelected() {
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(getResources().getColor(i == order ? R.color.bd : R.color.ab));
        }
    }
}
