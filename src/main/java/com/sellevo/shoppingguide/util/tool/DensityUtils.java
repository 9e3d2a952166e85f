package com.sellevo.shoppingguide.util.tool;

import com.sellevo.shoppingguide.ShoppingGuideApplication;

/**
 * dp to pixel conversion with the app's display density.
 */
public class DensityUtils {

    public static int dp2px(double dp) {
        float density = ShoppingGuideApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
        return (int) (dp * density + 0.5);
    }
}
