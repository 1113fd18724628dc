/*
 * Wraps a view tree whose root is a RelativeLayout and exposes four ImageButtons and a
 * LinearLayout found under that root as final fields. Both inflate overloads end in bind, so a
 * tree built here and a tree passed in go through the same lookups and fail the same way. bind
 * checks the five views one at a time and constructs the holder only after the last one is found.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

/**
 * Holds the views of R.layout.brivilor_widget. bind either returns with every field set or throws.
 */
public final class BrivilorWidgetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ContactButton;

  @NonNull
  public final ImageButton HomeButton;

  @NonNull
  public final ImageButton NewButton;

  @NonNull
  public final ImageButton SearchButton;

  @NonNull
  public final LinearLayout WidgetTop;

  private BrivilorWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ContactButton,
      @NonNull ImageButton HomeButton, @NonNull ImageButton NewButton,
      @NonNull ImageButton SearchButton, @NonNull LinearLayout WidgetTop) {
    this.rootView = rootView;
    this.ContactButton = ContactButton;
    this.HomeButton = HomeButton;
    this.NewButton = NewButton;
    this.SearchButton = SearchButton;
    this.WidgetTop = WidgetTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrivilorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrivilorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout's own root and not the
    // parent. A given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.brivilor_widget, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrivilorWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ContactButton;
      ImageButton ContactButton = ViewBindings.findChildViewById(rootView, id);
      if (ContactButton == null) {
        break missingId;
      }

      id = R.id.HomeButton;
      ImageButton HomeButton = ViewBindings.findChildViewById(rootView, id);
      if (HomeButton == null) {
        break missingId;
      }

      id = R.id.NewButton;
      ImageButton NewButton = ViewBindings.findChildViewById(rootView, id);
      if (NewButton == null) {
        break missingId;
      }

      id = R.id.SearchButton;
      ImageButton SearchButton = ViewBindings.findChildViewById(rootView, id);
      if (SearchButton == null) {
        break missingId;
      }

      id = R.id.WidgetTop;
      LinearLayout WidgetTop = ViewBindings.findChildViewById(rootView, id);
      if (WidgetTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new BrivilorWidgetBinding((RelativeLayout) rootView, ContactButton, HomeButton, NewButton,
          SearchButton, WidgetTop);
    }
    // Example: if ContactButton is found but HomeButton is not, id still holds R.id.HomeButton,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
