package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.database.Database;

import uk.co.brivilor.Brivilor.Controller.APIParser;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager;
import uk.co.brivilor.Brivilor.Controller.DaoSessionManager;
import uk.co.brivilor.Brivilor.Controller.Downloads;
import uk.co.brivilor.Brivilor.Controller.TWSAPIPreParser;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.HelperClasses.SFLResourcesChangeListener;
import uk.co.brivilor.Brivilor.HelperClasses.BrivilorDatabaseMigrator;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.DaoMaster;
import uk.co.brivilor.Brivilor.R;

/**
 * Entry activity. On the process's first start it builds the shared managers, then opens
 * DefaultTabVC when saved credentials exist, or LoginVC when they don't. It stays on the EventBus
 * only in the first case, so a later credentialsInvalid can still send the user to login.
 */
public class LaunchScreenVC extends AppCompatActivity {

    private static final String TAG = "LaunchScreenVC";                                             //A Log Tag.
    public static final boolean ENCRYPTED = false;                                                  //DB is not encrypted.
    public static boolean cameFromWidgetOrPushEvent = false;                                        //State that indicates that the app was opened via a widget or push-event.
    public static String searchTermToSearch = "";                                                   //Search term to be searched.
    public NotificationCentre.Name activationIdentifier = null;                                     //An identifier of a unique change.
    private static Context setUpFor = null;                                                         //The process's application once the shared managers exist.

    /**
     * Performs set-up tasks for values or data that will be accessed throughout.
     * <p>
     * Taps into the EventBus.
     * Opens the database and routes to the main tabs or the login screen.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_screen_vc);

        ActiveFragmentManager.setFragmentManager(getSupportFragmentManager());

        // Registered before the user check so a credentialsInvalid posted during startup reaches
        // onEvent. Both login paths unregister before leaving.
        EventBus.getDefault().register(this);

        // The shared managers stay registered for the life of the process, so a later start (a
        // widget or push start while the app runs) must not make a second set.
        if (setUpFor != getApplicationContext()) {
            setUpFor = getApplicationContext();
            new Downloads();
            new APIParser();

            BrivilorDatabaseMigrator helper = new BrivilorDatabaseMigrator(this, "Brivilor");
            Database db = helper.getWritableDb();
            new DaoSessionManager(new DaoMaster(db).newSession());

            Downloads.findExistingDownloads();
            new SFLResourcesChangeListener();
            new TWSAPIPreParser(); // Sets Up Payloads To Be Used For The APIParser Later.

            new AsyncTaskManager();
        }

        Users users = new Users(); //Check for existing credentials & data
        if (users.exist()) {
            Config.showDebug("LaunchScreenVC", "onCreate: User Exist");

            Intent intent = new Intent(this, DefaultTabVC.class);
            // Both handlers write the shared activationIdentifier; each timer posts the one its
            // handler found, and the push handler posts only when the intent carries push data.
            handleWidgetInteraction();
            handlePushNotifications();
            startActivity(intent);
        } else {
            Config.showDebug("LaunchScreenVC", "onCreate: No Users Exist");

            EventBus.getDefault().unregister(this);
            startActivity(new Intent(this, LoginVC.class));
        }
    }

    /**
     * Performs an action based on the data in the NotificationEvent object.
     *
     * @param event Notification Centre object.
     */
    @Subscribe
    public void onEvent(NotificationEvent event) {
        // Only credentialsInvalid is acted on here, and names are matched ignoring case.
        // Unregistering first stops later events from starting LoginVC again.
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.credentialsInvalid.getName())) {
            EventBus.getDefault().unregister(this);
            startActivity(new Intent(this, LoginVC.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A start with a saved user stays registered for credentialsInvalid until now.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Overrides the default back button.
     * Disables the back button.
     */
    @Override
    public void onBackPressed() {
        //Disable Back Button
    }

    /**
     * Checks for a specific identifier set from the widget.
     */
    public void handleWidgetInteraction() {
        //Check intent for widget
        Intent intent = getIntent();
        // Only the presence of an extra is checked, not its value. The first match in this order
        // wins, so an intent carrying both Home and Search counts as Home.
        if (intent.getStringExtra("Home") != null)
            activationIdentifier = NotificationCentre.Name.homeActivationFromWidget;
        else if (intent.getStringExtra("NewForYou") != null)
            activationIdentifier = NotificationCentre.Name.newForYouActivationFromWidget;
        else if (intent.getStringExtra("BrivilorCares") != null)
            activationIdentifier = NotificationCentre.Name.contactActivationFromWidget;
        else if (intent.getStringExtra("Search") != null)
            activationIdentifier = NotificationCentre.Name.searchActivationFromWidget;

        // Send Message
        if (activationIdentifier != null) {
            // The post runs one second later on the Timer's own background thread. EventBus's
            // default thread mode delivers it on that thread, not the UI thread.
            final NotificationCentre.Name widgetActivation = activationIdentifier;
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    NotificationEvent event = new NotificationEvent();
                    event.neName = widgetActivation;
                    EventBus.getDefault().post(event);
                    timer.cancel();
                }
            }, 1000);
        }
    }

    /**
     * Checks the intent for push notification data.
     */
    public void handlePushNotifications() {
        //Check intent for interaction
        Intent intent = getIntent();
        final HashMap<String, Object> mapOfData = new HashMap<String, Object>();
        // Either key on its own is enough. A key that is missing is still stored in the map, with
        // a null value.
        if (intent != null && intent.getExtras() != null && (intent.getExtras().getString("function_Type") != null || intent.getExtras().getString("data_Parameters") != null)) {
            activationIdentifier = NotificationCentre.Name.pushNotificationReceived;
            mapOfData.put("function_Type", intent.getExtras().getString("function_Type"));
            mapOfData.put("data_Parameters", intent.getExtras().getString("data_Parameters"));
        }

        // Send Message
        if (!mapOfData.isEmpty()) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    NotificationEvent event = new NotificationEvent();
                    event.neName = activationIdentifier;
                    event.object = mapOfData;
                    EventBus.getDefault().post(event);
                    timer.cancel();
                }
            }, 1000);
        }
    }

}
