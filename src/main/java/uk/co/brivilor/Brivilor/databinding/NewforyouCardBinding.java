/*
 * Gives typed access to the views of newforyou_card, whose root is a CardView rather than a
 * RelativeLayout. inflate creates the tree and hands it to bind. bind searches four IDs, reuses
 * the root for one more field, and constructs the holder only when every search succeeds.
 * Otherwise it throws NullPointerException naming the first missing ID.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class NewforyouCardBinding implements ViewBinding {
  /**
   * This is the CardView root. getRoot returns it with its narrowed CardView type, and it is the
   * same object as cardViewNFY.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView NFYResourceImage;

  /**
   * bind fills this field with the root itself, so it always refers to the same CardView as
   * rootView.
   */
  @NonNull
  public final CardView cardViewNFY;

  @NonNull
  public final CardView cvSflBannerNfy;

  @NonNull
  public final ImageView ivSflBannerNfy;

  @NonNull
  public final TextView textViewResourceTitle;

  /**
   * The constructor is private, so only bind creates instances, and only after all four lookups
   * succeed.
   */
  private NewforyouCardBinding(@NonNull CardView rootView, @NonNull ImageView NFYResourceImage,
      @NonNull CardView cardViewNFY, @NonNull CardView cvSflBannerNfy,
      @NonNull ImageView ivSflBannerNfy, @NonNull TextView textViewResourceTitle) {
    this.rootView = rootView;
    this.NFYResourceImage = NFYResourceImage;
    this.cardViewNFY = cardViewNFY;
    this.cvSflBannerNfy = cvSflBannerNfy;
    this.ivSflBannerNfy = ivSflBannerNfy;
    this.textViewResourceTitle = textViewResourceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewforyouCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewforyouCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes layout params.
    // Attaching is done explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.newforyou_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewforyouCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.NFY_resourceImage;
      ImageView NFYResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (NFYResourceImage == null) {
        break missingId;
      }

      // This is taken from the root without a lookup, so it cannot cause a break, and id still
      // holds R.id.NFY_resourceImage here. It throws ClassCastException if the root is not a
      // CardView.
      CardView cardViewNFY = (CardView) rootView;

      id = R.id.cv_sflBanner_nfy;
      CardView cvSflBannerNfy = ViewBindings.findChildViewById(rootView, id);
      if (cvSflBannerNfy == null) {
        break missingId;
      }

      id = R.id.iv_sflBanner_nfy;
      ImageView ivSflBannerNfy = ViewBindings.findChildViewById(rootView, id);
      if (ivSflBannerNfy == null) {
        break missingId;
      }

      id = R.id.textView_ResourceTitle;
      TextView textViewResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewResourceTitle == null) {
        break missingId;
      }

      return new NewforyouCardBinding((CardView) rootView, NFYResourceImage, cardViewNFY,
          cvSflBannerNfy, ivSflBannerNfy, textViewResourceTitle);
    }
    // For example, if iv_sflBanner_nfy is absent, the first two lookups succeed, id equals
    // R.id.iv_sflBanner_nfy, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
