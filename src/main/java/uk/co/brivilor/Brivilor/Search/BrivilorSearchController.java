/*
 * Runs a resource search screen. A term can be typed, spoken, or handed over by the launch screen.
 * It is sent with optional search-area and resource-type filters to a paging controller, and each
 * page of results comes back as an EventBus NotificationEvent that is appended to resourcesArray
 * and copied into the list adapter. A second event carries the saved past searches, which decide
 * whether the history pane or the results pane shows and which start any search waiting from the
 * launch screen. A right-hand drawer holds the filter menus, and closing it reruns the current
 * term with the chosen filters. Swiping a row left saves that resource for later, and a search
 * that finds something is stored as a user search.
 */
package uk.co.brivilor.Brivilor.Search;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.Controller.UserSearches;
import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.UserSearch;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.Objects.Extensions.InfiniteScrollController;
import uk.co.brivilor.Brivilor.Objects.Extensions.SwipeToDeleteCallback;
import uk.co.brivilor.Brivilor.Objects.Extensions.ViewController;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.ResourceTypeFilter.ResourceTypeFilter;
import uk.co.brivilor.Brivilor.Search.SearchAreaFilter.SearchAreaFilter;
import uk.co.brivilor.Brivilor.Search.UserHistory.UserHistoryVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.LaunchScreenVC;

/**
 * Registers itself as the listener of its own filter drawer, so opening and closing the menu
 * drives its visibility and the re-search.
 */
public class BrivilorSearchController extends Fragment implements DrawerLayout.DrawerListener {

    private static final String TAG = "BrivilorSearchController";
    // FOR THE VOICE SEARCH
    private int VOICE_RECORD_CODE = 1;
    /**
     * Empty array for setElementVisibility calls that only need to hide views.
     */
    private static final View[] NO_VIEWS = new View[] {};
    public TextView noResultsFoundTv;
    // MAIN VIEWS
    public ImageButton voiceSearchButton;
    private View rootView;
    private NavigationView navigationView;
    private RecyclerView searchControllerRecyclerView;
    private ProgressBar loadingProgress, noConnectionProgress, searchIndicator;
    // USER SEARCH VIEWS
    private Button backButton, doneButton, noConnectionButton;
    private ImageButton searchFilterButton;
    private DrawerLayout sideMenuLayout;
    public  RelativeLayout mainContent;
    public FrameLayout  userSearchContent;
    private TextView noSearchResultsTitleTV, noSearchResultsDescTV;
    // STATUS LABEL VIEWS
    private TextView resourceCountView, statusUpdateLabel, noConnectionTextView, searchInstructions;
    // INTERFACE VIEWS
    public EditText searchEntryField;
    private Button clearSearchButton;
    private ImageView magnifyingGlass;
    private FrameLayout  fetchingStatusLayout;
    private ImageView loadingImage;
    /**
     * True from the start of a new search until its first page is handled in onEvent. While it is
     * true, that page sets the total page count and the status banner shows the overall total.
     */
    private boolean isInitialAPICall = true;
    /**
     * Static, so every instance shares it. It is set from the latest user-search query and gates
     * whether the history pane may be shown.
     */
    public static int countOfUserSearches;
    private boolean isInitialLoad = true;
    private UserSearches userSearchHistory;
    private AnalyticsFirebase analyticsFirebase;

    // Static Array to hold all of the search results
    public static ArrayList<Resource> staticResourcesList = new ArrayList<>();

    // CONTROLLERS
    private  InfiniteScrollController infiniteScroll;
    /**
     * Kept next to searchAdapter so later updates can swap its resources list directly instead of
     * building a new adapter.
     */
    private  SearchControllerCustomAdapter searchControllerCustomAdapter;
    /**
     * Null until the first results are shown and again after onDestroy.
     * updateSearchControllerAdapter uses the null to decide whether to create the adapter.
     */
    private RecyclerView.Adapter searchAdapter;

    //***********************************************************************//
    //Voice Search Controller Instance
    private SpeechController speechController;

    //  Array To Hold Existing User Search Data
    public ArrayList<UserSearch> existingUserSearchData = new ArrayList<> ();

    // **************************************************************************//


    // Holds The Value The User Searches For
    public String baseSearchTerm = "";

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Total from the latest results event. Zero shows the no-results state and stops the search
     * from being saved.
     */
    private int countOfTotalResources = 0;

    // ALL ARRAYS ASSOCIATED WITH THE SEARCH
    public ArrayList<String> searchAreaArray = new ArrayList<> (); // This is for the filter function
    /**
     * Both filter lists are handed to the paging controller on each new fetch and joined into
     * comma lists when a search is saved. Every new term clears them.
     */
    public ArrayList<String> resourceTypeArray = new ArrayList<> (); // This is for the filter Function. It is the ID that is sent over the network
    /**
     * Results of the current search in display order. It is emptied when a new fetch starts and
     * grows as each page arrives, and swiped row positions index into it.
     */
    private ArrayList<Resource> resourcesArray = new ArrayList<> ();

    /**
     * Shown in the instructions label while results are pending.
     */
    private String searchingText = "Searching...";

    /**
     * Filter check states. They are cleared together with the filter lists whenever a new term
     * starts or the search is cleared.
     */
    public Map<String, Boolean> checkedSearchAreaFilters = new HashMap<> ();
    public Map<String, Boolean> checkedResourceTypeFilters = new HashMap<> ();

    //#########################################################################//
    //#########################################################################//

    // FRAGMENTS
    private Fragment history;

