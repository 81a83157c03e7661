// Stand-in for recyclerview-flexibledivider's HorizontalDividerItemDecoration
// (com.yqritc.recyclerviewflexibledivider); the library is not served by any registry. A
// horizontal line (or gap) below each item; in a grid, below each row.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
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
        // The last row is the span group of the last item.
        return span[2] < gridSpan(parent, itemCount - 1)[2];
    }

    @Override
    protected void setDividerOffset(Rect outRect) {
        outRect.bottom = size;
    }

    @Override
    protected void dividerBounds(View child, Rect bounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        int left = child.getLeft() - params.leftMargin + Math.round(child.getTranslationX());
        int right = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        bounds.set(left, top, right, top + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
