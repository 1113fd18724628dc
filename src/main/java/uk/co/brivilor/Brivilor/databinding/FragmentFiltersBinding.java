/*
 * Inflates the fragment_filters layout and wraps its root LinearLayout with a Button and a
 * ListView found inside it. Either inflate overload ends in bind, which checks both ids before
 * building the object.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearFiltersButton;

  @NonNull
  public final ListView listViewFilters;

  private FragmentFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearFiltersButton, @NonNull ListView listViewFilters) {
    this.rootView = rootView;
    this.clearFiltersButton = clearFiltersButton;
    this.listViewFilters = listViewFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so the returned binding always wraps
    // the inflated root, not parent.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first, so if both views are absent the error names clearFiltersButton.
      id = R.id.clearFiltersButton;
      Button clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.listViewFilters;
      ListView listViewFilters = ViewBindings.findChildViewById(rootView, id);
      if (listViewFilters == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, for example when the layout's
      // top view changes type.
      return new FragmentFiltersBinding((LinearLayout) rootView, clearFiltersButton,
          listViewFilters);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
