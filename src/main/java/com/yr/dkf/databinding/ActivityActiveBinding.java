/*
 * Wraps a layout whose CoordinatorLayout root holds a back ImageView, a MagicIndicator and a
 * ViewPager, with one final field each. The inflate methods inflate the layout and defer to bind.
 * bind finds all three children by id or throws naming the first one that is absent.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.yr.dkf.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityActiveBinding implements ViewBinding {
  /**
   * The root from bind, cast to CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final ImageView ivBack;

  public final MagicIndicator magicIndicator;

  public final ViewPager viewPager;

  private ActivityActiveBinding(CoordinatorLayout rootView, ImageView ivBack,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater; when requested, addView attaches the root
    // afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveBinding bind(@NonNull View rootView) {
    // Updated before each of the three lookups, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Succeeds only when the root is a CoordinatorLayout; any other root type makes this cast
      // throw.
      return new ActivityActiveBinding((CoordinatorLayout) rootView, ivBack, magicIndicator,
          viewPager);
    }
    // The full resource name is used rather than the bare integer so the message is readable, for
    // instance package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
