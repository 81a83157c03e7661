// Stand-in for recyclerview-flexibledivider's VerticalDividerItemDecoration
// (com.yqritc.recyclerviewflexibledivider); the library is not served by any registry. A vertical
// line (or gap) to the right of each item; in a grid, right of each column.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean hasDivider(RecyclerView parent, int position, int itemCount) {
        if (showLastDivider) {
            return true;
        }
        int[] span = gridSpan(parent, position);
        if (span == null) {
            return position < itemCount - 1;
        }
        // The last column is the item whose spans reach the grid's right edge.
        return span[0] + span[1] < span[3];
    }

    @Override
    protected void setDividerOffset(Rect outRect) {
        outRect.right = size;
    }

    @Override
    protected void dividerBounds(View child, Rect bounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        int top = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
        int bottom = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        bounds.set(left, top, left + size, bottom);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
