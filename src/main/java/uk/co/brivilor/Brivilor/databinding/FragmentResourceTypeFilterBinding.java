/*
 * Binds the fragment_resource_type_filter layout to three typed fields: a toolbar, a list and a
 * container frame. Both inflate overloads go through bind, which looks up each view by id in turn
 * and throws, naming the first one missing, so a returned instance never holds a null field.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentResourceTypeFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout filterToolbar;

  @NonNull
  public final ListView list;

  @NonNull
  public final FrameLayout searchAreasContainer;

  private FragmentResourceTypeFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout filterToolbar, @NonNull ListView list,
      @NonNull FrameLayout searchAreasContainer) {
    this.rootView = rootView;
    this.filterToolbar = filterToolbar;
    this.list = list;
    this.searchAreasContainer = searchAreasContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resource_type_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true; inflation above used false
      // so bind gets the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceTypeFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If filterToolbar and list are found but the third lookup fails, id is left at
    // R.id.search_areas_Container_ and the error names that entry.
    missingId: {
      id = R.id.filterToolbar;
      AppBarLayout filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }

      // Uses the platform id android.R.id.list instead of an app id, so the ListView in the layout
      // must carry that id.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_areas_Container_;
      FrameLayout searchAreasContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchAreasContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new FragmentResourceTypeFilterBinding((RelativeLayout) rootView, filterToolbar, list,
          searchAreasContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name of the missing view rather than its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
