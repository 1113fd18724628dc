/*
 * Screen listing the user's past search terms and letting a left swipe delete one. On view
 * creation it registers with EventBus, shows a loading indicator and calls UserSearches to fetch
 * searches; the list is filled only when a userSearchesFromDB notification reaches onEvent, which
 * sorts it, caps it at 20 and rebuilds the adapter. The lifecycle callbacks rebuild the adapter
 * and attach the swipe helper again whenever the list already holds items. The search controller
 * fragment in R.id.content, when present, is kept so that emptying the list can clear its user
 * search data.
 */
package uk.co.brivilor.Brivilor.Search.UserHistory;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.UserSearches;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.UserSearch;
import uk.co.brivilor.Brivilor.Objects.Extensions.SwipeToDeleteCallback;
import uk.co.brivilor.Brivilor.Objects.Extensions.UserSearchComparator;
import uk.co.brivilor.Brivilor.Objects.Extensions.UserSearchDateComparator;
import uk.co.brivilor.Brivilor.Objects.Extensions.ViewController;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;
import uk.co.brivilor.Brivilor.Toast.Toasty;

public class UserHistoryVC extends Fragment {

    private final static String TAG = "UserHistoryVC";

    private View rootView;
    private RecyclerView recyclerViewUserHistory;
    private BrivilorSearchController controller;

    /**
     * Replaced, not edited in place, by onEvent; setupData has to run after that so the adapter
     * reads the new list.
     */
    private ArrayList<UserSearch> userSearchHistory = new ArrayList<>();

    private UserSearches userSearchManager = new UserSearches();
    private LinearLayoutManager linearLayoutManager;
    private UserHistoryAdapter userHistoryAdapter;
    private SwipeToDeleteCallback swipeHandler;
    private ItemTouchHelper itemTouchHelper;
    private UserSearch itemClicked;
    private RelativeLayout loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // onCreateView runs each time the view is made again, but unregistering happens only in
        // onDetach, and EventBus rejects a second registration of the same subscriber, hence the
        // check.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_user_history, container, false);

        // Only set when the content fragment is a BrivilorSearchController; otherwise controller
        // stays null and the swipe handler skips it.
        if(getActivity().getSupportFragmentManager().findFragmentById(R.id.content) instanceof BrivilorSearchController) {

            controller = (BrivilorSearchController)getActivity().getSupportFragmentManager().findFragmentById(R.id.content);
            controller.setBackButtonVisible(true);
        }

        loadingView = rootView.findViewById(R.id.fetchingIndicatorView);
        loadingView.setVisibility(View.VISIBLE);

