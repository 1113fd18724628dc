/*
 * Loads paged data into a RecyclerView as the user scrolls. A scroll listener calls
 * fetchDataAtPage when the list is near its end. That call sends either a search request or a
 * saved-for-later request through TWS, chosen by calledBy. All paging counters and the status live
 * in package-level variables, so every instance shares them. Once a fetch starts, the status stays
 * FETCHING_DATA_FROM_SERVER until fetchedPagesEqual runs (directly or through getStatusText). That
 * call sets the status back to ALLOW_LOADING or to ALL_DATA_FETCHED. Callers report results with
 * calculateTotalPages and incrementCurrentPage.
 */
package uk.co.brivilor.Brivilor.Objects.Extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import uk.co.brivilor.Brivilor.HelperClasses.Config
import uk.co.brivilor.Brivilor.Model.TWS

class InfiniteScrollController(
        val recyclerView: RecyclerView,
        val calledBy: String) {

    val TAG = "InfiniteScrollControl"

    /**
     * The listener checks the adapter and layout manager of the view passed in here, not the
     * constructor's recyclerView.
     */
    fun addScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With no items there is no position to compare, so nothing is loaded.
                if (recyclerView.adapter?.itemCount != 0) {
                    // The layout manager must be a LinearLayoutManager or the cast throws. A
                    // result of -1 means no item is fully visible.
                    val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    if (lastVisibleItemPosition != -1) {
                        // Fires once the last fully visible position is 25 or fewer from the
                        // end, e.g. 75 or later of 100 items, so a fling past 75 still loads.
                        if (lastVisibleItemPosition >= recyclerView.adapter!!.itemCount - 25) {
                            // Only ALLOW_LOADING starts a request. Repeated scroll events while a
                            // fetch is running are ignored, so no duplicate calls are sent.
                            when (currentFetchingStatus) {
                                DataStatus.ALLOW_LOADING -> {
                                    fetchDataAtPage()
                                }
                                DataStatus.FETCHING_DATA_FROM_SERVER -> {

                                }
                                DataStatus.ALL_DATA_FETCHED -> {

                                }
                            }
                        }
                    }
                }
            }

        })
    }

    fun fetchDataAtPage() {
        initialCallCheck()
        if (calledBy == "SavedForLater") {
            // Offset grows by limit while it has not passed the total. For example, with a total
            // of 250 it goes 0, 100, 200, 300, then stays at 300 because 300 > 250.
            if (!isCalledFirstTime) { //Only increase the offset if it is not the first time fetching
                if (newOffset <= totalAmountOfResources) {
                    newOffset += limit
                }
            } else {
                //If the first time, ensure that we scroll back up
                recyclerView.scrollToPosition(0)
                isCalledFirstTime = false
            }
        }
        if (calledBy == "BrivilorSearchController") {
            // Search pages by page number. Saved-for-later pages by item offset.
            TWS().searchResourceBy(baseSearchTerm, limit, currentPageToFetch, searchAreaArray, resourceTypeArray)
        } else if (calledBy == "SavedForLater") {
            TWS().savedForLater(folderID, limit, newOffset, isInitialAPICall)
        }
        // The status is set after the request call, which blocks the listener until
        // fetchedPagesEqual runs.
        setCurrentFetchingStatus()
        Config.showDebug(TAG, "fetchDataAtPage: SEARCH Infinite Scroll Fetching Data At Page == $currentPageToFetch")
    }

    fun setCurrentFetchingStatus() {
            currentFetchingStatus = DataStatus.FETCHING_DATA_FROM_SERVER
    }

    fun initialCallCheck() {
        // Check if API is being called for first time or the current page is the first page and if it
        // is then reset everything
        if (isInitialAPICall || currentPageToFetch == 1) {
            isInitialAPICall = false
            currentPageToFetch = 1
            totalPagesToFetch = 0
        }
    }

    /**
     * Calling this also changes currentFetchingStatus, through fetchedPagesEqual.
     */
    fun getStatusText(countOfTotalResources: Int): String {
        if (countOfTotalResources == 0) {
            return "No Resources Found To Be Downloaded"
        } else {
            if (fetchedPagesEqual()) {
                return "All $countOfTotalResources Have Been Downloaded"
            } else {
                // A total of 0 (not yet calculated) is shown as 1, for example "Fetching Page 1 Of
                // 1".
                return "Fetching Page $currentPageToFetch Of ${if (totalPagesToFetch == 0) totalPagesToFetch + 1 else totalPagesToFetch }"
            }
        }
    }

    /**
     * For example, page 3 of 3 sets ALL_DATA_FETCHED. Page 2 of 3, or page 1 with the total still
     * 0, sets ALLOW_LOADING.
     */
    fun fetchedPagesEqual(): Boolean {
        if (currentPageToFetch == totalPagesToFetch) {
            currentFetchingStatus = DataStatus.ALL_DATA_FETCHED
            return true
        } else {
            currentFetchingStatus = DataStatus.ALLOW_LOADING
            return false
        }
    }

    fun incrementCurrentPage() {
        // Capped at the total, so with 3 pages the counter stops at 3 and fetchedPagesEqual then
        // reports true.
        if (currentPageToFetch < totalPagesToFetch) {
            currentPageToFetch ++
        }
    }

    fun calculateTotalPages(countOfTotalResources: Int) {
        totalAmountOfResources = countOfTotalResources
        // Pages are 100 items each, rounded up, e.g. 250 resources gives 3 pages and 200 gives 2;
        // 0 still counts as 1 page.
        totalPagesToFetch = ((countOfTotalResources - 1) / 100) + 1
        // Every recount of the total scrolls the list back to the top.
        recyclerView.scrollToPosition(0)
        Config.showDebug(TAG, "calculateTotalPages: SEARCH Total Number Of Pages To Fetch == $totalPagesToFetch")
    }

    fun currentPageToFetch(): Int {
        return currentPageToFetch
    }

    fun totalPagesToFetch(): Int {
        return totalPagesToFetch
    }

    fun updateSearchInfo(searchterm: String, sAreaArray: ArrayList<String>,
                         resourcetypeArray: ArrayList<String>, isInitial: Boolean) {
        baseSearchTerm = searchterm
        searchAreaArray = sAreaArray
        resourceTypeArray = resourcetypeArray
        isInitialAPICall = isInitial
    }

    /**
     * The next saved-for-later fetch will then take the first-time path: scroll to the top and
     * send offset 0.
     */
    fun resetOffset() {
        newOffset = 0
        currentPageToFetch = 1
        isCalledFirstTime = true
    }

    fun updateSavedForLaterInfo(isInitial: Boolean) {
        isInitialAPICall = isInitial
    }

    /**
     * Read by the next saved-for-later request.
     */
    fun setFolderID(id: Int) {
        folderID = id
    }

}
