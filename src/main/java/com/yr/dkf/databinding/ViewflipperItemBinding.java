/*
 * Inflates or wraps a layout whose root is a single TextView, so no child lookup is done and the
 * root doubles as the notice view.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yr.dkf.R;

public final class ViewflipperItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNotice;

  /**
   * rootView and tvNotice are passed the same object from bind, so changes through either field
   * affect one view.
   */
  private ViewflipperItemBinding(@NonNull TextView rootView, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewflipperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewflipperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewflipper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ID lookup occurs, so the missing-view exception used by the other bindings cannot arise
   * here; a null root is rejected below, and a root that is not a TextView fails the casts with
   * ClassCastException.
   */
  @NonNull
  public static ViewflipperItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvNotice = (TextView) rootView;

    return new ViewflipperItemBinding((TextView) rootView, tvNotice);
  }
}
