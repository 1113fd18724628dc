/*
 * Wraps the brivilor_default_list layout, whose root is a TextView, in a typed holder. Both
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the root to bind,
 * which casts it and stores the same object in both fields.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.brivilor.Brivilor.R;

/**
 * The layout is a single TextView, so the root and brivilorDefaultList are the same object.
 */
public final class BrivilorDefaultListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView brivilorDefaultList;

  private BrivilorDefaultListBinding(@NonNull TextView rootView,
      @NonNull TextView brivilorDefaultList) {
    this.rootView = rootView;
    this.brivilorDefaultList = brivilorDefaultList;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrivilorDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrivilorDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while false keeps the returned view as the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.brivilor_default_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrivilorDefaultListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; a root that is not a TextView fails here with ClassCastException.
    TextView brivilorDefaultList = (TextView) rootView;

    return new BrivilorDefaultListBinding((TextView) rootView, brivilorDefaultList);
  }
}
