/*
 * Binds the dialog_update_version_new layout to typed view fields. It uses the same four ids, view
 * types and RelativeLayout root as DialogUpdateVersionBinding and differs only in the layout
 * resource it inflates. inflate creates the tree and delegates to bind, which resolves each child
 * by id and either builds the holder or throws, naming the first id it could not find.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;

/**
 * 版本更新弹窗
 *
 */
public final class DialogUpdateVersionNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView ivUpdateClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvVersion;

  private DialogUpdateVersionNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnUpdate, @NonNull ImageView ivUpdateClose,
      @NonNull ProgressBar progressBar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivUpdateClose = ivUpdateClose;
    this.progressBar = progressBar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the returned root has no container
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below does the attaching, only when
    // attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_update_version_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first one that fails stops the block with id still
    // holding its resource id; for example, a missing tvVersion leaves id at R.id.tvVersion for
    // the message.
    missingId: {
      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivUpdateClose;
      ImageView ivUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new DialogUpdateVersionNewBinding((RelativeLayout) rootView, btnUpdate, ivUpdateClose,
          progressBar, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
