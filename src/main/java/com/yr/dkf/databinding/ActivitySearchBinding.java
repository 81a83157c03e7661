/*
 * Holds typed references to the views of the R.layout.activity_search layout, so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the inflate
 * methods, which always end in bind, or passes an already inflated root straight to bind. bind
 * resolves the ten child views by id and builds the object only once all of them are found. Every
 * public field is therefore non-null for the life of the binding, and the instance itself keeps no
 * other state.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.framework.RefreshLayout;
import com.yr.dkf.R;

/**
 * 搜索页
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so a
     * root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ConstraintLayout historyView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rcvHistory;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout searchView;

    @NonNull
    public final RefreshLayout smartRefresh;

    @NonNull
    public final ConstraintLayout topView;

    @NonNull
    public final TextView tvClearHistory;

    @NonNull
    public final TextView tvHistoryTitle;

    /**
     * Private so that instances come only from bind, which has checked every argument against null
     * before calling it.
     */
    private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearch,
            @NonNull ConstraintLayout historyView, @NonNull ImageView ivBack,
            @NonNull RecyclerView rcvHistory, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout searchView, @NonNull RefreshLayout smartRefresh,
            @NonNull ConstraintLayout topView, @NonNull TextView tvClearHistory,
            @NonNull TextView tvHistoryTitle) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.historyView = historyView;
        this.ivBack = ivBack;
        this.rcvHistory = rcvHistory;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.smartRefresh = smartRefresh;
        this.topView = topView;
        this.tvClearHistory = tvClearHistory;
        this.tvHistoryTitle = tvHistoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching, so the root gets no layout params
        // from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build the root's layout params from that
        // parent without attaching it, so the root is added at most once, below.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before the search, so when a view is absent and break leaves
        // this block, id still holds the id that failed. The checks run in a fixed order, so if
        // edt_search and iv_back are both missing, only edt_search is reported.
        missingId: {
            id = R.id.edt_search;
            // The result type comes from the assignment target, so a view with this id but of
            // another class fails with a ClassCastException rather than returning null.
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.history_view;
            ConstraintLayout historyView = ViewBindings.findChildViewById(rootView, id);
            if (historyView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rcv_history;
            RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rcvHistory == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_view;
            ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            RefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.top_view;
            ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_clear_history;
            TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvClearHistory == null) {
                break missingId;
            }

            id = R.id.tv_history_title;
            TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root itself is cast, not looked up.
            return new ActivitySearchBinding((ConstraintLayout) rootView, edtSearch, historyView,
                    ivBack, rcvHistory, recyclerView, searchView, smartRefresh, topView,
                    tvClearHistory, tvHistoryTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message, so a
        // missing iv_back produces a name ending in id/iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
