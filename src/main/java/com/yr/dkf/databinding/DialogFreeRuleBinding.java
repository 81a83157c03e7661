/*
 * Gives typed access to seven TextViews of the dialog_free_rule layout, a title plus first, second
 * and third title and content pairs, and to its ConstraintLayout root. inflate builds the tree and
 * hands the root to bind. bind finds the views by id in a fixed order and constructs the binding
 * only when all seven exist; otherwise it throws, naming the first id not found.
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

public final class DialogFreeRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFirstContent;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondContent;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvThirdContent;

  @NonNull
  public final TextView tvThirdTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * All seven parameters after the root are TextViews, so swapping two arguments in the call from
   * bind would compile and cross the fields, for example putting the first title into
   * tvFirstContent.
   */
  private DialogFreeRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFirstContent, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvSecondContent, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvThirdContent, @NonNull TextView tvThirdTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvFirstContent = tvFirstContent;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondContent = tvSecondContent;
    this.tvSecondTitle = tvSecondTitle;
    this.tvThirdContent = tvThirdContent;
    this.tvThirdTitle = tvThirdTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps attaching under the caller's flag while parent still shapes the root's layout
    // params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_free_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFreeRuleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.tv_first_content;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      // Example: tv_first_content is found but tv_first_title is not, so id holds
      // R.id.tv_first_title, the remaining five lookups are skipped, and the message names
      // tv_first_title.
      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_content;
      TextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_content;
      TextView tvThirdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdContent == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a
      // ConstraintLayout, though only after all seven views were found.
      return new DialogFreeRuleBinding((ConstraintLayout) rootView, tvFirstContent, tvFirstTitle,
          tvSecondContent, tvSecondTitle, tvThirdContent, tvThirdTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
