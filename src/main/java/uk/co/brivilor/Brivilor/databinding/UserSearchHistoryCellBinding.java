/*
 * Binds a list cell whose RelativeLayout root holds one required TextView. inflate builds the tree
 * and hands its root to bind, which looks up that text view and throws if it is absent. The root
 * fills two fields: the private rootView behind getRoot and the public recyclerViewRelativeLayout.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class UserSearchHistoryCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout recyclerViewRelativeLayout;

  @NonNull
  public final TextView userSearchTermHeader;

  private UserSearchHistoryCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recyclerViewRelativeLayout, @NonNull TextView userSearchTermHeader) {
    this.rootView = rootView;
    this.recyclerViewRelativeLayout = recyclerViewRelativeLayout;
    this.userSearchTermHeader = userSearchTermHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSearchHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the cell's own root. A given parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.user_search_history_cell, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSearchHistoryCellBinding bind(@NonNull View rootView) {
    // The root itself is this field's view, so it is taken by cast instead of being searched for
    // among its children. A root of another type throws ClassCastException here.
    RelativeLayout recyclerViewRelativeLayout = (RelativeLayout) rootView;

    int id = R.id.userSearchTermHeader;
    TextView userSearchTermHeader = ViewBindings.findChildViewById(rootView, id);
    // With a single required view there is no labeled block; the failure is thrown directly, using
    // the resource name of that id.
    if (userSearchTermHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast a second time, so rootView and recyclerViewRelativeLayout hold the same
    // instance.
    return new UserSearchHistoryCellBinding((RelativeLayout) rootView,
        recyclerViewRelativeLayout, userSearchTermHeader);
  }
}
