/*
 * Lets the user pick search areas from a list that is fetched, then sorted, then shown in a
 * RecyclerView. onCreateView starts the fetch, registers for the event bus and shows a loading
 * view. onEvent receives the areas, hides the loading view and calls refreshSearchAreas, which
 * builds the adapter. The checked state lives in the BrivilorSearchController fragment, so choices
 * survive when this fragment is recreated.
 */
package uk.co.brivilor.Brivilor.Search.SearchAreaFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.SearchAreas;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.SearchArea;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;

public class SearchAreaFilter extends Fragment {

private static final String TAG                                         = "SearchAreasVC";

private SearchAreas searchAreas;

private FragmentManager locator;
private BrivilorSearchController controller;

private SearchAreasAdapter searchAreasAdapter;
private ArrayList<SearchArea> searchAreasArray;

private View view;
private RecyclerView recyclerViewSearchAreas;
private RecyclerView.Adapter recyclerViewSearchAreasAdapter             = null;
private LinearLayoutManager mLayoutManager;
private RelativeLayout loadingView;
private DefaultTabVC.FragmentClass fragmentClass                        = DefaultTabVC.FragmentClass.SearchAreaFilter;

public SearchAreaFilter() { }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {

    view = inflater.inflate(R.layout.fragment_search_areas, container, false);

    // The results come back asynchronously as a NotificationEvent handled by onEvent, not as a
    // return value.
    searchAreas = new SearchAreas();
    searchAreas.searchAreasFromAPI();
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
    }

    loadingView = view.findViewById(R.id.fetchingIndicatorView);
    // It stays visible until the searchAreasReceived event arrives.
    loadingView.setVisibility(View.VISIBLE);

    locator = getActivity().getSupportFragmentManager();
    // The controller is whatever fragment fills R.id.content, and the cast assumes it is a
    // BrivilorSearchController.
    controller = (BrivilorSearchController) locator.findFragmentById(R.id.content);
    controller.setBackButtonVisible(true);

    return view;
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // This pairs with the registration in onCreateView, so events stop reaching a fragment whose
    // view is gone.
    EventBus.getDefault().unregister(this);
}


// *****************************************************************************
// MARK: - Event Bus

@Subscribe
public void onEvent(NotificationEvent event) {

   // Other notifications on the same bus are ignored, and names are compared without regard to
   // case.
   if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.searchAreasReceived.getName())) {
       if (event.object != null) {
           // Sort the received search areas by name.
           ArrayList<SearchArea> areas = (ArrayList<SearchArea>) event.object;
           // String.compareTo is case-sensitive, so "Zoo" sorts before "apple".
           Collections.sort(areas, (area, area1) -> area.getName().compareTo(area1.getName()));
           searchAreasArray = areas;
           // searchAreas has been populated so can now populate the 'searchAreasArray' array list.
           Config.showDebug(TAG, "onEvent: Testing data can be retrieved.");
           loadingView.setVisibility(View.INVISIBLE);
           refreshSearchAreas();
       }
   }
}

public void refreshSearchAreas() {

   recyclerViewSearchAreasAdapter = null;
   recyclerViewSearchAreas = view.findViewById(R.id.searchAreasRecyclerView);

   searchAreasAdapter = new SearchAreasAdapter(searchAreasArray, locator);

   // Unseen names are seeded as false, and existing entries are left alone, so choices from an
   // earlier visit persist.
   for (SearchArea searchArea : searchAreasArray) {
       String areaName = searchArea.getName();
       if (controller.checkedSearchAreaFilters.get(areaName) == null) {
           controller.checkedSearchAreaFilters.put(areaName,false);
       }
   }

   // The adapter gets the controller's map itself, so its clicks write straight into the
   // controller's state.
   searchAreasAdapter.checkedStatus = controller.checkedSearchAreaFilters;

   recyclerViewSearchAreasAdapter = searchAreasAdapter;

   recyclerViewSearchAreas.setAdapter(recyclerViewSearchAreasAdapter);
   mLayoutManager = new LinearLayoutManager(getContext());

   recyclerViewSearchAreas.setLayoutManager(mLayoutManager);
   // The divider follows the manager's orientation, which is vertical by default for
   // LinearLayoutManager.
   DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerViewSearchAreas.getContext(),mLayoutManager.getOrientation());
   recyclerViewSearchAreas.addItemDecoration(dividerItemDecoration);
   recyclerViewSearchAreasAdapter.notifyDataSetChanged();
}
}
