/*
 * Holds home-screen state for the UI: a LiveData list of cards, a saved-resource message and a
 * first name, plus calls that start a card fetch and log an analytics event.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uk.co.brivilor.Brivilor.Controller.Cards
import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Card

class HomeViewModel : ViewModel() {

    var cardArray :MutableLiveData<List<Card>> = MutableLiveData()

    val resourceSavedMessage = "Saved!\nWe've saved the resource for you.\nTake a look at the 'Saved For Later' tab to find the resource."

    var firstname = ""

    /**
     * Only starts the fetch on a new Cards instance; this method does not itself assign cardArray.
     */
    fun retrieveCardData(){
        Cards().homeCardsFromAPI(true)
    }

    fun logFirebaseEvent(analyticsFirebase: AnalyticsFirebase){
        analyticsFirebase.homeViewed()
    }

}
