/*
 * Gives typed access to four child views of one item_help_list_view row under a ConstraintLayout
 * root. The inflate overloads create the row, and bind looks up open_view, tv_close_title,
 * tv_content and tv_open_title in that order. bind throws with the resource name of the first id
 * that is absent, and the constructor runs only when all four are present.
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

import com.yr.dkf.R;

public final class ItemHelpListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root, which has the same type.
   */
  @NonNull
  public final ConstraintLayout openView;

  @NonNull
  public final TextView tvCloseTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpenTitle;

  private ItemHelpListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout openView, @NonNull TextView tvCloseTitle,
      @NonNull TextView tvContent, @NonNull TextView tvOpenTitle) {
    this.rootView = rootView;
    this.openView = openView;
    this.tvCloseTitle = tvCloseTitle;
    this.tvContent = tvContent;
    this.tvOpenTitle = tvOpenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row, not the parent, is returned and passed to bind. The parent
    // is still used for layout params.
    View root = inflater.inflate(R.layout.item_help_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpListViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A miss breaks to the throw with id set to the failing lookup. Because of the order, a
    // missing open_view is reported even if later ids are missing too.
    missingId: {
      id = R.id.open_view;
      ConstraintLayout openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.tv_close_title;
      TextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_open_title;
      TextView tvOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      return new ItemHelpListViewBinding((ConstraintLayout) rootView, openView, tvCloseTitle,
          tvContent, tvOpenTitle);
    }
    // Example: if only tv_open_title is missing, the first three checks pass and the message names
    // the tv_open_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
