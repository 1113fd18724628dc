/*
 * Binds the resource_type_filter_cell layout: a RelativeLayout root that contains an inner
 * RelativeLayout, a checkbox and a header text. Both inflate overloads delegate to bind, which
 * resolves the children by id and throws, naming the first one that is absent.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class ResourceTypeFilterCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from the root and from
   * resourceTypeContainer.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatCheckBox resourceTypeCheckBox;

  /**
   * The same object as the root; bind assigns rootView to both fields.
   */
  @NonNull
  public final RelativeLayout resourceTypeContainer;

  @NonNull
  public final TextView resourceTypeHeader;

  private ResourceTypeFilterCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatCheckBox resourceTypeCheckBox,
      @NonNull RelativeLayout resourceTypeContainer, @NonNull TextView resourceTypeHeader) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.resourceTypeCheckBox = resourceTypeCheckBox;
    this.resourceTypeContainer = resourceTypeContainer;
    this.resourceTypeHeader = resourceTypeHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceTypeFilterCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceTypeFilterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.resource_type_filter_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceTypeFilterCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order relativeLayout, checkbox, header, and only the first absent one
      // is reported. For example, if both the checkbox and the header are absent, only the
      // checkbox is named.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resourceTypeCheckBox;
      AppCompatCheckBox resourceTypeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (resourceTypeCheckBox == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so it can never take the missing-view path. A root that
      // is not a RelativeLayout throws ClassCastException once the first two lookups pass.
      RelativeLayout resourceTypeContainer = (RelativeLayout) rootView;

      id = R.id.resourceTypeHeader;
      TextView resourceTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (resourceTypeHeader == null) {
        break missingId;
      }

      return new ResourceTypeFilterCellBinding((RelativeLayout) rootView, relativeLayout,
          resourceTypeCheckBox, resourceTypeContainer, resourceTypeHeader);
    }
    // id still holds the lookup that broke out of the block, so its resource name identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
