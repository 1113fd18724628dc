/*
 * Keeps one cached instance per screen in static fields and swaps the chosen one into the
 * R.id.content container. pushFragment asks filterFragment for an instance: most screens are
 * created on first use and then reused, while ResourceVC, WebviewVC and FileVC take the fragment
 * the caller passes in. It then replaces the container's content through the FragmentManager given
 * to setFragmentManager, and records the current and previous fragment and class.
 * refreshCurrentFragment and removeExistingFragments work on that recorded state and cache, and
 * every caller shares them because all state is static.
 */
package uk.co.brivilor.Brivilor.Controller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.ResourceTypeFilter.ResourceTypeFilter;
import uk.co.brivilor.Brivilor.Search.SearchAreaFilter.SearchAreaFilter;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;
import uk.co.brivilor.Brivilor.View.Adapters.AltsCustomAdapter;
import uk.co.brivilor.Brivilor.View.ViewControllers.ContactUsVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.DownloadsVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.FileVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.Home2VC;
import uk.co.brivilor.Brivilor.View.ViewControllers.MoreVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.NewForYouVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.RecommendedResources;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.ReviewVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.SavedForLaterVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.WebviewVC;

public class ActiveFragmentManager {



    private static final String TAG = "ActiveFragmentManager";


    /**
     * A null entry means the next push of that class builds a new instance; resourceVC, webviewVC
     * and fileVC are filled only by their setters or by a fragment passed to pushFragment.
     */
    private static Home2VC home2VC;
    private static NewForYouVC newForYouVC;
    private static SavedForLaterVC savedForLaterVC;
    private static MoreVC moreVC;
    private static ResourceVC resourceVC;
    private static WebviewVC webviewVC;
    private static FileVC fileVC;
    private static DownloadsVC downloadsVC;
    private static ContactUsVC contactUsVC;
    private static RecommendedResources recommendedResourcesVC;
    private static AltsCustomAdapter altsCustomAdapter;


    private static BrivilorSearchController searchControllerVC;
    private static SearchAreaFilter searchAreaFilter;
    private static ResourceTypeFilter resourceTypeFilter;
    private static ReviewVC reviewVC;

    /**
     * Set only by pushFragment in this class, which always updates the fragment and its class
     * together, so refreshCurrentFragment can cast the fragment by its class.
     */
    private static Fragment currentActiveFragment;
    private static Fragment lastActiveFragment;
    private static DefaultTabVC.FragmentClass currentActiveFragmentClass;
    private static DefaultTabVC.FragmentClass lastActiveFragmentClass;

    /**
     * Until this is set, pushFragment shows nothing but still updates the current and last
     * fragment records.
     */
    private static FragmentManager fragmentManager;

    //=============================================================================================
    // [START] -- GETTERS AND SETTERS
    //=============================================================================================

    public static Home2VC getHome2VC() {
        return home2VC;
    }

    public static void setHome2VC(Home2VC home2VC) {
        ActiveFragmentManager.home2VC = home2VC;
    }

    public static NewForYouVC getNewForYouVC() {
        return newForYouVC;
    }

    public static void setNewForYouVC(NewForYouVC newForYouVC) {
        ActiveFragmentManager.newForYouVC = newForYouVC;
    }

    public static SavedForLaterVC getSavedForLaterVC() {
        return savedForLaterVC;
    }

    public static void setSavedForLaterVC(SavedForLaterVC savedForLaterVC) {
        ActiveFragmentManager.savedForLaterVC = savedForLaterVC;
    }

    public static MoreVC getMoreVC() {
        return moreVC;
    }

    public static void setMoreVC(MoreVC moreVC) {
        ActiveFragmentManager.moreVC = moreVC;
    }

    public static ResourceVC getResourceVC() {
        return resourceVC;
    }

    public static void setResourceVC(ResourceVC resourceVC) {
        ActiveFragmentManager.resourceVC = resourceVC;
    }

    public static DownloadsVC getDownloadsVC() {
        return downloadsVC;
    }

    public static void setDownloadsVC(DownloadsVC downloadsVC) {
        ActiveFragmentManager.downloadsVC = downloadsVC;
    }

    public static ContactUsVC getContactUsVC() {
        return contactUsVC;
    }

    public static void setContactUsVC(ContactUsVC contactUsVC) {
        ActiveFragmentManager.contactUsVC = contactUsVC;
    }

    public static FileVC getFileVC() {
        return fileVC;
    }

    public static void setFileVC(FileVC fileVC) {
        ActiveFragmentManager.fileVC = fileVC;
    }

