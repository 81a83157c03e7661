/*
 * Binds the R.layout.activity_withdraw_account layout to eight typed child views under a
 * ConstraintLayout root: a nested ConstraintLayout, an ImageFilterView, a ToolbarView and five
 * TextView widgets. Instances come from inflate, which builds the tree and then calls bind, or
 * from bind on an already inflated root. bind looks up every child by id in a fixed order and
 * throws on the first one that is missing. Because of that, the private constructor only ever
 * receives non-null views, and the fields never change after construction.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.widget.ToolbarView;
import com.yr.dkf.R;

/**
 * 提现账号管理
 */
public final class ActivityWithdrawAccountBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, so another type throws a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A group inside the root; the views bound after it are looked up from rootView, not from this
     * group, so they are found wherever they sit in the tree.
     */
    @NonNull
    public final ConstraintLayout bindView;

    @NonNull
    public final ImageFilterView ivAlipay;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAlipay;

    @NonNull
    public final TextView tvAlipayTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnbind;

    /**
     * Private, reached only through bind once all eight views are known to exist.
     */
    private ActivityWithdrawAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bindView, @NonNull ImageFilterView ivAlipay,
            @NonNull ToolbarView toolbar, @NonNull TextView tvAdd, @NonNull TextView tvAlipay,
            @NonNull TextView tvAlipayTitle, @NonNull TextView tvName,
            @NonNull TextView tvUnbind) {
        this.rootView = rootView;
        this.bindView = bindView;
        this.ivAlipay = ivAlipay;
        this.toolbar = toolbar;
        this.tvAdd = tvAdd;
        this.tvAlipay = tvAlipay;
        this.tvAlipayTitle = tvAlipayTitle;
        this.tvName = tvName;
        this.tvUnbind = tvUnbind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root stays detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens in the branch below, so the
        // root is added once at most.
        View root = inflater.inflate(R.layout.activity_withdraw_account, parent, false);
        // When true, the parent must be non-null, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawAccountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before every search, so on a break it holds the id of the view that was not
        // found. Lookups run from bind_view to tv_unbind, and only the first missing view is
        // reported.
        missingId: {
            id = R.id.bind_view;
            // The result is cast to the assigned type, so a view with this id of another class
            // throws a ClassCastException.
            ConstraintLayout bindView = ViewBindings.findChildViewById(rootView, id);
            if (bindView == null) {
                break missingId;
            }

            id = R.id.iv_alipay;
            ImageFilterView ivAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_alipay;
            TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tv_alipay_title;
            TextView tvAlipayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlipayTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_unbind;
            TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
            if (tvUnbind == null) {
                break missingId;
            }

            // Reached only after all eight lookups return views, so no constructor argument is
            // null.
            return new ActivityWithdrawAccountBinding((ConstraintLayout) rootView, bindView,
                    ivAlipay, toolbar, tvAdd, tvAlipay, tvAlipayTitle, tvName, tvUnbind);
        }
        // Resolves the failing id to its resource name, which ends in id/ plus the view's id, for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
