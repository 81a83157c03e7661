// Stand-in for recyclerview-flexibledivider's shared decoration code (com.yqritc.recyclerviewflexibledivider);
// the library is not served by any registry. Own code written from this project's callers: a
// divider of `size` pixels in one colour after each item, leaving out the last row (horizontal
// dividers) or last column (vertical dividers) unless showLastDivider() was called.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final int size;
    protected final boolean showLastDivider;
    protected final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        size = builder.size;
        showLastDivider = builder.showLastDivider;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Whether the item at adapter position gets a divider. */
    protected abstract boolean hasDivider(RecyclerView parent, int position, int itemCount);

    /** Sets the offsets for an item that has a divider. */
    protected abstract void setDividerOffset(Rect outRect);

    /** The divider's area next to child, in the parent's coordinates. */
    protected abstract void dividerBounds(View child, Rect bounds);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (hasDivider(parent, position, state.getItemCount())) {
            setDividerOffset(outRect);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (size <= 0 || paint.getAlpha() == 0) {
            return;
        }
        Rect bounds = new Rect();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasDivider(parent, position, itemCount)) {
                continue;
            }
            dividerBounds(child, bounds);
            c.drawRect(bounds, paint);
        }
    }

    /** Span index and span size in a grid, or null when the list is not a grid. */
    protected static int[] gridSpan(RecyclerView parent, int position) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return null;
        }
        GridLayoutManager grid = (GridLayoutManager) manager;
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        int spanCount = grid.getSpanCount();
        return new int[]{
                lookup.getSpanIndex(position, spanCount),
                lookup.getSpanSize(position),
                lookup.getSpanGroupIndex(position, spanCount),
                spanCount};
    }

    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int size = 2;
        private int color = 0xFFDDDDDD;
        private boolean showLastDivider = false;

        protected Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        /** Divider thickness in pixels. */
        public T size(int size) {
            this.size = size;
            return self();
        }

        public T colorResId(int colorId) {
            this.color = ContextCompat.getColor(context, colorId);
            return self();
        }

        public T showLastDivider() {
            this.showLastDivider = true;
            return self();
        }
    }
}
