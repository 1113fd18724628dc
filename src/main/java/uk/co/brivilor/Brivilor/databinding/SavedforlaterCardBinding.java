/*
 * Binds the savedforlater_card layout: a RelativeLayout root holding a resource image, a
 * separator, download-count and title texts, and a centre view. Callers inflate through either
 * inflate overload or bind an existing root. bind resolves each child by id in a fixed order and
 * throws on the first one absent, so every field of a returned instance is set.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class SavedforlaterCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivResourceImageSFLCard;

  /**
   * separatorSfl and viewCenter are typed as plain View, so any view class carrying these ids
   * passes the cast.
   */
  @NonNull
  public final View separatorSfl;

  /**
   * The same object as the root; bind assigns rootView to both.
   */
  @NonNull
  public final RelativeLayout sflcardRelLayout;

  @NonNull
  public final TextView tvDownloadCountSFLCard;

  @NonNull
  public final TextView tvResourceTitleSFLCard;

  @NonNull
  public final View viewCenter;

  private SavedforlaterCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivResourceImageSFLCard, @NonNull View separatorSfl,
      @NonNull RelativeLayout sflcardRelLayout, @NonNull TextView tvDownloadCountSFLCard,
      @NonNull TextView tvResourceTitleSFLCard, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.ivResourceImageSFLCard = ivResourceImageSFLCard;
    this.separatorSfl = separatorSfl;
    this.sflcardRelLayout = sflcardRelLayout;
    this.tvDownloadCountSFLCard = tvDownloadCountSFLCard;
    this.tvResourceTitleSFLCard = tvResourceTitleSFLCard;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedforlaterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedforlaterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params here, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.savedforlater_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedforlaterCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is image, separator, download count, title, centre view. The first one
      // missing is the one reported.
      id = R.id.iv_resourceImage_SFLCard;
      ImageView ivResourceImageSFLCard = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceImageSFLCard == null) {
        break missingId;
      }

      id = R.id.separator_sfl;
      View separatorSfl = ViewBindings.findChildViewById(rootView, id);
      if (separatorSfl == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException here,
      // after the image and separator lookups.
      RelativeLayout sflcardRelLayout = (RelativeLayout) rootView;

      id = R.id.tv_downloadCount_SFLCard;
      TextView tvDownloadCountSFLCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCountSFLCard == null) {
        break missingId;
      }

      id = R.id.tv_resourceTitle_SFLCard;
      TextView tvResourceTitleSFLCard = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTitleSFLCard == null) {
        break missingId;
      }

      // For example, if viewCenter alone is absent, the four earlier lookups succeed and the block
      // exits with id equal to R.id.viewCenter.
      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeed.
      return new SavedforlaterCardBinding((RelativeLayout) rootView, ivResourceImageSFLCard,
          separatorSfl, sflcardRelLayout, tvDownloadCountSFLCard, tvResourceTitleSFLCard,
          viewCenter);
    }
    // Names the failing id in the exception message by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
