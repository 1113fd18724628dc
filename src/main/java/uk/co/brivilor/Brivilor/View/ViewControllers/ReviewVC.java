package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.R;

/**
 * Screen that collects a star rating and review text. Sending only logs the values in debug mode;
 * nothing is sent anywhere.
 */
public class ReviewVC extends Fragment {

    //==============================================================================================
    // TAG
    //==============================================================================================

    private static final String TAG = "ReviewVC";

    //==============================================================================================
    // Views
    //==============================================================================================

    // reviews
    private Button cancelButton;
    private Button sendButton;
    private RatingBar reviewsStarBar;

    // edit text
    private EditText reviewEditText;

    // view
    private View view;

    //==============================================================================================
    // Lifecycle
    //==============================================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated properly.
        view = inflater.inflate(R.layout.fragment_review_vc, container, false);
        // setupViews must run first, because setupListeners and showEnableSendButton use the
        // fields it assigns.
        setupViews();
        setupListeners();
        return view;
    }

    //==============================================================================================
    // Setup Views
    //==============================================================================================

    public void setupViews() {
        cancelButton = view.findViewById(R.id.cancelButton_ReviewVC);
        sendButton = view.findViewById(R.id.sendButton__ReviewVC);
        reviewsStarBar = view.findViewById(R.id.review_ratingBar_ReviewVC);
        reviewEditText = view.findViewById(R.id.editText_ReviewVC);
    }

    //==============================================================================================
    // Setup Listeners
    //==============================================================================================

    public void setupListeners() {
        // Sets the initial state of the send button.
        showEnableSendButton();

        // Cancel the review view controller and returns to the ActiveManager last active fragment.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires the TextWatcher, so the send button is disabled again before
                // leaving.
                clearReview();
                ActiveFragmentManager.pushFragment(ActiveFragmentManager.getLastActiveFragmentClass());
            }
        });

        // Only logs the review details in debug mode; the review is not sent anywhere.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Config.debugMode) {
                    Log.i(TAG, "onClick: Date: " + getDate());
                    Log.i(TAG, "onClick: Username: " + getUsername());
                    Log.i(TAG, "onClick: User Review: " + getUserReview());
                    Log.i(TAG, "onClick: Rating: " + getRating());
                }
            }
        });

        // Listens for when a user starts typing into the edit text.
        reviewEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                showEnableSendButton();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // beforeTextChanged still sees the old text. onTextChanged and afterTextChanged
                // run after it for the same edit, so the button ends up matching the new text.
                showEnableSendButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                showEnableSendButton();
            }
        });
    }

    // It changes the send button properties (enabled state and text color), depending on the text inserted into the edit text.
    public void showEnableSendButton() {
        // Trimming makes whitespace-only input count as empty, so "   " keeps send disabled.
        String text = reviewEditText.getText().toString().trim();
        if(text.length() == 0 || text.equals("")) {
            sendButton.setEnabled(false);
            sendButton.setTextColor(Color.LTGRAY);
        } else {
            sendButton.setEnabled(true);
            sendButton.setTextColor(Color.WHITE);
        }
    }

    // Clears the text within the edit text and resets the rating.
    public void clearReview() {
        reviewEditText.setText("");
        reviewsStarBar.setRating(0);
    }

    //==============================================================================================
    // Getters
    //==============================================================================================

    /**
     * Gets review text from edit text.
     * @return the trimmed review text, or an empty string
     */
    public String getUserReview() {
        // Same trim as showEnableSendButton, so the logged review matches what enabled the button.
        String text = reviewEditText.getText().toString().trim();
        if(text.length() == 0 || text.equals("")) {
            return "";
        }
        return text;
    }

    /**
     * Gets users username.
     * @return the username of the current user
     */
    public String getUsername() {
        return new Users().user(true).getUsername();
    }

    /**
     * Gets date in format.
     * @return the current date as yyyy-MM-dd HH:mm:ss
     */
    public String getDate() {
        // Uses the device's default locale and time zone. HH is the 24-hour clock, so the result
        // always has 19 characters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * Gets users rating.
     * @return the rating, without a trailing ".0" for whole numbers
     */
    public String getRating() {
        // String.valueOf(float) always includes a decimal part, so 3.0 becomes "3", while 3.5
        // stays "3.5".
        if(String.valueOf(reviewsStarBar.getRating()).contains(".0")) {
            return String.valueOf((int)reviewsStarBar.getRating());
        }
        return String.valueOf(reviewsStarBar.getRating());
    }
}
