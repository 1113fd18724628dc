/*
 * Hosts a contact form inside the tab activity: onCreateView inflates the layout, wires the back
 * and send buttons, records a view event and checks the fourth bottom-navigation item. Sending
 * passes the typed text to TWS.contact and moves on to MoreVC. Text that fails the check instead
 * shakes the card that holds the field. The back button returns to BrivilorCaresVC. Both moves go
 * through ActiveFragmentManager.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.R;

public class ContactUsVC extends Fragment {
    private final static String TAG = "ContactUsVC";

    private View view;
    private ImageButton backButton;
    private Button sendButton;
    private AnalyticsFirebase analyticsFirebase;
    private EditText messageEditText;
    private CardView messageETHolder;
    private String message;
    /**
     * Checked against null before each navigation call; it is set here and never reassigned in
     * this class.
     */
    private DefaultTabVC.FragmentClass fragmentClass = DefaultTabVC.FragmentClass.ContactUsVC;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must be inflated before setUpViewsAndListeners, which looks up every child view on this
        // field.
        view = inflater.inflate(R.layout.fragment_contact_us_vc, container, false);
        setUpViewsAndListeners();
        analyticsFirebase = new AnalyticsFirebase(getContext());
        analyticsFirebase.contactBrivilorViewed();
        // Index 3 is the fourth menu item, the same slot that DefaultTabVC.setSupportTitle
        // renames.
        updateNavigationBarState(3);
        return view;
    }

    private void updateNavigationBarState(int navigationBarIndex) {
        // The cast assumes the host is DefaultTabVC and reads its public navigation view; any
        // other host activity throws ClassCastException here.
        BottomNavigationView bottomNavigationView = ((DefaultTabVC) getActivity()).bottomNavigationView;
        bottomNavigationView.getMenu().getItem(navigationBarIndex).setChecked(true);

        Config.showDebug(TAG, "updateNavigationBarState: Updating Tab Item " + navigationBarIndex);
    }

    private void setUpViewsAndListeners(){
        backButton = view.findViewById(R.id.imageButton_ContactUs);
        sendButton = view.findViewById(R.id.sendButton_ContactUs);
        messageEditText = view.findViewById(R.id.message_EditText);
        messageETHolder = view.findViewById(R.id.cardView_ContactUs);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (fragmentClass != null) {
                    ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.BrivilorCaresVC);
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                message = messageEditText.getText().toString().trim();
                // Requires at least one ASCII letter on any line, so blank input or input like
                // "123 !!" triggers the shake instead of sending.
                if (!message.isEmpty() && message.matches("(?s).*[a-zA-Z]+.*")) {
                    // The text is handed over as soon as it passes the check, before the
                    // navigation below.
                    new TWS().contact(messageEditText.getText().toString());


                    if (fragmentClass != null) {
                        ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.MoreVC);
                    }
                } else {
                    // Shown only on a failed check, and the text is left in the field for editing.
                    messageETHolder.startAnimation(shakeError());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Config.showDebug(TAG, "onDestroy: Fragment Destroyed");
        EventBus.getDefault().unregister(this);
    }
    public TranslateAnimation shakeError() {
        // Moves from 0 to 10 pixels on X only; the interpolator turns this into an oscillation.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        // CycleInterpolator(7) gives seven sine cycles across the 500 ms, so each swing lasts
        // about 71 ms and the offset runs between -10 and +10 pixels.
        shake.setInterpolator(new CycleInterpolator(7));
        return shake;
    }
}
