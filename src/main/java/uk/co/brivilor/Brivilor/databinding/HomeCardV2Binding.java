/*
 * Gives typed access to the views of home_card_v2. The fields form two similar groups, each with a
 * CardView, a RelativeLayout inside it, an ImageView and a TextView, plus a shared RelativeLayout
 * and the root. inflate builds the tree from R.layout.home_card_v2 and always finishes in bind.
 * bind searches nine IDs in a fixed order and takes the tenth reference directly from the root. It
 * returns a fully populated instance or throws NullPointerException naming the first ID it could
 * not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.brivilor.Brivilor.R;

public final class HomeCardV2Binding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is the same object that rootRelLayout refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomAlignCardImageView;

  @NonNull
  public final TextView bottomAlignCardTitleTv;

  @NonNull
  public final CardView cardViewBottomAlignCard;

  @NonNull
  public final RelativeLayout cardViewBottomAlignCardRelLay;

  @NonNull
  public final RelativeLayout cardViewRelLay;

  @NonNull
  public final CardView cardViewTopAlignCard;

  @NonNull
  public final RelativeLayout cardViewTopAlignCardRelLay;

  /**
   * This is not a separate view. bind fills it with the root itself, so it is identical to the
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootRelLayout;

  @NonNull
  public final ImageView topAlignCardImageView;

  @NonNull
  public final TextView topAlignCardTitleTv;

  /**
   * The constructor is private, so every instance comes from bind with all eleven references
   * non-null.
   */
  private HomeCardV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomAlignCardImageView, @NonNull TextView bottomAlignCardTitleTv,
      @NonNull CardView cardViewBottomAlignCard,
      @NonNull RelativeLayout cardViewBottomAlignCardRelLay,
      @NonNull RelativeLayout cardViewRelLay, @NonNull CardView cardViewTopAlignCard,
      @NonNull RelativeLayout cardViewTopAlignCardRelLay, @NonNull RelativeLayout rootRelLayout,
      @NonNull ImageView topAlignCardImageView, @NonNull TextView topAlignCardTitleTv) {
    this.rootView = rootView;
    this.bottomAlignCardImageView = bottomAlignCardImageView;
    this.bottomAlignCardTitleTv = bottomAlignCardTitleTv;
    this.cardViewBottomAlignCard = cardViewBottomAlignCard;
    this.cardViewBottomAlignCardRelLay = cardViewBottomAlignCardRelLay;
    this.cardViewRelLay = cardViewRelLay;
    this.cardViewTopAlignCard = cardViewTopAlignCard;
    this.cardViewTopAlignCardRelLay = cardViewTopAlignCardRelLay;
    this.rootRelLayout = rootRelLayout;
    this.topAlignCardImageView = topAlignCardImageView;
    this.topAlignCardTitleTv = topAlignCardTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the inflater uses parent only for the root's layout
    // params. The explicit add below runs only when attachToParent is true, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.home_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardV2Binding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before searching, so a break carries the failing ID out of the block. The
    // checks run in field order, so when several views are absent, only the earliest one is
    // reported.
    missingId: {
      id = R.id.bottom_align_card_ImageView;
      ImageView bottomAlignCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAlignCardImageView == null) {
        break missingId;
      }

      id = R.id.bottom_align_card_title_tv;
      TextView bottomAlignCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomAlignCardTitleTv == null) {
        break missingId;
      }

      id = R.id.cardView_bottomAlignCard;
      CardView cardViewBottomAlignCard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomAlignCard == null) {
        break missingId;
      }

      id = R.id.cardView_bottomAlignCard_Rel_lay;
      RelativeLayout cardViewBottomAlignCardRelLay = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomAlignCardRelLay == null) {
        break missingId;
      }

      // This uses an ID that is distinct from the two cardView_*_Rel_* IDs searched just before
      // and after it.
      id = R.id.cardView_RelLay;
      RelativeLayout cardViewRelLay = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRelLay == null) {
        break missingId;
      }

      id = R.id.cardView_topAlignCard;
      CardView cardViewTopAlignCard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTopAlignCard == null) {
        break missingId;
      }

      id = R.id.cardView_topAlignCard_Rel_Lay;
      RelativeLayout cardViewTopAlignCardRelLay = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTopAlignCardRelLay == null) {
        break missingId;
      }

      // This reference is taken from the root rather than searched for. It can never trigger the
      // break, and id still holds R.id.cardView_topAlignCard_Rel_Lay at this point.
      RelativeLayout rootRelLayout = (RelativeLayout) rootView;

      id = R.id.top_align_card_ImageView;
      ImageView topAlignCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (topAlignCardImageView == null) {
        break missingId;
      }

      id = R.id.top_align_card_title_tv;
      TextView topAlignCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topAlignCardTitleTv == null) {
        break missingId;
      }

      // Both the first and the ninth constructor arguments are the same root object. The first
      // cast throws ClassCastException if the root is not a RelativeLayout, though the cast on the
      // earlier line would already have failed in that case.
      return new HomeCardV2Binding((RelativeLayout) rootView, bottomAlignCardImageView, bottomAlignCardTitleTv, cardViewBottomAlignCard, cardViewBottomAlignCardRelLay, cardViewRelLay,
          cardViewTopAlignCard, cardViewTopAlignCardRelLay, rootRelLayout, topAlignCardImageView,
          topAlignCardTitleTv);
    }
    // For example, if top_align_card_title_tv is absent, eight lookups succeed, id equals
    // R.id.top_align_card_title_tv, and the message ends with its
    // package:id/top_align_card_title_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
