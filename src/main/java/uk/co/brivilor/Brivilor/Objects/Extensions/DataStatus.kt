/*
 * Defines the three loading states that gate when the scroll listener requests more data.
 */
package uk.co.brivilor.Brivilor.Objects.Extensions

enum class DataStatus {
    FETCHING_DATA_FROM_SERVER,
    ALLOW_LOADING,
    ALL_DATA_FETCHED
}
