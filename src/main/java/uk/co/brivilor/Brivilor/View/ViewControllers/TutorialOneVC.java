/*
 * Activity shown at the start of the tutorial. On creation it registers with the default EventBus,
 * starts several data requests, and gives the two buttons one shared listener. Both buttons open
 * DefaultTabVC, but only the subscribe button asks for push notifications first. While registered,
 * it requests home cards on each cardsEnabled event and unregisters on the first apnResult event.
 * The back button is ignored.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.Cards;
import uk.co.brivilor.Brivilor.Controller.Folders;
import uk.co.brivilor.Brivilor.Controller.Home;
import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.PushNotifications.BrivilorPushNotificationManager;
import uk.co.brivilor.Brivilor.R;

public class TutorialOneVC extends AppCompatActivity {

    //==============================================================================================
    // TAG
    //==============================================================================================

    private static final String TAG = "TutorialOneVC";

    //==============================================================================================
    // Views
    //==============================================================================================

    // yes and no buttons from first tutorial view controller
    private Button yesButton;
    private Button noButton;

    //==============================================================================================
    // LifeCycle
    //==============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_one_vc);
        // Registration comes before the requests below, so any event posted after this point
        // reaches onEvent.
        EventBus.getDefault().register(this);

        // Downloads data for the app!
        new Folders().foldersFromAPI(true);

        new Resources().newForYouFromAPI(true);

        new Home().homeFromAPI(0, true);

        new Resources().resourcesSavedForLaterFromAPI(0, true);
        new Resources().recommendedResourcesFromAPI();

        // The ids must match the layout; the subscribe id is what the click listener checks to
        // tell the two buttons apart.
        yesButton = findViewById(R.id.subscribeButton);
        noButton = findViewById(R.id.refuseButton);

        // One listener body serves both buttons and branches on the clicked view's id.
        addListenersToButton(yesButton);
        addListenersToButton(noButton);
    }

    //==============================================================================================

    /**
     * Adds button listener to the button passed to this function.
     * @param bt the button to add the listener to
     */
    public void addListenersToButton(Button bt) {
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any id other than subscribeButton, including refuseButton, takes the else branch
                // and only logs.
                if (view.getId() == R.id.subscribeButton) {
                    Config.showDebug(TAG, "onClick: User Will Subscribe To Push Notifications");
                    BrivilorPushNotificationManager.subscribeToBrivilorPushNotification();
                } else {
                    Config.showDebug(TAG, "onClick: User Will Not Subscribe To Push Notifications");
                }

                // Both choices open DefaultTabVC. This activity is not finished here, so it stays
                // on the back stack behind the new one.
                Intent intent = new Intent(TutorialOneVC.this, DefaultTabVC.class);
                startActivity(intent);
            }
        });
    }

    /**
     * super is not called, so pressing back on this screen does nothing.
     */
    @Override
    public void onBackPressed() {
        // Disabled Back Button!
    }

    //==============================================================================================
    // EventBus
    //==============================================================================================

    @Subscribe
    public void onEvent(NotificationEvent event) {
        // Names are compared case-insensitively. The two checks are independent ifs, so one event
        // is tested against both names.
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.apnResult.getName())) {
            pushNotificationResult();
        }

        // Each cardsEnabled event starts another home-card request for as long as this activity
        // stays registered.
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.cardsEnabled.getName())) {
            new Cards().homeCardsFromAPI(true);

            Config.showDebug(TAG, "onEvent: CARDS Cards Enabled Notification Received in TutorialOne");
        }
    }

    /**
     * Called when the result from push notifications have been received.
     */
    public void pushNotificationResult() {
        // After this, cardsEnabled events no longer trigger card requests here. If apnResult never
        // arrives, the activity stays registered.
        EventBus.getDefault().unregister(this);
    }
}
