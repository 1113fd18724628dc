/*
 * A screen that lists recommended resources, filled by results posted on the EventBus.
 * onCreateView wires the back button and the views, builds the adapter around the empty list,
 * requests data through Resources, and registers for events. When a recommendedResourcesReceived
 * event arrives, the list is replaced, stripped of nulls and sorted with ResourceComparator, and
 * then used to record the saved positions and refresh the adapter. A left swipe saves a resource
 * through TWS and locally through Resources.save. Loading and no-connection widgets are switched
 * by list emptiness and network state.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager;
import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.Objects.Extensions.ResourceComparator;
import uk.co.brivilor.Brivilor.Objects.Extensions.SwipeToDeleteCallback;
import uk.co.brivilor.Brivilor.Objects.Extensions.ViewController;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.Adapters.RecommendedResourcesCustomAdapter;

public class RecommendedResources extends Fragment {

    private static final String TAG = "RecommendedResources";
    /**
     * It is initialised here and not reassigned in this class, so the back button's null check
     * passes.
     */
    private DefaultTabVC.FragmentClass fragmentClass = DefaultTabVC.FragmentClass.RecommendedResources;
    private ImageButton backButton;
    /**
     * A null value here tells updateRecommendedResourcesAdapter to build a new adapter; onDestroy
     * sets it back to null.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private ImageView loadingImage;
    private ProgressBar loadingProgress;
    private TextView noConnectionTextView;
    private Button noConnectionButton;
    private ProgressBar noConnectionProgress;
    private ArrayList<Resource> resourceList;
    private Resources resources;
    private RecommendedResourcesCustomAdapter recommendedResourcesCustomAdapter;
    private SwipeToDeleteCallback swipeHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommended_resources, container, false);
        backButton = view.findViewById(R.id.imageButton_RecommendedResources);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentClass != null) {
                    // The back button pushes MoreVC as a new fragment rather than popping the back
                    // stack.
                    ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.MoreVC);
                }
            }
        });
        setValues(view);
        setListeners();
        // On this first call the adapter is still null, so one is built around the empty list and
        // the loading placeholder is shown.
        updateRecommendedResourcesAdapter();
        Refresh();
        resources.recommendedResourcesFromAPI();
        updateNavigationBarState(4);
        EventBus.getDefault().register(this);
        setupSwipeHandle();

        return view;
    }

    // SWIPE RELATED
    public void setupSwipeHandle() {
        // Only left swipes act. The adapter is refreshed first, so the swiped row is redrawn in
        // place, and then the resource is saved remotely and locally.
        swipeHandler = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                int position = viewHolder.getAdapterPosition();
                if (swipeDir == ItemTouchHelper.LEFT) {
                    updateRecommendedResourcesAdapter();
                    Config.showDebug(TAG, "onSwiped: User Has Selected: " + position);
                    swipeHandler.addSavedResource(position);
                    // position indexes resourceList directly; this matches the adapter because the
                    // adapter holds resourceList or a copy of it in the same order.
                    Resource tempResource = resourceList.get(position);
                    Config.showDebug(TAG, "onSwiped: Selected Resource: " + tempResource.getTitle());
                    new TWS().saveForLater(tempResource.getId(), 0);
                    tempResource.setSavedForLater(true);
                    new Resources().save(tempResource);
                }
            }
        };

        new ItemTouchHelper(swipeHandler).attachToRecyclerView(recyclerView);
        swipeHandler.setCurrentView(ViewController.NewForYou);
    }

    /**
     * Positions are added without clearing any recorded earlier, so entries from a previous list
     * stay alongside the new ones.
     */
    public void setSwipeAvaliablity() {
        int count = 0;
        for (Resource resource : resourceList) {
            if (resource.getSavedForLater()) {
                swipeHandler.addSavedResource(count);
                Config.showDebug(TAG, "setSwipeAvaliablity: Saved Resource Title: " + resource.getTitle());
            }
            count++;
        }
    }
