// Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup), a popup library that no registry serves.
// Written from this project's callers: Builder options and asCustom(popup).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    private XPopup() {
    }

    /** Collects the options and hands them to the popup given to asCustom. */
    public static class Builder {
        private final Context context;
        private boolean destroyOnDismiss = false;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private SimpleCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Returns the popup itself, configured with this builder's options; show() displays it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(context, destroyOnDismiss, dismissOnBackPressed, dismissOnTouchOutside, callback);
            return popupView;
        }
    }
}
