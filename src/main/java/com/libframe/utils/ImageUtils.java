package com.libframe.utils;

import android.content.Context;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * dp to pixels for the context's screen density, rounded.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
