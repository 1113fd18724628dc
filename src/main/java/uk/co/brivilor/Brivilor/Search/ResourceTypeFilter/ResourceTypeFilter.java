package uk.co.brivilor.Brivilor.Search.ResourceTypeFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceType;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;

/**
 * Shows a fixed, sectioned list of resource type names. Tapping one toggles its id in the search
 * controller's resourceTypeArray and its name in checkedResourceTypeFilters.
 */
public class ResourceTypeFilter extends ListFragment {

private static final String TAG                                 = "ResourceTypeFilter";

private ArrayList<String> selectedResourceTypes                 = new ArrayList<>();

private BrivilorSearchController controller;

private ArrayList<ResourceType> resourceTypes                   = new ArrayList<>();

private ResourceTypeAdapter resourceTypeAdapter;

public ResourceTypeFilter() {
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
  View v = inflater.inflate(R.layout.fragment_resource_type_filter, container, false);

  // The guard keeps the view being created again from registering twice, which EventBus rejects.
  if (!EventBus.getDefault().isRegistered(this)) {
    EventBus.getDefault().register(this);
  }

  // Assumes the fragment in R.id.content is the search controller; the cast fails otherwise.
  controller = (BrivilorSearchController) getActivity().getSupportFragmentManager().findFragmentById(R.id.content);

  controller.setBackButtonVisible(true);

  // Requests the resource types; they arrive through the event bus.
  TWS tws = new TWS();
  // Until the reply event arrives, resourceTypes stays empty and clicks do not toggle anything.
  tws.resourceTypes();

  return v;
}

@Override
public void onDestroyView() {
  super.onDestroyView();
  EventBus.getDefault().unregister(this);
}

@Override
public void onActivityCreated(Bundle savedInstanceState) {
  super.onActivityCreated(savedInstanceState);

  // Runs after onCreateView, so controller is already set when setupData reads its checked map.
  setupData();
}

@Override
public void onListItemClick(ListView l, View v, int position, long id) {
  // Only handle the selection once the resource types have been received.
  if (resourceTypes != null && !resourceTypes.isEmpty()) {

    // Retrieving the item clicked from the list.
    TextView subject = v.findViewById(R.id.resourceTypeHeader);
    String selectedSubject = "";

    // Unwrapping the object
    if (subject != null) {
      selectedSubject = subject.getText().toString();
    }
    // CheckBox to determine if the resource has been selected or not.
    CheckBox checkbox = v.findViewById(R.id.resourceTypeCheckBox);

    // Getting the ID from the object.
    String typeID = returnedResourceID(selectedSubject);
    // Unwrapping the checkbox object if it is not null.
    if (checkbox != null ) {

      // The controller's checked map outlives this fragment, so the branch follows what the row
      // shows, including choices made in an earlier visit.
      if (!Boolean.TRUE.equals(controller.checkedResourceTypeFilters.get(selectedSubject))) {
        selectedResourceTypes.add(typeID);
        checkbox.setVisibility(View.VISIBLE);
        checkbox.setChecked(true);
        controller.checkedResourceTypeFilters.put(selectedSubject,true);
      } else {
        selectedResourceTypes.remove(typeID);
        checkbox.setVisibility(View.INVISIBLE);
        checkbox.setChecked(false);
        controller.checkedResourceTypeFilters.put(selectedSubject,false);
      }

      // Flips the id in the controller list on every click, in step with the checked map.
      validateElement(typeID);
    } Config.showDebug(TAG, "onListItemClick: Selected Resource Count == " + selectedResourceTypes.size());
  } controller.adjustSearchWithFiltersFromUserHistory(false);
    // This call and the search adjustment above it run on every click, even before the resource
    // types have arrived.
    controller.shouldShowSearchIndicator(true);
    super.onListItemClick(l, v, position, id);
}

/**
 * Method called from the main thread that sets up the list view data.
 */
public void setupData() {

  // This local map hides the resourceTypes field inside this method.
  Map<String,String[]> resourceTypes = resourceTypeData();

  resourceTypeAdapter = new ResourceTypeAdapter(getActivity());
  Set<String> sectionHeaders = resourceTypes.keySet();
  // HashMap key order is unspecified, so the headers are sorted to get a fixed alphabetical order.
  ArrayList<String> sectionArray = new ArrayList<>(sectionHeaders);
  // Alphabetising the section headers.
  Collections.sort(sectionArray);

  for (String sectionHeader : sectionArray) {

    // Adding section header to the adapter.
    resourceTypeAdapter.addSectionHeaderItem(sectionHeader);
    // Retrieving the associated array list of subjects.
    String[] assocResourceTypes = resourceTypes.get(sectionHeader);
    // Alphabetising the subject list within the section.
    Arrays.sort(assocResourceTypes);
    // Adding the subject to the adapter.
    for (int i = 0; i < assocResourceTypes.length; i++) {
      // Items are added straight after their header so that each header's recorded index stays
      // correct.
      resourceTypeAdapter.addItem(assocResourceTypes[i]);
      // As the search controller now persists if we have already done a check don't override it.
      if (controller.checkedResourceTypeFilters.get(assocResourceTypes[i]) == null) {
        controller.checkedResourceTypeFilters.put(assocResourceTypes[i],false);
      }
    }
  } resourceTypeAdapter.checkedStatus = controller.checkedResourceTypeFilters;

  // The adapter shares the controller's map object, so writes from clicks show up on the next
  // getView.
  setListAdapter(resourceTypeAdapter);
}

/**
 * Returns (from hard-coded values) the resource types that can match those with search controller.
 * @return the resource type names keyed by section header
 */
public Map<String,String[]> resourceTypeData() {

  // Maps each section header to its type names. A name resolves to an id only if it matches a
  // received ResourceType name, ignoring case.
  Map<String,String[]> resourceTypes                          = new HashMap<>();

  String[] planningResources                                  = {"Topic Planning","Home Learning", "Starters And Plenaries", "Assemblies", "Curriculum Overviews", "Lesson Plans", "Lesson Plan Templates", "SLT"};
  String[] assessmentResources                                = {"Assessment Resources","Practice Papers","Tracking Documents"};
  String[] activityResources                                  = {"Activity Packs","Discovery Sacks", "Display Packs", "Story Sacks", "Lapbook Creation Packs", "Reading Resources"};
  String[] lessonTeachingResources                            = {"Lesson Teaching Packs"};
  String[] activitySheetsWritingFrames                        = {"Acrostic And Shape Poetry Templates", "Comprehension Activities", "Page Borders", "Activity Sheets And Booklets", "Writing Frames", "Writing Resources"};
  String[] ppfeResources                                      = {"eBooks","Flipcharts", "PowerPoints"};
  String[] visualAidResources                                 = {"Alphabet, Sound And Maths Mats","Alphabet, Number And Sound Strips", "Fact And Reference Sheets And Cards", "Interactive Visual Aids", "Number Lines, Tracks, Strips And Squares", "Word And Vocabulary Mats", "Word Cards And Flash Cards"};
  String[] activitiesGames                                    = {"Activity Sheets", "Activity Mats", "Songs And Rhymes", "Quizzes", "Bingo And Lotto", "Challenge And Question Cards", "Board Games, Jigsaws And Puzzles", "Colouring", "Craft And Recipes", "Loop Cards", "Matching Activities/Snap", "Number Bonds", "Playdough Activities", "Sorting And Ordering Activities", "Wordsearches"};
  String[] classDisplay                                       = {"Banners", "Bunting And Paper Chains", "Cut-Outs", "Display Borders", "Display Lettering", "Display Numbers", "Labels", "Signs And Posters", "Small World Backgrounds", "Role Play Resources"};
  String[] classManagement                                    = {"Calendars And Visual Timetables", "Certificates", "Rewards And Gifts", "Self Registration", "Target Sheets And Reward Charts", "Teacher Organisation", "SEN"};
  String[] adultGuidance                                      = {"Top Tips", "All Guidance"};
  String[] brivilorGo                                           = {"Go Respond Activity Sheets", "Hotspots", "Code Hunter"};

  resourceTypes.put("Planning",planningResources);
  resourceTypes.put("Assessment",assessmentResources);
  resourceTypes.put("Resource Packs",activityResources);
  // This name is both a header and its only item. Header detection is by index, so the item row
  // still gets a checkbox.
  resourceTypes.put("Lesson Teaching Packs",lessonTeachingResources);
  resourceTypes.put("Activity Sheets, Writing Frames And Templates",activitySheetsWritingFrames);
  resourceTypes.put("PowerPoints, Flipcharts And eBooks",ppfeResources);
  resourceTypes.put("Visual Aids",visualAidResources);
  resourceTypes.put("Activities And Games",activitiesGames);
  resourceTypes.put("Display",classDisplay);
  resourceTypes.put("Class Management",classManagement);
  resourceTypes.put("Adult Guidance",adultGuidance);
  resourceTypes.put("Brivilor Go", brivilorGo);

  return resourceTypes;
}



/**
 * Linear search ignoring case; the first match wins. Returns null if the types have not arrived or
 * no name matches.
 */
public String returnedResourceID (String resourceType) {

  String resourceID = null;
  if (resourceTypes != null && !resourceTypes.isEmpty()) {

    for (ResourceType type : this.resourceTypes) {
      if (type.getName().equalsIgnoreCase(resourceType)) {
        resourceID = String.valueOf(type.getId());
        break;
      }
    }
  } return resourceID;
}

/**
 * Toggles the id: it is removed if present, otherwise added.
 */
public void validateElement(String typeID)  {
  if (controller.resourceTypeArray.contains(typeID)) {
    controller.resourceTypeArray.remove(typeID);
  }
  else {
    controller.resourceTypeArray.add(typeID);
  }
}

// *****************************************************************************
// MARK: - Event Bus
// *****************************************************************************

@Subscribe
public void onEvent(NotificationEvent event) {

  // Only resourceTypesReceived events are handled, and a null payload keeps the previous list.
  if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.resourceTypesReceived.getName())) {
    if (event.object != null) {
      // Replacing the list does not rebuild the view; it only enables click handling and id
      // lookup.
      this.resourceTypes = (ArrayList) event.object;
    }
  }
}
}
