// Stand-in for the Ansen shape library's AnsenFrameLayout (com.ansen.shape); the library is not served by
// any registry. A plain FrameLayout for the layouts that name it; shape looks come from the layout's
// own background.
package com.ansen.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AnsenFrameLayout extends FrameLayout {

    public AnsenFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
