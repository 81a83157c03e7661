/*
 * Inflates or wraps a home tab's view, exposing its root LinearLayout, an icon ImageView and a
 * title TextView. Both inflate overloads end in bind, which looks up the two children in order and
 * throws on the first missing one, so an instance always holds both.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yr.dkf.R;

public final class TabHomeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabImg;

  /**
   * Unlike the item layouts, this layout's IDs are camel-case (ivTabImg, tvTabTitle), so the R.id
   * constants looked up in bind use those spellings.
   */
  @NonNull
  public final TextView tvTabTitle;

  private TabHomeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabImg,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabImg = ivTabImg;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the tab root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing ID, or with ClassCastException if
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static TabHomeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivTabImg;
      ImageView ivTabImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabImg == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new TabHomeViewBinding((LinearLayout) rootView, ivTabImg, tvTabTitle);
    }
    // id still holds the failed lookup's ID here; for example, a missing tvTabTitle leaves
    // R.id.tvTabTitle, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
