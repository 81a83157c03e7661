/*
 * Wraps a layout whose ConstraintLayout root holds an ImageFilterView, a ToolbarView and six
 * TextViews, exposing each as a final field. inflate inflates the layout and delegates to bind,
 * which is also the entry point for a root inflated elsewhere. bind fetches the eight children in
 * a fixed order and stops at the first one it cannot find. In that case no instance is built and
 * the exception names that id, so a returned binding always has every field non-null.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root kept from bind after its cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageFilterView ivLogo;

  /**
   * Its type comes from the module library's widget package; a view under this id of another class
   * breaks the assignment inside bind.
   */
  public final ToolbarView toolbar;

  public final TextView tvCardInfo;

  public final TextView tvCheckVersion;

  public final TextView tvName;

  public final TextView tvPermissionRule;

  public final TextView tvUserRule;

  public final TextView tvVersion;

  private ActivityAboutBinding(ConstraintLayout rootView, ImageFilterView ivLogo,
      ToolbarView toolbar, TextView tvCardInfo, TextView tvCheckVersion, TextView tvName,
      TextView tvPermissionRule, TextView tvUserRule, TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.tvCardInfo = tvCardInfo;
    this.tvCheckVersion = tvCheckVersion;
    this.tvName = tvName;
    this.tvPermissionRule = tvPermissionRule;
    this.tvUserRule = tvUserRule;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only shapes layout params, and attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labelled block can name whichever view
    // was missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so with several views missing only the
      // earliest one is reported.
      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_card_info;
      TextView tvCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_permission_rule;
      TextView tvPermissionRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRule == null) {
        break missingId;
      }

      id = R.id.tv_user_rule;
      TextView tvUserRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRule == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ivLogo, toolbar, tvCardInfo,
          tvCheckVersion, tvName, tvPermissionRule, tvUserRule, tvVersion);
    }
    // For example, a missing tv_version leaves id at R.id.tv_version, and the message carries its
    // package:id/tv_version name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
