/*
 * Gives typed access to the views of fragment_search_areas: the inflate overloads inflate that
 * layout and pass its root to bind, which finds six child views by id and constructs the binding
 * only if none is missing. A RelativeLayout child and the root itself are both held as
 * RelativeLayout fields, with the root kept private behind getRoot.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentSearchAreasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fetchingIndicatorView;

  @NonNull
  public final AppBarLayout filterToolbar;

  @NonNull
  public final ProgressBar noConnectionProgressSC;

  @NonNull
  public final TextView noConnectionTextSC;

  @NonNull
  public final FrameLayout searchAreasContainer;

  @NonNull
  public final RecyclerView searchAreasRecyclerView;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private FragmentSearchAreasBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fetchingIndicatorView, @NonNull AppBarLayout filterToolbar,
      @NonNull ProgressBar noConnectionProgressSC, @NonNull TextView noConnectionTextSC,
      @NonNull FrameLayout searchAreasContainer, @NonNull RecyclerView searchAreasRecyclerView) {
    this.rootView = rootView;
    this.fetchingIndicatorView = fetchingIndicatorView;
    this.filterToolbar = filterToolbar;
    this.noConnectionProgressSC = noConnectionProgressSC;
    this.noConnectionTextSC = noConnectionTextSC;
    this.searchAreasContainer = searchAreasContainer;
    this.searchAreasRecyclerView = searchAreasRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAreasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_search_areas, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAreasBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    // Lookups run top to bottom; if fetchingIndicatorView is found but filterToolbar is not, the
    // break leaves id as R.id.filterToolbar and the message names filterToolbar.
    missingId: {
      id = R.id.fetchingIndicatorView;
      RelativeLayout fetchingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (fetchingIndicatorView == null) {
        break missingId;
      }

      id = R.id.filterToolbar;
      AppBarLayout filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }

      id = R.id.noConnectionProgress_SC;
      ProgressBar noConnectionProgressSC = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionProgressSC == null) {
        break missingId;
      }

      id = R.id.noConnectionText_SC;
      TextView noConnectionTextSC = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTextSC == null) {
        break missingId;
      }

      // Looked up as a FrameLayout under the id search_areas_Container_; a view with this id of
      // another class throws ClassCastException at this assignment.
      id = R.id.search_areas_Container_;
      FrameLayout searchAreasContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchAreasContainer == null) {
        break missingId;
      }

      id = R.id.searchAreasRecyclerView;
      RecyclerView searchAreasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchAreasRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after all six children are found, so
      // a wrong root type surfaces as ClassCastException, not as a missing-view error.
      return new FragmentSearchAreasBinding((RelativeLayout) rootView, fetchingIndicatorView,
          filterToolbar, noConnectionProgressSC, noConnectionTextSC, searchAreasContainer,
          searchAreasRecyclerView);
    }
    // getResourceName returns the package:type/entry form of id, so the message identifies the
    // layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
