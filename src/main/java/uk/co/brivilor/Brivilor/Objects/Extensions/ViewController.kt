/*
 * Values setCurrentView picks between to choose row lists and strip colour.
 */
package uk.co.brivilor.Brivilor.Objects.Extensions

enum class ViewController {
    Home,
    NewForYou,
    Browse,
    Downloads,
    SavedForLater,
    UserHistory,
    RecommendedResources,
    Search
}
