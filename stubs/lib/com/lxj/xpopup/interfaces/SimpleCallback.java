// Stand-in for XPopup's popup callback (com.lxj.xpopup.interfaces.SimpleCallback); the library is
// not served by any registry. Only the member this project overrides.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    /** Called once each time the popup has been removed from the screen. */
    public void onDismiss(BasePopupView popupView) {
    }
}
