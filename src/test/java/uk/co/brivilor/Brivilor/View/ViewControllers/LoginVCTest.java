/*
 * Exercises LoginVC against the driver's server. Empty fields are rejected on the spot. A wrong
 * password shows the progress bar and then the error text, and stores no user. Correct details
 * store the user and move on to TutorialOneVC. logIn fills both fields and taps sign-in, each test
 * gets a fresh driver from setUp, and a second test reads the help dialog's text.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.BrivilorUser;
import uk.co.brivilor.Brivilor.R;

/** Logging in from LoginVC, and its help dialog. */
@RunWith(RobolectricTestRunner.class)
public class LoginVCTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    private static void logIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
    }

    @Test
    public void logInRefusesEmptyAndWrongThenOpensOptIn() {
        Activity login = driver.launch(null);
        assertEquals(LoginVC.class, login.getClass());

        logIn(login, "", "");
        // An empty entry is caught before any request: an animation is set on the email field and
        // the error text is shown.
        assertNotNull(login.findViewById(R.id.email).getAnimation());
        assertEquals(View.VISIBLE, login.findViewById(R.id.logIn_textView).getVisibility());

        logIn(login, "debug_user", "wrong");
        View progress = login.findViewById(R.id.logIn_progressBar);
        // Checked right after the click, while the request is outstanding; the wait then sees the
        // bar hidden again once the reply has come back.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertTrue(AppDriver.waitFor(() -> progress.getVisibility() == View.INVISIBLE));
        assertEquals(View.VISIBLE, login.findViewById(R.id.logIn_textView).getVisibility());
        // follow() returns the same login activity because the failed sign-in started nothing new.
        assertEquals(login, driver.follow());
        // user(true) still returns an object, but its user id is null, showing nothing was stored.
        assertEquals(null, new Users().user(true).getUserID());

        logIn(login, "debug_user", "DEBUG_PASSWORD");
        // The first name is filled in only when the profile arrives, so it marks the point at
        // which sign-in has finished.
        assertTrue(AppDriver.waitFor(() -> "Debbie".equals(new Users().user(true).getFirstName())));
        BrivilorUser user = new Users().user(true);
        assertEquals(Integer.valueOf(5001), user.getUserID());
        assertEquals("debug_user", user.getUsername());
        assertEquals(TutorialOneVC.class, driver.follow().getClass());
    }

    @Test
    public void helpShowsSignUpAndContactLinks() {
        Activity login = driver.launch(null);
        login.findViewById(R.id.helpButton).performClick();
        // The help view is read from the latest dialog Robolectric recorded; the text is also the
        // assert message, so a failure prints it.
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.helpTextView)).getText().toString();
        assertTrue(text, text.contains("www.resources.example/sign-up"));
        assertTrue(text, text.contains("www.resources.example/contact-us"));
    }
}