    public static RecommendedResources getRecommendedResources() {
        return recommendedResourcesVC;
    }

    public static void setRecommendedResource(RecommendedResources recommendedResourcesVC) {
        ActiveFragmentManager.recommendedResourcesVC = recommendedResourcesVC;
    }

    public static AltsCustomAdapter getAltsCustomAdapter() {
        return altsCustomAdapter;
    }

    public static void setAltsCustomAdapter(AltsCustomAdapter adapter) {
        altsCustomAdapter = adapter;
    }

    public static BrivilorSearchController getSearchControllerVC() {
        return searchControllerVC;
    }

    public static void setSearchControllerVC(BrivilorSearchController searchControllerVC) {
        ActiveFragmentManager.searchControllerVC = searchControllerVC;
    }

    public static SearchAreaFilter getSearchAreaFilter() {
        return searchAreaFilter;
    }

    public static void setSearchAreaFilter(SearchAreaFilter searchAreaFilter) {
        ActiveFragmentManager.searchAreaFilter = searchAreaFilter;
    }

    public static ResourceTypeFilter getResourceTypeFilter() {
        return resourceTypeFilter;
    }

    public static void setResourceTypeFilter(ResourceTypeFilter resourceTypeFilter) {
        ActiveFragmentManager.resourceTypeFilter = resourceTypeFilter;
    }

    public static ReviewVC getReviewVC() {
        return reviewVC;
    }

    public static void setReviewVC(ReviewVC reviewVC) {
        ActiveFragmentManager.reviewVC = reviewVC;
    }

    public static WebviewVC getWebviewVC() {
        return webviewVC;
    }

    public static void setWebviewVC(WebviewVC webviewVC) {
        ActiveFragmentManager.webviewVC = webviewVC;
    }

    public static Fragment getCurrentActiveFragment() {
        return currentActiveFragment;
    }

    public static void setCurrentActiveFragment(Fragment currentActiveFragment) {
        ActiveFragmentManager.currentActiveFragment = currentActiveFragment;
    }

    public static Fragment getLastActiveFragment() {
        return lastActiveFragment;
    }

    public static void setLastActiveFragment(Fragment lastActiveFragment) {
        ActiveFragmentManager.lastActiveFragment = lastActiveFragment;
    }

    public static DefaultTabVC.FragmentClass getCurrentActiveFragmentClass() {
        return currentActiveFragmentClass;
    }

    public static void setCurrentActiveFragmentClass(DefaultTabVC.FragmentClass currentActiveFragmentClass) {
        ActiveFragmentManager.currentActiveFragmentClass = currentActiveFragmentClass;
    }

    public static DefaultTabVC.FragmentClass getLastActiveFragmentClass() {
        return lastActiveFragmentClass;
    }

    public static void setLastActiveFragmentClass(DefaultTabVC.FragmentClass lastActiveFragmentClass) {
        ActiveFragmentManager.lastActiveFragmentClass = lastActiveFragmentClass;
    }

