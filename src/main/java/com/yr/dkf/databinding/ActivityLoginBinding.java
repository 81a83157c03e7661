/*
 * Binds the activity_login layout. inflate builds the tree from that resource, then bind looks up
 * 15 child views by id and passes them, with the ConstraintLayout root, to the private
 * constructor. The views are two EditTexts, two AnsenRelativeLayouts, a RadioButton, two
 * SuperTextViews and eight plain TextViews. A missing id stops bind at that lookup with a
 * NullPointerException naming the id, so no partly filled binding exists.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ansen.shape.AnsenRelativeLayout;
import com.coorchice.library.SuperTextView;
import com.yr.dkf.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; it is the one view a caller places to show the whole
     * layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * edtPhone and edtPwd are plain EditTexts. The binding only holds them, so reading or checking
     * their text is up to the caller.
     */
    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final EditText edtPwd;

    /**
     * phoneView and pwdView are AnsenRelativeLayouts from the com.ansen.shape library. bind treats
     * them like any other view and only checks that their ids exist.
     */
    @NonNull
    public final AnsenRelativeLayout phoneView;

    @NonNull
    public final AnsenRelativeLayout pwdView;

    /**
     * rbAgree is a RadioButton; nothing here reads or sets its checked state.
     */
    @NonNull
    public final RadioButton rbAgree;

    /**
     * stvLogin and stvLoginSmscode are SuperTextViews. If the layout declared a different class
     * under either id, the generic lookup in bind would fail with ClassCastException at the
     * assignment, not with the missing-view error.
     */
    @NonNull
    public final SuperTextView stvLogin;

    @NonNull
    public final SuperTextView stvLoginSmscode;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvLoginQq;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final TextView tvLoginWechat;

    @NonNull
    public final TextView tvOtherTitle;

    @NonNull
    public final TextView tvPermissRule;

    @NonNull
    public final TextView tvToRegister;

    @NonNull
    public final TextView tvUserRule;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtPhone,
            @NonNull EditText edtPwd, @NonNull AnsenRelativeLayout phoneView,
            @NonNull AnsenRelativeLayout pwdView, @NonNull RadioButton rbAgree,
            @NonNull SuperTextView stvLogin, @NonNull SuperTextView stvLoginSmscode,
            @NonNull TextView tvForget, @NonNull TextView tvLoginQq, @NonNull TextView tvLoginTitle,
            @NonNull TextView tvLoginWechat, @NonNull TextView tvOtherTitle,
            @NonNull TextView tvPermissRule, @NonNull TextView tvToRegister,
            @NonNull TextView tvUserRule) {
        this.rootView = rootView;
        this.edtPhone = edtPhone;
        this.edtPwd = edtPwd;
        this.phoneView = phoneView;
        this.pwdView = pwdView;
        this.rbAgree = rbAgree;
        this.stvLogin = stvLogin;
        this.stvLoginSmscode = stvLoginSmscode;
        this.tvForget = tvForget;
        this.tvLoginQq = tvLoginQq;
        this.tvLoginTitle = tvLoginTitle;
        this.tvLoginWechat = tvLoginWechat;
        this.tvOtherTitle = tvOtherTitle;
        this.tvPermissRule = tvPermissRule;
        this.tvToRegister = tvToRegister;
        this.tvUserRule = tvUserRule;
    }

    /**
     * Returns the root captured at construction on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lends its LayoutParams during inflation. Passing attachToParent as true
     * needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false for attachToRoot keeps the returned view as the layout root, the view bind must
        // get; when asked, attaching is done right after.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups follow the order of the fields. If both edt_pwd and tv_user_rule were absent,
        // the break fires at edt_pwd and only that id is named.
        missingId: {
            id = R.id.edt_phone;
            EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.edt_pwd;
            EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
            if (edtPwd == null) {
                break missingId;
            }

            id = R.id.phone_view;
            AnsenRelativeLayout phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            id = R.id.pwd_view;
            AnsenRelativeLayout pwdView = ViewBindings.findChildViewById(rootView, id);
            if (pwdView == null) {
                break missingId;
            }

            id = R.id.rb_agree;
            RadioButton rbAgree = ViewBindings.findChildViewById(rootView, id);
            if (rbAgree == null) {
                break missingId;
            }

            id = R.id.stv_login;
            SuperTextView stvLogin = ViewBindings.findChildViewById(rootView, id);
            if (stvLogin == null) {
                break missingId;
            }

            id = R.id.stv_login_smscode;
            SuperTextView stvLoginSmscode = ViewBindings.findChildViewById(rootView, id);
            if (stvLoginSmscode == null) {
                break missingId;
            }

            id = R.id.tv_forget;
            TextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tv_login_qq;
            TextView tvLoginQq = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginQq == null) {
                break missingId;
            }

            id = R.id.tv_login_title;
            TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            id = R.id.tv_login_wechat;
            TextView tvLoginWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWechat == null) {
                break missingId;
            }

            id = R.id.tv_other_title;
            TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherTitle == null) {
                break missingId;
            }

            id = R.id.tv_permiss_rule;
            TextView tvPermissRule = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissRule == null) {
                break missingId;
            }

            id = R.id.tv_to_register;
            TextView tvToRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvToRegister == null) {
                break missingId;
            }

            id = R.id.tv_user_rule;
            TextView tvUserRule = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRule == null) {
                break missingId;
            }

            // Reached only when no lookup broke out; the cast needs the root to be a
            // ConstraintLayout, or it throws ClassCastException.
            return new ActivityLoginBinding((ConstraintLayout) rootView, edtPhone, edtPwd, phoneView, pwdView,
                    rbAgree, stvLogin, stvLoginSmscode, tvForget, tvLoginQq, tvLoginTitle, tvLoginWechat,
                    tvOtherTitle, tvPermissRule, tvToRegister, tvUserRule);
        }
        // getResourceName maps the numeric id back to its package:type/entry name, for example one
        // ending in id/edt_pwd, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
