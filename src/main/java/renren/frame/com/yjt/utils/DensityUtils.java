package renren.frame.com.yjt.utils;

import android.content.Context;

/**
 * 单位转换
 */
public class DensityUtils {
    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 rounds instead of truncating: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
