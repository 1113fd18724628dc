/*
 * Inflates the fragment_home2_vc layout and holds typed references to its root RelativeLayout and
 * fourteen descendant views. Among them are a RecyclerView, a SwipeRefreshLayout, a FrameLayout, a
 * ProgressBar and several TextViews and layouts. Both inflate overloads pass the inflated tree to
 * bind, which resolves the fourteen ids one by one and calls the private constructor only when all
 * are present. Callers read these final fields; the binding keeps no other state and does not
 * change the views.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentHome2VcBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout so callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewWelcome;

  @NonNull
  public final FrameLayout fragmentContainerHome;

  @NonNull
  public final TextView greetingHomeTv;

  @NonNull
  public final LinearLayout homeLinearLayout;

  @NonNull
  public final ImageView magnifyingGlassHomeImageView;

  @NonNull
  public final RelativeLayout noCardsHomeRelativeLayout;

  @NonNull
  public final TextView noCardsHomeTextView;

  @NonNull
  public final ProgressBar noConnectionProgressHome2VC;

  @NonNull
  public final RelativeLayout noConnectionRelLayout;

  @NonNull
  public final TextView noConnectionTextHome2VC;

  @NonNull
  public final RecyclerView recyclerViewCard;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AppBarLayout toolbarLayoutHome2;

  @NonNull
  public final TextView welcomeMessageTv;

  /**
   * Reached only from bind, so every field below is assigned a found, non-null view. Adding a view
   * to this binding means adding a parameter here and a matching lookup in bind.
   */
  private FragmentHome2VcBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewWelcome, @NonNull FrameLayout fragmentContainerHome,
      @NonNull TextView greetingHomeTv, @NonNull LinearLayout homeLinearLayout,
      @NonNull ImageView magnifyingGlassHomeImageView,
      @NonNull RelativeLayout noCardsHomeRelativeLayout, @NonNull TextView noCardsHomeTextView,
      @NonNull ProgressBar noConnectionProgressHome2VC,
      @NonNull RelativeLayout noConnectionRelLayout, @NonNull TextView noConnectionTextHome2VC,
      @NonNull RecyclerView recyclerViewCard, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull AppBarLayout toolbarLayoutHome2, @NonNull TextView welcomeMessageTv) {
    this.rootView = rootView;
    this.cardViewWelcome = cardViewWelcome;
    this.fragmentContainerHome = fragmentContainerHome;
    this.greetingHomeTv = greetingHomeTv;
    this.homeLinearLayout = homeLinearLayout;
    this.magnifyingGlassHomeImageView = magnifyingGlassHomeImageView;
    this.noCardsHomeRelativeLayout = noCardsHomeRelativeLayout;
    this.noCardsHomeTextView = noCardsHomeTextView;
    this.noConnectionProgressHome2VC = noConnectionProgressHome2VC;
    this.noConnectionRelLayout = noConnectionRelLayout;
    this.noConnectionTextHome2VC = noConnectionTextHome2VC;
    this.recyclerViewCard = recyclerViewCard;
    this.swipeContainer = swipeContainer;
    this.toolbarLayoutHome2 = toolbarLayoutHome2;
    this.welcomeMessageTv = welcomeMessageTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then has no LayoutParams
   * from a container.
   */
  @NonNull
  public static FragmentHome2VcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2VcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the inflater returns this layout's root and not
    // parent; a non-null parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home2_vc, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2VcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. So with noCardsHomeTextView
      // and swipeContainer both absent, only noCardsHomeTextView is reported.
      id = R.id.cardView_welcome;
      CardView cardViewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWelcome == null) {
        break missingId;
      }

      id = R.id.fragmentContainer_Home;
      FrameLayout fragmentContainerHome = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHome == null) {
        break missingId;
      }

      id = R.id.greeting_home_tv;
      TextView greetingHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingHomeTv == null) {
        break missingId;
      }

      id = R.id.homeLinearLayout;
      LinearLayout homeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLinearLayout == null) {
        break missingId;
      }

      id = R.id.magnifyingGlassHomeImageView;
      ImageView magnifyingGlassHomeImageView = ViewBindings.findChildViewById(rootView, id);
      if (magnifyingGlassHomeImageView == null) {
        break missingId;
      }

      id = R.id.noCardsHomeRelativeLayout;
      RelativeLayout noCardsHomeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCardsHomeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.noCardsHomeTextView;
      TextView noCardsHomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCardsHomeTextView == null) {
        break missingId;
      }

      // The id is noConnectionProgress_Home2VC while the field is noConnectionProgressHome2VC;
      // underscores are dropped, so search the layout by the id spelling.
      id = R.id.noConnectionProgress_Home2VC;
      ProgressBar noConnectionProgressHome2VC = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionProgressHome2VC == null) {
        break missingId;
      }

      // Likewise, R.id.no_connection_Rel_Layout becomes the field noConnectionRelLayout.
      id = R.id.no_connection_Rel_Layout;
      RelativeLayout noConnectionRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionRelLayout == null) {
        break missingId;
      }

      id = R.id.noConnectionText_Home2VC;
      TextView noConnectionTextHome2VC = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTextHome2VC == null) {
        break missingId;
      }

      id = R.id.recyclerView_Card;
      RecyclerView recyclerViewCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so a root that itself carried this id
      // would not satisfy the lookup.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_Home2;
      AppBarLayout toolbarLayoutHome2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutHome2 == null) {
        break missingId;
      }

      id = R.id.welcome_message_tv;
      TextView welcomeMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessageTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, even
      // after all fourteen lookups succeed.
      return new FragmentHome2VcBinding((RelativeLayout) rootView, cardViewWelcome,
          fragmentContainerHome, greetingHomeTv, homeLinearLayout, magnifyingGlassHomeImageView,
          noCardsHomeRelativeLayout, noCardsHomeTextView, noConnectionProgressHome2VC,
          noConnectionRelLayout, noConnectionTextHome2VC, recyclerViewCard, swipeContainer,
          toolbarLayoutHome2, welcomeMessageTv);
    }
    // Reached only via a break. getResourceName returns the package:type/entry name and throws
    // Resources.NotFoundException if the id does not belong to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