//     SWIPE RELATED

    @Override
    public void onDestroy() {
        super.onDestroy();
        Config.showDebug(TAG, "onDestroy: Fragment Destroyed");
        // With the adapter cleared, the next updateRecommendedResourcesAdapter builds a new
        // adapter instead of updating the old one.
        adapter = null;
        // Pending RECOMMENDED_RESOURCES tasks are cancelled and the fragment leaves the bus, so no
        // result reaches onEvent after destruction.
        AsyncTaskManager.cancelAllWithFunction(APIFunction.RECOMMENDED_RESOURCES);
        EventBus.getDefault().unregister(this);
    }

    public void onConnectionReload() {
        // An existing list is shown again before the data is requested again.
        if (resourceList != null && resourceList.size() > 0) {
            updateRecommendedResourcesAdapter();
        }
        Refresh();
    }

    // API RELATED FUNCTIONS
    public void Refresh() {
        Config.showDebug(TAG, "Refresh: Refresh Called");
        resources.recommendedResourcesFromAPI();
    }
    // API RELATED FUNCTIONS

    private void updateRecommendedResourcesAdapter() {
        Config.showDebug(TAG, "updateRecommendedResourcesAdapter: Reloading Recommended Resources Adapter");
        showRecommendedResourcesLoading(false);
        // The first call wraps resourceList itself. Later calls give the adapter a fresh copy, so
        // its list no longer tracks later changes to resourceList. For example, 3 received
        // resources become a new 3-item list, followed by a full redraw.
        if (adapter == null) {
            recommendedResourcesCustomAdapter = new RecommendedResourcesCustomAdapter(resourceList, getActivity().getSupportFragmentManager(), getActivity());
            recommendedResourcesCustomAdapter.notifyDataSetChanged();
            adapter = recommendedResourcesCustomAdapter;
            recyclerView.setAdapter(adapter);
        } else {
            recommendedResourcesCustomAdapter.resources = new ArrayList<>();
            recommendedResourcesCustomAdapter.resources.addAll(resourceList);
            recommendedResourcesCustomAdapter.notifyDataSetChanged();
        }
    }


    // LOADING STATUS RELATED
    public void showRecommendedResourcesLoading(boolean isLoading) {
        Config.showDebug(TAG, "showRecommendedResourcesLoading: Recommended Resources Loading");
        // With a non-empty list, all widgets are hidden. With an empty list: connected and
        // retrying shows button, text and spinner; connected and not retrying shows the loading
        // image and progress; offline and retrying shows only a toast; offline and not retrying
        // shows button and text.
        if (resourceList.size() > 0) {
            setResourcesVisibilityValues(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            //no data
            if (NetworkUtil.isConnected()) {
                if (isLoading) {
                    setResourcesVisibilityValues(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                } else {
                    setResourcesVisibilityValues(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                }
            } else {
                if (isLoading) {
                    NetworkUtil.showConnectionToast();
                } else {
                    setResourcesVisibilityValues(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
                }
            }
        }
    }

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
        // The list is created only when it is missing, so an existing one is kept and the adapter
        // and status checks never see null.
        if (resourceList == null) {
            resourceList = new ArrayList<>();
        }
        loadingImage = view.findViewById(R.id.loadingImage_RecommendedResources);
        loadingProgress = view.findViewById(R.id.loadingProgress_RecommendedResources);
        noConnectionTextView = view.findViewById(R.id.noConnectionText_RecommendedResources);
        noConnectionButton = view.findViewById(R.id.noConnectionButton_RecommendedResources);
        noConnectionProgress = view.findViewById(R.id.noConnectionProgress_RecommendedResources);
        recyclerView = view.findViewById(R.id.recyclerView_RecommendedResources);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setListeners() {
        noConnectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //try connect to API again
                showRecommendedResourcesLoading(true);
                // The retry state is shown first, and the reload runs only when the device is
                // connected.
                if (NetworkUtil.isConnected()) {
                    onConnectionReload();
                }
            }
        });
    }


    private void updateNavigationBarState(int tabIndex) {
        ((DefaultTabVC) getActivity()).bottomNavigationView.getMenu().getItem(tabIndex).setChecked(true);
        Config.showDebug(TAG, "updateNavigationBarState: Updating Tab Item " + String.valueOf(tabIndex));
    }

    @Subscribe
    public void onEvent(NotificationEvent notificationEvent) {
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.recommendedResourcesReceived.getName())) {
            // An event with a null payload is ignored, which leaves the current list in place.
            if (notificationEvent.object != null) {
                // The payload must be an ArrayList of Resource, or the unchecked cast fails when
                // elements are read.
                resourceList = (ArrayList<Resource>) notificationEvent.object;
                HelperFunctions.removeNulls(resourceList); // Drops null entries from the received list.

                // Sorting after the nulls are removed keeps null entries from reaching the
                // comparator.
                Collections.sort(resourceList, new ResourceComparator());

                // Saved positions are taken from the sorted order, so they match the rows the
                // adapter will show.
                setSwipeAvaliablity();
                updateRecommendedResourcesAdapter();
                updateNavigationBarState(4);
            }
        }
    }
}
