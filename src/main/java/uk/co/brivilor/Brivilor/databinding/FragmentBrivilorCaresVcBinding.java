/*
 * Gives typed access to the views of the fragment_brivilor_cares_vc layout. The inflate overloads
 * inflate that layout resource and hand its root to bind, which looks up twelve child views by id
 * and passes them, with the root cast to RelativeLayout, to the private constructor. A caller that
 * already has the view tree can skip inflation and call bind directly. The resulting object keeps
 * no state beyond those final view references, so binding the same root twice yields two objects
 * pointing at the same views.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

/**
 * Binds fragment_brivilor_cares_vc. Every view field is final and non-null once constructed, because
 * bind either finds them all or throws.
 */
public final class FragmentBrivilorCaresVcBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewContactUs;

  @NonNull
  public final FrameLayout chatFragmentContainer;

  @NonNull
  public final CardView cvBrivilorCaresLiveChat;

  @NonNull
  public final ImageView ivContactBrivilorIcon;

  @NonNull
  public final ImageView ivDownloadedResourcesIcon;

  @NonNull
  public final TextView textViewMore1;

  @NonNull
  public final TextView textViewMore2;

  @NonNull
  public final AppBarLayout toolbarLayoutMore;

  @NonNull
  public final TextView tvContactBrivilorContent;

  @NonNull
  public final TextView tvDownloadedResourcesContent;

  @NonNull
  public final TextView tvDownloadedResourcesTitle;

  @NonNull
  public final TextView tvSavedForLaterTitle;

  /**
   * Private, so bind, which checks every argument first, is the only way to build an instance.
   */
  private FragmentBrivilorCaresVcBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewContactUs, @NonNull FrameLayout chatFragmentContainer,
      @NonNull CardView cvBrivilorCaresLiveChat, @NonNull ImageView ivContactBrivilorIcon,
      @NonNull ImageView ivDownloadedResourcesIcon, @NonNull TextView textViewMore1,
      @NonNull TextView textViewMore2, @NonNull AppBarLayout toolbarLayoutMore,
      @NonNull TextView tvContactBrivilorContent, @NonNull TextView tvDownloadedResourcesContent,
      @NonNull TextView tvDownloadedResourcesTitle, @NonNull TextView tvSavedForLaterTitle) {
    this.rootView = rootView;
    this.cardViewContactUs = cardViewContactUs;
    this.chatFragmentContainer = chatFragmentContainer;
    this.cvBrivilorCaresLiveChat = cvBrivilorCaresLiveChat;
    this.ivContactBrivilorIcon = ivContactBrivilorIcon;
    this.ivDownloadedResourcesIcon = ivDownloadedResourcesIcon;
    this.textViewMore1 = textViewMore1;
    this.textViewMore2 = textViewMore2;
    this.toolbarLayoutMore = toolbarLayoutMore;
    this.tvContactBrivilorContent = tvContactBrivilorContent;
    this.tvDownloadedResourcesContent = tvDownloadedResourcesContent;
    this.tvDownloadedResourcesTitle = tvDownloadedResourcesTitle;
    this.tvSavedForLaterTitle = tvSavedForLaterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from any container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentBrivilorCaresVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrivilorCaresVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the root's layout attributes are
    // resolved against the parent's layout parameter type, while adding the root to the parent is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_brivilor_cares_vc, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrivilorCaresVcBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id for the error below.
    int id;
    // Ids are checked in a fixed order, so when several views are absent only the first is
    // reported; for example, if both chat_fragment_container and textView_More_2 are missing, the
    // exception names chat_fragment_container.
    missingId: {
      id = R.id.cardView_ContactUs;
      // findChildViewById returns a generic type, so a view that exists under this id but is not a
      // CardView fails with a ClassCastException at this assignment rather than taking the
      // missing-view path.
      CardView cardViewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContactUs == null) {
        break missingId;
      }

      id = R.id.chat_fragment_container;
      FrameLayout chatFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatFragmentContainer == null) {
        break missingId;
      }

      id = R.id.cv_brivilorCaresLiveChat;
      CardView cvBrivilorCaresLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (cvBrivilorCaresLiveChat == null) {
        break missingId;
      }

      id = R.id.iv_contactBrivilor_icon;
      ImageView ivContactBrivilorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactBrivilorIcon == null) {
        break missingId;
      }

      id = R.id.iv_downloadedResources_icon;
      ImageView ivDownloadedResourcesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadedResourcesIcon == null) {
        break missingId;
      }

      id = R.id.textView_More_1;
      TextView textViewMore1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore1 == null) {
        break missingId;
      }

      id = R.id.textView_More_2;
      TextView textViewMore2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore2 == null) {
        break missingId;
      }

      id = R.id.toolbarLayout_More;
      AppBarLayout toolbarLayoutMore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutMore == null) {
        break missingId;
      }

      id = R.id.tv_contactBrivilor_content;
      TextView tvContactBrivilorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContactBrivilorContent == null) {
        break missingId;
      }

      id = R.id.tv_downloadedResources_content;
      TextView tvDownloadedResourcesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadedResourcesContent == null) {
        break missingId;
      }

      id = R.id.tv_downloadedResources_title;
      TextView tvDownloadedResourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadedResourcesTitle == null) {
        break missingId;
      }

      id = R.id.tv_savedForLater_title;
      TextView tvSavedForLaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedForLaterTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; bind on any other root type
      // throws ClassCastException, and only after all twelve lookups succeed.
      return new FragmentBrivilorCaresVcBinding((RelativeLayout) rootView, cardViewContactUs,
          chatFragmentContainer, cvBrivilorCaresLiveChat, ivContactBrivilorIcon,
          ivDownloadedResourcesIcon, textViewMore1, textViewMore2, toolbarLayoutMore,
          tvContactBrivilorContent, tvDownloadedResourcesContent, tvDownloadedResourcesTitle,
          tvSavedForLaterTitle);
    }
    // Reached only through a break, with id still holding the id that was not found;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
