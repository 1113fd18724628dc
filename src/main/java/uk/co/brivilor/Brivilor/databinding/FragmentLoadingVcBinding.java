/*
 * Inflates the fragment_loading_vc layout and wraps its root RelativeLayout with the single
 * ProgressBar found inside it; both inflate overloads end in bind.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class FragmentLoadingVcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoadingVC;

  private FragmentLoadingVcBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarLoadingVC) {
    this.rootView = rootView;
    this.progressBarLoadingVC = progressBarLoadingVC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout, not parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_loading_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingVcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      // Only one id is checked, so whenever the throw below runs, it names this view.
      id = R.id.progressBar_loadingVC;
      ProgressBar progressBarLoadingVC = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingVC == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentLoadingVcBinding((RelativeLayout) rootView, progressBarLoadingVC);
    }
    // getResourceName turns the id into its package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
