/*
 * Shows the user's saved-for-later resources in a paged list that can be refreshed by pulling,
 * narrowed to one folder, filtered by title, and trimmed by swiping items away. onCreateView wires
 * the views, registers the fragment on the EventBus and starts the first page fetch through
 * InfiniteScrollController. Results come back as NotificationEvents in onEvent, which merges each
 * page into allResources, sets the page count and status label, and redraws the adapter. Choosing
 * a folder or pulling to refresh clears allResources, resets the paging state and fetches again.
 * The selected folder is a static field, so every instance shares it and it outlives the fragment.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager;
import uk.co.brivilor.Brivilor.Controller.Folders;
import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.Controller.ResourcesFolders;
import uk.co.brivilor.Brivilor.Controller.SavedForLaterResources;
import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Folder;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceFolder;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.Objects.Extensions.InfiniteScrollController;
import uk.co.brivilor.Brivilor.Objects.Extensions.SwipeToDeleteCallback;
import uk.co.brivilor.Brivilor.Objects.Extensions.ViewController;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.Adapters.SFLCustomAdapter;
import uk.co.brivilor.Brivilor.View.Dialogs.FolderDialog;

/**
 * Implements OnRefreshListener so the swipe layout calls onRefresh on this fragment directly.
 */
public class SavedForLaterVC extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "SavedForLaterVC";
    private DefaultTabVC.FragmentClass fragmentClass = DefaultTabVC.FragmentClass.SavedForLaterVC;
    private AnalyticsFirebase analyticsFirebase;

    /** The Buttons On Title Bar **/
    private ImageButton backButton;
    private ImageButton foldersImgButton;

    /** Views **/
    private ArrayList<Resource> allResources;
    private SFLCustomAdapter sflCustomAdapter;
    private RecyclerView sflRecyclerView;
    /**
     * Static, so the chosen folder is shared by all instances and kept after onDestroy. Null means
     * all saved resources, and requests then use folder id 0.
     */
    public static Folder folder;
    private Folders folders;
    private SwipeRefreshLayout swipeToRefreshLayout;

    /** Search **/
    private static String searchInput;
    private EditText searchField;
    private CardView searchCard;
    private Button cancelSearchButton;
    private ImageButton clearSearchTextButton;
    /**
     * wasSearchCancelled stops the focus-loss search and analytics while cancelSearchUI clears the
     * field. keyboardActive records whether this code last opened or hid the soft keyboard.
     */
    private boolean wasSearchCancelled = false; private boolean keyboardActive = false;
    private SwipeToDeleteCallback swipeHandler;

    /** Others **/
    public boolean folderShown = false;

    /** Server Requests**/
    private Resources resources;
    private Resource resourceToDelete;

    private InfiniteScrollController infiniteScroll;
    /**
     * True until the first response after a reset. While it is true, the next response sets the
     * page count from the reported total, and the status label shows the total found.
     */
    private boolean isInitialAPICallSFL = true;
    private boolean hasChangedFolder = false;

    /** User Feedback **/
        /** Loading **/
    private ImageView loadingImage;
    private ProgressBar loadingProgress;
        /** No Connection **/
    private Button noConnectionButton;
    private TextView noConnectionTextView;
    private ProgressBar noConnectionProgress;
        /** No Downloads **/
    private TextView noDownloadsTitleTV;
    private TextView noDownloadsDescTV;
        /** Fetching Status Layout **/
    private FrameLayout fetchingStatusLayoutSFL;
    private TextView statusUpdateLabelSFL;
    /**
     * Total saved count carried in event.object2 with each resource response. It drives the page
     * count, the status label and the review prompt.
     */
    private int countOfSavedResources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events reach this fragment only
        // between those two calls.
        View v = inflater.inflate(R.layout.fragment_saved_for_later_vc, container, false); EventBus.getDefault().register(this);
        sflRecyclerView = v.findViewById(R.id.recyclerView_SFL);
        sflRecyclerView.setHasFixedSize(true);
        sflRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // sflRecyclerView must be set before this call, because setupUIElementsFor builds the
        // InfiniteScrollController around it. Both must run before fetchDataAtPage, which uses the
        // folder button and the controller.
        setupUIElementsFor(v);
        setupListeners(v);

        // Created before any fetch so that onEvent and onConnectionReload can use them when
        // responses arrive.
        resources = new Resources(); folders = new Folders();

        analyticsFirebase = new AnalyticsFirebase(getContext()); analyticsFirebase.saveForLaterViewed();

        fetchDataAtPage();
        setupSwipeToRefreshHandlerOn(v);

        // Checks the bottom navigation item at index 3. getActivity() must be a DefaultTabVC, or
        // the cast in updateNavigationBarState throws.
        updateNavigationBarState(3);

        return v;

    }

    // Hide Search When Returning To Saved For Later
    @Override
    public void onResume() {
        // Runs on every return to the fragment. Clearing the field also restores the unfiltered
        // list through the text watcher.
        cancelSearchUI();
        super.onResume();
    }

    /** Update Navigation Bar Button **/
    private void updateNavigationBarState(int positionInNavigationBar) {
        ((DefaultTabVC)getActivity()).bottomNavigationView.getMenu().getItem(positionInNavigationBar).setChecked(true);
        Config.showDebug(TAG, "updateNavigationBarState: Updating Tab Item " + positionInNavigationBar);
    }

    /** Pull To Refresh **/
    public void setupSwipeToRefreshHandlerOn(View view) {
        swipeToRefreshLayout = view.findViewById(R.id.swipeContainer_SFL);
        swipeToRefreshLayout.setOnRefreshListener(this);
        swipeToRefreshLayout.setColorSchemeResources(R.color.brivilorBlue, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /** Refresh Data **/
    public void onRefresh() {
        // Resets paging as on first load and empties the list, then shows the spinner and disables
        // pulling. onEvent re-enables pulling when a non-null resource list arrives, so a second
        // pull cannot start another reload before then.
        isInitialAPICallSFL = true; infiniteScroll.resetOffset(); allResources.clear(); fetchDataAtPage(); swipeToRefreshLayout.setRefreshing(true); swipeToRefreshLayout.setEnabled(false);
    }

    /** Setup View Elements **/
    public void setupUIElementsFor(View view) {

        /** Initialise Buttons **/
        foldersImgButton = view.findViewById(R.id.imageButton_SFL);
        backButton = view.findViewById(R.id.imageButton_SavedForLaterBack);
        // Created only once, so a recreated view keeps the list this instance already holds.
        if (allResources == null) {
            allResources = new ArrayList<>();
        }
        loadingImage = view.findViewById(R.id.loadingImage_SFLVC);
        loadingProgress = view.findViewById(R.id.loadingProgress_SFLVC);
        noConnectionTextView = view.findViewById(R.id.noConnectionText_SFLVC);
        noConnectionButton = view.findViewById(R.id.noConnectionButton_SFLVC);
        noConnectionProgress = view.findViewById(R.id.noConnectionProgress_SFLVC);

        // Sets only the starting state of the button; showSFLLoading decides its visibility later.
        if (NetworkUtil.isConnected()) {
            noConnectionButton.setVisibility(View.INVISIBLE);
        }
        else {
            noConnectionButton.setVisibility(View.VISIBLE);
        }

        /** Initialise Search Views **/
        searchCard = view.findViewById(R.id.cardView_ResourcesSearch);
        searchField = view.findViewById(R.id.editText_ResourcesSearch);
        // The cancel and clear buttons start hidden; focus and typing reveal them.
        cancelSearchButton = view.findViewById(R.id.cancelSearchButton_SFL); cancelSearchButton.setVisibility(View.GONE);
        clearSearchTextButton = view.findViewById(R.id.clearSearchText_SFL); clearSearchTextButton.setVisibility(View.GONE);

        noDownloadsTitleTV = view.findViewById(R.id.noDownloads_title_tv);
        noDownloadsDescTV = view.findViewById(R.id.noDownloads_desc_tv);

        // Built once per instance with the recycler view found in onCreateView, so page offsets
        // survive view recreation until resetOffset is called.
        if (infiniteScroll == null) {
            infiniteScroll = new InfiniteScrollController(sflRecyclerView, "SavedForLater");
        }

        // Fetching Status Layout
        fetchingStatusLayoutSFL = view.findViewById(R.id.fetchingStatusViewSFL);
        statusUpdateLabelSFL = view.findViewById(R.id.fetchingStatusLabelSFL);
        // Hidden until updateStatusLabel shows it for two seconds.
        fetchingStatusLayoutSFL.setVisibility(View.INVISIBLE);

        /** Show Search Views **/
        setSearchBarVisibility(true);
    }

    // No Internet Handler
    public void onConnectionReload() {
        // When SavedForLaterResources.getSFLResources() returns null, this only requests
        // resources, plus the folder list when no folder is selected. Otherwise it first redraws
        // from allResources, makes the same requests, and also fetches the current page through
        // the scroll controller.
        if (SavedForLaterResources.getSFLResources() == null) {
            if (folder == null) {
                resources.savedForLater(); folders.foldersFromAPI();
            }
            else {
                resources.savedForLater(folder.getId());
            }
        }
        else {
            updateSFLAdapter();

            if (folder == null) {
                resources.savedForLater(); folders.foldersFromAPI();
            }
            else {
                resources.savedForLater(folder.getId());
            }
            fetchDataAtPage();

        }
    }

    /** Server Receiver **/
    @Subscribe
    public void onEvent(NotificationEvent event) {

        // Each check below is a separate if, so one event is tested against every name.
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.savedForLaterResourcesReceived.getName())) {
            Config.showDebug(TAG, "onEvent: Resources Received From API"); hasChangedFolder = false;
            // A null list skips the merge and the refresh reset, but the count, visibility and
            // adapter updates below still run.
            if (event.object != null) {
                if (swipeToRefreshLayout.isRefreshing()) {
                    swipeToRefreshLayout.setRefreshing(false);
                    swipeToRefreshLayout.setEnabled(true);
                }
                ArrayList<Resource> resources = (ArrayList<Resource>) event.object;

                if (event.object2 != null) {
                    int toBeReceived = (int)event.object2;
                    // Pages are appended only while fewer than the reported total are held, and a
                    // resource already present is skipped (indexOf uses equals). For example, with
                    // a total of 25, 20 held, and a page of 10 of which 5 are already held, 5 are
                    // added and the list reaches 25.
                    if (allResources.size() < toBeReceived) {
                            for (Resource r : resources) {
                                if (allResources.indexOf(r) != -1) {}
                                else {
                                    allResources.add(r);
                                }
                            }
                    }
                }

                Config.showDebug(TAG, "onEvent: All Resources: " + allResources.size());
                // Titles are cleaned on the page objects. The same objects were added to
                // allResources, so the merged list shows the cleaned titles too.
                sortResources(resources);
            }
            /** Total Resources Count **/
            if (event.object2 != null) {
                countOfSavedResources = (int) event.object2; Config.showDebug(TAG, "onEvent: User Has A Total Of" + countOfSavedResources + "Saved Resources");
            }
            // The list is shown only when the reported total is present and non-zero.
            if (event.object2 != null && (int) event.object2 != 0) {
                sflRecyclerView.setVisibility(View.VISIBLE);
            }
            else {
                sflRecyclerView.setVisibility(View.INVISIBLE);
            }

            // On the first response this runs while isInitialAPICallSFL is still true, so that
            // response shows the total found rather than a page status.
            updateStatusLabel();
            updateSFLAdapter();

            // The page count is computed once per reset, from the total carried by the first
            // response.
            if (isInitialAPICallSFL) {
                isInitialAPICallSFL = false;
                infiniteScroll.calculateTotalPages(countOfSavedResources);
            }

            // Advances the page to fetch next until the controller reports every page fetched.
            if (infiniteScroll.fetchedPagesEqual() != true) {
                infiniteScroll.incrementCurrentPage();
            }

            foldersImgButton.setVisibility(View.VISIBLE);

            // Five or more saved resources asks the activity to start the in-app review flow.
            // getActivity() is null when the fragment is detached, which is why it is checked.
            if (countOfSavedResources >= 5) {
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    HelperFunctions.triggerInAppReviewAPI(activity);
                }
            }
        }
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.savedForLaterFoldersReceived.getName())) {
            Config.showDebug(TAG, "onEvent: Folders Received From API");
            // 0 stands for no selected folder, the same id fetchDataAtPage uses.
            int currentFolderID = 0; if (folder != null) currentFolderID = folder.getId();
            folders.folder(currentFolderID, false);
        }



        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.folderChosen.getName()) ) {
            selectedFolderChanged(event);
        }

        // Folders loaded for the picker open a FolderDialog that is given this fragment.
        // setCancelable(false) stops back presses and outside taps from closing it.
        if (event.qneName.getQueryName().equalsIgnoreCase(NotificationCentre.QueryName.foldersFromDB.getQueryName())) {
            Config.showDebug(TAG, "onEvent: Folders Received From Database");
            Folder[] f = (Folder[]) event.object;
            final FolderDialog alert = new FolderDialog(getActivity(), f, this);
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnim; alert.setCancelable(false); alert.show();
        }

        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.savedForLaterDeleted.getName())) {
            if (folder != null) { folder.getId(); }
        }
    }

    /** Free UP Memory **/
    @Override
    public void onDestroy() {
        super.onDestroy();
        Config.showDebug(TAG, "onDestroy: Fragment Destroyed");
        // Dropping the adapter and swipe handler lets the next view build them again, since both
        // are created only when null.
        sflCustomAdapter = null;
        swipeHandler = null;
        // Cancels tasks registered under the three saved-for-later API functions when the fragment
        // is destroyed.
        AsyncTaskManager.cancelAllWithFunction(APIFunction.SAVEDFORLATER);
        AsyncTaskManager.cancelAllWithFunction(APIFunction.SAVEDFORLATERFOLDERS);
        AsyncTaskManager.cancelAllWithFunction(APIFunction.SAVEFORLATER);
        if (infiniteScroll != null) {
            infiniteScroll.resetOffset();
        }
        // Reset so a new view gets first-response handling again. folder is static and is not
        // reset here.
        isInitialAPICallSFL = true;
        EventBus.getDefault().unregister(this);
    }

    /** Refresh **/
    private void refresh() {
        Config.showDebug(TAG, "refresh: Refresh Called");
        // 0 is sent when no folder is selected.
        if (folder == null) { resources.savedForLater(0); } else { resources.savedForLater(folder.getId()); }
    }

    /** Update Saved For Later Adapter **/
    private void updateSFLAdapter() {
        // Chooses the empty, loading or no-connection views from the size of allResources before
        // the list is redrawn.
        showSFLLoading(false);
        // The adapter is built once. Later updates hand it a fresh copy of allResources and tidy
        // the titles before redrawing; the title search filters only that copy.
        if (sflCustomAdapter == null) {
            sflCustomAdapter = new SFLCustomAdapter(new ArrayList<>(allResources), getActivity().getSupportFragmentManager(), getActivity());
            sflCustomAdapter.notifyDataSetChanged();
            sflRecyclerView.setAdapter(sflCustomAdapter);
        }
        else {
            Config.showDebug(TAG, "updateSFLAdapter: REFRESH Saved For Later");
            Config.showDebug(TAG, "updateSFLAdapter: Count" + allResources.size());
            sortResources(allResources);
            sflCustomAdapter.resources = new ArrayList<>(allResources);
            sflCustomAdapter.notifyDataSetChanged();
        }

        // Hands the recycler view to the scroll controller after every redraw.
        infiniteScroll.addScrollListener(sflRecyclerView);

    }

    /** Fetch Data At Current Page**/
    public void fetchDataAtPage() {
        // The folder button stays hidden until the next resource response in onEvent shows it
        // again.
        foldersImgButton.setVisibility(View.INVISIBLE);
        int folderID = 0; if (folder != null) folderID = folder.getId();
        infiniteScroll.setFolderID(folderID);
        // The flag tells the controller whether this is the first fetch after a reset.
        infiniteScroll.updateSavedForLaterInfo(isInitialAPICallSFL);
        infiniteScroll.fetchDataAtPage();
    }

    // Change Update Label **/
    public void updateStatusLabel() {

        // The label is shown for two seconds, then hidden by a Handler on this thread's looper.
        // For example, a count of 12 on the first response reads "12 Resources Found For You!".
        // Later responses take their text from getStatusText.
        fetchingStatusLayoutSFL.setVisibility(View.VISIBLE);

        if (isInitialAPICallSFL) {
            statusUpdateLabelSFL.setText(String.valueOf(countOfSavedResources)+ " Resources Found For You!");

        } else {

            // Fetching at Page ? Of ?
            if (infiniteScroll.currentPageToFetch() != infiniteScroll.totalPagesToFetch()) {
                statusUpdateLabelSFL.setText(infiniteScroll.getStatusText(countOfSavedResources));
            } else if (infiniteScroll.currentPageToFetch() == infiniteScroll.totalPagesToFetch()) {
                statusUpdateLabelSFL.setText(infiniteScroll.getStatusText(countOfSavedResources));
            }
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchingStatusLayoutSFL.setVisibility(View.INVISIBLE);
            }
        }, 2000);

    }

    /** Handle Loading **/
    public void showSFLLoading(boolean showLoading) {
        Config.showDebug(TAG, "showSFLLoading: showResourcesLoading");
        // The argument order follows setResourcesVisibilityValues.
        if (allResources.size() <= 0) {
            if (NetworkUtil.isConnected()) { // Loading Or No Results
                if (showLoading) {
                    setResourcesVisibilityValues(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                } else {
                    if (allResources.size() == 0) { // No Results
                        setResourcesVisibilityValues(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    } else {
                        setResourcesVisibilityValues(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                    }
                }
            } else { // No Connection
                if (showLoading) {
                    NetworkUtil.showConnectionToast(); // No Connection Button Clicked
                } else {
                    setResourcesVisibilityValues(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
                }
            }
        } else {
            setResourcesVisibilityValues(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * The last three arguments set the no-connection button, its text, and its progress bar.
     */
    private void setResourcesVisibilityValues(int noDownloadsTitle, int noDownloadsDesc, int loadingImage, int loadingProgress, int noConnectionButtonVisibility, int noConnectionTextVisibility, int noConnectionProgressVisibility) {
        // The loadingImage and loadingProgress parameters shadow the fields, hence the this.
        // prefix on those two.
        this.loadingImage.setVisibility(loadingImage);
        this.loadingProgress.setVisibility(loadingProgress);
        noConnectionButton.setVisibility(noConnectionButtonVisibility);
        noConnectionTextView.setVisibility(noConnectionTextVisibility);
        noConnectionProgress.setVisibility(noConnectionProgressVisibility);
        noDownloadsTitleTV.setVisibility(noDownloadsTitle);
        noDownloadsDescTV.setVisibility(noDownloadsDesc);
    }

    /** Folder Changed **/
    private void selectedFolderChanged(NotificationEvent event) {
        // The list is cleared before the request so items from the previous folder are not merged
        // with the new one. hasChangedFolder stays true until resources arrive. The paging starts
        // again, as after a pull-to-refresh, so the new folder's total sets its page count.
        hasChangedFolder = true; allResources.clear(); isInitialAPICallSFL = true; infiniteScroll.resetOffset();

        // event.object must be a Folder. The static field is replaced, so later page fetches and
        // deletions use this folder's id; its first page is fetched through the scroll controller.
        folder = (Folder)event.object;
        fetchDataAtPage();
        resources.savedForLater(folder.getId());
    }

    /** Handle Folder Button Pressed **/
    public void folderButtonPressed() {
        showFolderSelector();
    }

    /** Show Folder Picker**/
    public void showFolderSelector() {
        customAlertDialog();
    }

    /** Custom Dialog Box **/
    public void customAlertDialog() {
        // Only requests the folder list. The dialog opens when the foldersFromDB event reaches
        // onEvent, so folderButtonPressed and showFolderSelector show nothing directly.
        folders.folders();
    }

    /** Remove Strings From Series Titles **/
    public void sortResources(ArrayList<Resource> fetchedAllResources) {
        // Titles are changed in place on the given objects. Once the prefix check passes, replace
        // removes every occurrence, so a title starting with an apostrophe loses all its
        // apostrophes: "'Year's plan'" becomes "Years plan".
        for (Resource r : fetchedAllResources) {
            if (r.getTitle().startsWith("* NEW * ")) {
                r.setTitle(r.getTitle().replace("* NEW * ", ""));
            }
            if (r.getTitle().startsWith("'")) {
                r.setTitle(r.getTitle().replace("'", ""));
            }
        }
    }

    /** Set Search Bar Visibility **/
    public void setSearchBarVisibility(boolean visible) {
        int visibilityForSearchView;
        if (visible) {visibilityForSearchView = View.VISIBLE;} else {visibilityForSearchView = View.GONE;}
        searchField.setVisibility(visibilityForSearchView);
        searchCard.setVisibility(visibilityForSearchView);
    }

    // Search Helper
    void resourceTitleContains(String searchText) {
        // Matching is a case-insensitive substring test. An empty text matches every title, so
        // clearing the field shows the full list again. A text with no match leaves the adapter's
        // current list as it is. Only the adapter's own list is cleared and refilled; allResources
        // is only read.
        List<Resource> itemsToFilter = new ArrayList<>();
        for (Resource resource : allResources) {
        if (resource.getTitle().toLowerCase().contains(searchText.toLowerCase())) {
            Config.showDebug(TAG, "resourceTitleContains: resource.getTitle()");
                itemsToFilter.add(resource);
            }
        }
        if (itemsToFilter.size() != 0) {
            if (sflCustomAdapter != null) {
                sflCustomAdapter.resources.clear();
                sflCustomAdapter.resources.addAll(itemsToFilter);
                sflCustomAdapter.notifyDataSetChanged();
            }
        }
    }

    // Cancel Search
    private void cancelSearchUI() {
        // setText("") fires the text watcher, which filters with an empty text to restore the full
        // list and shows the clear button that is hidden below. Turning focusable off drops focus
        // and fires the focus listener while wasSearchCancelled is true, so no search or analytics
        // event is recorded. Focusable is then turned back on so the field can be tapped again.
        wasSearchCancelled = true; searchField.setText("");
        searchField.setFocusable(false); searchField.setFocusableInTouchMode(false); searchField.setFocusable(true); searchField.setFocusableInTouchMode(true);
        // Without focus there was no focus loss to reset the flag, so it is reset here.
        wasSearchCancelled = false;
        cancelSearchButton.setVisibility(View.GONE); clearSearchTextButton.setVisibility(View.GONE);
        InputMethodManager imm  = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(),0); keyboardActive = false;
    }

    /** Button Listeners **/
    private void setupListeners(View v) {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pushes MoreVC through ActiveFragmentManager.
                if (fragmentClass != null) {
                    ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.MoreVC);
                }
            }
        });

        noConnectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, this only shows a toast. Online, it switches to the loading views and
                // reloads.
                showSFLLoading(true);
                if (NetworkUtil.isConnected()) {
                    onConnectionReload();
                }
            }
        });

        /* Folders Button */
        foldersImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFolderSelector();
            }
        });

        /** Search Field Listener **/
        searchField.addTextChangedListener( new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Filter
            public void onTextChanged(final CharSequence objectToFilterBy, int start, int before, int count) {
                // Fires for setText calls as well as typing, so every change to the field filters
                // the list again.
                if (clearSearchTextButton.getVisibility() == View.GONE) {
                    clearSearchTextButton.setVisibility(View.VISIBLE);
                }
                resourceTitleContains(objectToFilterBy.toString());
            }
        });

        /** Search Field **/
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (cancelSearchButton.getVisibility() == View.GONE) {cancelSearchButton.setVisibility(View.VISIBLE);}
                    keyboardActive = true;
                }
                else {
                    // On focus loss, a non-empty text that cancelSearchUI did not clear is stored,
                    // filtered on and sent to analytics.
                    if (!searchField.getText().toString().isEmpty()) {
                        if (!wasSearchCancelled) {
                            searchInput = searchField.getText().toString();
                            SavedForLaterVC.this.resourceTitleContains(searchInput);
                            analyticsFirebase.saveForLaterSearch(searchInput);
                        }
                    }
                    if (cancelSearchButton.getVisibility() == View.VISIBLE) { cancelSearchButton.setVisibility(View.GONE); }
                    // On focus loss the clear button is hidden only when the search was cancelled.
                    if (wasSearchCancelled) { { if (clearSearchTextButton.getVisibility() == View.VISIBLE) { clearSearchTextButton.setVisibility(View.GONE); } } }

                    InputMethodManager imm  = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // wasSearchCancelled is reset here for the case where a cancel caused this
                    // focus loss.
                    imm.hideSoftInputFromWindow(searchField.getWindowToken(),0); wasSearchCancelled = false; keyboardActive = false;
                }
            }
        });

        // Cancel Search Button Listener
        cancelSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSearchUI();
            }
        });

        // Clear Text Search Listener
        clearSearchTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the text watcher, which restores the full list and shows this
                // button again; the check below hides it.
                searchField.setText("");
                // Focus is requested and the keyboard opened only when it is not already marked
                // active.
                if (!keyboardActive) {
                    keyboardActive = true;
                    searchField.requestFocus(); InputMethodManager imm  = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
                }
                if (clearSearchTextButton.getVisibility() == View.VISIBLE) {
                    clearSearchTextButton.setVisibility(View.GONE);
                }
            }
        });

        // Swipe To Delete
        if (swipeHandler == null) {
            // Built once per instance and attached to the recycler view below.
            swipeHandler = new SwipeToDeleteCallback(getActivity()) {
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                    // The adapter position indexes the adapter's (possibly filtered) list. It is
                    // read before the lists change.
                    int position = viewHolder.getAdapterPosition(); resourceToDelete = sflCustomAdapter.resources.get(position);

                    // Only a left swipe deletes anything.
                    if (swipeDir == ItemTouchHelper.LEFT) {
                            Config.showDebug(TAG, "FolderDialog: Saved For Later Class Instance Detected");
                                int folderID = 0;
                                if (folder != null) {
                                    folderID = folder.getId();
                                }
                            // Delete Saved For Later
                            deleteSavedForLaterResourceWithID(resourceToDelete.getId(), folderID);
                            // allResources loses the item by object and the adapter list by
                            // position, so deleting from a filtered view removes the same resource
                            // from both.
                            allResources.remove(resourceToDelete); sflCustomAdapter.resources.remove(position);
                            sflCustomAdapter.notifyItemRemoved(position);
                            sflCustomAdapter.notifyItemChanged(position);
                            sflCustomAdapter.notifyItemRangeChanged(position, allResources.size());
                            sflCustomAdapter.notifyDataSetChanged();
                            // When the last resource goes, the empty-list text is shown and any
                            // search is cancelled.
                            if (allResources.size() == 0) { // No Results
                                setResourcesVisibilityValues(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                                cancelSearchUI();
                            }
                    }
                }
            };
            new ItemTouchHelper(swipeHandler).attachToRecyclerView(sflRecyclerView); swipeHandler.setCurrentView(ViewController.SavedForLater);
        }
    }

    public void deleteSavedForLaterResourceWithID(int resourceID, int folderID) {

        // Local records are updated first. The resource is loaded, its folder link is removed when
        // a folder id other than 0 is given, and it is saved as not saved-for-later. The TWS
        // request is sent last.
        Resource resource = new Resources().resource(resourceID, true);

        // Remove From Folder
        final ResourcesFolders resourceFolders = new ResourcesFolders();
        // 0 means no folder, so only the resource's saved flag is changed.
        if (folderID != 0) {

            // Check If Model Has Instance of Saved For Later Resource ID
            ResourceFolder resourceFolder = resourceFolders.resourceFolder(folderID, resourceID, true);
            if (resourceFolder != null) {
                Config.showDebug(TAG, "deleteSavedForLaterResourceWithID: Item Is Contained In Folder With ID " + folderID);
                resourceFolders.delete(resourceFolder); resourceFolders.save(resourceFolder);
            }
        }

        resource.setSavedForLater(false);

        new Resources().save(resource);

        // Delete API Request
        new TWS().deleteSavedForLaterResourceWithID(resourceID);

        Config.showDebug(TAG, "deleteSavedForLaterResourceWithID: Deleting Saved For Later: " + resource.getTitle());
    }
}
