/*
 * Binds the layout inflated below to six typed child views under a ConstraintLayout root: two
 * ConstraintLayout groups, two EditText inputs, a ToolbarView and a SuperTextView. The inflate
 * methods build the tree and pass its root to bind. bind looks up each child by id and throws on
 * the first one it cannot find, so a binding that exists has every field set.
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

public final class ActivityWithdrawBindAlipayBinding implements ViewBinding {
    /**
     * Root of the layout; the cast in bind requires a ConstraintLayout, and any other type throws
     * a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout accountView;

    @NonNull
    public final EditText edtAccount;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final ConstraintLayout nameView;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final SuperTextView tvConfirm;

    /**
     * Private; bind calls it only after every view has passed its null check.
     */
    private ActivityWithdrawBindAlipayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout accountView, @NonNull EditText edtAccount,
            @NonNull EditText edtName, @NonNull ConstraintLayout nameView,
            @NonNull ToolbarView toolbar, @NonNull SuperTextView tvConfirm) {
        this.rootView = rootView;
        this.accountView = accountView;
        this.edtAccount = edtAccount;
        this.edtName = edtName;
        this.nameView = nameView;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens once, in the branch below.
        View root = inflater.inflate(R.layout.activity_withdraw_bind_alipay, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawBindAlipayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id first, so a break keeps the missing view's id for the message. The
        // order runs from account_view to tv_confirm, and only the first absent view is reported.
        missingId: {
            id = R.id.account_view;
            // The found view is cast to the assigned type, so an id that matches a view of another
            // class throws a ClassCastException.
            ConstraintLayout accountView = ViewBindings.findChildViewById(rootView, id);
            if (accountView == null) {
                break missingId;
            }

            id = R.id.edt_account;
            EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
            if (edtAccount == null) {
                break missingId;
            }

            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.name_view;
            ConstraintLayout nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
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

            // Reached only when all six lookups return views.
            return new ActivityWithdrawBindAlipayBinding((ConstraintLayout) rootView, accountView,
                    edtAccount, edtName, nameView, toolbar, tvConfirm);
        }
        // Turns the failing id into its resource name, ending in id/ plus the view's id, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
