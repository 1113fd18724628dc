/*
 * Binds search areas to checkbox cards in a RecyclerView and toggles a selection when a card is
 * tapped. Each tap flips the name-keyed checkedStatus map, converts the display name to its value
 * name and toggles that value in the controller's searchAreaArray. It then asks the controller to
 * rerun the search. checkedStatus is normally the controller's own map, set by the fragment, so
 * the row state and the controller's list change together.
 */
package uk.co.brivilor.Brivilor.Search.SearchAreaFilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.SearchArea;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;

public class SearchAreasAdapter extends RecyclerView.Adapter<SearchAreasAdapter.SearchAreasHolder> {

private static final String TAG                                 = "SearchAreasAdapter";

/**
 * Only this adapter instance uses it; the selection the controller sees is held in
 * searchAreaArray.
 */
private ArrayList<String> selectedSearchAreas                   = new ArrayList<>();

public Map<String,Boolean> checkedStatus                        = new HashMap<>();
public ArrayList<SearchArea> searchAreasArray;
private FragmentManager locator;
private BrivilorSearchController controller;

public SearchAreasAdapter(ArrayList<SearchArea> searchAreasArray,FragmentManager locator) {

   this.locator = locator;
   // Like the fragment, this finds the controller as the fragment in R.id.content.
   this.controller = (BrivilorSearchController) this.locator.findFragmentById(R.id.content);
   this.searchAreasArray = searchAreasArray;
}

/**
 * Holds the views of a search area card.
 */
public class SearchAreasHolder extends RecyclerView.ViewHolder {

   TextView searchArea;
   CheckBox searchAreaCheckbox;
   RelativeLayout searchAreaContainer;

   public SearchAreasHolder(View itemView) {
       super(itemView);

       searchArea = itemView.findViewById(R.id.searchAreaTextView);
       searchAreaCheckbox = itemView.findViewById(R.id.searchAreaCheckBox);
       searchAreaContainer = itemView.findViewById(R.id.searchAreaContainer);
       // Every card starts with its box hidden, and binding shows it only for checked areas.
       searchAreaCheckbox.setVisibility(View.INVISIBLE);
   }
}

@Override
public SearchAreasHolder onCreateViewHolder(ViewGroup parent, int viewType) {
   View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_areas_card,parent,false);
   return new SearchAreasHolder(view);
}

@Override
public void onBindViewHolder(final SearchAreasHolder holder, int position) {
   final SearchArea searchArea = searchAreasArray.get(position);
   holder.searchArea.setText(searchArea.getName());

   // A name with no entry leaves the box as the holder already has it.
   if (checkedStatus.get(holder.searchArea.getText().toString()) != null) {
       if (checkedStatus.get(holder.searchArea.getText().toString())) {
           holder.searchAreaCheckbox.setChecked(true);
           holder.searchAreaCheckbox.setVisibility(View.VISIBLE);
       } else {
           holder.searchAreaCheckbox.setVisibility(View.INVISIBLE);
           holder.searchAreaCheckbox.setChecked(false);
       }
   } holder.searchAreaContainer.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
           String searchAreaName = holder.searchArea.getText().toString();
           // This is null when no area matches the displayed name.
           String searchAreaValueName = returnedSearchTerm(searchAreaName);

           // checkedStatus outlives this adapter, so the branch follows what the row shows,
           // including choices made before refreshSearchAreas built this adapter.
           if (!Boolean.TRUE.equals(checkedStatus.get(searchAreaName))) {
               selectedSearchAreas.add(searchAreaValueName);
               holder.searchAreaCheckbox.setVisibility(View.VISIBLE);
               holder.searchAreaCheckbox.setChecked(true);
               checkedStatus.put(searchAreaName,true);
           } else {
               selectedSearchAreas.remove(searchAreaValueName);
               holder.searchAreaCheckbox.setVisibility(View.INVISIBLE);
               holder.searchAreaCheckbox.setChecked(false);
               checkedStatus.put(searchAreaName,false);
           } validateElement(searchAreaValueName);

          controller.adjustSearchWithFiltersFromUserHistory(false);
          controller.shouldShowSearchIndicator(true);
          Config.showDebug(TAG, "onClick: Search Area Selected == " + searchArea.getValueName());

       }
   });
}

/**
 * This toggles membership: a value in the list is removed and a value not in it is added. For
 * example, with [a], toggling "a" gives [] and toggling "b" gives [a, b].
 */
public void validateElement(String searchArea)  {
   if (controller.searchAreaArray.contains(searchArea)) {
       controller.searchAreaArray.remove(searchArea);
   }
   else {
       controller.searchAreaArray.add(searchArea);
   }
}

@Override
public int getItemCount() {
   return searchAreasArray.size();
}

/**
 * This is a linear scan that returns the first case-insensitive name match's value name, or null
 * if the list is empty or nothing matches.
 */
public String returnedSearchTerm (String searchAreaName) {

   String searchTermConverted = null;
   if (searchAreasArray != null && !searchAreasArray.isEmpty()) {
       for (SearchArea area : this.searchAreasArray) {
           if (area.getName().equalsIgnoreCase(searchAreaName)) {
               searchTermConverted = area.getValueName();
               break;
           }
       }
   } return searchTermConverted;
}
}
