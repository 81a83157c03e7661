// Stand-in for NiceImageView's helper (com.shehuan.niv.Utils); the library is not served by any
// registry. Only the dp-to-pixel conversion this project calls.
package com.shehuan.niv;

import android.content.Context;

public class Utils {

    private Utils() {
    }

    /** dp converted to pixels with the screen density, rounded half up. */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