        userSearchManager.userSearches();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Before the first notification arrives the list is empty, so nothing is built here and
        // the loading indicator stays visible.
        if(!userSearchHistory.isEmpty()) {
            setupData();
            setupListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each return to the screen, giving the list view a fresh adapter over the current
        // list.
        if(!userSearchHistory.isEmpty()) {
            setupData();
            setupListener();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(!userSearchHistory.isEmpty()) {
            setupData();
            setupListener();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setupData() {

        // Each call builds a new adapter and layout manager over the current userSearchHistory.
        // The adapter looks up the content fragment when it is constructed, so the lookup reflects
        // the fragment present at this call.
        userHistoryAdapter = null;

        recyclerViewUserHistory = rootView.findViewById(R.id.userHistoryRecyclerView);
        // The divider is this list's first decoration (the swipe helper's comes after it), so a
        // list that has one already keeps it.
        if (recyclerViewUserHistory.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            recyclerViewUserHistory.addItemDecoration(dividerItemDecoration);
        }

        userHistoryAdapter = new UserHistoryAdapter(userSearchHistory, recyclerViewUserHistory, getActivity().getSupportFragmentManager());
        recyclerViewUserHistory.setAdapter(userHistoryAdapter);

        linearLayoutManager = new LinearLayoutManager(getActivity());

        recyclerViewUserHistory.setLayoutManager(linearLayoutManager);
        userHistoryAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(NotificationEvent event) {

        // Notifications with any other query name are ignored; names are compared ignoring case.
        if (event.qneName.getQueryName().equalsIgnoreCase(NotificationCentre.QueryName.userSearchesFromDB.getQueryName())) {

            // A null payload leaves the list and the loading indicator as they were.
            if (event.object != null) {

                // The event's payload holds the stored user searches
                UserSearch[] userSearchArray = (UserSearch[]) event.object;

                userSearchHistory = new ArrayList<>(Arrays.asList(userSearchArray));

                // First sort them by date..
                Collections.sort(userSearchHistory, new UserSearchDateComparator());

                // Ensure no more than the first 20 search terms are used..
                if(userSearchHistory.size() >= 20) {
                    // For example, 25 searches keep the first 20 in date order, and exactly 20 are
                    // copied unchanged; fewer than 20 skip this block.
                    ArrayList<UserSearch> userHistory = new ArrayList<>();

                    for (int i = 0; i < 20; i++) {
                        userHistory.add(userSearchHistory.get(i));
                    }

                    userSearchHistory = userHistory;
                }

                // Then sort them for display using the user search comparator...
                Collections.sort(userSearchHistory, new UserSearchComparator());

                // setupData runs before setupListener because the swipe helper attaches to the
                // list view that setupData looks up.
                setupData();

                setupListener();

                userHistoryAdapter.notifyItemRangeChanged(0, userSearchHistory.size());
                userHistoryAdapter.notifyDataSetChanged();

                // Hidden only here, so it stays visible until a notification with a non-null
                // payload arrives.
                loadingView.setVisibility(View.INVISIBLE);

            }
        }
    }

    public void setupListener() {
        // Built only once, so setupData and setupListener can run on every resume without
        // attaching another ItemTouchHelper; the one helper follows a list view made again.
        if(swipeHandler == null) {
            swipeHandler = new SwipeToDeleteCallback(getActivity()) {
                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                    // The same position is used to remove the item from the stored list and from
                    // the adapter, keeping the two in step.
                    final int position = viewHolder.getAdapterPosition();
                    itemClicked = userSearchHistory.get(position);

                    // Only left swipes delete; any other direction leaves the item in the list.
                    if (direction == ItemTouchHelper.LEFT) {
                        Config.showDebug(TAG, "onSwiped: Attempting To Delete User History Item" + itemClicked.getBaseSearchTerm());
                        UserSearches userSearchManager = new UserSearches();
                        // Deleted from storage first, then from the shown list below.
                        userSearchManager.deleteItem(itemClicked);

                        userSearchHistory.remove(position);
                        userHistoryAdapter.notifyItemRemoved(position);
                        userHistoryAdapter.notifyItemRangeChanged(position, userSearchHistory.size());
                        userHistoryAdapter.notifyDataSetChanged();

                        // When the last term goes, the controller's user search data is cleared
                        // and hidden, the shared count is reset and a bold success toast is shown.
                        if (userSearchHistory.isEmpty()) {
                            // Controller may be null
                            if (controller != null) {
                                controller.existingUserSearchData.clear();
                                controller.shouldShowUserSearch(false);
                            }

                            // Static, so it is reset even when there is no controller.
                            BrivilorSearchController.countOfUserSearches = 0;

                            Typeface currentTypeface = ResourcesCompat.getFont(getActivity(), R.font.brivilor_bold);
                            Toasty.Config.getInstance().setTextSize(15).apply();
                            Toasty.Config.getInstance().setToastTypeface(currentTypeface).apply();

                            Toasty.success(getActivity(), "All Your Search Terms Have Now Been Deleted.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            };

            itemTouchHelper = new ItemTouchHelper(swipeHandler);

            swipeHandler.setCurrentView(ViewController.UserHistory);
        }
        // Called on every run, even when the helper is reused; ItemTouchHelper returns early when
        // given the view it is already attached to, so repeated calls on one list view add
        // nothing.
        itemTouchHelper.attachToRecyclerView(recyclerViewUserHistory);
    }
}
