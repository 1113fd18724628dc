/*
 * Binds the alt card layout, whose CardView root contains an image area, two image views, a
 * progress bar and a name label. inflate builds the tree from R.layout.alt_card and passes it to
 * bind. bind looks up five children by id, uses the root itself as the sixth field, and builds the
 * holder only when all five lookups succeed.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class AltCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout altImagesRelLayout;

  /**
   * Same object as the private root: bind assigns the cast rootView here rather than searching for
   * it.
   */
  @NonNull
  public final CardView altcardCV;

  @NonNull
  public final ImageView ibAltImgButton;

  @NonNull
  public final ImageView ivAltCheckmark;

  @NonNull
  public final ProgressBar pbDownloadPercentage;

  @NonNull
  public final TextView tvAltName;

  private AltCardBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout altImagesRelLayout, @NonNull CardView altcardCV,
      @NonNull ImageView ibAltImgButton, @NonNull ImageView ivAltCheckmark,
      @NonNull ProgressBar pbDownloadPercentage, @NonNull TextView tvAltName) {
    this.rootView = rootView;
    this.altImagesRelLayout = altImagesRelLayout;
    this.altcardCV = altcardCV;
    this.ibAltImgButton = ibAltImgButton;
    this.ivAltCheckmark = ivAltCheckmark;
    this.pbDownloadPercentage = pbDownloadPercentage;
    this.tvAltName = tvAltName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AltCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card root gets no layout params from a container; the three-argument
    // overload lets a parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AltCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the card; the parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.alt_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AltCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.altImages_relLayout;
      RelativeLayout altImagesRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (altImagesRelLayout == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is always present, but the cast throws
      // ClassCastException if it is not a CardView.
      CardView altcardCV = (CardView) rootView;

      id = R.id.ib_altImgButton;
      ImageView ibAltImgButton = ViewBindings.findChildViewById(rootView, id);
      if (ibAltImgButton == null) {
        break missingId;
      }

      id = R.id.iv_altCheckmark;
      ImageView ivAltCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivAltCheckmark == null) {
        break missingId;
      }

      id = R.id.pb_downloadPercentage;
      ProgressBar pbDownloadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadPercentage == null) {
        break missingId;
      }

      id = R.id.tv_altName;
      TextView tvAltName = ViewBindings.findChildViewById(rootView, id);
      if (tvAltName == null) {
        break missingId;
      }

      // The first and third arguments are the same rootView, cast to CardView.
      return new AltCardBinding((CardView) rootView, altImagesRelLayout, altcardCV, ibAltImgButton,
          ivAltCheckmark, pbDownloadPercentage, tvAltName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
