/*
 * Binds the activity_invate_rule layout. inflate builds the tree from that resource, then bind
 * looks up the ToolbarView, the tv_desc TextView and a LollipopFixedWebView from the project's
 * module library. It passes them, with the ConstraintLayout root, to the private constructor.
 * Lookups run in that order, and the first one that returns null ends bind with a
 * NullPointerException naming that id.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.widget.LollipopFixedWebView;
import com.module.module_lib_kotlin.widget.ToolbarView;
import com.yr.dkf.R;

public final class ActivityInvateRuleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final LollipopFixedWebView webView;

    private ActivityInvateRuleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarView toolbar, @NonNull TextView tvDesc,
            @NonNull LollipopFixedWebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvDesc = tvDesc;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvateRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvateRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps the returned view as the layout root, which bind
        // needs. Attaching is then done by hand and works only when parent is non-null.
        View root = inflater.inflate(R.layout.activity_invate_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvateRuleBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookup order decides the error: with tv_desc and webView both absent, the message names
        // tv_desc.
        missingId: {
            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.webView;
            LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only after all three views are found; the cast requires the root to be a
            // ConstraintLayout.
            return new ActivityInvateRuleBinding((ConstraintLayout) rootView, toolbar, tvDesc, webView);
        }
        // getResourceName maps the numeric id back to its package:type/entry name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
