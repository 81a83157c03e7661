/*
 * Binds the R.layout.activity_set_password layout to typed fields: two EditText inputs, three
 * SuperTextView widgets and a ToolbarView. The inflate methods build the view tree and hand its
 * root to bind. bind looks up the six children by id and throws before construction if any of them
 * is absent, so any binding that exists has every field set.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.module.module_lib_kotlin.widget.ToolbarView;
import com.yr.dkf.R;

/**
 * 设置新的登录密码
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the incoming view to ConstraintLayout, so another root type
     * throws a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SuperTextView confirmView;

    @NonNull
    public final EditText edtConfirm;

    @NonNull
    public final EditText edtNew;

    @NonNull
    public final SuperTextView newView;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final SuperTextView tvConfirm;

    /**
     * Private, so bind is the only way in, and it has already rejected any null view.
     */
    private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull SuperTextView confirmView, @NonNull EditText edtConfirm,
            @NonNull EditText edtNew, @NonNull SuperTextView newView,
            @NonNull ToolbarView toolbar, @NonNull SuperTextView tvConfirm) {
        this.rootView = rootView;
        this.confirmView = confirmView;
        this.edtConfirm = edtConfirm;
        this.edtNew = edtNew;
        this.newView = newView;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root has no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to build layout params; attaching is left to the check below, so
        // the root is never added twice.
        View root = inflater.inflate(R.layout.activity_set_password, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each search, so after a break it names the view that was not found.
        // Lookups run from confirm_view to tv_confirm, and only the first missing one is reported.
        missingId: {
            id = R.id.confirm_view;
            // The lookup's result is cast to the assigned type, so a view with this id of another
            // class throws a ClassCastException.
            SuperTextView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }

            id = R.id.edt_confirm;
            EditText edtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (edtConfirm == null) {
                break missingId;
            }

            id = R.id.edt_new;
            EditText edtNew = ViewBindings.findChildViewById(rootView, id);
            if (edtNew == null) {
                break missingId;
            }

            id = R.id.new_view;
            SuperTextView newView = ViewBindings.findChildViewById(rootView, id);
            if (newView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            SuperTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Only reached after all six views were found.
            return new ActivitySetPasswordBinding((ConstraintLayout) rootView, confirmView,
                    edtConfirm, edtNew, newView, toolbar, tvConfirm);
        }
        // Resolves the failing id to its resource name, which ends in id/ plus the view's id, for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
