// Stand-in for MagicIndicator's common navigator (net.lucode.hackware.magicindicator); the library
// is not served by any registry. Own code written from this project's callers: one title view per
// adapter item in a horizontal row (equal widths in adjust mode, otherwise a scrollable row) with
// the adapter's indicator drawn over it; page changes select, deselect and blend the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * None of the library navigator's tuning setters exist here (follow touch, scroll pivot, paddings,
 * indicator on top); this stub keeps the indicator under the titles and centres the selected
 * title, as the library does by default.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private boolean adjustMode = false;
    private CommonNavigatorAdapter adapter;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();

    private boolean built = false;
    private int totalCount = 0;
    private int selectedIndex = 0;
    /** Index of the title last told it is selected, or -1. */
    private int notifiedSelected = -1;
    private int scrollPosition = 0;
    private float scrollOffset = 0f;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public boolean getAdjustMode() {
        return adjustMode;
    }

    /** true: titles share the width equally; false: titles keep their width and the row scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode == adjustMode) {
            return;
        }
        this.adjustMode = adjustMode;
        // This stub rebuilds at once when already built; the library's navigator only stores the
        // flag, which applies on its next rebuild.
        if (built) {
            build();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        build();
    }

    @Override
    public void notifyDataSetChanged() {
        build();
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Skips the rebuild when already built, unlike the library, whose navigator rebuilds each
        // time it is attached.
        if (!built) {
            build();
        }
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    private void build() {
        removeAllViews();
        positions.clear();
        indicator = null;
        scrollView = null;
        notifiedSelected = -1;
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        totalCount = adapter == null ? 0 : adapter.getCount();
        built = adapter != null;

        for (int i = 0; i < totalCount; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            View view = title instanceof View ? (View) title : new View(getContext());
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(view, params);
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(getContext());
        }

        FrameLayout layer;
        if (adjustMode) {
            layer = this;
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            layer = new FrameLayout(getContext());
            scrollView.addView(layer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The indicator lies under the titles and covers the same area.
        if (indicator instanceof View) {
            layer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        layer.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        if (totalCount > 0) {
            if (selectedIndex >= totalCount) {
                selectedIndex = 0;
            }
            onPageSelected(selectedIndex);
            onPageScrolled(selectedIndex, 0f, 0);
        } else {
            selectedIndex = 0;
        }
    }

    private IPagerTitleView titleAt(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = child.getLeft();
            data.top = child.getTop();
            data.right = child.getRight();
            data.bottom = child.getBottom();
            if (child instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) child;
                data.contentLeft = measurable.getContentLeft();
                data.contentTop = measurable.getContentTop();
                data.contentRight = measurable.getContentRight();
                data.contentBottom = measurable.getContentBottom();
            } else {
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
        }
        if (changed && scrollView != null) {
            scrollToTitle(selectedIndex, false);
        }
    }

    /** Brings a title of the scrollable row to the middle. */
    private void scrollToTitle(int index, boolean smooth) {
        if (scrollView == null || index < 0 || index >= positions.size()) {
            return;
        }
        int x = positions.get(index).horizontalCenter() - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (totalCount == 0) {
            return;
        }
        int lastPosition = scrollPosition;
        scrollPosition = Math.max(0, Math.min(position, totalCount - 1));
        scrollOffset = positionOffset;
        // Titles the previous scroll step was blending, but this one is not, go back to unselected.
        for (int i = lastPosition; i <= lastPosition + 1; i++) {
            if (i != scrollPosition && i != scrollPosition + 1) {
                IPagerTitleView title = titleAt(i);
                if (title != null) {
                    title.onLeave(i, totalCount, 1f, true);
                }
            }
        }
        IPagerTitleView leaving = titleAt(scrollPosition);
        if (leaving != null) {
            leaving.onLeave(scrollPosition, totalCount, positionOffset, true);
        }
        IPagerTitleView entering = titleAt(scrollPosition + 1);
        if (entering != null) {
            entering.onEnter(scrollPosition + 1, totalCount, positionOffset, true);
        }
        // The scrollable row does not follow the swipe here and moves only in onPageSelected,
        // whereas the library by default scrolls the row along with the page offset.
        if (indicator != null) {
            indicator.onPageScrolled(scrollPosition, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (totalCount == 0 || position < 0 || position >= totalCount) {
            return;
        }
        selectedIndex = position;
        if (notifiedSelected != position) {
            IPagerTitleView old = titleAt(notifiedSelected);
            if (old != null) {
                old.onDeselected(notifiedSelected, totalCount);
            } else if (notifiedSelected == -1) {
                // First selection after building: every other title starts unselected.
                for (int i = 0; i < totalCount; i++) {
                    IPagerTitleView title = titleAt(i);
                    if (i != position && title != null) {
                        title.onDeselected(i, totalCount);
                    }
                }
            }
            IPagerTitleView title = titleAt(position);
            if (title != null) {
                title.onSelected(position, totalCount);
            }
            notifiedSelected = position;
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToTitle(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
