@file:JvmName("InfiniteScrollControllerKt")

package uk.co.brivilor.Brivilor.Objects.Extensions

/**
 * Variables for Saved For Later //
 */
var folderID = 0
/**
 * The paging state is top-level and process-wide, not per controller.
 */
var newOffset = 0
var totalAmountOfResources = 0
/**************************************** End Variables *******************************************************/


/**
 * Variables for Search API //
 */
var totalPagesToFetch = 0
/**
 * Set to FETCHING_DATA_FROM_SERVER on each request. It is reset only through fetchedPagesEqual.
 */
var currentFetchingStatus: DataStatus = DataStatus.ALLOW_LOADING
var isInitialAPICall = true //Track if the API is being called for the first time
var currentPageToFetch = 1 //First page
var limit = 100
var baseSearchTerm = "" //The first searchterm search
var searchAreaArray = arrayListOf<String>()
var resourceTypeArray = arrayListOf<String>()
var isCalledFirstTime = true
/**************************************** End Variables *******************************************************/
