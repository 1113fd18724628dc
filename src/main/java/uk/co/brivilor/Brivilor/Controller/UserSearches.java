/*
 * Stores the user's past searches in the greenDAO store and looks them up by base search term.
 * Synchronous lookups scan the prepared query's rows on the calling thread. Asynchronous ones pass
 * an Object array to the inherited fetch, which later hands it to sortFetchResult; element 0 is
 * the single-item flag and element 1 the search term. Terms are compared ignoring case, and rows
 * without a base term never match a lookup.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.List;

import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.UserSearch;

public class UserSearches extends DaoSessionManager {

    private Query<UserSearch> userSearchQuery;

    public UserSearches() {
        userSearchQuery = getUserSearchQuery();
    }


    //------------------------------------------------------------------------
    //region Public Methods

    //region Fetching
    public boolean exist(String userSearchTerm) {
        // Uses the synchronous lookup, since the asynchronous form always returns null.
        return userSearch(userSearchTerm, true) != null;
    }


    public void userSearches() {
        Object [] objects = new Object[]{false};          //setup objects for sort function

        fetch(DaoQueryName.userSearchQuery, objects);
    }

    /**
     * With synchronous true, returns the first row whose base term equals userSearchTerm ignoring
     * case, so "Budget" finds a saved "budget". With false it only starts a fetch and returns
     * null.
     */
    public UserSearch userSearch(String userSearchTerm, boolean synchronous) {

        if (synchronous) {
            List<UserSearch> userSearches = userSearchQuery.forCurrentThread().list();

            for (int i = 0; i < userSearches.size(); i ++) {

                // The null check comes first, because calling equalsIgnoreCase on a null term
                // would throw.
                if (userSearches.get(i).getBaseSearchTerm() != null && userSearches.get(i).getBaseSearchTerm().equalsIgnoreCase(userSearchTerm)) {
                    return userSearches.get(i);
                }
            }
        } else {
            Object [] objects = new Object[]{true, userSearchTerm};
            fetch(DaoQueryName.userSearchQuery, objects);
        }
        return null;
    }

    /**
     * A false flag returns every row as an array in query order, including rows without a term. A
     * true flag returns the first term match, or null.
     */
    public Object sortFetchResult(List<UserSearch> result, Object [] objects) {
        UserSearch [] userSearches;

        boolean singleItem = (boolean) objects[0];

        if (!singleItem) {
            userSearches = new UserSearch[result.size()];
            for (int i = 0; i < result.size(); i ++) {

                userSearches[i] = result.get(i);
            }

            return userSearches;
        } else {
            String userSearchId = (String) objects[1];

            for (int i = 0; i < result.size(); i ++) {

                if (result.get(i).getBaseSearchTerm() != null) {
                    if (result.get(i).getBaseSearchTerm().equalsIgnoreCase(userSearchId)) {
                        return result.get(i);
                    }
                }
            }
        }

        return null;
    }
    //endregion

    //region Writing
    public void save(UserSearch userSearch) {
        getUserSearchDao().save(userSearch);
    }

    public void deleteAll() {

        getUserSearchDao().deleteAll();
    }

    /**
     * greenDAO deletes by the entity's key, so item needs the key it was stored under.
     */
    public void deleteItem(UserSearch item) {
        getUserSearchDao().delete(item);
    }

    //endregion

    //endregion
    //------------------------------------------------------------------------
}
