/*
 * Acts as the single host activity for the tabbed screens, giving its fragment manager to
 * ActiveFragmentManager so that every navigation call (tabs, widgets, push payloads) goes through
 * that class. onCreate registers the activity on EventBus, builds the bottom navigation, starts
 * the first data loads and listens for local network broadcasts. After that, onEvent turns posted
 * NotificationEvents into navigation, file previews or push actions. The static applicationRunning
 * flag and the currentFragment tab id are state that other classes can read.
 * LaunchScreenVC.cameFromWidgetOrPushEvent is written here, and the resource-tab highlight depends
 * on it.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.AppStaticVariableManager;
import uk.co.brivilor.Brivilor.Controller.Cards;
import uk.co.brivilor.Brivilor.Controller.DaoSessionManager;
import uk.co.brivilor.Brivilor.Controller.Folders;
import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Toast.Toasty;

public class DefaultTabVC extends AppCompatActivity {
    private final static String TAG = "DefaultTabVC";
    /**
     * Static, so it is shared across instances: set to 1 in onCreate and onResume, and set to null
     * in onSaveInstanceState and onDestroy.
     */
    public static Integer applicationRunning;
    public BottomNavigationView bottomNavigationView;
    /**
     * Holds a navigation menu item id (R.id.navigation_*), not a menu index.
     */
    public int currentFragment;
    /**
     * Decides which support status event postEvent posts and whether setSupportTitle resets the
     * fourth tab's title.
     */
    private boolean supportAvailable = false;
    private LinearLayout root;
    private AnalyticsFirebase analyticsFirebase;
    /**
     * Kept so that onDestroy can unregister the same receiver instance that onCreate registered.
     */
    private BroadcastReceiver networkReceiver;

    /**
     * Each constant carries a string name and is the key passed to
     * ActiveFragmentManager.pushFragment.
     */
    public enum FragmentClass {
        Home2VC("home_vc"),
        NewForYouVC("newforyou_vc"),
        SavedForLaterVC("savedforlater_vc"),
        MoreVC("more_vc"),
        ResourceVC("resource_vc"),
        DownloadsVC("downloads_vc"),
        ContactUsVC("contact_us_vc"),
        BrivilorCaresVC("brivilorCares_vc"),
        RecommendedResources("recommendedResources_vc"),
        SearchControllerVC("searchController_vc"),
        SearchAreaFilter("search_area_filter"),
        ResourceTypeFilter("resource_type_filter"),
        SearchControllerMenu("search_controller_menu"),
        ReviewVC("review_vc"),
        WebviewVC("webview_vc"),
        FileVC("file_vc");

        private String fragmentName;
        FragmentClass(String fragmentName) {
            this.fragmentName = fragmentName;
        }

        public String getFragmentName() {
            return fragmentName;
        }
    }

    //region APP LIFECYCLE**
    //**************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Config.showDebug(TAG, "onCreate: DefaultTabVC onCreate Called.");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_tab_vc);
        // Must run before setupNavigationView, because selecting the first tab pushes a fragment
        // through this manager.
        ActiveFragmentManager.setFragmentManager(getSupportFragmentManager());

        // EventBus throws if a subscriber registers twice, so this check guards against a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must be assigned before setupNavigationView, which does nothing when this is null.
        bottomNavigationView = findViewById(R.id.navigation);

        setupNavigationView();

        applicationRunning = 1;

        root = findViewById(R.id.container);

        analyticsFirebase = new AnalyticsFirebase(this);
        // Crash collection is turned off while Config.debugMode is set and on otherwise.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!Config.debugMode);

        // The result is only logged; a failed fetch returns early and changes nothing else.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Config.showDebug(TAG, "Fetching FCM registration token failed: " + task.getException());
                            return;
                        }
                        // The token itself is kept out of the log
                        Config.showDebug(TAG, "onSuccess: DefaultTab TOKEN received");
                    }
                });

        // Debug builds also subscribe to a topic, and the completion result is ignored.
        if (Config.debugMode) {
            FirebaseMessaging.getInstance().subscribeToTopic("TwinklDebugging2022")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {}
                    });
        }

        analyticsFirebase.appOpened();

        // Each of the three loads runs only while its init flag is unset, so a recreated activity
        // skips data that already loaded successfully.
        if (!AppStaticVariableManager.isInitFoldsCallSuccess()) {new Folders().foldersFromAPI(true);}
        if (!AppStaticVariableManager.isInitNFYCallSuccess()){new Resources().newForYouFromAPI(true);}
        if (!AppStaticVariableManager.isInitCardsCallSuccess()){new Cards().homeCardsFromAPI(true);}

        // Listens only for this action on the app-local broadcast manager, not for system-wide
        // broadcasts.
        IntentFilter intentFilter = new IntentFilter("uk.co.brivilor.Brivilor.NetworkAvailable");
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra counts as connected, because the default is true.
                boolean isNetworkAvailable = intent.getBooleanExtra("isNetworkAvailable", true);
                String message =
                    isNetworkAvailable
                        ? NetworkUtil.SnackbarMessageClass.CONNECTIONESTABLISHED.getMessage()
                        : NetworkUtil.SnackbarMessageClass.NOCONNECTION.getMessage();
                // The shared flag is updated before the snackbar, so it changes even when root is
                // null and no message is shown.
                NetworkUtil.setConnected(isNetworkAvailable);
                if (root != null) {
                    Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
                }
            }
        }, intentFilter);

        requestPushNotificationsPermission();
    }

