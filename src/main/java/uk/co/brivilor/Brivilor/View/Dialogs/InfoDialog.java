/*
 * A help dialog whose single button closes it. After the layout's help text is shown,
 * highlightLinksInText replaces the placeholders "insert1" and "insert2" with the sign-up and
 * contact-us URLs from string resources, colours each URL and renders the result as HTML.
 */
package uk.co.brivilor.Brivilor.View.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import uk.co.brivilor.Brivilor.R;

public class InfoDialog extends Dialog {

    private static final String TAG = "InfoDialog";
    private Button okayButton;
    private TextView helpTextView;

    public InfoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
        setContentView(R.layout.fragment_info_dialog);

        // The views must be found first, because highlightLinksInText reads and rewrites
        // helpTextView.
        setUpViewsAndListeners();
        highlightLinksInText();
    }

    private void setUpViewsAndListeners (){

        okayButton = findViewById(R.id.okayButton_infoDialog);
        helpTextView = findViewById(R.id.helpTextView);

        okayButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                }
        );
    }

    private void highlightLinksInText() {

        String helpText = helpTextView.getText().toString();
        String signUp = getContext().getResources().getString(R.string.sign_up_url);
        String contactUs = getContext().getResources().getString(R.string.contact_us_url);
        // Both placeholders are seven characters long, so each substring below just extracts the
        // placeholder itself; the help text has to contain both for indexOf to give a usable
        // position.
        int loc1 = helpText.indexOf("insert1");
        int loc2 = helpText.indexOf("insert2");
        String temp1 = helpText.substring(loc1,loc1+7);
        String temp2 = helpText.substring(loc2,loc2+7);
        // String.replace changes every occurrence, so a placeholder that appears more than once
        // becomes a URL each time.
        String zerothString = helpText.replace(temp1,signUp);
        zerothString= zerothString.replace(temp2,contactUs);
        // Colouring works by finding the URL text, so a URL already written in the help text is
        // coloured as well; Html.fromHtml turns the font tags into coloured text.
        String firstString = zerothString.replace(signUp,"<font color='#24A6FA'>" + signUp+ "</font>");
        String secondString = firstString.replace(contactUs,"<font color='#24A6FA'>"+ contactUs+"</font>");
        helpTextView.setText( Html.fromHtml(secondString));

    }
}
