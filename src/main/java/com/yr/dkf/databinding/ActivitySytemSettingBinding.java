/*
 * Binds the R.layout.activity_sytem_setting layout to typed fields for fifteen child views: an
 * ImageFilterView, a ToolbarView, eleven TextView and two SuperTextView widgets. Callers get an
 * instance either from inflate, which builds the tree and then calls bind, or by calling bind on a
 * root they already inflated. bind finds every child by id in a fixed order and throws on the
 * first one it cannot find. As a result, the object is only ever built with all fields non-null,
 * and it holds no other state.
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

import com.coorchice.library.SuperTextView;
import com.module.module_lib_kotlin.widget.ToolbarView;
import com.yr.dkf.R;

/**
 * 系统设置
 */
public final class ActivitySytemSettingBinding implements ViewBinding {
    /**
     * Root of the layout; the cast in bind means it must be a ConstraintLayout, or a
     * ClassCastException is thrown.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivHeaderImg;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final SuperTextView tvLoginout;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvNicknameRight;

    @NonNull
    public final TextView tvPwd;

    @NonNull
    public final TextView tvTel;

    @NonNull
    public final TextView tvTelRight;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVersionTitle;

    @NonNull
    public final TextView tvWechat;

    @NonNull
    public final TextView tvWechatRight;

    @NonNull
    public final SuperTextView tvZhuxiao;

    /**
     * Private, so only bind creates instances, after every view has been checked against null.
     */
    private ActivitySytemSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView ivHeaderImg, @NonNull ToolbarView toolbar,
            @NonNull TextView tvAbout, @NonNull TextView tvHeader,
            @NonNull SuperTextView tvLoginout, @NonNull TextView tvNickname,
            @NonNull TextView tvNicknameRight, @NonNull TextView tvPwd, @NonNull TextView tvTel,
            @NonNull TextView tvTelRight, @NonNull TextView tvVersion,
            @NonNull TextView tvVersionTitle, @NonNull TextView tvWechat,
            @NonNull TextView tvWechatRight, @NonNull SuperTextView tvZhuxiao) {
        this.rootView = rootView;
        this.ivHeaderImg = ivHeaderImg;
        this.toolbar = toolbar;
        this.tvAbout = tvAbout;
        this.tvHeader = tvHeader;
        this.tvLoginout = tvLoginout;
        this.tvNickname = tvNickname;
        this.tvNicknameRight = tvNicknameRight;
        this.tvPwd = tvPwd;
        this.tvTel = tvTel;
        this.tvTelRight = tvTelRight;
        this.tvVersion = tvVersion;
        this.tvVersionTitle = tvVersionTitle;
        this.tvWechat = tvWechat;
        this.tvWechatRight = tvWechatRight;
        this.tvZhuxiao = tvZhuxiao;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySytemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySytemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attaching is left to the branch below, so
        // the root can never end up added twice.
        View root = inflater.inflate(R.layout.activity_sytem_setting, parent, false);
        // With this flag true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySytemSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step assigns id before its search, so a break leaves the failing id in place for
        // the message below. With fifteen views checked in order, only the first missing one is
        // named; if tv_pwd and tv_zhuxiao are both absent, the error names tv_pwd.
        missingId: {
            id = R.id.iv_header_img;
            // The found view is cast to the assigned type, so a view with this id but of another
            // class throws a ClassCastException instead of yielding null.
            ImageFilterView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderImg == null) {
                break missingId;
            }

            // The toolbar id is searched only within this rootView, so views with the same id in
            // other layouts do not affect the result.
            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_about;
            TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tv_loginout;
            SuperTextView tvLoginout = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginout == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_nickname_right;
            TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameRight == null) {
                break missingId;
            }

            id = R.id.tv_pwd;
            TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvPwd == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = ViewBindings.findChildViewById(rootView, id);
            if (tvTel == null) {
                break missingId;
            }

            id = R.id.tv_tel_right;
            TextView tvTelRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTelRight == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_version_title;
            TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionTitle == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }

            id = R.id.tv_wechat_right;
            TextView tvWechatRight = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatRight == null) {
                break missingId;
            }

            id = R.id.tv_zhuxiao;
            SuperTextView tvZhuxiao = ViewBindings.findChildViewById(rootView, id);
            if (tvZhuxiao == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups have succeeded; the fields are passed in the
            // same order as the constructor's parameters.
            return new ActivitySytemSettingBinding((ConstraintLayout) rootView, ivHeaderImg,
                    toolbar, tvAbout, tvHeader, tvLoginout, tvNickname, tvNicknameRight, tvPwd,
                    tvTel, tvTelRight, tvVersion, tvVersionTitle, tvWechat, tvWechatRight,
                    tvZhuxiao);
        }
        // Converts the failing numeric id into its resource name, which ends in id/ plus the
        // view's id, so the exception shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
