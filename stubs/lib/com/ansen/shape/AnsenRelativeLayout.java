// Stand-in for the Ansen shape library's AnsenRelativeLayout (com.ansen.shape); the library is not served by
// any registry. A plain RelativeLayout for the layouts that name it; shape looks come from the layout's
// own background.
package com.ansen.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AnsenRelativeLayout extends RelativeLayout {

    public AnsenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
