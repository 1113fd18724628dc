/*
 * Binds the views of layout fragment_my_downloads_vc to sixteen typed final fields, giving direct
 * access to widgets of several kinds: buttons, image buttons, an EditText, a ProgressBar, a
 * RecyclerView, a FrameLayout, an AppBarLayout and a CardView. The two inflate methods create the
 * view hierarchy and hand its root to bind; bind can also be called alone on a hierarchy inflated
 * elsewhere. bind resolves the children one at a time in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException carrying the resource name of the first id
 * it could not find. Nothing is mutable after construction.
 */
package uk.co.brivilor.Brivilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import uk.co.brivilor.Brivilor.R;

public final class FragmentMyDownloadsVcBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind's unconditional cast means the layout root
     * has to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and set once by the private constructor from a lookup that bind
     * has already confirmed non-null.
     */
    @NonNull
    public final Button cancelSearchButtonDownloadsVC;

    @NonNull
    public final CardView cardViewResourcesSearch;

    @NonNull
    public final ImageButton clearSearchTextDownloadsVC;

    @NonNull
    public final ImageButton dateButton;

    @NonNull
    public final EditText editTextResourcesSearch;

    @NonNull
    public final FrameLayout fragmentContainerDwld;

    @NonNull
    public final ImageButton imageButtonDwld;

    @NonNull
    public final Button noConnectionButtonDWLDVC;

    @NonNull
    public final ProgressBar noConnectionProgressDWLDVC;

    @NonNull
    public final TextView noConnectionTextDWLDVC;

    @NonNull
    public final TextView noDownloadsDescTv;

    @NonNull
    public final TextView noDownloadsTitleTv;

    @NonNull
    public final RecyclerView recyclerViewDwld;

    @NonNull
    public final ImageView searchIconDownloadsVC;

    @NonNull
    public final TextView textViewDwld;

    @NonNull
    public final AppBarLayout toolbarLayoutDwld;

    /**
     * Only bind calls this, after all sixteen null checks, so the constructor itself does no
     * validation.
     */
    private FragmentMyDownloadsVcBinding(@NonNull RelativeLayout rootView,
            @NonNull Button cancelSearchButtonDownloadsVC, @NonNull CardView cardViewResourcesSearch,
            @NonNull ImageButton clearSearchTextDownloadsVC, @NonNull ImageButton dateButton,
            @NonNull EditText editTextResourcesSearch,
            @NonNull FrameLayout fragmentContainerDwld,
            @NonNull ImageButton imageButtonDwld,
            @NonNull Button noConnectionButtonDWLDVC,
            @NonNull ProgressBar noConnectionProgressDWLDVC,
            @NonNull TextView noConnectionTextDWLDVC,
            @NonNull TextView noDownloadsDescTv,
            @NonNull TextView noDownloadsTitleTv,
            @NonNull RecyclerView recyclerViewDwld,
            @NonNull ImageView searchIconDownloadsVC,
            @NonNull TextView textViewDwld,
            @NonNull AppBarLayout toolbarLayoutDwld) {
        this.rootView = rootView;
        this.cancelSearchButtonDownloadsVC = cancelSearchButtonDownloadsVC;
        this.cardViewResourcesSearch = cardViewResourcesSearch;
        this.clearSearchTextDownloadsVC = clearSearchTextDownloadsVC;
        this.dateButton = dateButton;
        this.editTextResourcesSearch = editTextResourcesSearch;
        this.fragmentContainerDwld = fragmentContainerDwld;
        this.imageButtonDwld = imageButtonDwld;
        this.noConnectionButtonDWLDVC = noConnectionButtonDWLDVC;
        this.noConnectionProgressDWLDVC = noConnectionProgressDWLDVC;
        this.noConnectionTextDWLDVC = noConnectionTextDWLDVC;
        this.noDownloadsDescTv = noDownloadsDescTv;
        this.noDownloadsTitleTv = noDownloadsTitleTv;
        this.recyclerViewDwld = recyclerViewDwld;
        this.searchIconDownloadsVC = searchIconDownloadsVC;
        this.textViewDwld = textViewDwld;
        this.toolbarLayoutDwld = toolbarLayoutDwld;
    }

    /**
     * Returns the same root object bind received, typed as RelativeLayout rather than the View
     * that ViewBinding declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent and no attach, producing a detached
     * hierarchy.
     */
    @NonNull
    public static FragmentMyDownloadsVcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since parent.addView is then called directly
     * on it.
     */
    @NonNull
    public static FragmentMyDownloadsVcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater: parent only supplies layout params for
        // the root here, and adding to parent happens in the next step.
        View root = inflater.inflate(R.layout.fragment_my_downloads_vc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened by the time bind runs, so a bind failure leaves the
        // inflated root inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMyDownloadsVcBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the error path after the labelled block
        // knows which lookup failed.
        int id;
        // Success leaves this block only through the return at its end; every break skips to the
        // exception below.
        missingId: {
            // Order matters for error reporting: if cardView_ResourcesSearch is missing, none of
            // the lookups after it through toolbarLayout_Dwld run, and that id is the one named.
            id = R.id.cancelSearchButton_downloadsVC;
            // The lookup searches the views under rootView, and the result is cast to the declared
            // type on assignment, so an id bound to a view of another class throws
            // ClassCastException, not the missing-view error.
            Button cancelSearchButtonDownloadsVC = ViewBindings.findChildViewById(rootView, id);
            if (cancelSearchButtonDownloadsVC == null) {
                break missingId;
            }

            id = R.id.cardView_ResourcesSearch;
            CardView cardViewResourcesSearch = ViewBindings.findChildViewById(rootView, id);
            if (cardViewResourcesSearch == null) {
                break missingId;
            }

            id = R.id.clearSearchText_downloadsVC;
            ImageButton clearSearchTextDownloadsVC = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchTextDownloadsVC == null) {
                break missingId;
            }

            id = R.id.dateButton;
            ImageButton dateButton = ViewBindings.findChildViewById(rootView, id);
            if (dateButton == null) {
                break missingId;
            }

            id = R.id.editText_ResourcesSearch;
            EditText editTextResourcesSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextResourcesSearch == null) {
                break missingId;
            }

            id = R.id.fragmentContainer_Dwld;
            FrameLayout fragmentContainerDwld = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerDwld == null) {
                break missingId;
            }

            id = R.id.imageButton_Dwld;
            ImageButton imageButtonDwld = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonDwld == null) {
                break missingId;
            }

            id = R.id.noConnectionButton_DWLDVC;
            Button noConnectionButtonDWLDVC = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionButtonDWLDVC == null) {
                break missingId;
            }

            id = R.id.noConnectionProgress_DWLDVC;
            ProgressBar noConnectionProgressDWLDVC = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionProgressDWLDVC == null) {
                break missingId;
            }

            id = R.id.noConnectionText_DWLDVC;
            TextView noConnectionTextDWLDVC = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionTextDWLDVC == null) {
                break missingId;
            }

            id = R.id.noDownloads_desc_tv;
            TextView noDownloadsDescTv = ViewBindings.findChildViewById(rootView, id);
            if (noDownloadsDescTv == null) {
                break missingId;
            }

            id = R.id.noDownloads_title_tv;
            TextView noDownloadsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (noDownloadsTitleTv == null) {
                break missingId;
            }

            id = R.id.recyclerView_Dwld;
            RecyclerView recyclerViewDwld = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDwld == null) {
                break missingId;
            }

            id = R.id.searchIcon_downloadsVC;
            ImageView searchIconDownloadsVC = ViewBindings.findChildViewById(rootView, id);
            if (searchIconDownloadsVC == null) {
                break missingId;
            }

            id = R.id.textView_Dwld;
            TextView textViewDwld = ViewBindings.findChildViewById(rootView, id);
            if (textViewDwld == null) {
                break missingId;
            }

            id = R.id.toolbarLayout_Dwld;
            AppBarLayout toolbarLayoutDwld = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutDwld == null) {
                break missingId;
            }

            // Runs only once all sixteen views are present; the cast of rootView to RelativeLayout
            // can still throw ClassCastException at this point.
            return new FragmentMyDownloadsVcBinding((RelativeLayout) rootView,
                    cancelSearchButtonDownloadsVC, cardViewResourcesSearch,
                    clearSearchTextDownloadsVC, dateButton, editTextResourcesSearch,
                    fragmentContainerDwld, imageButtonDwld, noConnectionButtonDWLDVC,
                    noConnectionProgressDWLDVC, noConnectionTextDWLDVC, noDownloadsDescTv,
                    noDownloadsTitleTv, recyclerViewDwld, searchIconDownloadsVC, textViewDwld,
                    toolbarLayoutDwld);
        }
        // Converts the failing numeric id into its package:type/entry name, for example one ending
        // in id/dateButton when dateButton is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
