// Stand-in for XPopup's popup base class (com.lxj.xpopup.core.BasePopupView); the library is not
// served by any registry. Own code written from this project's callers: show() inflates
// getImplLayoutId() into a dimmed full-screen layer over the activity's content, runs onCreate()
// once, and dismiss() removes the layer and reports to the callback.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class BasePopupView extends FrameLayout {

    private static final String TAG = "BasePopupView";
    /** Half-transparent black laid over the screen behind the popup's content. */
    private static final int DIM_COLOR = 0x80000000;

    private Context builderContext;
    private boolean destroyOnDismiss = false;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private SimpleCallback callback;

    private View implView;
    private boolean created = false;
    private boolean showing = false;
    private boolean touchDownOutside = false;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(DIM_COLOR);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** The layout shown by this popup; subclasses return their own. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once after the layout is inflated and shown, so findViewById finds its views. */
    protected void onCreate() {
    }

    /** Where the layout sits inside the full-screen layer. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Takes the options collected by XPopup.Builder. */
    public void applyOptions(Context builderContext, boolean destroyOnDismiss, boolean dismissOnBackPressed,
                             boolean dismissOnTouchOutside, SimpleCallback callback) {
        this.builderContext = builderContext;
        this.destroyOnDismiss = destroyOnDismiss;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.callback = callback;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        ViewGroup host = findHost();
        if (host == null) {
            Log.w(TAG, "no live activity to show the popup in");
            return this;
        }
        if (implView == null) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                // Inflated against this layer so the layout's own width and height are kept.
                implView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                LayoutParams params = (LayoutParams) implView.getLayoutParams();
                params.gravity = getContentGravity();
                addView(implView, params);
            }
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            onCreate();
        }
        // Focus lets the back key reach dispatchKeyEvent below.
        requestFocus();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (destroyOnDismiss) {
            // The next show() inflates the layout again and runs onCreate() again.
            removeAllViews();
            implView = null;
            created = false;
        }
        if (callback != null) {
            callback.onDismiss(this);
        }
    }

    /** The content view of the popup's activity, or null when there is none or it is finishing. */
    private ViewGroup findHost() {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            activity = findActivity(builderContext);
        }
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        View decor = activity.getWindow().getDecorView();
        return decor instanceof ViewGroup ? (ViewGroup) decor : null;
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private boolean isOutsideContent(MotionEvent event) {
        if (implView == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        return x < implView.getLeft() || x >= implView.getRight() || y < implView.getTop() || y >= implView.getBottom();
    }

    /** Touches never reach the screen below; a tap outside the content closes the popup when allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownOutside = isOutsideContent(event);
                break;
            case MotionEvent.ACTION_UP:
                if (touchDownOutside && isOutsideContent(event) && dismissOnTouchOutside) {
                    dismiss();
                }
                touchDownOutside = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchDownOutside = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** The back key closes the popup when allowed; either way it does not reach the activity. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
