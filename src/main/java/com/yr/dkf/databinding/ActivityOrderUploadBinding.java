/*
 * Connects the activity_order_upload layout to code. inflate builds the tree and passes its root
 * to bind. bind finds the search box, two image views, the toolbar and the video player by id and
 * keeps them with the root. Lookups run in a fixed order and stop at the first absent id, which is
 * reported by name in a NullPointerException. A successful bind returns an instance whose fields
 * never change.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.player.JzvdStdTikTok;
import com.module.module_lib_kotlin.widget.ToolbarView;
import com.yr.dkf.R;

/**
 * Holds the views of R.layout.activity_order_upload. Every public field is set once and is never
 * null, because only bind builds an instance and it throws first if any view is absent.
 */
public final class ActivityOrderUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final JzvdStdTikTok videoPlayer;

  private ActivityOrderUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivClick, @NonNull ImageView ivSearch,
      @NonNull ToolbarView toolbar, @NonNull JzvdStdTikTok videoPlayer) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivClick = ivClick;
    this.ivSearch = ivSearch;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root's layout_ attributes. Attaching happens
    // separately below, and the single-argument inflate passes null and false, so it never reaches
    // addView.
    View root = inflater.inflate(R.layout.activity_order_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderUploadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.edt_search;
      // findChildViewById is generic, so its result is cast to EditText here. A view with this id
      // but a different class throws ClassCastException rather than being reported as missing.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_player;
      JzvdStdTikTok videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivityOrderUploadBinding((ConstraintLayout) rootView, edtSearch, ivClick,
          ivSearch, toolbar, videoPlayer);
    }
    // getResourceName turns the failed id into its full resource name, of the form
    // package:id/iv_search when that view is the one absent, so the message shows the layout id
    // and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
