/*
 * Binds the views of layout fragment_more_vc to typed final fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated view straight to bind. bind looks up
 * seventeen required child views by id and builds an instance only when every one is found;
 * otherwise it throws a NullPointerException naming the first absent id. An instance holds nothing
 * beyond these view references and the root that getRoot returns.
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

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentMoreVcBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the passed root to that class, so the layout's
     * top-level view must be a RelativeLayout or construction fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the child found under the matching R.id entry during bind; since
     * bind constructs only after every lookup succeeds, none of these is null once an instance
     * exists.
     */
    @NonNull
    public final Button buttonMore;

    @NonNull
    public final CardView cvContactBrivilor;

    @NonNull
    public final CardView cvDownloadedResources;

    @NonNull
    public final CardView cvRecommendedResources;

    @NonNull
    public final ImageView ivContactBrivilorIcon;

    @NonNull
    public final ImageView ivDownloadedResourcesIcon;

    @NonNull
    public final ImageView ivRecommendedResourcesIcon;

    @NonNull
    public final TextView textViewMore1;

    @NonNull
    public final TextView textViewMore2;

    @NonNull
    public final AppBarLayout toolbarLayoutMore;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvContactBrivilorContent;

    @NonNull
    public final TextView tvDownloadedResourcesContent;

    @NonNull
    public final TextView tvDownloadedResourcesTitle;

    @NonNull
    public final TextView tvRecommendedResourcesContent;

    @NonNull
    public final TextView tvRecommendedResourcesTitle;

    @NonNull
    public final TextView tvSavedForLaterTitle;

    /**
     * Private, so bind is the only way to create an instance, and every reference arriving here
     * has already been checked for null.
     */
    private FragmentMoreVcBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonMore,
            @NonNull CardView cvContactBrivilor, @NonNull CardView cvDownloadedResources,
            @NonNull CardView cvRecommendedResources, @NonNull ImageView ivContactBrivilorIcon,
            @NonNull ImageView ivDownloadedResourcesIcon,
            @NonNull ImageView ivRecommendedResourcesIcon, @NonNull TextView textViewMore1,
            @NonNull TextView textViewMore2, @NonNull AppBarLayout toolbarLayoutMore,
            @NonNull TextView tvAppVersion, @NonNull TextView tvContactBrivilorContent,
            @NonNull TextView tvDownloadedResourcesContent,
            @NonNull TextView tvDownloadedResourcesTitle,
            @NonNull TextView tvRecommendedResourcesContent,
            @NonNull TextView tvRecommendedResourcesTitle, @NonNull TextView tvSavedForLaterTitle) {
        this.rootView = rootView;
        this.buttonMore = buttonMore;
        this.cvContactBrivilor = cvContactBrivilor;
        this.cvDownloadedResources = cvDownloadedResources;
        this.cvRecommendedResources = cvRecommendedResources;
        this.ivContactBrivilorIcon = ivContactBrivilorIcon;
        this.ivDownloadedResourcesIcon = ivDownloadedResourcesIcon;
        this.ivRecommendedResourcesIcon = ivRecommendedResourcesIcon;
        this.textViewMore1 = textViewMore1;
        this.textViewMore2 = textViewMore2;
        this.toolbarLayoutMore = toolbarLayoutMore;
        this.tvAppVersion = tvAppVersion;
        this.tvContactBrivilorContent = tvContactBrivilorContent;
        this.tvDownloadedResourcesContent = tvDownloadedResourcesContent;
        this.tvDownloadedResourcesTitle = tvDownloadedResourcesTitle;
        this.tvRecommendedResourcesContent = tvRecommendedResourcesContent;
        this.tvRecommendedResourcesTitle = tvRecommendedResourcesTitle;
        this.tvSavedForLaterTitle = tvSavedForLaterTitle;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
     * RelativeLayout methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with false means the root is left detached and LayoutInflater gives it no
     * layout params from a parent.
     */
    @NonNull
    public static FragmentMoreVcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView is called on it;
     * with a null parent that call throws NullPointerException.
     */
    @NonNull
    public static FragmentMoreVcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; passing
        // parent still lets LayoutInflater give the root layout params suited to that parent, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_more_vc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMoreVcBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break out of the labelled block, it holds
        // exactly the id that was not found.
        int id;
        // Labelled block used as an early exit: a failed lookup breaks to the error path below,
        // while full success returns from inside, so the code after the block runs only on
        // failure.
        missingId: {
            // Lookups run in field order and stop at the first miss; if both button_More and
            // tv_appVersion were absent, only button_More would be reported.
            id = R.id.button_More;
            // The result is cast to the declared type on assignment, so a view with the right id
            // but another class throws ClassCastException instead of taking the missing-id path.
            Button buttonMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonMore == null) {
                break missingId;
            }

            id = R.id.cv_contactBrivilor;
            CardView cvContactBrivilor = ViewBindings.findChildViewById(rootView, id);
            if (cvContactBrivilor == null) {
                break missingId;
            }

            id = R.id.cv_downloadedResources;
            CardView cvDownloadedResources = ViewBindings.findChildViewById(rootView, id);
            if (cvDownloadedResources == null) {
                break missingId;
            }

            id = R.id.cv_recommendedResources;
            CardView cvRecommendedResources = ViewBindings.findChildViewById(rootView, id);
            if (cvRecommendedResources == null) {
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

            id = R.id.iv_recommendedResources_icon;
            ImageView ivRecommendedResourcesIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendedResourcesIcon == null) {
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

            id = R.id.tv_appVersion;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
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

            id = R.id.tv_recommendedResources_content;
            TextView tvRecommendedResourcesContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendedResourcesContent == null) {
                break missingId;
            }

            id = R.id.tv_recommendedResources_title;
            TextView tvRecommendedResourcesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendedResourcesTitle == null) {
                break missingId;
            }

            id = R.id.tv_savedForLater_title;
            TextView tvSavedForLaterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSavedForLaterTitle == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups return non-null; the RelativeLayout cast is
            // the last check and is not covered by the missing-id path.
            return new FragmentMoreVcBinding((RelativeLayout) rootView, buttonMore, cvContactBrivilor,
                    cvDownloadedResources, cvRecommendedResources, ivContactBrivilorIcon,
                    ivDownloadedResourcesIcon, ivRecommendedResourcesIcon, textViewMore1,
                    textViewMore2, toolbarLayoutMore, tvAppVersion, tvContactBrivilorContent,
                    tvDownloadedResourcesContent, tvDownloadedResourcesTitle,
                    tvRecommendedResourcesContent, tvRecommendedResourcesTitle,
                    tvSavedForLaterTitle);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so a missing
        // cv_contactBrivilor yields a message ending in id/cv_contactBrivilor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
