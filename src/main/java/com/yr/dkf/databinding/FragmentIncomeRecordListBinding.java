/*
 * Binds the fragment_income_record_list layout to a FrameLayout flContent and three TextViews:
 * tvDesc, tvRecordTitle and tvTotal. bind finds them in that order and throws, naming the first
 * missing id. The inflate overloads inflate the layout and pass the root to bind.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yr.dkf.R;

public final class FragmentIncomeRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvTotal;

  private FragmentIncomeRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvDesc, @NonNull TextView tvRecordTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvDesc = tvDesc;
    this.tvRecordTitle = tvRecordTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, so the root's layout_* attributes are not applied until the root is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, the inflater returns the layout root rather than parent,
    // which is what bind needs. parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_income_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeRecordListBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still identifies the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentIncomeRecordListBinding((ConstraintLayout) rootView, flContent, tvDesc,
          tvRecordTitle, tvTotal);
    }
    // Example: with fl_content and tv_desc present but tv_record_title absent, id is
    // R.id.tv_record_title and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
