/*
 * Binds the frag_base_content layout. Its root ConstraintLayout is exposed both through getRoot
 * and as the field bg, alongside the FrameLayout flContent found beneath it. bind needs only one
 * lookup, and inflate creates the layout and delegates to bind.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yr.dkf.R;

public final class FragBaseContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through bg affect the view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final FrameLayout flContent;

  private FragBaseContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.bg = bg;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_base_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseContentBinding bind(@NonNull View rootView) {
    // The root view itself is the "bg" view.
    ConstraintLayout bg = (ConstraintLayout) rootView;

    // The cast to bg above has already run, so a root of another class throws ClassCastException
    // before this lookup.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      return new FragBaseContentBinding((ConstraintLayout) rootView, bg, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
