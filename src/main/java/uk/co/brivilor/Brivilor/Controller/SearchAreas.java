/*
 * Reads search areas from the local greenDAO store, refreshes them from the remote service through
 * TWS, and saves or clears them. Synchronous lookups scan the prepared query's rows on the calling
 * thread. Asynchronous ones pass an Object array to the inherited fetch, which later hands it back
 * to sortFetchResult; element 0 says whether one item is wanted and element 1 carries the area id.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.List;

import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.SearchArea;

public class SearchAreas extends DaoSessionManager {

    private Query<SearchArea> searchAreaQuery;

    public SearchAreas() {
        searchAreaQuery = getSearchAreaQuery();
    }


    //------------------------------------------------------------------------
    //region Public Methods

    //region Fetching
    public boolean exist(String searchAreaId) {
        // Always uses the synchronous lookup, because the asynchronous form returns null
        // regardless of what is stored.
        return searchArea(searchAreaId, true) != null;
    }


    public void searchAreas() {
        Object [] objects = new Object[]{false};          //setup objects for sort function

        fetch(DaoQueryName.searchAreaQuery, objects);
    }

    /**
     * Ids are compared ignoring case, so "north" matches a stored "NORTH". With synchronous false
     * the call only starts a fetch and returns null.
     */
    public SearchArea searchArea(String searchAreaId, boolean synchronous) {

        if (synchronous) {
            List<SearchArea> searchAreas = searchAreaQuery.forCurrentThread().list();

            for (int i = 0; i < searchAreas.size(); i ++) {

                if (searchAreas.get(i).getId().equalsIgnoreCase(searchAreaId)) {
                    return searchAreas.get(i);
                }
            }
        } else {
            Object [] objects = new Object[]{true, searchAreaId};
            fetch(DaoQueryName.searchAreaQuery, objects);
        }
        return null;
    }

    /**
     * A false flag copies every row into an array in query order. A true flag returns the first
     * row whose id equals objects[1] ignoring case, or null.
     */
    public Object sortFetchResult(List<SearchArea> result, Object [] objects) {
        SearchArea [] searchAreas;

        boolean singleItem = (boolean) objects[0];

        if (!singleItem) {
            searchAreas = new SearchArea[result.size()];
            for (int i = 0; i < result.size(); i ++) {

                searchAreas[i] = result.get(i);
            }

            return searchAreas;
        } else {
            String searchAreaId = (String) objects[1];

            for (int i = 0; i < result.size(); i ++) {

                if (result.get(i).getId().equalsIgnoreCase(searchAreaId)) {
                    return result.get(i);
                }
            }
        }
        return null;
    }
    //endregion

    //region API Methods
    public void searchAreasFromAPI() {
        new TWS().searchAreas();
    }
    //endregion

    //region Writing
    public void save(SearchArea searchArea) {
        getSearchAreaDao().save(searchArea);
    }

    /**
     * Removes every stored search area in one call, so exist returns false for any id until new
     * areas are saved.
     */
    public void deleteAll() {
        getSearchAreaDao().deleteAll();
    }
    //endregion

    //endregion
    //------------------------------------------------------------------------
}
