/*
 * Shows stored user search terms as rows of a list, each term written with a capital first letter
 * and the rest in lower case. Tapping a row while online hands that row's term to the search
 * controller fragment found in R.id.content and asks it to adjust the search from user history;
 * offline, a snackbar is shown instead. The adapter reads the list it was given directly, so the
 * owning screen must notify it after changing that list.
 */
package uk.co.brivilor.Brivilor.Search.UserHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.UserSearch;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;

class UserHistoryAdapter extends RecyclerView.Adapter<UserHistoryAdapter.UserViewHolder> {

    private static final  String TAG = "UserHistoryAdapter";

    /**
     * Shared with the owning screen rather than copied, so a removal made there changes what this
     * adapter shows once it is notified.
     */
    public ArrayList<UserSearch> userSearchesList;
    private RecyclerView recyclerView;
    private FragmentManager locator;
    private UserSearch userSearchItem;
    private Fragment controller;

    public UserHistoryAdapter(ArrayList<UserSearch> userSearches, @NonNull RecyclerView userHistoryRecyclerView,
                              @NonNull FragmentManager fragmentManager) {
        userSearchesList = userSearches;
        recyclerView = userHistoryRecyclerView;
        locator = fragmentManager;
        // Looked up once, at construction. The click handler casts it to BrivilorSearchController,
        // so that fragment must be in R.id.content when the adapter is built.
        controller = locator.findFragmentById(R.id.content);
    }

    @NonNull
    @Override
    public UserHistoryAdapter.UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_search_history_cell,
                parent,
                false);

        return new UserHistoryAdapter.UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHistoryAdapter.UserViewHolder holder, int position) {

        if(position != RecyclerView.NO_POSITION) {

            userSearchItem = userSearchesList.get(position);

            String text = userSearchItem.getBaseSearchTerm();
            // Needs a term of at least one character; for example "lonDON" becomes "London".
            String textWithFirstLetterUppercase = text.substring(0,1).toUpperCase() + text.substring(1).toLowerCase();

            holder.baseSearchTermHeader.setText(textWithFirstLetterUppercase);

            // A new listener is set on each bind and replaces the one left from the item this row
            // showed before.
            holder.recyclerViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(NetworkUtil.isConnected()) {
                        // Position is read at click time rather than taken from the bind, since
                        // rows above may have been removed after this row was bound.
                        int currentPosition = holder.getAdapterPosition();
                        // A row being removed has no position any more.
                        if (currentPosition == RecyclerView.NO_POSITION) return;
                        userSearchItem = userSearchesList.get(currentPosition);

                        ((BrivilorSearchController)controller).baseSearchTerm = userSearchItem.getBaseSearchTerm();
                        ((BrivilorSearchController)controller).adjustSearchWithFiltersFromUserHistory(true);

                        // Logged after the controller call, so it reports the term that was just
                        // handed over.
                        Config.showDebug(TAG, "onItemClick: Search Term: " + userSearchItem.getBaseSearchTerm()
                                + " with amount of resources found: " + userSearchItem.getCountOfResources());
                    } else {
                        NetworkUtil.showConnectionSnackbar(v, NetworkUtil.SnackbarMessageClass.SEARCH.getMessage());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return userSearchesList == null ? 0 : userSearchesList.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        TextView baseSearchTermHeader;
        /**
         * Every holder points at the same list view the adapter was built with.
         */
        RecyclerView userHistoryRecyclerView;
        RelativeLayout recyclerViewRelativeLayout;

        public UserViewHolder(View viewOfUserHistoryCell) {
            super(viewOfUserHistoryCell);
            baseSearchTermHeader = viewOfUserHistoryCell.findViewById(R.id.userSearchTermHeader);
            userHistoryRecyclerView = recyclerView;
            recyclerViewRelativeLayout = viewOfUserHistoryCell.findViewById(R.id.recyclerViewRelativeLayout);
        }

    }
}
