/*
 * Shows the search filter menu: a two-row list naming the Resource Types and Search Areas filter
 * groups with how many of each are checked, plus a button that clears all filters. Filter state
 * lives on the BrivilorSearchController in R.id.content, which this fragment reads and clears, so
 * that fragment must exist before this view is created. Tapping a row replaces R.id.menuContent
 * with the matching filter fragment, and onResume recomputes the counts and the button.
 */
package uk.co.brivilor.Brivilor.Search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.ResourceTypeFilter.ResourceTypeFilter;
import uk.co.brivilor.Brivilor.Search.SearchAreaFilter.SearchAreaFilter;

public class SearchControllerMenu extends Fragment {

    private ListView listView;
    private BrivilorSearchController controller;
    /**
     * Backs listAdapter; setupArrayCount rewrites it in place, so the adapter keeps the same list.
     */
    private ArrayList<String> filters = new ArrayList<>();
    private ArrayAdapter<String> listAdapter;
    private View view;
    private Button clearFiltersButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_filters, viewGroup, false);

        listView = view.findViewById(R.id.listViewFilters);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // This assumes the fragment in R.id.content is a BrivilorSearchController. Every method here
        // reads filter state from it.
        this.controller = (BrivilorSearchController) fragmentManager.findFragmentById(R.id.content);
        clearFiltersButton = view.findViewById(R.id.clearFiltersButton);

        listAdapter = new ArrayAdapter<String>(this.getActivity(), R.layout.filter_textview_layout, filters);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        // These run after controller and listAdapter are assigned, since all three read them.
        setupArrayCount();
        setupListeners();
        setupClearFiltersButton();

        return view;
    }

    @Override
    public void onResume() {
        // Recomputes counts and button visibility each time the fragment resumes, covering filter
        // changes made while it was off screen.
        setupClearFiltersButton();
        setupArrayCount();
        super.onResume();
    }

    public void setupArrayCount() {

        // Cleared first so repeated calls keep exactly two rows, in the order setupListeners
        // relies on. With two resource types checked and no areas, the rows read "Resource Types
        // (2)" and "Search Areas (0)".
        filters.clear();
        filters.add("Resource Types (" + numberOfCheckedFiltersFrom(controller.checkedResourceTypeFilters) + ")");
        filters.add("Search Areas (" + numberOfCheckedFiltersFrom(controller.checkedSearchAreaFilters) + ")");
        listAdapter.notifyDataSetChanged();

    }

    /**
     * Counts the entries whose value is true; an empty map gives 0.
     */
    public int numberOfCheckedFiltersFrom(Map<String, Boolean> mapToSearch) {
        int checkedFilters = 0;
        Collection<Boolean> checkValues = mapToSearch.values();
        for (boolean aBoolean : checkValues) {
            if (aBoolean) {
                checkedFilters++;
            }
        }
        return checkedFilters;
    }

    public void setupListeners() {

        clearFiltersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties both selection lists and both checked maps, then reruns the search with
                // adjustSearchWithFiltersFromUserHistory(false); the row counts and the button are
                // refreshed last so they read the emptied state.
                controller.shouldShowSearchIndicator(true);
                controller.resourceTypeArray.clear();
                controller.searchAreaArray.clear();
                controller.checkedResourceTypeFilters.clear();
                controller.checkedSearchAreaFilters.clear();
                controller.adjustSearchWithFiltersFromUserHistory(false);
                setupArrayCount();
                setupClearFiltersButton();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (position == 0) {       // Resource Type Filter
                    setMenuFragment(ResourceTypeFilter.class);
                } else if (position == 1 ) {         // Search Area Filter
                    setMenuFragment(SearchAreaFilter.class);
                }
            }
        });

    }

    public void setupClearFiltersButton() {

        // Shown only while a resource type or search area selection is held; it follows these
        // lists, not the checked maps counted in the row labels.
        if (controller.searchAreaArray.size() > 0 || controller.resourceTypeArray.size() > 0) {

            clearFiltersButton.setVisibility(View.VISIBLE);

        } else {

            clearFiltersButton.setVisibility(View.GONE);

        }

    }

    // Replaces the menu content with a new instance of the given fragment class
    public void setMenuFragment(Class fragmentClass) {

        // newInstance needs a public no-argument constructor on the class passed in.
        Fragment fragment = null;

        try {

            fragment = (Fragment) fragmentClass.newInstance();

        } catch (Exception e) {



        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.menuContent, fragment);
        // commit schedules the replace rather than running it at once, and no back-stack entry is
        // added by this transaction.
        transaction.commit();

    }


}
