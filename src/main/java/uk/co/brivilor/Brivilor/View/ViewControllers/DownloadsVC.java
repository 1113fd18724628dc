/*
 * Lists the resources that have downloaded files on the device, and lets the user search them by
 * title, filter them by download date and swipe left to delete their files. onCreateView builds
 * the views and listeners, draws the current list, then calls refresh, which runs
 * AsyncGetDownloads to rebuild downloadedVersions from Downloads.getDownloadArray off the main
 * thread and redraw through updateDWLDSAdapter. That method picks a pending date-filtered list
 * over the full list, sorts it and pushes it into the single DownloadsCustomAdapter, whose
 * downloadsArray the search and swipe code also rewrite directly. EventBus notifications open a
 * version dialog, reload or redraw; registration happens in onCreateView and is undone in
 * onDestroy.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.Alts;
import uk.co.brivilor.Brivilor.Controller.Downloads;
import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.Download;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Alt;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.Objects.Extensions.ResourceComparator;
import uk.co.brivilor.Brivilor.Objects.Extensions.SwipeToDeleteCallback;
import uk.co.brivilor.Brivilor.Objects.Extensions.ViewController;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Toast.Toasty;
import uk.co.brivilor.Brivilor.View.Adapters.DownloadsCustomAdapter;
import uk.co.brivilor.Brivilor.View.Dialogs.DateDialog;
import uk.co.brivilor.Brivilor.View.Dialogs.VersionSelectDialog;

public class DownloadsVC extends Fragment {

    private static final String TAG = "DownloadsVC";
    /**
     * Static, so the last search text is shared by every instance and outlives this fragment; it
     * is written only when a non-empty field loses focus without a cancel.
     */
    private static String searchInput;
    /**
     * Only checked for null by the back button before it navigates.
     */
    private DefaultTabVC.FragmentClass fragmentClass = DefaultTabVC.FragmentClass.DownloadsVC;
    /**
     * Full list of resources with downloaded files, replaced wholesale by
     * AsyncGetDownloads.onPostExecute; title search always filters this list, not the rows
     * currently shown.
     */
    public ArrayList<Resource> downloadedVersions;
    private Resources resources;

    private CardView searchCard;
    private EditText searchField;

    private AnalyticsFirebase analyticsFirebase;

    private RecyclerView dwldsRecyclerView;
    private RecyclerView.Adapter dwldsAdapter;
    private SwipeToDeleteCallback swipeHandler;
    /**
     * Set by refresh before the background load starts; showDWLDLoading shows the empty or offline
     * state only once this is true, so the first draw in onCreateView hides all of those views.
     */
    private boolean isLoaded = false;
    /**
     * Set by cancelSearchUI so the focus-loss handler skips re-running the search and hides the
     * clear button; that handler resets it.
     */
    private boolean wasSearchCancelled = false;
    /**
     * Tracks whether the soft keyboard is taken to be shown, so the clear button only requests
     * focus and the keyboard when it is not.
     */
    private boolean keyboardActive = false;

    private View view;
    private TextView noDownloadsTitleTV;
    private TextView noDownloadsDescTV;
    private ImageButton backButton;
    private TextView noConnectionTextView;
    private Button noConnectionButton;
    private ProgressBar noConnectionProgress;
    private Button cancelSearchButton;
    private ImageButton clearSearchTextButton;
    private ImageButton dateButton;

    /**
     * Replaced by Downloads.getDownloadArray on each swipe; onDestroy removes the swiped-away
     * entries from whatever list this holds.
     */
    private ArrayList<Download> downloadedFiles = new ArrayList<Download>();
    /**
     * When non-empty, updateDWLDSAdapter shows this instead of the full list and then clears it,
     * so a date filter lasts for one redraw.
     */
    public ArrayList<Resource> dateFilteredDownloads;
    /**
     * Download entries whose files were deleted by a left swipe.
     */
    private ArrayList<Download> modifiedDownloads = new ArrayList<Download>();
    private DownloadsCustomAdapter downloadsCustomAdapter;
    /**
     * Starts at the current time; sortResources only ever lowers it to the oldest download date
     * seen, and it is passed to DateDialog.
     */
    private Date earliestDate = new Date();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_my_downloads_vc, container, false);
        
        EventBus.getDefault().register(this);
        resources = new Resources();
        // Both lists are public and may already be set from outside, so only null lists are
        // replaced.
        if (downloadedVersions == null) {downloadedVersions = new ArrayList<>();}
        if (dateFilteredDownloads == null ) {dateFilteredDownloads = new ArrayList<Resource>();}
        sortResources(downloadedVersions);
        setupViews();
        setUpListeners();

        // The search bar appears only with ten or more downloads: nine hides it, ten shows it.
        if (downloadedVersions.size() >= 10) {
            setSearchBarVisibility(true);
        } else {
            setSearchBarVisibility(false);
        }

        // Draws the list as it is now; refresh then reloads it in the background and redraws when
        // that finishes.
        updateDWLDSAdapter();
        refresh();
        setupSwipeHandle();
        analyticsFirebase = new AnalyticsFirebase(getContext());
        analyticsFirebase.onThisDeviceViewed();
        return view;
    }

    /**
     * Both branches reload; the current list is redrawn first only when it exists.
     */
    public void onConnectionReload() {
        if (downloadedVersions != null) {
            updateDWLDSAdapter();
            refresh();
        } else {
            refresh();
        }
    }

    private void setupViews() {
        dwldsRecyclerView = view.findViewById(R.id.recyclerView_Dwld);
        dwldsRecyclerView.setHasFixedSize(true);
        dwldsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        backButton = view.findViewById(R.id.imageButton_Dwld);
        noDownloadsTitleTV = view.findViewById(R.id.noDownloads_title_tv);
        noDownloadsDescTV = view.findViewById(R.id.noDownloads_desc_tv);
        noConnectionTextView = view.findViewById(R.id.noConnectionText_DWLDVC);
        noConnectionButton = view.findViewById(R.id.noConnectionButton_DWLDVC);
        noConnectionProgress = view.findViewById(R.id.noConnectionProgress_DWLDVC);
        searchCard = view.findViewById(R.id.cardView_ResourcesSearch);
        searchField = view.findViewById(R.id.editText_ResourcesSearch);
        cancelSearchButton = view.findViewById(R.id.cancelSearchButton_downloadsVC);
        cancelSearchButton.setVisibility(View.GONE);
        clearSearchTextButton = view.findViewById(R.id.clearSearchText_downloadsVC);
        clearSearchTextButton.setVisibility(View.GONE);
        dateButton = view.findViewById(R.id.dateButton);
    }

    private void setUpListeners() {
        noConnectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, showDWLDLoading(true) shows the connection toast and the reload is
                // skipped.
                showDWLDLoading(true);
                if (NetworkUtil.isConnected()) {
                    onConnectionReload();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(fragmentClass != null) {
                    ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.MoreVC);
                }
            }
        });


        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filtering needs a connection; the dialog gets this fragment and earliestDate so
                // its range can start at the oldest download.
                if (NetworkUtil.isConnected()) {
                    DateDialog dateDialog = new DateDialog(getActivity(), DownloadsVC.this, earliestDate);
                    dateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    dateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
                    dateDialog.show();
                } else {
                    NetworkUtil.showConnectionSnackbar(view, NetworkUtil.SnackbarMessageClass.FILTERDOWNLOADS.getMessage());
                }
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                if (clearSearchTextButton.getVisibility() == View.GONE) {
                    clearSearchTextButton.setVisibility(View.VISIBLE);
                }
                // Every keystroke filters downloadedVersions again from scratch.
                resourceTitleContains(text.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (focus) {
                    if (cancelSearchButton.getVisibility() == View.GONE) {
                        cancelSearchButton.setVisibility(View.VISIBLE);
                    }
                    keyboardActive = true;
                } else {
                    // Losing focus re-applies the typed text as a search, unless the focus loss
                    // came from cancelSearchUI.
                    if (!searchField.getText().toString().isEmpty() &&
                            wasSearchCancelled == false) {
                        searchInput = searchField.getText().toString();
                        resourceTitleContains(searchInput);
                    }
                    if (cancelSearchButton.getVisibility() == View.VISIBLE) {
                        cancelSearchButton.setVisibility(View.GONE);
                    }
                    if (wasSearchCancelled && clearSearchTextButton.getVisibility() == View.VISIBLE) {
                        clearSearchTextButton.setVisibility(View.GONE);
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                    wasSearchCancelled = false;
                    keyboardActive = false;
                }
            }
        });
        cancelSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelSearchUI();
            }
        });
        clearSearchTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which shows this button and searches for
                // the empty string, matching every non-null title; the hide below runs after that.
                searchField.setText("");
                if (keyboardActive == false) {
                    keyboardActive = true;
                    searchField.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
                }
                if (clearSearchTextButton.getVisibility() == View.VISIBLE) {
                    clearSearchTextButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each name is compared case-insensitively by its string, in three separate checks.
     */
    @Subscribe
    public void onEvent(NotificationEvent notificationEvent) {
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.downloadedResourceChosen.getName())){
            // For this name the event's object is cast to Resource; the version dialog opened from
            // it cannot be dismissed by back or outside taps.
            Resource resource = (Resource) notificationEvent.object;
            VersionSelectDialog versionSelectDialog = new VersionSelectDialog(getActivity(), resource);

            versionSelectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            versionSelectDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
            versionSelectDialog.setCancelable(false);
            versionSelectDialog.show();
        }
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.downloadCompleted.getName())){
            // A finished download reloads the whole list from storage, while resourceUpdated below
            // only redraws the lists already held.
            refresh();
        }
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.resourceUpdated.getName())) {
            updateDWLDSAdapter();
            Config.showDebug(TAG,"onEvent: Resource Updated");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Config.showDebug(TAG ,"onDestroy: Fragment Destroyed");
        // Dropping the adapter makes a later updateDWLDSAdapter build a new one instead of
        // refilling this one.
        dwldsAdapter = null;
        EventBus.getDefault().unregister(this);
        if(modifiedDownloads != null) {
            // Entries deleted by swipes are taken out of downloadedFiles, then the record of them
            // is emptied.
            for (Download file : modifiedDownloads) {
                downloadedFiles.remove(file);
            }
            modifiedDownloads.clear();
        }
    }

    private void refresh() {
        isLoaded = true;
        new AsyncGetDownloads().execute();
    }

    /**
     * Picks the list to show, sorts it, fills the adapter, sets the search bar and date button,
     * and consumes any pending date filter.
     */
    public void updateDWLDSAdapter() {

        showDWLDLoading(false);
        // The date button is enabled only while at least one download exists.
        shouldEnableDateButton(downloadedVersions.size() != 0);
        ArrayList<Resource> adapterRef = new ArrayList<>();
        // A non-empty date filter wins; an empty one falls back to the full list.
        if (dateFilteredDownloads != null && dateFilteredDownloads.size() > 0) {
            adapterRef = dateFilteredDownloads;
        } else {
            adapterRef = downloadedVersions;
        }
        // Sorted before the adapter is built or handed a copy, so the rows show in title order.
        sortResources(adapterRef);
        // The first call builds the adapter around adapterRef; later calls copy adapterRef's
        // contents into the adapter's downloadsArray and notify it.
        if (dwldsAdapter == null && getActivity() != null) {
            dwldsAdapter = new DownloadsCustomAdapter(adapterRef, getActivity().getSupportFragmentManager());
            downloadsCustomAdapter = (DownloadsCustomAdapter) dwldsAdapter;
            dwldsRecyclerView.setAdapter(dwldsAdapter);
        } else {
            downloadsCustomAdapter.downloadsArray.clear();
            downloadsCustomAdapter.downloadsArray.addAll(adapterRef);
            downloadsCustomAdapter.notifyDataSetChanged();
        }

        if (adapterRef == null) {
            adapterRef = new ArrayList<>();
        }

        // The threshold here counts the rows being shown, so a filter of fewer than ten hides the
        // search bar.
        if (adapterRef.size() >= 10) {
            setSearchBarVisibility(true);
        } else {
            setSearchBarVisibility(false);
        }
        // Emptied after use so the next redraw shows the full list again.
        dateFilteredDownloads.clear();
    }

    public void showDWLDLoading(boolean shouldShowLoading) {

        Config.showDebug(TAG ,"showDWLDLoading: showResourcesLoading");
        // Only an empty, already-loading list changes the empty-state views; with any downloads
        // all five are hidden.
        if (downloadedVersions.size() <= 0 && isLoaded) {
            
            if (NetworkUtil.isConnected()) {
                
                // Online: loading shows the retry button, connection text and progress; not
                // loading shows the no-downloads title and description.
                if (shouldShowLoading) {

                    setResourcesVisibilityValues(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                } else {
                    setResourcesVisibilityValues(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                }
            } else {
                
                // Offline: loading only shows a toast and leaves the views as they are; not
                // loading shows the retry button and connection text without progress.
                if (shouldShowLoading) {
                    NetworkUtil.showConnectionToast();
                } else {
                    setResourcesVisibilityValues(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
                }
            }
        } else {
            
            setResourcesVisibilityValues(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Argument order is title, description, retry button, connection text, progress bar.
     */
    private void setResourcesVisibilityValues(int titleVisibility, int descVisibility,
                                              int buttonVisibility, int connectionVisibility, int progressVisibility) {
        noDownloadsTitleTV.setVisibility(titleVisibility);
        noDownloadsDescTV.setVisibility(descVisibility);
        noConnectionButton.setVisibility(buttonVisibility);
        noConnectionTextView.setVisibility(connectionVisibility);
        noConnectionProgress.setVisibility(progressVisibility);
    }


    /**
     * Cleans titles, lowers earliestDate, removes nulls and sorts with ResourceComparator, all in
     * place on the given list; an empty list is left untouched.
     */
    public void sortResources(ArrayList<Resource> resources) {
        if( resources.size() > 0) {
            for (Resource r : resources) {
                if( r != null) {
                    if (r.getTitle().startsWith("* NEW * ")) {
                        Config.showDebug(TAG, "sortResources: Invalid " + r.getTitle());
                        // replace removes every occurrence, not only the leading one.
                        r.setTitle(r.getTitle().replace("* NEW * ", ""));
                    }

                    if (r.getTitle().startsWith("'")) {
                        Config.showDebug(TAG, "sortResources: Invalid " + r.getTitle());
                        // Once a title starts with an apostrophe, every apostrophe in it goes, so
                        // "'Tom's notes" becomes "Toms notes".
                        r.setTitle(r.getTitle().replace("'", ""));
                    }

                    if (earliestDate != null
                            && r.getDownloadDate() != null
                            && earliestDate.compareTo(r.getDownloadDate()) > 0) {
                        earliestDate = r.getDownloadDate();
                    }
                }
            }

            HelperFunctions.removeNulls(resources);
            Collections.sort(resources, new ResourceComparator());
        }
    }

    /**
     * Filters rather than sorts: keeps resources downloaded between two "dd/MM/yyyy" dates, both
     * ends included, compared by calendar day.
     */
    public ArrayList<Resource> sortedByDate(ArrayList<Resource> resources, String fromDate, String toDate) {
        ArrayList<Resource> filteredResources = new ArrayList<>();
        Date startDate = new Date();
        Date endDate = new Date();
        Date currentResourceDate = new Date();
        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        for (Resource resource : resources) {
            if (resource != null) {
                // A resource with no download date is given the current time, which changes the
                // resource itself and keeps it in ranges that include today.
                if (resource.getDownloadDate() == null) {
                    resource.setDownloadDate(new Date());
                }

                calendar.setTime(resource.getDownloadDate());

                // Calendar months start at zero, so January (0) becomes 1 before the
                // day/month/year string is built.
                int month = (calendar.get(Calendar.MONTH)+1);
                // Building a day string and parsing it back gives midnight of that day, so the
                // time of day never affects the comparison.
                String myResourceDate = (calendar.get(Calendar.DAY_OF_MONTH)+"/"+month+"/"+calendar.get(Calendar.YEAR));

                // Both bounds are parsed again for each resource; on a ParseException the dates
                // from the previous resource, or the current time for the first, are used.
                try {
                    endDate = simpleDateFormat.parse(toDate);
                    startDate = simpleDateFormat.parse(fromDate);
                    currentResourceDate = simpleDateFormat.parse(myResourceDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (currentResourceDate.compareTo(startDate) >= 0 &&
                        currentResourceDate.compareTo(endDate) <= 0) {
                    filteredResources.add(resource);
                }
            }
        }

        // The message matches updateDWLDSAdapter, which shows the full list when the filtered list
        // is empty.
        if (filteredResources.size() == 0) {
            Typeface brivilorBoldTypeface = ResourcesCompat.getFont(getActivity(), R.font.brivilor_bold);
            Toasty.Config.getInstance().setTextSize(15).apply();
            Toasty.Config.getInstance().setToastTypeface(brivilorBoldTypeface).apply();
            Toasty.info(getActivity(), "Showing all downloads. \n Sorry no resources found for the specified date range.", Toast.LENGTH_LONG).show();
        }

        return filteredResources;
    }

    /**
     * A disabled date button is also dimmed to half opacity.
     */
    private void shouldEnableDateButton(boolean shouldEnable) {
        dateButton.setEnabled(shouldEnable);
        dateButton.setClickable(shouldEnable);

        if (shouldEnable) {
            dateButton.setAlpha(1.0f);
        } else {
            dateButton.setAlpha(0.5f);
        }
    }

    //Sets the visibility of the elements of the search bar to either be visible or gone depending on
    //the passed in boolean.
    public void setSearchBarVisibility(boolean shouldShowSearchBar) {
        int visibility = shouldShowSearchBar ? View.VISIBLE : View.GONE;

        searchField.setVisibility(visibility);
        cancelSearchButton.setVisibility(visibility);
        clearSearchTextButton.setVisibility(visibility);
        searchCard.setVisibility(visibility);
    }

    /**
     * Case-insensitive substring match over downloadedVersions; with no matches the adapter is
     * left alone, so the previous rows stay on screen.
     */
    void resourceTitleContains(String s) {
        ArrayList<Resource> searchedResources = new ArrayList<>();

        for (Resource currentResource : downloadedVersions) {
            if (currentResource != null) {
                if (currentResource.getTitle().toLowerCase().contains(s.toLowerCase())) {
                    Config.showDebug(TAG, "resourceTitleContains: " + currentResource.getTitle());
                    searchedResources.add(currentResource);
                }
            }
        }

        if (searchedResources.size() != 0) {
            downloadsCustomAdapter.downloadsArray.clear();
            downloadsCustomAdapter.downloadsArray.addAll(searchedResources);
            downloadsCustomAdapter.notifyDataSetChanged();
        }
    }

    private void cancelSearchUI() {
        // Set before the text and focus changes below, so the focus-loss handler they trigger sees
        // it.
        wasSearchCancelled = true;

        // Emptying the text fires onTextChanged, which searches for the empty string and so shows
        // every non-null title.
        searchField.setText("");
        // Turning focusability off clears focus from the field, which runs its focus-loss handler;
        // it is then turned back on so the field can be tapped again.
        searchField.setFocusable(false);
        searchField.setFocusableInTouchMode(false);
        searchField.setFocusable(true);
        searchField.setFocusableInTouchMode(true);
        if (cancelSearchButton.getVisibility() == View.VISIBLE) {
            cancelSearchButton.setVisibility(View.GONE);
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        keyboardActive = false;
    }

    /**
     * A left swipe removes the swiped resource's downloaded files, saves the resource, drops it
     * from both lists and redraws.
     */
    public void setupSwipeHandle() {
        swipeHandler = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter position indexes the adapter's own (sorted, maybe filtered) list.
                int position = viewHolder.getAdapterPosition();
                if (direction == ItemTouchHelper.LEFT) {
                    swipeHandler.addSavedResource(position);
                    // Read from the adapter's list, matching how the position was taken.
                    Resource recentlyDeletedItem = downloadsCustomAdapter.downloadsArray.get(position);
                    downloadedFiles = Downloads.getDownloadArray();
                    // The resource's alts are matched by id against every download entry to find
                    // the files to delete.
                    ArrayList<Alt> altArrayList = new Alts().getAltFromResource(recentlyDeletedItem.getId());
                    for(Alt myAlt : altArrayList) {
                        Log.i(TAG, "onSwiped: " + myAlt.getId());
                    }
                    // Over a copy, as deleteDownloadFile removes entries from the same list.
                    for(Download currentDownloadFile : new ArrayList<>(downloadedFiles)) {
                        for(Alt alt : altArrayList) {
                            if (currentDownloadFile.getAlt().getId() == alt.getId()) {
                                // The extension is the text after the last dot, so "42.pdf" gives
                                // "pdf"; the path built from it is only logged.
                                String fileType = currentDownloadFile.getFileName().substring(currentDownloadFile.getFileName().lastIndexOf('.') + 1);
                                String deletingFilePath = currentDownloadFile.getAlt().getId()+"."+fileType;
                                Config.showDebug(TAG, "onSwiped: User Is Deleting " + deletingFilePath);
                                // Deletion is asked for by alt id, once for each matching download
                                // entry.
                                Downloads.deleteDownloadFile(String.valueOf(alt.getId()));
                                new Resources().save(recentlyDeletedItem);
                                // The resource is removed from both lists, and updateDWLDSAdapter
                                // runs once for each matching file.
                                downloadedVersions.remove(recentlyDeletedItem); downloadsCustomAdapter.downloadsArray.remove(recentlyDeletedItem);
                                modifiedDownloads.add(currentDownloadFile);
                                updateDWLDSAdapter();
                            }
                        }
                    }
                }
            }
        };
        // The swipe callback only takes effect once attached to the list.
        new ItemTouchHelper(swipeHandler).attachToRecyclerView(dwldsRecyclerView);
        swipeHandler.setCurrentView(ViewController.Downloads);
    }

    /**
     * Builds the resource list from the download records off the main thread, then hands it to the
     * UI on completion.
     */
    public class AsyncGetDownloads extends AsyncTask<Void, Void, ArrayList<Resource>> {

        @Override
        protected ArrayList<Resource> doInBackground(Void... voids) {
            ArrayList<Resource> resources = new ArrayList<>();
            // Iterates a copy of the download records, with one resource lookup by resource id per
            // download.
            for (Download download : new ArrayList<>(Downloads.getDownloadArray())) {
                Resource result = new Resources().resource(download.getAlt().getResourceId(), true);
                // Several downloads of one resource add one row only, as judged by
                // Resource.equals; a null lookup result is kept once and later removed by
                // sortResources.
                if (!resources.contains(result)) {
                    resources.add(result);
                }
            }
            return resources;
        }

        @Override
        protected void onPostExecute(ArrayList<Resource> resources) {
            // Runs on the main thread, so replacing the list and redrawing here cannot race the
            // UI.
            downloadedVersions = resources;
            if (downloadedVersions == null) {
                downloadedVersions = new ArrayList<>();
            }
            isLoaded = true;
            updateDWLDSAdapter();
        }

    }
}
