/*
 * Wraps the savedforlater_dialog layout, whose root is a LinearLayout, and exposes only that root,
 * with no child views looked up. Both inflate overloads end in bind.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.brivilor.Brivilor.R;

public final class SavedforlaterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SavedforlaterDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedforlaterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedforlaterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.savedforlater_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedforlaterDialogBinding bind(@NonNull View rootView) {
    // With no children to resolve, this is the only check. A non-null root of another type fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SavedforlaterDialogBinding((LinearLayout) rootView);
  }
}
