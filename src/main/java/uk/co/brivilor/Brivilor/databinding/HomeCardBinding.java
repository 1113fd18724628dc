/*
 * Gives typed access to the views of the home_card layout: two CardViews, a nested RelativeLayout,
 * a Button, an ImageView and a TextView, under a RelativeLayout root. inflate creates the views
 * and delegates to bind. bind checks each required ID in a fixed order and constructs the holder
 * only when all six are present. A missing view raises NullPointerException naming that view's
 * resource.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class HomeCardBinding implements ViewBinding {
  /**
   * This is the inflated root, distinct from cardViewRelLay, which is a descendant found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewHome;

  @NonNull
  public final RelativeLayout cardViewRelLay;

  @NonNull
  public final CardView cardViewResourceImage;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView homeResourceImage;

  @NonNull
  public final TextView resourceTitleHomeCard;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private HomeCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewHome,
      @NonNull RelativeLayout cardViewRelLay, @NonNull CardView cardViewResourceImage,
      @NonNull Button deleteButton, @NonNull ImageView homeResourceImage,
      @NonNull TextView resourceTitleHomeCard) {
    this.rootView = rootView;
    this.cardViewHome = cardViewHome;
    this.cardViewRelLay = cardViewRelLay;
    this.cardViewResourceImage = cardViewResourceImage;
    this.deleteButton = deleteButton;
    this.homeResourceImage = homeResourceImage;
    this.resourceTitleHomeCard = resourceTitleHomeCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent for layout params, by delegating to the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the root's layout
    // params. Attaching is then done by hand when requested, which makes a non-null parent
    // mandatory in that case.
    View root = inflater.inflate(R.layout.home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardBinding bind(@NonNull View rootView) {
    int id;
    // The ID is written to id before every search, so a break leaves the first missing ID in id
    // for the error message. The order of these checks decides which ID is reported when several
    // are absent.
    missingId: {
      id = R.id.cardView_home;
      CardView cardViewHome = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHome == null) {
        break missingId;
      }

      id = R.id.cardView_RelLay;
      RelativeLayout cardViewRelLay = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRelLay == null) {
        break missingId;
      }

      id = R.id.cardView_resourceImage;
      CardView cardViewResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewResourceImage == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.home_resourceImage;
      ImageView homeResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (homeResourceImage == null) {
        break missingId;
      }

      id = R.id.resourceTitle_homeCard;
      TextView resourceTitleHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitleHomeCard == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's top
      // element is of another type.
      return new HomeCardBinding((RelativeLayout) rootView, cardViewHome, cardViewRelLay,
          cardViewResourceImage, deleteButton, homeResourceImage, resourceTitleHomeCard);
    }
    // For example, if delete_button is absent, the three card lookups succeed, id equals
    // R.id.delete_button, and the message ends with its package:id/delete_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
