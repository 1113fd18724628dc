/*
 * Runs voice search for BrivilorSearchController by wrapping an Android SpeechRecognizer and
 * acting as its RecognitionListener. The constructor builds the recognizer and a free-form
 * recognition intent in the device's default language. startListeningForUserInput tints the voice
 * button red and starts listening, and onEndOfSpeech or onError clears the tint. onResults puts
 * the first match in the controller's search field and searches, or resets the search when that
 * match is "restart", working directly on the controller's public views and flags. destroy
 * releases the recognizer when the search screen goes away.
 */
package uk.co.brivilor.Brivilor.Search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.Tools;
import uk.co.brivilor.Brivilor.R;

// Speech Controller for Android Speech Recognizer
public class SpeechController implements RecognitionListener {

    private static final String TAG = "SpeechController";
    /**
     * Every callback reads this fragment's views and fields; the lint warning about keeping such
     * an object in a field is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private BrivilorSearchController brivilorSearchController;
    private Intent speechRecognizerIntent;
    private SpeechRecognizer speechRecognizer;
    private int frequencyOfToolTip;
    private AnalyticsFirebase analyticsFirebase;

    public SpeechController(BrivilorSearchController brivilorSearchController) {
        this.brivilorSearchController = brivilorSearchController;
        // Uses the fragment's context, so the controller must be attached when this is
        // constructed.
        this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(brivilorSearchController.getContext());
        this.speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        this.speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // toLanguageTag gives a tag such as en-GB, the form EXTRA_LANGUAGE expects.
        this.speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        // Routes the recognizer's callbacks to the methods below.
        this.speechRecognizer.setRecognitionListener(this);
        analyticsFirebase = new AnalyticsFirebase(brivilorSearchController.getContext());
    }

    public void startListeningForUserInput() {

        // The red tint marks that listening is active until onEndOfSpeech or onError clears it.
        ImageViewCompat.setImageTintList(
                brivilorSearchController.voiceSearchButton,
                ColorStateList.valueOf(ContextCompat.getColor(brivilorSearchController.getContext(),R.color.brivilorRed))
        );

        // Results arrive later through onResults or onError, not from this call.
        this.speechRecognizer.startListening(speechRecognizerIntent);
    }

    // Releases the recognizer when the search screen is destroyed.
    public void destroy() {
        this.speechRecognizer.destroy();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {


    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {

        // A null tint list removes the red tint and restores the image's own colours.
        if (brivilorSearchController != null) {

            ImageViewCompat.setImageTintList(
                    brivilorSearchController.voiceSearchButton,
                    null
            );

        }

    }

    @Override
    public void onError(int error) {

        if (brivilorSearchController != null) {

            ImageViewCompat.setImageTintList(
                    brivilorSearchController.voiceSearchButton,
                    null
            );

        }

        // Each recognizer error code maps to a message; only no-match and speech-timeout are also
        // shown in a Snackbar, and the rest reach only the debug log below.
        String message;
        switch (error) {

            case SpeechRecognizer.ERROR_AUDIO:
                message = "An audio error has occurred.";
                break;
            case SpeechRecognizer.ERROR_CLIENT:

                message = "A Client Error has occurred.";
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:

                message = "Please update your permissions for the app to allow use of the microphone.";
                break;
            case SpeechRecognizer.ERROR_NETWORK:

                message = "A network error has occurred. Please ensure you have a stable internet connection";
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:

                message = "A network timeout error has occurred. Please ensure you have a stable internet connection";
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:

                message = "No Match Found. Please Try Again!";

                if (brivilorSearchController != null) {

                    // getView is null before the fragment's view is created or after it is
                    // destroyed, and a Snackbar needs a view to attach to.
                    if (brivilorSearchController.getView() != null) {

                        Snackbar.make(brivilorSearchController.getView(), message, Snackbar.LENGTH_LONG).show();

                    }

                }

                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:

                message = "Sorry currently busy";
                break;
            case SpeechRecognizer.ERROR_SERVER:
                message = "A Server Error has occurred.";
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:

                message = "Timeout. Try again!";

                if (brivilorSearchController != null) {

                    if (brivilorSearchController.getView() != null) {

                        Snackbar.make(brivilorSearchController.getView(), message, Snackbar.LENGTH_LONG).show();

                    }

                }

                break;
            default:
                message = "An error has occurred. Try again";
                break;

        }

        Config.showDebug(TAG, "onError: " + message);

    }

    @Override
    public void onResults(Bundle results) {

        // These run before the matches are checked, so the screen switches to the main content
        // even when no match list comes back.
        this.brivilorSearchController.completedVoiceSearch = true;
        this.brivilorSearchController.userSearchContent.setVisibility(View.INVISIBLE);
        this.brivilorSearchController.mainContent.setVisibility(View.VISIBLE);

        // Only the first entry, the recognizer's best guess, is used below.
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        if (matches !=null) {
            // "restart" in any letter case returns the screen to its empty search state instead of
            // searching.
            if (matches.get(0).equalsIgnoreCase("restart")) {

                this.brivilorSearchController.searchEntryField.getText().clear();

                this.speechRecognizer.stopListening();

                this.brivilorSearchController.shouldShowMagnifyingAndInstructions(true);

                this.brivilorSearchController.shouldShowSearching(false);

                this.brivilorSearchController.shouldShowResources(false);

                this.brivilorSearchController.shouldShowUserSearch(true);

                this.brivilorSearchController.noResultsFoundTv.setVisibility(View.INVISIBLE);

            } else {

                // An empty first match leaves the field's existing text, so the search below
                // reruns whatever was already there.
                if (matches.get(0).length() > 0) {

                    this.brivilorSearchController.searchEntryField.setText(matches.get(0));

                }
                this.speechRecognizer.stopListening();
                // The search and the analytics event both read the field back, so both use the
                // term now displayed.
                this.brivilorSearchController.setupAndSearchForSearchTerm(this.brivilorSearchController.searchEntryField.getText().toString());
                analyticsFirebase.voiceSearch(this.brivilorSearchController.searchEntryField.getText().toString());
            }

            Random random = new Random();
            // nextInt(100) gives 0 to 99, and 13 of those (0, 8, …, 96) are multiples of 8, so the
            // hint appears after about 13% of results.
            int roll = random.nextInt(100);

            if (roll % 8 == 0) {
                Tools.showToolTip(this.brivilorSearchController.voiceSearchButton,
                        80,
                        "Did you know: You can say 'Restart' to clear the Search.");
            }


            // Tests the shared Tools.tooltip rather than the roll, so a dismissal is scheduled
            // whenever that field is set, whether or not a hint was shown just now.
            if (Tools.tooltip != null) {
                // A Handler made this way posts to the looper of the thread running this callback.
                Handler disposeOfToolTip = new Handler();
                long delay = 5000; // milliseconds
                disposeOfToolTip.postDelayed(new Runnable() {
                    public void run() {
                        Tools.dismissToolTip();
                    }
                }, delay);
            }


        } else {
            // With no match list, no search runs; the user is only told the term was not
            // recognised.
            if (this.brivilorSearchController != null) {
                if (this.brivilorSearchController.getView() != null) {
                    Snackbar.make(
                            brivilorSearchController.getView(),
                            "No results. Search Term not recognisable. Please try again",
                            Snackbar.LENGTH_LONG
                    ).show();
                }
            }
        }


    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

}