    public static void setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
    }

    //=============================================================================================
    // [END] -- GETTERS AND SETTERS
    //=============================================================================================

    private static Fragment filterFragment(DefaultTabVC.FragmentClass fragmentClass, Fragment fragment) {

        // fragmentClass must not be null, because a switch on a null enum throws
        // NullPointerException; classes not listed here return null, which pushFragment treats as
        // nothing to show.
        switch (fragmentClass) {
            case Home2VC:
                if (getHome2VC() == null) setHome2VC(new Home2VC());
                return getHome2VC();
            case NewForYouVC:
                if (getNewForYouVC() == null) setNewForYouVC(new NewForYouVC());
                return getNewForYouVC();
            case SavedForLaterVC:
                if (getSavedForLaterVC() == null) setSavedForLaterVC(new SavedForLaterVC());
                return getSavedForLaterVC();
            case MoreVC:
                if (getMoreVC() == null) setMoreVC(new MoreVC());
                return getMoreVC();
            case ResourceVC:
                //Use the given ResourceVC instance if there is one
                if (fragment != null) setResourceVC((ResourceVC)fragment);
                return getResourceVC();
            case DownloadsVC:
                if (getDownloadsVC() == null) setDownloadsVC(new DownloadsVC());
                return getDownloadsVC();
            case ContactUsVC:
                if (getContactUsVC() == null) setContactUsVC(new ContactUsVC());
                return getContactUsVC();
            case WebviewVC:
                // Like ResourceVC, a given WebviewVC replaces the cached one, so each page shows
                // its own content.
                if (fragment != null) setWebviewVC((WebviewVC)fragment);
                return getWebviewVC();
            case FileVC:
                // Same rule as ResourceVC: the given FileVC replaces the cached one, else the
                // cached one, possibly null, is returned.
                if (fragment != null) setFileVC((FileVC)fragment);
                return getFileVC();
            case RecommendedResources:
                if (getRecommendedResources() == null) {
                    setRecommendedResource(new RecommendedResources());
                }
                return getRecommendedResources();
            case SearchControllerVC:
                if (getSearchControllerVC() == null) setSearchControllerVC(new BrivilorSearchController());
                return getSearchControllerVC();
            case SearchAreaFilter:
                if (getSearchAreaFilter() == null) setSearchAreaFilter(new SearchAreaFilter());
                return getSearchAreaFilter();
            case ResourceTypeFilter:
                if (getResourceTypeFilter() == null) setResourceTypeFilter(new ResourceTypeFilter());
                return getResourceTypeFilter();
            case ReviewVC:
                if (getReviewVC() == null) setReviewVC(new ReviewVC());
                return getReviewVC();
            default:
                return null;
        }
    }

    /**
     * Passing null means ResourceVC, WebviewVC and FileVC fall back to their cached instances.
     */
    public static void pushFragment(DefaultTabVC.FragmentClass fragmentToPush) {
        pushFragment(fragmentToPush, null);
    }

    public static void pushFragment(DefaultTabVC.FragmentClass fragmentToPush, Fragment relatedFragment) {

        //Get the relevant fragment
        Fragment selectedFragment = filterFragment(fragmentToPush, relatedFragment);

        // fragmentToPush is dereferenced here, so a null class fails before any transaction
        // starts.
        Config.showDebug(TAG, "pushFragment: Fragment Selected: " + fragmentToPush.getFragmentName());

        //If the selectedFragment is not null then replace
        if (fragmentManager != null) {
            // Returning here leaves the current and last records untouched; when the manager
            // itself is null, a null fragment is still recorded as current below.
            if (selectedFragment == null) {
                Config.showDebug(TAG, "pushFragment: Fragment is NULL");
                return;
            }
            if (fragmentManager != null) {
                FragmentTransaction f = fragmentManager.beginTransaction();
                if (f != null) {
                    f.replace(R.id.content, selectedFragment);
                    // Unlike commit, this does not throw IllegalStateException once the activity
                    // has saved its state, but the change can be lost if the activity is restored.
                    f.commitAllowingStateLoss();
                }
            }
        } else {
            Config.showDebug(TAG, "pushFragment: Fragment Manager is NULL");
        }

        //Assign the current active fragment as the last
        if (currentActiveFragment != null) {
            setLastActiveFragment(currentActiveFragment);
        }

        //Do the same for the class
        if (currentActiveFragmentClass != null) {
            setLastActiveFragmentClass(currentActiveFragmentClass);
        }

        //Assign the selected fragment as the current fragment
        setCurrentActiveFragment(selectedFragment);
        setCurrentActiveFragmentClass(fragmentToPush);
    }

    /**
     * Drops eight cached screens so the next push of each builds a fresh one; resourceVC, fileVC,
     * downloadsVC, the search controller, both filters and the adapter stay cached, and the
     * current and last records are not changed.
     */
    public static void removeExistingFragments() {
        setMoreVC(null);
        setSavedForLaterVC(null);
        setNewForYouVC(null);
        setHome2VC(null);
        setContactUsVC(null);
        setRecommendedResource(null);
        setReviewVC(null);
        setWebviewVC(null);
    }

    /**
     * Only Home2VC, NewForYouVC, SavedForLaterVC, ResourceVC and DownloadsVC are reloaded; any
     * other class does nothing, and a null current fragment for one of these five throws
     * NullPointerException.
     */
    public static void refreshCurrentFragment() {
        //Get the fragment class
        DefaultTabVC.FragmentClass fragClass = getCurrentActiveFragmentClass();

        //If null return
        if (fragClass == null) return;

        //Prepare the object
        Fragment fragment = getCurrentActiveFragment();

        //Filter
        switch (fragClass) {
            case Home2VC: ((Home2VC) fragment).onConnectionReload(); break;
            case NewForYouVC: ((NewForYouVC) fragment).onConnectionReload(); break;
            case SavedForLaterVC: ((SavedForLaterVC) fragment).onConnectionReload(); break;
            case ResourceVC: ((ResourceVC)fragment).onConnectionReload(); break;
            case DownloadsVC: ((DownloadsVC)fragment).onConnectionReload(); break;
            default: break;
        }
    }
}
