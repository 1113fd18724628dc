/*
 * Binds the views of layout fragment_new_for_you_vc, including a SwipeRefreshLayout, a
 * RecyclerView, a Toolbar, two ProgressBars and two FrameLayouts, to thirteen final fields. The
 * inflate methods build the hierarchy and pass its root to bind, which also accepts a hierarchy
 * inflated elsewhere. bind checks each required child in declaration order and returns a populated
 * instance only if all are found; the first missing id is reported by name in a
 * NullPointerException.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentNewForYouVcBinding implements ViewBinding {
    /**
     * The layout root, which bind casts to RelativeLayout; a root of any other class makes bind
     * throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field here, set once from a lookup already confirmed non-null, so it is
     * safe to dereference after bind returns.
     */
    @NonNull
    public final TextView fetchingStatusLabelNFY;

    @NonNull
    public final FrameLayout fetchingStatusViewNFY;

    @NonNull
    public final FrameLayout fragmentContainerNFY;

    @NonNull
    public final ImageView loadingImageNFYVC;

    @NonNull
    public final ProgressBar loadingProgressNFYVC;

    @NonNull
    public final Button noConnectionButtonNFYVC;

    @NonNull
    public final ProgressBar noConnectionProgressNFYVC;

    @NonNull
    public final TextView noConnectionTextNFYVC;

    @NonNull
    public final RecyclerView recyclerViewNFY;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TextView textViewNewForYou2;

    @NonNull
    public final AppBarLayout toolbarLayoutNewForYou;

    @NonNull
    public final Toolbar toolbarNewForYou;

    /**
     * Reachable only from bind, which passes thirteen references it has already null-checked.
     */
    private FragmentNewForYouVcBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView fetchingStatusLabelNFY, @NonNull FrameLayout fetchingStatusViewNFY,
            @NonNull FrameLayout fragmentContainerNFY, @NonNull ImageView loadingImageNFYVC,
            @NonNull ProgressBar loadingProgressNFYVC, @NonNull Button noConnectionButtonNFYVC,
            @NonNull ProgressBar noConnectionProgressNFYVC, @NonNull TextView noConnectionTextNFYVC,
            @NonNull RecyclerView recyclerViewNFY, @NonNull SwipeRefreshLayout swipeContainer,
            @NonNull TextView textViewNewForYou2, @NonNull AppBarLayout toolbarLayoutNewForYou,
            @NonNull Toolbar toolbarNewForYou) {
        this.rootView = rootView;
        this.fetchingStatusLabelNFY = fetchingStatusLabelNFY;
        this.fetchingStatusViewNFY = fetchingStatusViewNFY;
        this.fragmentContainerNFY = fragmentContainerNFY;
        this.loadingImageNFYVC = loadingImageNFYVC;
        this.loadingProgressNFYVC = loadingProgressNFYVC;
        this.noConnectionButtonNFYVC = noConnectionButtonNFYVC;
        this.noConnectionProgressNFYVC = noConnectionProgressNFYVC;
        this.noConnectionTextNFYVC = noConnectionTextNFYVC;
        this.recyclerViewNFY = recyclerViewNFY;
        this.swipeContainer = swipeContainer;
        this.textViewNewForYou2 = textViewNewForYou2;
        this.toolbarLayoutNewForYou = toolbarLayoutNewForYou;
        this.toolbarNewForYou = toolbarNewForYou;
    }

    /**
     * Returns the root typed as RelativeLayout instead of the View that ViewBinding declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout params come from no parent.
     */
    @NonNull
    public static FragmentNewForYouVcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static FragmentNewForYouVcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that adding to parent happens only in the explicit step
        // below; parent still lets LayoutInflater create fitting layout params for the root.
        View root = inflater.inflate(R.layout.fragment_new_for_you_vc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows any attach, so a missing child leaves the root already in parent when
        // the exception propagates.
        return bind(root);
    }

    @NonNull
    public static FragmentNewForYouVcBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break occurs it still holds the id that failed.
        int id;
        // Breaking out of this block is the only route to the exception below; if every view is
        // found, the return inside ends the method.
        missingId: {
            // A miss stops the sequence immediately: if swipeContainer is missing, the lookups for
            // textView_NewForYou_2 and the two toolbar ids never run.
            id = R.id.fetchingStatusLabelNFY;
            // The result is cast to the declared type when assigned, so a matching id on a view of
            // another class throws ClassCastException.
            TextView fetchingStatusLabelNFY = ViewBindings.findChildViewById(rootView, id);
            if (fetchingStatusLabelNFY == null) {
                break missingId;
            }

            id = R.id.fetchingStatusViewNFY;
            FrameLayout fetchingStatusViewNFY = ViewBindings.findChildViewById(rootView, id);
            if (fetchingStatusViewNFY == null) {
                break missingId;
            }

            id = R.id.fragmentContainer_NFY;
            FrameLayout fragmentContainerNFY = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerNFY == null) {
                break missingId;
            }

            id = R.id.loadingImage_NFYVC;
            ImageView loadingImageNFYVC = ViewBindings.findChildViewById(rootView, id);
            if (loadingImageNFYVC == null) {
                break missingId;
            }

            id = R.id.loadingProgress_NFYVC;
            ProgressBar loadingProgressNFYVC = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressNFYVC == null) {
                break missingId;
            }

            id = R.id.noConnectionButton_NFYVC;
            Button noConnectionButtonNFYVC = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionButtonNFYVC == null) {
                break missingId;
            }

            id = R.id.noConnectionProgress_NFYVC;
            ProgressBar noConnectionProgressNFYVC = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionProgressNFYVC == null) {
                break missingId;
            }

            id = R.id.noConnectionText_NFYVC;
            TextView noConnectionTextNFYVC = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionTextNFYVC == null) {
                break missingId;
            }

            id = R.id.recyclerView_NFY;
            RecyclerView recyclerViewNFY = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewNFY == null) {
                break missingId;
            }

            id = R.id.swipeContainer;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.textView_NewForYou_2;
            TextView textViewNewForYou2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewNewForYou2 == null) {
                break missingId;
            }

            id = R.id.toolbarLayout_NewForYou;
            AppBarLayout toolbarLayoutNewForYou = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutNewForYou == null) {
                break missingId;
            }

            id = R.id.toolbar_NewForYou;
            Toolbar toolbarNewForYou = ViewBindings.findChildViewById(rootView, id);
            if (toolbarNewForYou == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the RelativeLayout cast of rootView
            // is the one check left.
            return new FragmentNewForYouVcBinding((RelativeLayout) rootView,
                    fetchingStatusLabelNFY, fetchingStatusViewNFY, fragmentContainerNFY,
                    loadingImageNFYVC, loadingProgressNFYVC, noConnectionButtonNFYVC,
                    noConnectionProgressNFYVC, noConnectionTextNFYVC, recyclerViewNFY,
                    swipeContainer, textViewNewForYou2, toolbarLayoutNewForYou, toolbarNewForYou);
        }
        // getResourceName maps the failing id back to its package:type/entry name, for example one
        // ending in id/toolbar_NewForYou.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
