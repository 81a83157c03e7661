// Stand-in for SuperTextView (com.coorchice.library.SuperTextView), a TextView with its own shape
// background and images; the library is not served by any registry. Own code written from this
// project's callers: setSolid(color) fills the background, keeping a shape background's corners
// and stroke; setDrawable(res) shows an icon after the text; setUrlImage(url) loads a picture with
// Glide and draws it over the whole view, under the text, in the background shape's outline.
package com.coorchice.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class SuperTextView extends TextView {

    private Drawable urlDrawable;
    private CustomTarget<Drawable> urlTarget;
    private final Path clipPath = new Path();
    private final RectF viewRect = new RectF();

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the background with color; a shape background keeps its corners and stroke. */
    public void setSolid(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            setBackground(shape);
        }
    }

    /** Shows the drawable resource after the text; 0 removes it. */
    public void setDrawable(int drawableRes) {
        Drawable drawable = drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes);
        Drawable[] current = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], drawable, current[3]);
    }

    /** Loads the picture at url and draws it over the whole view, under the text; null or empty clears it. */
    public void setUrlImage(String url) {
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        if (urlTarget != null) {
            Glide.with(this).clear(urlTarget);
            urlTarget = null;
        }
        setUrlDrawable(null);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : Target.SIZE_ORIGINAL;
        int height = getHeight() > 0 ? getHeight() : Target.SIZE_ORIGINAL;
        urlTarget = new CustomTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (urlTarget == this) {
                    setUrlDrawable(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (urlTarget == this) {
                    setUrlDrawable(null);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                if (urlTarget == this) {
                    setUrlDrawable(null);
                }
            }
        };
        Glide.with(this).load(url).into(urlTarget);
    }

    private void setUrlDrawable(Drawable drawable) {
        if (urlDrawable != null) {
            urlDrawable.setCallback(null);
            if (urlDrawable instanceof Animatable) {
                ((Animatable) urlDrawable).stop();
            }
        }
        urlDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        }
        invalidate();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == urlDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (urlDrawable != null && getWidth() > 0 && getHeight() > 0) {
            int save = canvas.save();
            float left = getScrollX();
            float top = getScrollY();
            viewRect.set(left, top, left + getWidth(), top + getHeight());
            // The picture takes the outline of a shape background: oval or rounded.
            clipPath.reset();
            Drawable background = getBackground();
            if (background instanceof GradientDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                GradientDrawable shape = (GradientDrawable) background;
                if (shape.getShape() == GradientDrawable.OVAL) {
                    clipPath.addOval(viewRect, Path.Direction.CW);
                } else {
                    clipPath.addRoundRect(viewRect, shape.getCornerRadius(), shape.getCornerRadius(), Path.Direction.CW);
                }
            } else {
                clipPath.addRect(viewRect, Path.Direction.CW);
            }
            canvas.clipPath(clipPath);
            // Centre-crop: the picture covers the view, keeping its proportions.
            int iw = urlDrawable.getIntrinsicWidth();
            int ih = urlDrawable.getIntrinsicHeight();
            if (iw > 0 && ih > 0) {
                float scale = Math.max(getWidth() / (float) iw, getHeight() / (float) ih);
                float dw = iw * scale;
                float dh = ih * scale;
                float dl = left + (getWidth() - dw) / 2f;
                float dt = top + (getHeight() - dh) / 2f;
                urlDrawable.setBounds((int) dl, (int) dt, (int) (dl + dw), (int) (dt + dh));
            } else {
                urlDrawable.setBounds((int) viewRect.left, (int) viewRect.top, (int) viewRect.right, (int) viewRect.bottom);
            }
            urlDrawable.draw(canvas);
            canvas.restoreToCount(save);
        }
        super.onDraw(canvas);
    }
}