    // swipe handle object
    private SwipeToDeleteCallback swipeHandler;
    /**
     * Helper that links swipeHandler to the results list. It is replaced each time
     * setupSwipeHandle runs.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * When true, onResume keeps the results pane on screen and then resets this back to false.
     */
    boolean completedVoiceSearch = false;

    /**
     * Builds the screen in a fixed order. Views and their listeners come first, because
     * setupBackNavigation and setupSwipeHandle use the buttons and list found there. Then come the
     * history child fragment, the EventBus registration that lets results arrive, and the tab
     * highlight.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.search_controller_layout, container, false);
        // A clickable root consumes touches, so taps on empty areas stay with this fragment
        // instead of reaching views beneath it.
        rootView.setClickable(true);
        analyticsFirebase = new AnalyticsFirebase(getContext());
        // view
        setupSubViews();

        // link static array and local array together
        staticResourcesList = resourcesArray;

        // Back button listener
        setupBackNavigation();

        // The history fragment is created once per fragment instance. onDestroy nulls it, so a
        // later instance adds its own.
        if (history == null) {
            // for user history
            history = new UserHistoryVC();
            // get fragment manager
            FragmentManager fragmentManager = getChildFragmentManager();
            // commit to fragment
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Attaches only when there is a context, a parent container and the history frame.
            // Otherwise history is created but never placed on screen.
            if (history != null && getContext() != null && container != null && userSearchContent != null) {
                fragmentTransaction.replace(userSearchContent.getId(), history);

                // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws
                // once the host has saved its state.
                fragmentTransaction.commitAllowingStateLoss(); // hander for background
            }
        }
        // EventBus throws if the same subscriber registers twice, so the check matters when the
        // view is rebuilt for an already registered fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Selects the search tab in the host's bottom navigation.
        updateNavigationBarState(2);

        setupSwipeHandle();


        return rootView;
    }

    /**
     * Runs from onCreateView and again before each keyboard search. Only left swipes act: the
     * row's resource is saved for later both remotely and locally, and the row stays in the list.
     */
    public void setupSwipeHandle() {
        // swipe handler
        swipeHandler = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                // The adapter position matches an index in resourcesArray because the adapter
                // holds a copy in the same order.
                final int position = viewHolder.getAdapterPosition();

                if (direction == ItemTouchHelper.LEFT) {
                    // The row is not removed from the data. Instead the adapter is refreshed from
                    // resourcesArray.
                    updateSearchControllerAdapter();
                    Config.showDebug(TAG, "onSwiped: User Has Selected: " + position);

                    // Marks this row as saved, the same marking setSwipeAvailability gives to rows
                    // that arrive already saved.
                    swipeHandler.addSavedResource(position);

                    Resource selectedResource = resourcesArray.get(position);
                    Config.showDebug(TAG, "onSwiped: Selected Resource: " + selectedResource.getTitle());
                    // Saves by id through TWS, sets the flag on the in-memory object, then stores
                    // it through Resources, so a later setSwipeAvailability also counts it as
                    // saved.
                    new TWS().saveForLater(selectedResource.getId(),0);
                    selectedResource.setSavedForLater(true);
                    new Resources().save(selectedResource);
                }
            }

        };
        // A search from the keyboard builds a new handler; the helper it replaces lets go of the list.
        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper = new ItemTouchHelper(swipeHandler);
        itemTouchHelper.attachToRecyclerView(searchControllerRecyclerView);
        // Tags the callback with the search screen, the same tag setSwipeAvailability passes to
        // clearArrayFor.
        swipeHandler.setCurrentView(ViewController.Search);
    }

    /**
     * Marks the row index of every resource already saved for later. Indices follow resourcesArray
     * order, which the adapter mirrors. The indices of an earlier search are dropped first.
     */
    public void setSwipeAvailability() {
        swipeHandler.clearArrayFor(ViewController.Search);

        int index = 0;

        for (Resource r: resourcesArray) {
            // For example, with three results where the first and third are saved, indices 0 and 2
            // are marked.
            if (r.getSavedForLater()) {
                swipeHandler.addSavedResource(index);
                Config.showDebug(TAG, "setSwipeAvaliablity: Saved Resource Title: " + r.getTitle());
            }
            index += 1;
        }
    }


    /**
     * Casts the host to DefaultTabVC, so any other host activity causes a ClassCastException. The
     * index is zero-based, so 2 is the third menu item.
     */
    private void updateNavigationBarState(int index) {

        DefaultTabVC defaultTabVC = (DefaultTabVC) getActivity();
        defaultTabVC.bottomNavigationView.getMenu().getItem(index).setChecked(true);
        Config.showDebug(TAG, "updateNavigationBarState: Updating Tab Item " + index );
    }

    /**
     * Drops the adapter and history references and unregisters from EventBus so no further events
     * reach this instance. It also releases the speech controller built in setupListeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        searchAdapter = null;
        history = null;
        EventBus.getDefault().unregister(this);
        speechController.destroy();

    }

    /**
     * Returning from the resource detail screen (ResourceVC) or from a finished voice search keeps
     * the results. Any other return goes back to the history pane, if saved searches exist, with
     * the instructions showing and the results list hidden.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (ActiveFragmentManager.getLastActiveFragmentClass() == DefaultTabVC.FragmentClass.ResourceVC || completedVoiceSearch){
            shouldShowUserSearch(false);
            completedVoiceSearch = false;
        } else {
            shouldShowUserSearch(true);
            searchInstructions.setText(R.string.search_instructions);
            shouldShowMagnifyingAndInstructions(true);
            shouldShowResources(false);
        }
    }

    /**
     * Runtime permissions only exist from API 23, so older versions do nothing here. When
     * record-audio is already granted it returns at once; otherwise it starts the request. The
     * voice button's click listener calls it.
     */
    public void checkPermission() {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                return;
            }

            requestRecordAudioPermission();
        }
    }

    private void requestRecordAudioPermission() {
        String permissionString = Manifest.permission.RECORD_AUDIO;

        // The rationale check is true after an earlier denial, so the explanation dialog appears
        // before the system prompt. Cancel only dismisses the dialog and no request is made.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),permissionString)){
            //If the user has denied the permission previously your code will come to this block
            //Explain here why you need this permission

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
            alertBuilder.setTitle("Permission needed");
            alertBuilder.setMessage("This permission is needed, in order to use the voice search feature");
            alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //Prompt the user once explanation has been shown
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                            VOICE_RECORD_CODE);
                }
            });

            alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            AlertDialog alertDialog = alertBuilder.create();
            alertDialog.show();

        }
        else {

            // And finally ask for the permission
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, VOICE_RECORD_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the record-audio request code is handled. A grant shows a long snackbar; a denial
        // or an empty result array shows nothing.
        if(requestCode == VOICE_RECORD_CODE){
            if (grantResults.length>0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                Snackbar permissionGranted = Snackbar.make(rootView, "Permission Granted", Snackbar.LENGTH_LONG);
                permissionGranted.show();
            }
        }
    }

    /**
     * Runs a search handed over by the launch screen, from a widget or push event, exactly once.
     * It clears the static flag so the next history load does not repeat it. onEvent calls it
     * after user searches have loaded and the field has been enabled again.
     */
    private void checkSubCardClick() {

        if (LaunchScreenVC.cameFromWidgetOrPushEvent){

            shouldShowUserSearch(false);
            shouldShowSearching(true);

            // setup and search for term
            String sentTerm = LaunchScreenVC.searchTermToSearch;
            setupAndSearchForSearchTerm(sentTerm);
            // Setting the text after the search fires the TextWatcher, which shows the clear
            // button again after dismissKeyboard in fetchDataAtPage hid it.
            searchEntryField.setText(sentTerm);
            shouldShowResources(true);

            LaunchScreenVC.cameFromWidgetOrPushEvent = false;
        }

    }


    /**
     * The first call builds the adapter from a copy of resourcesArray and attaches it. Later calls
     * put a fresh copy into the existing adapter. Both paths then show the filter button and hand
     * the list to the paging controller.
     */
    private void updateSearchControllerAdapter() {

        if (searchAdapter == null) {
            // The first results replace the magnifying glass and instructions with the list.
            setElementVisibility(new View[] {searchControllerRecyclerView}, new View[] {magnifyingGlass, searchInstructions});

            searchControllerCustomAdapter = new SearchControllerCustomAdapter(new ArrayList<Resource>(resourcesArray), getActivity().getSupportFragmentManager(), getActivity() );
            searchControllerCustomAdapter.notifyDataSetChanged();

            // set raw array list to adapter to pass to the layout
            searchAdapter = searchControllerCustomAdapter;
            searchControllerRecyclerView.setAdapter(searchAdapter);

        } else {
            // The adapter always gets a separate copy of resourcesArray. The clear at the end of
            // fetchDataAtPage therefore does not empty the rows on screen before new results arrive.
            searchControllerCustomAdapter.resources = new ArrayList<Resource>();
            searchControllerCustomAdapter.resources.addAll(resourcesArray);
            searchControllerCustomAdapter.notifyDataSetChanged();
            Config.showDebug(TAG,"updateSearchControllerAdapter: SEARCH Count Of Resources == " + resourcesArray.size());
        }

        // The filter button stays hidden until there are results to filter.
        searchFilterButton.setVisibility(View.VISIBLE);

        // Runs on every update, so the paging controller gets the list again each time results
        // change.
        infiniteScroll.addScrollListener(searchControllerRecyclerView);
    }

    //#########################################################################//
    //#########################################################################//

    // RESPONSIBLE FOR HANDLING API CALLS
    public void fetchDataAtPage() {

        // With the filter drawer open, the results pane is left as it is and no analytics event is
        // logged. Only the field and keyboard change below.
        if (!sideMenuLayout.isDrawerOpen(Gravity.END)){
            analyticsFirebase.resourcesSearch(baseSearchTerm);

            shouldShowResources(false);
            noConnectionProgress.setVisibility(View.VISIBLE);
            noResultsFoundTv.setVisibility(View.INVISIBLE);

            shouldShowSearching(true);
        }

        // The field stays disabled until onEvent handles the reply. The old results are cleared
        // only after the fetch has been started.
        searchEntryField.setEnabled(false);
        dismissKeyboard();

        // update search info
        infiniteScroll.updateSearchInfo(baseSearchTerm, searchAreaArray, resourceTypeArray, isInitialAPICall);
        // fetch data
        infiniteScroll.fetchDataAtPage();
        // clear old resources
        resourcesArray.clear();
    }

    /**
     * Reruns the current term with the filters as they now stand, keeping them rather than
     * resetting. onDrawerClosed and onConnectionReload call it.
     */
    public void runUpdatedSearch() {

        shouldShowMagnifyingAndInstructions(false);

        //updateGUI
        sideMenuLayout.closeDrawer(Gravity.END);
        adjustSearchWithFiltersFromUserHistory(false);

    }

    // Update search based off selected search term and any filters enabled
    public void adjustSearchWithFiltersFromUserHistory(boolean resetUserHistoryFilters) {

        // With true, every filter is dropped and the history pane is hidden before the term is
        // searched again. With false, the current filters go out with the search.
        if (resetUserHistoryFilters) {

            checkedResourceTypeFilters.clear();
            checkedSearchAreaFilters.clear();
            searchAreaArray.clear();
            resourceTypeArray.clear();

            // update interface
            shouldShowUserSearch(false);

        }

        // Check terms
        if (baseSearchTerm.isEmpty() || baseSearchTerm.equalsIgnoreCase("")) { return;}

        // Reached only with a non-empty term. isInitialAPICall is set so the first page returned
        // recomputes the page count.
        Config.showDebug(TAG,"adjustSearchWithFiltersFromUserHistory: User Wants To Search For " + baseSearchTerm);
        isInitialAPICall = true;
        searchEntryField.setText(baseSearchTerm);

        // Error correction
        if (searchAreaArray.contains(null)) { searchAreaArray.remove(null); }
        // ArrayList.remove(Object) removes only the first matching element, so each list loses at
        // most one null before it is sent.
        if (resourceTypeArray.contains(null)) { resourceTypeArray.remove(null); }

        shouldShowMagnifyingAndInstructions(true);
        // Voice search stays disabled while results are pending; onEvent enables it again.
        shouldEnableVoiceSearch(false);

        fetchDataAtPage();
    }

    /**
     * Starts a fresh search for term. Filters are cleared before the term is checked, so a blank
     * term such as "   ", which trims to empty, still resets them but fetches nothing. term must
     * not be null, because trim is called on it.
     */
    public void setupAndSearchForSearchTerm(String term) {

        // creating the search at the start should clear old filter
        searchAreaArray.clear();
        resourceTypeArray.clear();

        baseSearchTerm = term;

        checkedResourceTypeFilters.clear();
        checkedSearchAreaFilters.clear();

        // Check terms..
        baseSearchTerm = baseSearchTerm.trim();

        if (baseSearchTerm.isEmpty() || baseSearchTerm.equalsIgnoreCase("")) { return;}

        isInitialAPICall = true;

        shouldShowUserSearch(false);
        shouldShowMagnifyingAndInstructions(true);
        shouldEnableVoiceSearch(false);

        fetchDataAtPage();
    }


    //###########################################################################//
    //#########################// SETUP  GUI //////////############################//

    // **** Back button view *****//
    public void setBackButtonVisible(boolean willBeVisible) {
        if (willBeVisible) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The drawer's back button walks up the filter menu. From either filter list it returns to
     * SearchControllerMenu; from that menu it closes the drawer, which reruns the search through
     * onDrawerClosed. Any other fragment in menuContent is ignored.
     */
    public void setupBackNavigation() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks up menuContent in the activity's fragment manager, the same one
                // setMenuFragment fills.
                Fragment activeFrag = getActivity().getSupportFragmentManager().findFragmentById(R.id.menuContent);

                if (activeFrag instanceof ResourceTypeFilter || activeFrag instanceof  SearchAreaFilter) {
                    setMenuFragment(SearchControllerMenu.class);

                } else if (activeFrag instanceof  SearchControllerMenu) {
                    sideMenuLayout.closeDrawers();
                }
            }
        });
    }


    /**
     * Filters need a connection, so offline the tap only shows a snackbar. The drawer layout is
     * invisible while closed, so it is made visible before opening, and the top filter menu is
     * loaded each time the drawer opens.
     */
    public void setupSearchFilterButton () {

        searchFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissKeyboard();

                if (NetworkUtil.isConnected()) {
                    if (!sideMenuLayout.isDrawerOpen(Gravity.END)) {
                        sideMenuLayout.setVisibility(View.VISIBLE);
                        sideMenuLayout.openDrawer(Gravity.END);
                        setMenuFragment(SearchControllerMenu.class);
                    } else {
                        sideMenuLayout.closeDrawer(Gravity.END);
                    }
                } else {
                    NetworkUtil.showConnectionSnackbar(v, NetworkUtil.SnackbarMessageClass.FILTERS.getMessage());
                }
            }
        });
    }


    /**
     * Closing the drawer fires onDrawerClosed, which applies the chosen filters by rerunning the
     * search.
     */
    public void setupDoneButton() {

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sideMenuLayout.closeDrawer(Gravity.END);
            }
        });
    }

    ///////////////// ** SEARCH FIELD MANAGER **//////////////////////////
    public void dismissKeyboard() {

        // The clear button is hidden along with the keyboard. Any later text change shows it again
        // through the TextWatcher.
        clearSearchButton.setVisibility(View.GONE);

        // Without a context, for example once detached, the keyboard is left alone but the button
        // is still hidden.
        if (getContext() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(searchEntryField.getWindowToken(), 0);
        }
    }

    /**
     * Wires the clear button, the text watcher, the keyboard's search key and touches on the
     * field. setupSubViews calls it once per view build.
     */
    public void listenForTextInput() {

        clearSearchButton.setVisibility(View.GONE);

        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shouldShowUserSearch(false);

                // setText("") fires the TextWatcher, which shows the clear button. dismissKeyboard
                // at the end hides it again, so this order matters.
                searchEntryField.setText("");

                checkedResourceTypeFilters.clear();
                checkedSearchAreaFilters.clear();

                searchAreaArray.clear();
                resourceTypeArray.clear();

                isInitialAPICall = true;

                // With no results the filter button is hidden because there is nothing to filter.
                // Existing results stay on screen.
                if (resourcesArray.isEmpty()) {
                    searchFilterButton.setVisibility(View.INVISIBLE);
                    isInitialAPICall = true;
                }

                dismissKeyboard();
            }
        });

        searchEntryField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any change, including deletions and setText calls from code, shows the clear
                // button.
                clearSearchButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        /* IME CLASS MAY AFFECT KEYBOARDS THAT DO NOT HAVE A SEARCH KEY */

        // OnEditorActionListener - runs when the user hits the Search key
        searchEntryField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;
                // The keyboard is dismissed for every editor action, even those that are neither
                // search nor done and return false.
                dismissKeyboard();
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {

                    if (NetworkUtil.isConnected()) {
                        setupSwipeHandle();
                        setupAndSearchForSearchTerm(searchEntryField.getText().toString());
                    } else {
                        NetworkUtil.showConnectionSnackbar(rootView, NetworkUtil.SnackbarMessageClass.SEARCH.getMessage());
                    }
                    // Search and done are consumed even when offline, so the field does not act on
                    // the key itself.
                    handled = true;
                }
                return handled;
            }
        });

        searchEntryField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touching the field shows the history pane when saved searches exist and hides it
                // otherwise. Returning false lets the EditText still take focus and place the
                // cursor.
                if (countOfUserSearches == 0)
                {
                    // Hide user search
                    shouldShowUserSearch(false);

                }else { shouldShowUserSearch(true);}

                Config.showDebug(TAG,"onTouch: User Search Text Field Clicked");

                return false;
            }
        });

    }

    //#####################################################################################################//
    //##########################################//  NOTIFICATION CENTRE //////////##########################//
    //#####################################################################################################//
    @Subscribe
    public void onEvent(NotificationEvent event) {

        // Results event: object is the page's ArrayList of Resource and object2 is the total count
        // as a String. If either is null the event is ignored by this branch.
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.searchResultsReceived.getName())
                && event.object != null && event.object2 != null) {
            // update gui
            shouldShowMagnifyingAndInstructions(false);
            shouldShowUserSearch(false);
            noConnectionProgress.setVisibility(View.INVISIBLE);
            shouldShowResources(true);
            String resourceCount =  (String) event.object2;

            // For example, "42" gives 42. parseInt throws NumberFormatException if object2 is not
            // a plain integer string.
            countOfTotalResources = Integer.parseInt(resourceCount);

            // A zero total shows the no-results text and the instructions. Otherwise the
            // instruction label reads the searching text with the glass gone.
            if (countOfTotalResources == 0){
                shouldShowSearching(false);
            } else {
                shouldShowSearching(true);
            }

            // The count label and search indicator live in the side menu, so they update even
            // while the drawer is open.
            if (resourceCountView != null) {
                shouldShowSearchIndicator(false);
                resourceCountView.setText("Resources Found = " + resourceCount);
            }

            // check to see if the drawer is open for filtering
            if (!sideMenuLayout.isDrawerOpen(Gravity.END)) {

                // Only with the drawer closed is the page added; while filtering, just the total
                // in the menu changes. The status label is updated before isInitialAPICall is
                // reset below, so the first page shows the overall total.
                updateStatusLabel();

                ArrayList<Resource> newResources = (ArrayList<Resource>) event.object;
                resourcesArray.addAll(newResources);

                // Marks saved rows before the adapter copy is made. The indices cover every page
                // appended so far.
                setSwipeAvailability();
                updateSearchControllerAdapter();

                // The page count is computed once per search, from the total carried by its first
                // page.
                if (isInitialAPICall) {

                    isInitialAPICall = false;
                    infiniteScroll.calculateTotalPages(countOfTotalResources);
                }

                // When fetchedPagesEqual is false, the controller's current page is incremented
                // for the next fetch.
                boolean doPagesMatch = (infiniteScroll.fetchedPagesEqual());

                if (!doPagesMatch) {
                    // increase page to increase scroll
                    infiniteScroll.incrementCurrentPage();
                }

                // Save User Search Here
                saveUserSearch();
            }

            // The field and voice search are enabled again even while the drawer is open, undoing
            // what fetchDataAtPage and the search methods disabled.
            searchEntryField.setEnabled(true);
            voiceSearchButton.setAlpha(1);
            shouldEnableVoiceSearch(true);
        }


        // History event: object is the UserSearch array read from the database.
        if (event.qneName.getQueryName().equalsIgnoreCase(NotificationCentre.QueryName.userSearchesFromDB.getQueryName())) {
            // get user searches here
            if (event.object != null) {

                UserSearch[] results = (UserSearch[]) event.object;
                // Replaced wholesale, and its size becomes the shared countOfUserSearches.
                existingUserSearchData = new ArrayList<>(Arrays.asList(results));
                countOfUserSearches = existingUserSearchData.size();

                    // The history pane is shown only while no results are loaded, so it does not
                    // cover an active result list.
                    if (resourcesArray != null && resourcesArray.isEmpty() & existingUserSearchData != null & countOfUserSearches > 0) {
                        // show
                        shouldShowUserSearch(true);
                    }

                if (countOfUserSearches == 0){
                    // Hide
                    shouldShowUserSearch(false);
                }

                Config.showDebug(TAG,"onEvent: SEARCH Existing Count Of User Data == " + countOfUserSearches);
                // search has returned data
                searchEntryField.setEnabled(true);

                // Runs any search handed over by the launch screen now that history has loaded.
                checkSubCardClick();


            }
        }
    }

    //##########################################################################################################//
    //############################################## USER HISTORY CELL ########################################################//

    public void fetchUserSearchHistory() {
        // query the searchdb for the userHistory
        searchEntryField.setEnabled(false);
        // The field stays disabled until onEvent handles the userSearchesFromDB reply and enables
        // it.
        userSearchHistory = new UserSearches();
        userSearchHistory.userSearches();
    }

    //###################################################################################################
    //###################################################################################################
    public void saveUserSearch() {

        // onEvent calls this for every results page handled with the drawer closed. A search is
        // stored only once per term.
        String idOfUserSearch = ""; // base search term

        //check to see if user search already exists inside of the DB

        UserSearches userSearchDB = new UserSearches();

        UserSearch userSearch = null;

        UserSearch newUserSearch = new UserSearch();

        String resourceTypeList = "";
        // build res type ids list seperated by comma
        for (String id : resourceTypeArray) {
            // Each entry is followed by a comma, so ids "3" and "7" become "3,7," and an empty
            // list gives an empty string.
            resourceTypeList += id + ",";
        }
        String searchAreaList = "";
        // build search ids
        for (String area : searchAreaArray) {
            searchAreaList += area + ",";
        }

        // check to see if a user search exists already
        if (!existingUserSearchData.isEmpty()) {
            // The database lookup is skipped when no searches are cached, leaving userSearch null,
            // so the term counts as new.
            userSearch = userSearchDB.userSearch(baseSearchTerm, true);
        }

        // Nothing is saved when the term already exists, when nothing was found, or when the term
        // is a single character such as "a".
        if (userSearch != null || countOfTotalResources < 1 || baseSearchTerm.length() < 2) {
            // dont create a new user search
            return;

        } else {
            // base search term
            idOfUserSearch = baseSearchTerm;
            Config.showDebug(TAG, "saveUserSearch: SEARCH Creating New User Search With ID " + idOfUserSearch);
            // create and save user search

            newUserSearch.setBaseSearchTerm(baseSearchTerm);
            newUserSearch.setCountOfResources(countOfTotalResources);
            newUserSearch.setResourceTypes(resourceTypeList);
            newUserSearch.setSearchAreas(searchAreaList);

            newUserSearch.setDateOfSearch(new Date());

            userSearchDB.save(newUserSearch);
            // Runs the same query that fetchUserSearchHistory starts, so the cached history can
            // pick up the new entry.
            userSearchDB.userSearches();

        }
    }

    //###########################################################################################################
    //###########################################################################################################

    public void setMenuFragment(Class fragmentClass)  {

        // Reflection needs a public no-argument constructor. If newInstance fails, the exception
        // is swallowed and fragment stays null.
        Fragment fragment = null;
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e){}

        // The drawer's back button is hidden each time a menu fragment is loaded.
        Button closeButton = navigationView.findViewById(R.id.backSymbolButton);
        closeButton.setVisibility(View.INVISIBLE);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.menuContent, fragment);
        // A plain commit throws IllegalStateException if it runs after the activity has saved its
        // state.
        fragmentTransaction.commit();
    }

    //################################################## SWITCHES INTERFACE STATE METHODS ##########################################################//

    public void shouldShowUserSearch(boolean show) {
        // Showing does nothing when there are no saved searches. Hiding always brings the main
        // content back.
        if (show) {
            if (countOfUserSearches > 0) {
                // show user search
                userSearchContent.setVisibility(View.VISIBLE);
                mainContent.setVisibility(View.INVISIBLE);
            }
        } else {
            // hide user search
            userSearchContent.setVisibility(View.INVISIBLE);
            mainContent.setVisibility(View.VISIBLE);

            if (existingUserSearchData.isEmpty()) {
                userSearchContent.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Swaps between the count text and the spinner in the side menu. The spinner uses GONE, so it
     * takes no space while the count is shown.
     */
    public void shouldShowSearchIndicator (boolean show) {

        if (show) {
            resourceCountView.setVisibility(View.INVISIBLE);
            searchIndicator.setVisibility(View.VISIBLE);
        } else {
            resourceCountView.setVisibility(View.VISIBLE);
            searchIndicator.setVisibility(View.GONE);
        }
    }


    public void shouldShowMagnifyingAndInstructions(boolean show) {

        // Hiding also hides the no-results text, so a new search starts without it.
        if (show) {
            magnifyingGlass.setVisibility(View.VISIBLE);
            searchInstructions.setVisibility(View.VISIBLE);
            Config.showDebug(TAG,"shouldShowMagnifyingAndInstructions: SEARCH Should Hide");
        } else {
            magnifyingGlass.setVisibility(View.INVISIBLE);
            searchInstructions.setVisibility(View.INVISIBLE);
            noResultsFoundTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * false means the search ended with nothing to show: the no-results text appears and the
     * instructions return. true puts the searching text in the instruction label and removes the
     * glass with GONE.
     */
    public void shouldShowSearching(boolean show) {

        if (!show) {
            noResultsFoundTv.setVisibility(View.VISIBLE);
            searchInstructions.setText(R.string.search_instructions);
            shouldShowMagnifyingAndInstructions(true);
        } else {
            noResultsFoundTv.setVisibility(View.INVISIBLE);
            searchInstructions.setText(searchingText);
            magnifyingGlass.setVisibility(View.GONE);
        }
    }

    public void shouldShowResources(boolean show) {

        if (show) {
            searchControllerRecyclerView.setVisibility(View.VISIBLE);
        } else {
            searchControllerRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A disabled voice button is drawn at half opacity.
     */
    public void shouldEnableVoiceSearch(boolean enabled) {

        voiceSearchButton.setEnabled(enabled);
        voiceSearchButton.setClickable(enabled);
        if (enabled) {
            voiceSearchButton.setAlpha(1);
        } else {
            voiceSearchButton.setAlpha(0.5f);
        }
    }

    //###########################################################################//
    private void setupSubViews () {

        /////////// *** MAIN VIEWS ****/////////////
        navigationView = rootView.findViewById(R.id.sideMenu);

        // Several views live in the navigation drawer, so they are looked up from navigationView
        // rather than the root.
        resourceCountView = navigationView.findViewById(R.id.resourcesFoundTextView);
        resourceCountView.setText("");

        mainContent = rootView.findViewById(R.id.MainContentHolder);
        userSearchContent = rootView.findViewById(R.id.UserSearchContent);
        userSearchContent.setVisibility(View.INVISIBLE);
        sideMenuLayout = rootView.findViewById(R.id.drawerLayout);
        // This fragment receives the drawer's open and close callbacks. The drawer starts
        // invisible and is shown only while open.
        sideMenuLayout.addDrawerListener(this);
        sideMenuLayout.setVisibility(View.INVISIBLE);

        // Sizes the filter drawer to 85% of the screen width.
        setFilterMenuWidthOffSet(0.15f);

        userSearchContent.setVisibility(View.INVISIBLE);

        searchFilterButton = rootView.findViewById(R.id.filterButton_searchControllerVC);
        searchFilterButton.setVisibility(View.INVISIBLE);
        backButton = navigationView.findViewById(R.id.backSymbolButton);
        doneButton = navigationView.findViewById(R.id.filterSearchButton_resourcesVC);
        searchIndicator = navigationView.findViewById(R.id.searchResultIndicator);
        searchIndicator.setVisibility(View.INVISIBLE);

        // Search field
        searchEntryField = rootView.findViewById(R.id.editText_ResourcesSearch);
        clearSearchButton = rootView.findViewById(R.id.cancelSearchButton_searchControllerVC);
        magnifyingGlass = rootView.findViewById(R.id.magnifyingGlass);
        searchInstructions = rootView.findViewById(R.id.searchInstructions);
        noResultsFoundTv = rootView.findViewById(R.id.noResultsFoundText_SC);
        noResultsFoundTv.setVisibility(View.INVISIBLE);

        // setup recycler
        searchControllerRecyclerView = rootView.findViewById(R.id.recyclerView_searchControllerVC);
        searchControllerRecyclerView.setHasFixedSize(true);

        // 2. Setup layout manger
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        searchControllerRecyclerView.setLayoutManager(llm);

        // Paging controller for the results list
        if(infiniteScroll == null){
            // Created only once, so paging state survives a rebuilt view for as long as this
            // fragment instance lives.
            infiniteScroll = new InfiniteScrollController(searchControllerRecyclerView, TAG);
        }

        fetchingStatusLayout = rootView.findViewById(R.id.fetchingStatusView);
        statusUpdateLabel = rootView.findViewById(R.id.fetchingStatusLabel);
        fetchingStatusLayout.setVisibility(View.INVISIBLE);


        loadingImage = rootView.findViewById(R.id.loadingImage_SC);
        loadingProgress = rootView.findViewById(R.id.loadingSearch_SC);
        noConnectionTextView = rootView.findViewById(R.id.noConnectionText_SC);
        noConnectionButton = rootView.findViewById(R.id.noConnectionButton_SC);
        noConnectionProgress = rootView.findViewById(R.id.noConnectionProgress_SC);
        noSearchResultsTitleTV = rootView.findViewById(R.id.noSearchResults_title_tv_SC);
        noSearchResultsDescTV = rootView.findViewById(R.id.noSearchResults_desc_tv_SC);

        // Voice search button.
        voiceSearchButton = rootView.findViewById(R.id.voiceSearchButton);

        // Offline, the no-connection views keep their layout visibility. setupListeners then hides
        // the glass and instructions if the button shows.
        if (NetworkUtil.isConnected()) {
            View[] viewsToHide = new View[] {noConnectionButton, noConnectionTextView, noConnectionProgress};
            setElementVisibility(NO_VIEWS, viewsToHide);

        }

        // Must run after all views are found, because it sets listeners on these buttons and
        // builds the speech controller.
        setupListeners(rootView);
        // buttons
        setupSearchFilterButton();
        setupDoneButton();
        listenForTextInput();

        // check the array size of the static array. Fetch existing resources and update adapter
        if (resourcesArray != null && resourcesArray.size() > 0) {
            // Results kept from before the view was rebuilt are shown again at once. Otherwise the
            // filter button is hidden and saved searches are loaded.
            updateSearchControllerAdapter();
        } else {

            searchFilterButton.setVisibility(View.INVISIBLE);
            // search cell - does not need to wait for query callback per see
            fetchUserSearchHistory(); }
    }

    /**
     * Uses INVISIBLE, so hidden views keep their layout space.
     */
    public void setElementVisibility(View[] viewsToShow, View[] viewsToHide) {

        for (View v : viewsToShow) {
            v.setVisibility(View.VISIBLE);
        }
        for (View v: viewsToHide) {
            v.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Shows the fetching banner with a status text, then hides it two seconds later.
     */
    public void updateStatusLabel() {

        fetchingStatusLayout.setVisibility(View.VISIBLE);

        if (isInitialAPICall) {

            // For example, a first page reporting 42 results reads "42 Resources Found For You!".
            statusUpdateLabel.setText(String.valueOf(countOfTotalResources) + " Resources Found For You!");
        } else {
            // Later pages show the paging controller's status text for the total.
            if (infiniteScroll.currentPageToFetch() != infiniteScroll.totalPagesToFetch()) {

                statusUpdateLabel.setText(infiniteScroll.getStatusText(countOfTotalResources));
            } else if (infiniteScroll.currentPageToFetch() == infiniteScroll.totalPagesToFetch() ) {
                statusUpdateLabel.setText(infiniteScroll.getStatusText(countOfTotalResources));
            }
        }
        // The Handler uses the calling thread's looper and hides the banner 2000 ms later. Each
        // call posts its own hide.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchingStatusLayout.setVisibility(View.INVISIBLE);
            }
        }, 2000);
    }

    ///////////////////////// ** FILTER MENU  / SIDE MENU ** ///////////////////////////////
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    /**
     * The drawer layout is visible only while open; onDrawerClosed hides it again.
     */
    @Override
    public void onDrawerOpened(View drawerView) {

        sideMenuLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Every close, whether from Done, the back button or a swipe, reruns the current search with
     * the filters now set and hides the history pane.
     */
    @Override
    public void onDrawerClosed(View drawerView) {

        sideMenuLayout.setVisibility(View.INVISIBLE);
        runUpdatedSearch();
        shouldShowUserSearch(false);

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Sets the drawer width to the screen width minus the given fraction. With 0.15 on a
     * 1080-pixel screen, 162 pixels are removed and the menu is 918 wide. The cast requires
     * navigationView to be a direct child of the DrawerLayout.
     */
    public void setFilterMenuWidthOffSet(float widthOffset) {


        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams)navigationView.getLayoutParams();

        float widthInPX = widthOffset * getResources().getDisplayMetrics().widthPixels;
        params.width = (int)(getResources().getDisplayMetrics().widthPixels - widthInPX);

        navigationView.setLayoutParams(params);
    }

    //#################################################################################################//
    //##############################################//  GUI ELEMENTS ////////////####################//
    private void setupListeners(View rootView) {


        // The no-connection button is visible here only if setupSubViews left it showing for lack
        // of a connection. The glass and instructions then make way for it.
        if (noConnectionButton.getVisibility() == View.VISIBLE) {
            magnifyingGlass.setVisibility(View.INVISIBLE);
            searchInstructions.setVisibility(View.INVISIBLE);

        }

        noConnectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading state is set before the connection check, so an offline tap only
                // gets the toast from showResourcesLoading.
                showResourcesLoading(true);
                if (NetworkUtil.isConnected()) {
                    // CHECK ITEM COUNT
                    View[] viewsToHide = new View[] {noConnectionButton, loadingProgress, noConnectionTextView, noConnectionProgress} ;
                    setElementVisibility(NO_VIEWS, viewsToHide);
                    // The reload reruns the search only if results exist, while the adapter is
                    // refreshed either way.
                    onConnectionReload();
                    updateSearchControllerAdapter();

                }
            }
        });

        // Voice command button.
        if (HelperFunctions.checkForIncompatibleDevice()) {
            // Voice search is hidden on devices that HelperFunctions reports as incompatible.
            voiceSearchButton.setVisibility(View.INVISIBLE);
        }

        voiceSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });

        // A new SpeechController is built each time the view is built, and onDestroy releases it.
        speechController = new SpeechController(this);

        //CLICK AND HOLD VOICE SEARCH BUTTON
        voiceSearchButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Listening starts on press. Returning false lets the click, and so the permission
                // check, still follow.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    if (NetworkUtil.isConnected()) {

                        Config.showDebug(TAG, "onTouch: VOICE SEARCH: Listening...");
                        speechController.startListeningForUserInput();

                    } else {
                        Snackbar.make(v,
                                "No connection. Cannot complete voice search." , Snackbar.LENGTH_LONG).show();
                        return false;
                    }

                }

                return false;
            }
        });
    }

    /**
     * With no results there is nothing to refresh, so no search is rerun.
     */
    public void onConnectionReload() {
        // CHECK ITEM COUNT
        // if resource exist.. dont refresh content
        if (resourcesArray != null && resourcesArray.size() > 0) {
            runUpdatedSearch();
        }
    }

    //////////////////////////////// ** IS LOADING VIEWS ** //////////////////////////
    public void showResourcesLoading(boolean loading) {

        Config.showDebug(TAG,"showResourcesLoading: ");
        // Arguments go in the order loading image, loading progress, no-connection button,
        // no-connection text, no-connection progress. With results present, all five are GONE.
        if (resourcesArray.size() > 0) {

            setResourcesVisibilityValues(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            } else {
                // CHECK FOR CONNECTION
                if (NetworkUtil.isConnected()) {

                    if (loading) {

                        // Connected and loading: the three no-connection views are shown and the
                        // loading image and progress are removed.
                        setResourcesVisibilityValues(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE,View.VISIBLE);

                    } else {

                        // Connected and not loading: the loading image and progress are shown and
                        // the no-connection views are removed.
                        setResourcesVisibilityValues(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                    }
                }
                else {
                    if (loading) {
                        // Offline and loading only shows a toast and leaves every visibility
                        // unchanged.
                        NetworkUtil.showConnectionToast();
                    } else {
                        if (resourcesArray.isEmpty()) {
                            // Offline and not loading: the no-connection button and text are shown
                            // without their progress spinner.
                            setResourcesVisibilityValues(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
                        }
                    }
            }

        }
    }

    /**
     * Each argument is one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    private void setResourcesVisibilityValues(int loadingImageValue, int loadingProgressValue, int noConnectionButtonValue, int noConnectionTextValue, int noConnectionProgressValue) {

        loadingImage.setVisibility(loadingImageValue);
        loadingProgress.setVisibility(loadingProgressValue);
        noConnectionButton.setVisibility(noConnectionButtonValue);
        noConnectionTextView.setVisibility(noConnectionTextValue);
        noConnectionProgress.setVisibility(noConnectionProgressValue);

    }

}
