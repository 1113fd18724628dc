/*
 * Holds the FrameLayout root of the brivilor_package_banner_background layout and exposes no child
 * views. The inflate overloads inflate the layout, optionally attach it, then pass it to bind,
 * which only null-checks and casts the root.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.brivilor.Brivilor.R;

public final class BrivilorPackageBannerBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BrivilorPackageBannerBackgroundBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrivilorPackageBannerBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrivilorPackageBannerBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.brivilor_package_banner_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrivilorPackageBannerBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new BrivilorPackageBannerBackgroundBinding((FrameLayout) rootView);
  }
}
