// Stand-in for XPopup's bottom sheet popup (com.lxj.xpopup.core.BottomPopupView); the library is
// not served by any registry. The popup's layout sits at the bottom edge of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