// ** *********************************************************
//endregion

    //region Push Notifications
    // ** *************************************************

    private void requestPushNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions skip the
        // request. Request code 1 is passed with the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.POST_NOTIFICATIONS},
                    1);
        }
    }

    // **************************************************
    // endregion

    //region App Lifecycle
    // ** *************************************************
    @Override
    protected void onDestroy() {
        // Cleared before the rest of teardown runs.
        applicationRunning = null;
        super.onDestroy();
        // Both were registered in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Glide's clearMemory must run on the main thread, and onDestroy runs there.
        Glide.get(this).clearMemory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the flag back, since onSaveInstanceState may have cleared it, then asks
        // ActiveFragmentManager to refresh the visible fragment.
        applicationRunning = 1;
        ActiveFragmentManager.refreshCurrentFragment();
    }

    /**
     * The branches are independent ifs, not else-ifs, so every branch whose name matches
     * (case-insensitively) runs for the same event.
     */
    @Subscribe
    public void onEvent(final NotificationEvent ne){
        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.loggedOut.getName())) {
            // Clears the logging-out state in DaoSessionManager once logout has finished.
            DaoSessionManager.setLoggingOut(false);
        }
        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.loggingOut.getName())){
            // Unregisters first so that no later event reaches this activity. If LoginVC is
            // already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the activities above it.
            EventBus.getDefault().unregister(this);
            Intent intent = new Intent(getApplicationContext(), LoginVC.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.previewFile.getName())) {
            // The event's object must be a File (or null); any other type throws
            // ClassCastException on this cast.
            File f = (File) ne.object;

            String sourceName = "";
            if (ne.objects != null) {
                // The source name is the last element of objects, so a non-null objects array must
                // have at least one element. A null or non-String last element leaves the name
                // empty.
                Object sourceNameObject = ne.objects[ne.objects.length - 1];
                if (sourceNameObject != null && (sourceNameObject instanceof String)) {
                    sourceName = (String)sourceNameObject;
                }
            }

            if (f != null) {
                // Checked in order: any name containing "usdz" (for example "model.usdz.zip" too),
                // then a source name equal to "7", then names ending in "html". Only a file that
                // matches none of these is opened with HelperFunctions.openDocument.
                if (f.getName().contains("usdz")) {
                    Config.showDebug(TAG, "onEvent: USDZ File Detected");
                    Typeface typeface = ResourcesCompat.getFont(this, R.font.brivilor_bold);

                    // Text size and typeface are set in two separate apply calls on the same
                    // config instance before the toast is built.
                    Toasty.Config.getInstance()
                            .setTextSize(15)
                            .apply();

                    Toasty.Config.getInstance()
                            .setToastTypeface(typeface)
                            .apply();

                    Toasty.error(this, "Sorry this resource can only be viewed on IOS Devices!").show();
                } else if (sourceName.equalsIgnoreCase("7")) {
                    showBrivilorGoResourceToasty();
                } else if (f.getName().endsWith("html")) {
                    showBrivilorGoResourceToasty();
                } else {
                    HelperFunctions.openDocument(f, this);
                }
            }

        }

        // Each widget branch sets currentFragment to the matching tab id before pushing, so later
        // highlight logic knows the active tab.
        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.newForYouActivationFromWidget.getName())) {
            Config.showDebug(TAG, "onEvent: Handling New For You Push Launch From Brivilor Widget In TabBarVC");
            analyticsFirebase.widgetClicked("New For You");
            currentFragment = R.id.navigation_newForYou;
            ActiveFragmentManager.pushFragment(FragmentClass.NewForYouVC);
        }

        // Recommended resources are filed under the More tab's id, not under the resources tab.
        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.recommendedResourcesPushNotification.getName())) {
            Config.showDebug(TAG, "onEvent: Handling Recommended Resources Push Notification In TabBarVC");
            analyticsFirebase.widgetClicked("Recommended Resources");
            currentFragment = R.id.navigation_more;
            ActiveFragmentManager.pushFragment(FragmentClass.RecommendedResources);
        }

        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.searchActivationFromWidget.getName())) {
            Config.showDebug(TAG, "onEvent: Handling Search Launch From Brivilor Widget In TabBarVC");
            analyticsFirebase.widgetClicked("Search");
            currentFragment = R.id.navigation_resources;
            ActiveFragmentManager.pushFragment(FragmentClass.SearchControllerVC);
        }

        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.contactActivationFromWidget.getName())) {
            Config.showDebug(TAG, "onEvent: Handling Contact Brivilor Launch From Brivilor Widget In TabBarVC");
            analyticsFirebase.widgetClicked("Contact Brivilor");
            currentFragment = R.id.navigation_brivilorCares;
            // Contact opens a WebviewVC instance built here for a fixed page, under the
            // BrivilorCares tab id.
            WebviewVC webviewVC= WebviewVC.newInstance("https://www.learning-resources.example/contact-us", true);
            ActiveFragmentManager.pushFragment(FragmentClass.WebviewVC, webviewVC);
        }

        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.savedForLaterActivationFromWidget.getName())) {
            Config.showDebug(TAG, "onEvent: Handling Saved For Later Launch From Brivilor Widget In TabBarVC");
            analyticsFirebase.widgetClicked("Saved For Later");
            currentFragment = R.id.navigation_more;
            ActiveFragmentManager.pushFragment(FragmentClass.SavedForLaterVC);
        }

        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.homeActivationFromWidget.getName())) {
            Config.showDebug(TAG, "onEvent: Handling Home Launch From Brivilor Widget In TabBarVC");
            analyticsFirebase.widgetClicked("Home");
            currentFragment = R.id.navigation_home;
            ActiveFragmentManager.pushFragment(FragmentClass.Home2VC);
        }

        // Only logged; no prompt is shown from this branch.
        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.appUpdatePrompt.getName())) {
            Config.showDebug(TAG, "onEvent: Handling App Update Request");
        }

        if (ne.neName.getName().equalsIgnoreCase(NotificationCentre.Name.pushNotificationReceived.getName())) {
            // The payload must be a HashMap<String, String>. The cast is unchecked, so a wrong
            // value type fails only when a value is read.
            HashMap<String, String> dataPayload = (HashMap<String, String>)ne.object;

            String extra_Parameters = dataPayload.get("data_Parameters");
            String function_Type = dataPayload.get("function_Type");

            // A payload without function_Type passes null, and filterActionFunction then throws on
            // trim.
            filterActionFunction(function_Type, extra_Parameters);
        }
    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token, so nothing is hidden.
        if (getCurrentFocus()!=null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cleared whenever state is saved; onResume sets it back to 1.
        if (applicationRunning != null) {
            applicationRunning = null;
        }
    }

    // **************************************************
    // endregion

    //region ZenDeskHelpers
    // ** *************************************************

    public void setupZenDeskNullableSession() {
    }

    public void postEvent() {
        // Both posting the event and the SharedPreferences write run on the UI thread, whichever
        // thread calls postEvent.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (supportAvailable){
                    NotificationEvent ne = new NotificationEvent();
                    ne.neName = NotificationCentre.Name.supportStatusOnline;
                    EventBus.getDefault().post(ne);
                    // The same supportStatus key is written in both branches, true here and false
                    // below.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).
                        edit().putBoolean("supportStatus", supportAvailable).apply();
                } else {
                    NotificationEvent ne = new NotificationEvent();
                    ne.neName = NotificationCentre.Name.supportStatusOffline;
                    EventBus.getDefault().post(ne);
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).
                        edit().putBoolean("supportStatus", supportAvailable).apply();
                }
            }
        });
    }

    public void setSupportTitle(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Index 3 is the fourth tab. Its title is reset only when support is unavailable;
                // otherwise it is left unchanged.
                MenuItem brivilorCares = bottomNavigationView
                    .getMenu().
                    getItem(3);
                if (!supportAvailable){
                    brivilorCares.setTitle("BrivilorCares");
                }
            }
        });
    }

    // **************************************************
    // endregion

    //region Navigation
    // ** ***********************************************
    // region setupNavigationView
    // ** *********************************************
    private void setupNavigationView(){
        if (bottomNavigationView != null) {

            Menu menu = bottomNavigationView.getMenu();

            // Called directly, not through the listener, so the first item's fragment (Home2VC) is
            // pushed before the listener is attached.
            selectFragment(menu.getItem(0));

            bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
              @Override
              public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                selectFragment(menuItem);
                // Returning false tells the navigation view not to mark the tapped item as
                // selected; the highlight is set elsewhere, for example by
                // selectHighlightedBotNav.
                return false;
              }
            });
        }
    }
    // **********************************************
    // endregion

    public void selectHighlightedBotNav(int layoutInt) {
        // Maps a layout resource id to a menu index and a tab id. For example,
        // fragment_my_downloads_vc checks index 4 and sets navigation_more. Unlisted layouts
        // change nothing.
        if (bottomNavigationView != null) {
            MenuItem home = null;
            MenuItem newForYou = null;
            MenuItem resource = null;
            MenuItem contact = null;
            MenuItem more = null;

            Menu menu = bottomNavigationView.getMenu();

            switch (layoutInt) {
                case R.layout.activity_tutorial_one_vc:
                case R.layout.fragment_home2_vc:
                case R.layout.activity_launch_screen_vc:
                case R.layout.activity_login:
                    home = menu.getItem(0);
                    home.setChecked(true);
                    currentFragment = R.id.navigation_home;
                    break;
                case R.layout.fragment_new_for_you_vc:
                    newForYou = menu.getItem(1);
                    newForYou.setChecked(true);
                    currentFragment = R.id.navigation_newForYou;
                    break;
                case R.layout.search_controller_layout:
                case R.layout.fragment_review_vc:
                case R.layout.fragment_resource_vc:
                case R.layout.fragment_webview:
                    // Resource-type screens check index 2 after a widget or push launch and index
                    // 3 otherwise. In both cases currentFragment becomes navigation_resources.
                    if (LaunchScreenVC.cameFromWidgetOrPushEvent){
                        resource = menu.getItem(2);
                        resource.setChecked(true);
                    } else {
                        resource = menu.getItem(3);
                        resource.setChecked(true);
                    }
                    currentFragment = R.id.navigation_resources;
                    break;
                case R.layout.fragment_contact_us_vc:
                case R.layout.fragment_brivilor_support_vc:
                case R.layout.fragment_brivilor_cares_vc:
                case R.layout.fragment_saved_for_later_vc:
                    contact = menu.getItem(3);
                    contact.setChecked(true);
                    currentFragment = R.id.navigation_brivilorCares;
                    break;
                case R.layout.fragment_more_vc:
                case R.layout.fragment_recommended_resources:
                case R.layout.fragment_my_downloads_vc:
                    more = menu.getItem(4);
                    more.setChecked(true);
                    currentFragment = R.id.navigation_more;
                    break;
            }
        }
    }

    public void selectFragment(MenuItem item) {
        // Maps a tapped tab id to its fragment; an unknown id does nothing.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                currentFragment = R.id.navigation_home;
                ActiveFragmentManager.pushFragment(FragmentClass.Home2VC);
                break;
            case R.id.navigation_newForYou:
                currentFragment = R.id.navigation_newForYou;
                ActiveFragmentManager.pushFragment(FragmentClass.NewForYouVC);
                break;
            case R.id.navigation_resources:
                currentFragment = R.id.navigation_resources;
                ActiveFragmentManager.pushFragment(FragmentClass.SearchControllerVC);
                break;
            case R.id.navigation_brivilorCares:
                currentFragment = R.id.navigation_brivilorCares;
                // The BrivilorCares tab clears the widget/push flag and shows SavedForLaterVC, not
                // ContactUsVC.
                LaunchScreenVC.cameFromWidgetOrPushEvent = false;
                ActiveFragmentManager.pushFragment(FragmentClass.SavedForLaterVC);
                break;
            case R.id.navigation_more:
                currentFragment = R.id.navigation_more;
                ActiveFragmentManager.pushFragment(FragmentClass.MoreVC);
                break;
        }
    }

    // **************************************************
    // endregion

    //region Misc
    // ** *************************************************
    public static void filterActionFunction(String function_type, String extra_parameters) {
        // Trimmed and lowercased first, so " OpenURL " matches "openurl". Types with no matching
        // case are ignored.
        String functionType = function_type.trim().toLowerCase();
        switch (functionType) {
            case "openurl":
                LaunchScreenVC.cameFromWidgetOrPushEvent = false;
                // For openurl, extra_parameters is the address given to the new WebviewVC.
                WebviewVC webviewVC= WebviewVC.newInstance(extra_parameters, true);
                ActiveFragmentManager.pushFragment(FragmentClass.WebviewVC, webviewVC);
                ActiveFragmentManager.pushFragment(FragmentClass.WebviewVC);
                break;
            case "resources":
                ActiveFragmentManager.pushFragment(FragmentClass.RecommendedResources);
                break;
            case "resource":
                LaunchScreenVC.cameFromWidgetOrPushEvent = true;
                // extra_parameters must be a decimal integer: "42" leads to TWS().resource(42),
                // while a non-numeric value throws NumberFormatException.
                int rID = Integer.parseInt(extra_parameters);
                new TWS().resource(rID);
                break;
            case "search":
                LaunchScreenVC.cameFromWidgetOrPushEvent = true;

                // The term is stored before the push so that SearchControllerVC can read it from
                // LaunchScreenVC.
                LaunchScreenVC.searchTermToSearch = extra_parameters;
                ActiveFragmentManager.pushFragment(FragmentClass.SearchControllerVC);
        }
    }

    private void showBrivilorGoResourceToasty() {
        // Used for both the "7" source name and html files in onEvent, so the log text covers both
        // cases.
        Config.showDebug(TAG, "onEvent: File HTML File Detected - Likely to be Brivilor Go Game.");
        Typeface typeface = ResourcesCompat.getFont(this, R.font.brivilor_bold);

        Toasty.Config.getInstance()
                .setTextSize(15)
                .apply();

        Toasty.Config.getInstance()
                .setToastTypeface(typeface)
                .apply();

        // Shown with the size and typeface that were just applied to the Toasty config.
        Toasty.error(this, "Sorry this resource can only be interacted with via the Brivilor website!").show();
    }
    // **************************************************
    // endregion

    @Override
    public void onBackPressed() {
    }
}
