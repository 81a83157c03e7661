// Stand-in for the Ansen shape library's AnsenLinearLayout (com.ansen.shape); the library is not served by
// any registry. A plain LinearLayout for the layouts that name it; shape looks come from the layout's
// own background.
package com.ansen.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AnsenLinearLayout extends LinearLayout {

    public AnsenLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
