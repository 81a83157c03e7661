/*
 * Binds the R.layout.activity_video_player layout to two typed fields, a ToolbarView and a
 * JzvdStdTikTok view, beside its ConstraintLayout root. The inflate methods create the view tree
 * and pass its root to bind. bind finds both children by id and throws if either is missing, so a
 * built binding always holds both.
 */
package com.yr.dkf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.module_lib_kotlin.player.JzvdStdTikTok;
import com.module.module_lib_kotlin.widget.ToolbarView;
import com.yr.dkf.R;

/**
 * 视频播放页面
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
    /**
     * The root returned by getRoot; bind casts to ConstraintLayout, so another root type throws a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final JzvdStdTikTok videoPlayer;

    private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarView toolbar, @NonNull JzvdStdTikTok videoPlayer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; a true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each search, so a break leaves the missing id set; toolbar is
        // checked before video_player, so only the first missing one is reported.
        missingId: {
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

            // Both lookups succeeded, so the constructor receives no null views.
            return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, toolbar, videoPlayer);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
