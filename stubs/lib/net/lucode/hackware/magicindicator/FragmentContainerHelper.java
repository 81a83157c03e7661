// Stand-in for MagicIndicator's pager-less driver (net.lucode.hackware.magicindicator.FragmentContainerHelper);
// the library is not served by any registry. Moves the indicator to a chosen index, animating the
// scroll in between with the set duration and interpolator.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

/**
 * Drives only the one indicator passed to its constructor; the library's helper keeps a list of
 * indicators and can attach more later.
 */
public class FragmentContainerHelper {

    private final MagicIndicator magicIndicator;
    private int lastSelectedIndex = 0;
    private int duration = 150;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (lastSelectedIndex == selectedIndex) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // A new selection made while an animation runs starts from the old target index, so the
        // indicator jumps; the library's helper starts from the running animation's current value
        // instead.
        int from = lastSelectedIndex;
        lastSelectedIndex = selectedIndex;
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        magicIndicator.onPageSelected(selectedIndex);
        if (!smooth || duration <= 0) {
            magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
            magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            return;
        }
        final ValueAnimator current = ValueAnimator.ofFloat(from, selectedIndex);
        current.setDuration(duration);
        current.setInterpolator(interpolator);
        current.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                float offset = value - position;
                if (position < 0) {
                    // An overshooting interpolator can run past the first index.
                    position = 0;
                    offset = 0f;
                }
                magicIndicator.onPageScrolled(position, offset, 0);
            }
        });
        current.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
                magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                if (animator == current) {
                    animator = null;
                }
            }
        });
        animator = current;
        current.start();
    }
}
