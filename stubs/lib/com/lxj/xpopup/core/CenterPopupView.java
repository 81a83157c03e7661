// Stand-in for XPopup's centred popup (com.lxj.xpopup.core.CenterPopupView); the library is not
// served by any registry. The popup's layout is shown in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.CENTER;
    }
}
