/*
 * Gives the search field its own EditText type; it adds no behavior, and both constructors pass
 * straight to EditText.
 */
package com.sellevo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search field.
 */
public class CleanableEditText extends EditText {

    public CleanableEditText(Context context) {
        super(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
