package uk.co.brivilor.Brivilor.HelperClasses;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Each method builds a fresh Bundle and logs one event. The bundle field only ever holds the
 * parameters of the last event logged.
 */
public class AnalyticsFirebase {


    private Context context;
    private FirebaseAnalytics firebaseAnalytics;
    private Bundle bundle;


    public AnalyticsFirebase(Context context) {
        this.context = context;
        // getInstance returns the app's shared FirebaseAnalytics instance, so all wrappers log to
        // the same place.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    // Log result of 'Login' button being pressed on the login screen
    public void loginSuccess() {
        bundle = new Bundle();
        // Success and failure share the event name "login". Only the "result" value, "success" or
        // "failure", separates them.
        bundle.putString("result", "success");
        firebaseAnalytics.logEvent("login", bundle);
    }

    public void loginFailure() {
        bundle = new Bundle();
        bundle.putString("result", "failure");
        firebaseAnalytics.logEvent("login", bundle);
    }

    // Log search term entered by user
    public void resourcesSearch(String searchTerm) {
        bundle = new Bundle();
        // Both search methods log "search". The "content" value, "resources" or "saved_for_later",
        // tells which list was searched.
        bundle.putString("search_term", searchTerm);
        bundle.putString("content", "resources");
        firebaseAnalytics.logEvent("search", bundle);
    }

    public void saveForLaterSearch(String searchTerm) {
        bundle = new Bundle();
        bundle.putString("search_term", searchTerm);
        bundle.putString("content", "saved_for_later");
        firebaseAnalytics.logEvent("search", bundle);
    }

    // log when user views browse
    public void browsing() {
        bundle = new Bundle();
        // A fixed "Key"="value" pair is sent. These appear events carry nothing per call beyond
        // the event name.
        bundle.putString("Key", "value");
        firebaseAnalytics.logEvent("browse_appear", bundle);
    }

    /**
     * Logs a voice search.
     * @param title the voice searched text.
     */
    public void voiceSearch(String title) {
        bundle = new Bundle();
        // Voice searches use their own event and key, not "search" and "search_term", so they are
        // counted apart from typed searches.
        bundle.putString("VoiceSearched", title);
        firebaseAnalytics.logEvent("voice_searched", bundle);
    }

    // log when user opens the App
    public void appOpened() {
        bundle = new Bundle();
        bundle.putString("Key", "value");
        firebaseAnalytics.logEvent("app_open", bundle);
    }

    // log if user returns to home page (the default page)
    public void homeViewed() {
        bundle = new Bundle();
        bundle.putString("Key", "value");
        firebaseAnalytics.logEvent("home_appear", bundle);
    }

    // log if user selects 'Saved for later' menu item
    public void saveForLaterViewed() {
        bundle = new Bundle();
        bundle.putString("Key", "value");
        firebaseAnalytics.logEvent("save_for_later_appear", bundle);
    }

    // log if 'On this Device' is viewed
    public void onThisDeviceViewed() {
        bundle = new Bundle();
        bundle.putString("Key", "value");
        firebaseAnalytics.logEvent("on_this_device_appear", bundle);
    }

    // log if user selects 'Contact Brivilor' menu item
    public void contactBrivilorViewed() {
        bundle = new Bundle();
        bundle.putString("Key", "value");
        firebaseAnalytics.logEvent("contact_brivilor_appear", bundle);
    }

    // log which resource has been viewed using title
    public void resourceViewed(String resourceViewed) {
        bundle = new Bundle();
        // Parameter keys here are mixed case, unlike the event names. Changing a key logs the data
        // under a new name, separate from what was logged before.
        bundle.putString("Resource_Viewed", resourceViewed);
        firebaseAnalytics.logEvent("resource_appear", bundle);
    }

    // log if a resource which appears in the results in the 'resources' tab(search results or other) has been clicked
    public void clickThroughFromSearch(String resourceClicked) {
        bundle = new Bundle();
        bundle.putString("Clickthrough_From_Search", resourceClicked);
        firebaseAnalytics.logEvent("click_through_from_search", bundle);
    }

    // events when resources are downloaded
    public void download(String resourceDownloaded) {
        bundle = new Bundle();
        bundle.putString("Downloaded", resourceDownloaded);
        firebaseAnalytics.logEvent("download", bundle);
    }

    // events when resources are saved
    public void resourceSaved(String resourceSaved) {
        bundle = new Bundle();
        bundle.putString("Resource_Saved", resourceSaved);
        firebaseAnalytics.logEvent("resource_saved", bundle);
    }

    public void customHomeCardClicked(String homeCard) {
        bundle = new Bundle();
        bundle.putString("Custom_Home_Card_Clicked", homeCard);
        firebaseAnalytics.logEvent("custom_home_card_clicked", bundle);
    }

    public void widgetClicked(String resourceViewed) {
        bundle = new Bundle();
        bundle.putString("Android_Widget_Clicked", resourceViewed);
        firebaseAnalytics.logEvent("android_widget_clicked", bundle);
    }
}
