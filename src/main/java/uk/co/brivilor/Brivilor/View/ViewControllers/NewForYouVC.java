/*
 * A screen that shows a scrolling list of resources and keeps it in step with results posted on
 * the EventBus. onCreateView registers the fragment on the bus, calls resources.newForYou(), and
 * prepares the adapter, the swipe handling and the infinite scroll controller. Later, a
 * newForYouFromDB event replaces resourceList, rebuilds the saved positions and resubmits the
 * list. A left swipe flags a row as saved for later, both through TWS and through a local
 * Resources.save. showNFYLoading switches the loading and no-connection widgets according to
 * whether the list is empty and the network is up.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager;
import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.Extensions.InfiniteScrollController;
import uk.co.brivilor.Brivilor.Objects.Extensions.PullToRefreshController;
import uk.co.brivilor.Brivilor.Objects.Extensions.SwipeToDeleteCallback;
import uk.co.brivilor.Brivilor.Objects.Extensions.ViewController;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.Adapters.NFYCustomAdapter;

public class NewForYouVC extends Fragment {


    private static final String TAG = "NewForYouVC";
    /**
     * Created once for each fragment instance; updateNFYAdapter hands it the current list through
     * submitList.
     */
    private final NFYCustomAdapter nfyCustomAdapter = new NFYCustomAdapter();
    private ImageView loadingImage;
    private ProgressBar loadingProgress;
    private TextView noConnectionTextView;
    private Button noConnectionButton;
    private ProgressBar noConnectionProgress;
    private FrameLayout fetchingStatusLayoutNFY;
    /**
     * Positions in this list are used directly as adapter positions by onSwiped and
     * setSwipeAvaliablity, so its order must match the list last submitted to the adapter.
     */
    private ArrayList<Resource> resourceList;
    private Resources resources;
    private SwipeToDeleteCallback swipeHandler;
    private PullToRefreshController pullToRefreshController;
    private InfiniteScrollController infiniteScroll;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeToRefreshLayout;
    /**
     * Holds the size of the last database result, and updateNFYAdapter passes it to
     * calculateTotalPages; for example, 25 received resources give 25.
     */
    private int countOfTotalResourceNFY = 0;
    private boolean isInitialAPICallNFY = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setValues must run before setListeners and setAdapter, because it assigns the views,
        // controllers and list that those calls use.
        View view = inflater.inflate(R.layout.fragment_new_for_you_vc, container, false);
        // Registering before Refresh means the fragment is already subscribed when results for
        // that request are posted.
        EventBus.getDefault().register(this);
        setValues(view);
        setListeners();
        recyclerView.setAdapter(nfyCustomAdapter);
        Refresh();
        updateNFYAdapter();
        setupSwipeHandle();
        updateNavigationBarState(1);
        // The page offset is reset before the first fetch, so a fresh view starts paging from the
        // beginning.
        infiniteScroll.resetOffset();
        fetchDataAtPage();
        setupSwipeToRefreshHandlerOn();
        return view;
    }

    public void setupSwipeToRefreshHandlerOn(){
        pullToRefreshController.settingOfColourScheme();
    }

    /**
     * The cast requires the host activity to be a DefaultTabVC, or a ClassCastException is thrown;
     * index 1 is the menu item checked for this screen.
     */
    private void updateNavigationBarState(int index) {
        ((DefaultTabVC) getActivity()).bottomNavigationView.getMenu().getItem(index).setChecked(true);
        Config.showDebug(TAG, "updateNavigationBarState: Updating Tab Item " + String.valueOf(index));
    }

    // SWIPE RELATED
    public void setupSwipeHandle() {
        // Only left swipes act; swipes in any other direction are ignored.
        swipeHandler = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                int position = viewHolder.getAdapterPosition();
                if (swipeDir == ItemTouchHelper.LEFT) {
                    Config.showDebug(TAG, "onSwiped: User Has Selected: " + position);
                    swipeHandler.addSavedResource(position);
                    Resource tempResource = nfyCustomAdapter.getResourceAt(position);
                    // The same position indexes resourceList and the adapter, which holds only
                    // while the adapter shows the list that was last submitted.
                    resourceList.get(position).setSavedForLater(true);
                    Config.showDebug(TAG, "onSwiped: Selected Resource: " + tempResource.getTitle());
                    // The resource is saved remotely first, then flagged and stored locally, so
                    // the local record is written with the saved flag already set.
                    new TWS().saveForLater(tempResource.getId(), 0);
                    tempResource.setSavedForLater(true);
                    new Resources().save(tempResource);
                    updateNFYAdapter();
                    // Notifying the change rebinds the swiped row, so the row is drawn again in
                    // its place instead of staying swiped out.
                    nfyCustomAdapter.notifyItemChanged(position);
                }
            }
        };

        new ItemTouchHelper(swipeHandler).attachToRecyclerView(recyclerView);
        // The callback is tagged with the same NewForYou key that setSwipeAvaliablity clears.
        swipeHandler.setCurrentView(ViewController.NewForYou);
    }

    /**
     * Positions are indexes into resourceList, so call this only after the list is replaced and in
     * the adapter's order. The positions of an earlier list are dropped first.
     */
    public void setSwipeAvaliablity() {
        swipeHandler.clearArrayFor(ViewController.NewForYou);
        // count tracks the index; for example, a list of [unsaved, saved, saved] records positions
        // 1 and 2.
        int count = 0;
        for (Resource resource : resourceList) {
            if (resource.getSavedForLater()) {
                swipeHandler.addSavedResource(count);
                Config.showDebug(TAG, "setSwipeAvaliablity: Saved Resource Title: " + resource.getTitle());
            }
            count++;
        }
    }
    // SWIPE RELATED


    // View Life Cycle Related Functions
    @Override
    public void onDestroy() {
        super.onDestroy();
        Config.showDebug(TAG, "onDestroy: Fragment Destroyed");
        // Cancelling NEWFORYOU tasks and unregistering stops results from reaching onEvent after
        // the fragment is destroyed.
        AsyncTaskManager.cancelAllWithFunction(APIFunction.NEWFORYOU);
        EventBus.getDefault().unregister(this);
        isInitialAPICallNFY = true;
        // setValues builds a controller only when this field is null, so clearing it forces a new
        // one on the next setup.
        pullToRefreshController = null;
    }

    public void onConnectionReload() {
        // An existing list is shown again at once, before the data is requested again.
        if (resourceList != null && resourceList.size() > 0) {
            updateNFYAdapter();
        }
        Refresh();
    }

    // API related functions
    @Subscribe
    public void onEvent(NotificationEvent notificationEvent) {
        // The three checks are independent ifs rather than else-ifs, so one event can trigger more
        // than one branch; names are compared without regard to case.
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.newForYouUpdated.getName())) {
            Config.showDebug(TAG, "onEvent: NewForYou from API");
            setSwipeAvaliablity();
            Refresh();
            pullToRefreshController.checkIsRefreshing();
        }

        // SFLChange Event
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.sflResourcesChange.getName())) {
            updateNFYAdapter();
        }
        // SFLChange Event

        // newForYouFromDB
        if (notificationEvent.qneName.getQueryName().equalsIgnoreCase(NotificationCentre.QueryName.newForYouFromDB.getQueryName())) {
            // The event carries an array of resources read from the database
            Resource[] tempResources = (Resource[]) notificationEvent.object;
            Config.showDebug(TAG, "onEvent: Resources Received From Database.. Count: " + (tempResources != null ? tempResources.length : 0));
            // The list is replaced rather than mutated; a null array leaves it empty, which makes
            // the count 0.
            resourceList = new ArrayList<>();
            if (tempResources != null) {
                for (Resource resource : tempResources) {
                    resourceList.add(resource);
                }
            }
            countOfTotalResourceNFY = resourceList.size();
            // Saved positions are rebuilt from the new list before it reaches the adapter, so
            // swipe indices match the rows shown.
            setSwipeAvaliablity();
            updateNFYAdapter();
        }
        // newForYouFromDB
    }

    public void Refresh() {
        Config.showDebug(TAG, "Refresh: Refresh Called");
        resources.newForYou();
    }
    // API related functions

    private void updateNFYAdapter() {
        Config.showDebug(TAG, "updateNFYAdapter: Reloading Resources Adapter");
        // Passing false selects the loading or offline placeholder when the list is empty, and
        // hides every status widget otherwise.
        showNFYLoading(false);
        nfyCustomAdapter.submitList(resourceList);
        infiniteScroll.addScrollListener(recyclerView);
        infiniteScroll.calculateTotalPages(countOfTotalResourceNFY);
        // While fewer pages have been fetched than the total, the current page is advanced so that
        // the next fetch asks for the following page.
        if (!infiniteScroll.fetchedPagesEqual()) {
            infiniteScroll.incrementCurrentPage();
        }
    }

    // Fetching more data using the infinite scroll object
    public void fetchDataAtPage() {
        infiniteScroll.fetchDataAtPage();
        // The list is emptied in place, so the same object stays referenced by this field.
        resourceList.clear();
    }

    // Loading status related functions.
    public void showNFYLoading(boolean isTriedReload) {
        Config.showDebug(TAG, "showNFYLoading: showResourcesLoading");
        if (resourceList.size() <= 0) {
            if (NetworkUtil.isConnected()) {
                if (isTriedReload){
                    setResourcesVisibilityValues(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                } else {
                    setResourcesVisibilityValues(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                }
            } else {
                if (isTriedReload) {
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
     * The argument order matches the five widgets in the order they are set below.
     */
    private void setResourcesVisibilityValues(int loadImageVisibility, int loadProgressVisibility, int connectButtonVisibility, int connectTextVisibility, int connectProgressVisibility) {
        loadingImage.setVisibility(loadImageVisibility);
        loadingProgress.setVisibility(loadProgressVisibility);
        noConnectionButton.setVisibility(connectButtonVisibility);
        noConnectionTextView.setVisibility(connectTextVisibility);
        noConnectionProgress.setVisibility(connectProgressVisibility);
    }

    // UI RELATED
    private void setValues(View view) {
        resources = new Resources();
        // These null guards keep a list or controller that already exists on this instance,
        // creating one only when none is present.
        if (resourceList == null) {
            resourceList = new ArrayList<>();
        }
        // Loading status related variables
        loadingImage = view.findViewById(R.id.loadingImage_NFYVC);
        loadingProgress = view.findViewById(R.id.loadingProgress_NFYVC);
        noConnectionTextView = view.findViewById(R.id.noConnectionText_NFYVC);
        noConnectionButton = view.findViewById(R.id.noConnectionButton_NFYVC);
        noConnectionProgress = view.findViewById(R.id.noConnectionProgress_NFYVC);

        recyclerView = view.findViewById(R.id.recyclerView_NFY);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (infiniteScroll == null) {
            infiniteScroll = new InfiniteScrollController(recyclerView, "NewForYou");
        }

        swipeToRefreshLayout = view.findViewById(R.id.swipeContainer);
        if (pullToRefreshController == null) {
            pullToRefreshController = new PullToRefreshController(swipeToRefreshLayout, "NewForYou", view);
        }

        fetchingStatusLayoutNFY = view.findViewById(R.id.fetchingStatusViewNFY);
        // INVISIBLE hides the layout but, unlike GONE, keeps its space.
        fetchingStatusLayoutNFY.setVisibility(View.INVISIBLE);
    }

    private void setListeners() {
        noConnectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //try connect to API again
                showNFYLoading(true);
                if (NetworkUtil.isConnected()) {
                    onConnectionReload();
                }
            }
        });
    }

}
