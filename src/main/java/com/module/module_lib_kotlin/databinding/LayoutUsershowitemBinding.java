/*
 * Binds the five child views of the layout_usershowitem layout, which has a ConstraintLayout root,
 * to typed public fields. Both inflate methods inflate the layout and then call bind. bind finds
 * each view by id, throws with the name of the first id it cannot find, and otherwise builds the
 * instance through the private constructor. The fields are final and are set only there.
 */
package com.module.module_lib_kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.R;
import com.module.module_lib_kotlin.widget.PowerfulEditText;

public final class LayoutUsershowitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View usershowitemBottomLine;

  /**
   * findChildViewById is generic, so the found view is cast to PowerfulEditText on assignment, and
   * a view of any other class under this id throws ClassCastException.
   */
  @NonNull
  public final PowerfulEditText usershowitemContent;

  @NonNull
  public final ImageView usershowitemIcon;

  @NonNull
  public final ImageView usershowitemMore;

  @NonNull
  public final TextView usershowitemTitle;

  private LayoutUsershowitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View usershowitemBottomLine, @NonNull PowerfulEditText usershowitemContent,
      @NonNull ImageView usershowitemIcon, @NonNull ImageView usershowitemMore,
      @NonNull TextView usershowitemTitle) {
    this.rootView = rootView;
    this.usershowitemBottomLine = usershowitemBottomLine;
    this.usershowitemContent = usershowitemContent;
    this.usershowitemIcon = usershowitemIcon;
    this.usershowitemMore = usershowitemMore;
    this.usershowitemTitle = usershowitemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsershowitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsershowitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the next step.
    View root = inflater.inflate(R.layout.layout_usershowitem, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsershowitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling through to the throw
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.usershowitem_bottomLine;
      View usershowitemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (usershowitemBottomLine == null) {
        break missingId;
      }

      id = R.id.usershowitem_content;
      PowerfulEditText usershowitemContent = ViewBindings.findChildViewById(rootView, id);
      if (usershowitemContent == null) {
        break missingId;
      }

      id = R.id.usershowitem_icon;
      ImageView usershowitemIcon = ViewBindings.findChildViewById(rootView, id);
      if (usershowitemIcon == null) {
        break missingId;
      }

      id = R.id.usershowitem_more;
      ImageView usershowitemMore = ViewBindings.findChildViewById(rootView, id);
      if (usershowitemMore == null) {
        break missingId;
      }

      id = R.id.usershowitem_title;
      TextView usershowitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (usershowitemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all five
      // children were found.
      return new LayoutUsershowitemBinding((ConstraintLayout) rootView, usershowitemBottomLine,
          usershowitemContent, usershowitemIcon, usershowitemMore, usershowitemTitle);
    }
    // Example: if usershowitem_more is absent, id holds R.id.usershowitem_more, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
