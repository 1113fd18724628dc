package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.R;

/** The notification opt-in after login subscribes the topics on Yes, none on No. */
@RunWith(RobolectricTestRunner.class)
public class TutorialOneVCTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** Logs in on LoginVC, which opens the opt-in. */
    private Activity optIn() {
        Activity login = driver.launch(null);
        ((EditText) login.findViewById(R.id.email)).setText("Alice");
        ((EditText) login.findViewById(R.id.password)).setText("s3cret!");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertTrue(AppDriver.waitFor(() -> driver.follow() instanceof TutorialOneVC));
        return driver.current();
    }

    @Test
    public void yesSubscribesTopicsAndOpensTabs() {
        optIn().findViewById(R.id.subscribeButton).performClick();
        assertEquals(DefaultTabVC.class, driver.follow().getClass());
        assertEquals(new HashSet<>(Arrays.asList("ResourceNotifications", "VirtualHugNotifications", "MotivationMessageNofications",
                "NewForYouDailyNotifications", "AlexFromBrivilorNotifications")), FirebaseMessaging.getInstance().getSubscribedTopics());
    }

    @Test
    public void noSubscribesNoneAndOpensTabs() {
        Set<String> before = FirebaseMessaging.getInstance().getSubscribedTopics();
        optIn().findViewById(R.id.refuseButton).performClick();
        assertEquals(DefaultTabVC.class, driver.follow().getClass());
        assertEquals(before, FirebaseMessaging.getInstance().getSubscribedTopics());
    }
}
