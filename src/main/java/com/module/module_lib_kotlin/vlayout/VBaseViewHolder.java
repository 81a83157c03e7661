/*
 * Keeps two static counters: createdTimes only rises as holders are constructed, while existing
 * also falls when a holder is finalized.
 */
package com.module.module_lib_kotlin.vlayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class VBaseViewHolder extends RecyclerView.ViewHolder {
    public static int createdTimes;
    public static volatile int existing;

    public VBaseViewHolder(View itemView) {
        super(itemView);
        createdTimes++;
        existing++;
    }

    @Override
    protected void finalize() throws Throwable {
        existing--;
        super.finalize();
    }
}
