package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.DaoSessionManager;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Toast.Toasty;
import uk.co.brivilor.Brivilor.View.Dialogs.InfoDialog;

/**
 * Login screen. It listens on the EventBus from onCreate until credentialsValid arrives, and
 * reacts to loggedOut, credentialsValid, credentialsInvalid and userNotActivated.
 */
public class LoginVC extends AppCompatActivity {

    private static final String TAG = "LoginVC";                                                    //A Log Tag.

    private EditText passwordTextField;                                                             //Password EditText field.
    private AutoCompleteTextView usernameTextField;                                                 //Username AutoComplete TextView.
    private Button loginButton;                                                                     //LoginButton button.
    private RelativeLayout relativeLoadingLayout;                                                   //A view to display while logging out.
    private ProgressBar checkingLoginDetailsProgress;                                               //Progress Bar displays when challenging the Login.
    private String usernameStr;                                                                     //String holds username
    private String passwordStr;                                                                     //String holds password.
    private TextView loginTextView;                                                                 //A String describing the state of the login button.
    private ImageButton helpButton;                                                                 //Button that shows the help dialog.
    /**
     * Set only in validateCredentials. It is cleared by credentialChallengePass or
     * credentialChallengeFail, and userNotActivated clears it through the fail path. If no result
     * event arrives it stays true, and later login taps are ignored.
     */
    private Boolean isLoggingIn = false;                                                            //Bool represents whether a login is currently in progress.
    private Integer userID;                                                                         //The ID of the User.
    private AnalyticsFirebase analyticsFirebase;                                                    //A Reference to FirebaseAnalytics


    /**
     * Performs set-up tasks for values or data that will be accessed throughout.
     * <p>
     * Taps into the EventBus.
     * Sets up the layouts and their behaviour.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        analyticsFirebase = new AnalyticsFirebase(getBaseContext());

        // Permission request for accessing device storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission requests apply only from API 23 onward, so older devices skip
            // this. Request code is 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        EventBus.getDefault().register(this);

        setUpViewsAndListeners();

        // A logout started elsewhere may still be running when this screen opens. The overlay
        // stays until the loggedOut event hides it.
        if (DaoSessionManager.isLoggingOut()) {
            relativeLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLoadingLayout.setVisibility(View.GONE);
        }

        // Prefilled fields only when Config.debugMode is set.
        if (Config.debugMode) {
            usernameTextField.setText("debug_user");
            passwordTextField.setText("DEBUG_PASSWORD");
        }
    }

    /**
     * Overrides the default back button.
     * Disables the back button.
     */
    @Override
    public void onBackPressed() {
        //Disable Back Button
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left before a successful login is still registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Binds the views and sets up the button listeners.
     */
    private void setUpViewsAndListeners() {
        loginButton = findViewById(R.id.email_sign_in_button);
        usernameTextField = findViewById(R.id.email);
        passwordTextField = findViewById(R.id.password);
        relativeLoadingLayout = findViewById(R.id.loggingOff_overlay_RL);
        checkingLoginDetailsProgress = findViewById(R.id.logIn_progressBar);
        loginTextView = findViewById(R.id.logIn_textView);
        helpButton = findViewById(R.id.helpButton);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NetworkUtil.isConnected()) {
                    // Checked after the connectivity test, so tapping while offline still shows
                    // the toast even during a login.
                    if (isLoggingIn) return;
                    ActiveFragmentManager.removeExistingFragments();

                    usernameStr = usernameTextField.getText().toString();
                    passwordStr = passwordTextField.getText().toString();

                    // An empty field shakes both fields and sends nothing. Whitespace-only input
                    // is not empty and is sent as typed.
                    if (usernameStr.isEmpty() || passwordStr.isEmpty()) {
                        usernameTextField.startAnimation(shakeError());
                        passwordTextField.startAnimation(shakeError());
                    } else {

                        loginTextView.setVisibility(View.GONE);

                        checkingLoginDetailsProgress.setVisibility(View.VISIBLE);
                        loginButton.setActivated(false);
                        validateCredentials();

                    }
                } else {
                    NetworkUtil.showConnectionToast();
                }
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoDialog dialog = new InfoDialog(LoginVC.this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    /**
     * Performs an action based on the data in the NotificationEvent object.
     *
     * @param event Notification Centre object.
     */
    @Subscribe
    public void onEvent(NotificationEvent event) {

        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.loggedOut.getName())) {
            Config.showDebug("LoginVC", "onEvent: Logged out");
            DaoSessionManager.setLoggingOut(false);
            relativeLoadingLayout.setVisibility(View.GONE);
            usernameTextField.setText("");
            passwordTextField.setText("");
        }
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.credentialsValid.getName())) {
            if (event.object != null) {
                // If the event carries no object, userID keeps its earlier value, which is null on
                // a first login. That value is then passed to saveCredentials.
                userID = (Integer) event.object;
                Log.i("Did Receive User ID", String.valueOf(userID));
            }

            credentialChallengePass();
            analyticsFirebase.loginSuccess();
            // Unregistered only after success, so failed attempts keep listening for the next
            // result.
            EventBus.getDefault().unregister(this);
        }
        // These checks are separate ifs, not an else chain. Each event is compared against every
        // name, ignoring case.
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.credentialsInvalid.getName())) {
            credentialChallengeFail();
            analyticsFirebase.loginFailure();
        }
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.userNotActivated.getName())) {
            credentialChallengeFail();

            Typeface font = ResourcesCompat.getFont(getBaseContext(), R.font.brivilor_bold);

            // These settings go on the shared Toasty config, so they also apply to toasts shown
            // after this one.
            Toasty.Config.getInstance()
                    .setTextSize(15)
                    .apply();
            Toasty.Config.getInstance()
                    .setToastTypeface(font)
                    .apply();
            Toasty.error(LoginVC.this, "Please register your device by logging into www.resources.example", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Challenges the users login details.
     */
    public void validateCredentials() {
        // Second guard against overlapping requests, for calls that do not come through the button
        // listener.
        if (!isLoggingIn) {
            isLoggingIn = true;
            new Users().validateCredentials(usernameStr, passwordStr);
        }
    }

    /**
     * These details passed the challenge on the TWS.
     */
    public void credentialChallengePass() {
        isLoggingIn = false;

        Config.showDebug("LoginVC", "credentialChallengePass: Passed");
        Users users = new Users();
        // userID may be null here when credentialsValid carried no object.
        users.saveCredentials(usernameStr, passwordStr, userID); // Saves the user ID alongside the username and password.
        users.userDetailsFromAPI();
        this.showTutorial();

    }

    /**
     * These details failed the challenge on the TWS.
     * Shakes the text fields and restores the login button text.
     */
    public void credentialChallengeFail() {
        isLoggingIn = false;
        Config.showDebug("LoginVC", "credentialChallengePass: Failed");

        usernameTextField.startAnimation(shakeError());
        passwordTextField.startAnimation(shakeError());

        // INVISIBLE rather than GONE keeps the bar's layout space, so the restored label does not
        // shift.
        checkingLoginDetailsProgress.setVisibility(View.INVISIBLE);
        loginTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Launches the tutorial activity.
     */
    public void showTutorial() {
        startActivity(new Intent(this, TutorialOneVC.class));
    }

    /**
     * Builds a shake animation to visually inform the user that the details are incorrect.
     *
     * @return animation
     */
    public TranslateAnimation shakeError() {
        // Shakes sideways by 10 px. CycleInterpolator(7) swings the offset between -10 and +10 px
        // seven times in 500 ms, about 71 ms per swing.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(7));
        return shake;
    }

}
