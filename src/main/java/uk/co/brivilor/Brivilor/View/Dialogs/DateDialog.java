/*
 * A dialog that lets the user choose a from-date and a to-date and then filters the parent
 * downloads screen by that range. onCreate inflates the layout. setUpViews then gives both fields
 * a default: earliestDate for the from-field and the current date for the to-field. setUpListeners
 * makes a tap on either field open a DatePickerDialog whose callback rewrites that field's text
 * and its stored bound string. Done passes both stored strings to the parent's sortedByDate,
 * stores the result in the parent's dateFilteredDownloads, asks the parent to refresh its adapter
 * and closes the dialog.
 */
package uk.co.brivilor.Brivilor.View.Dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.DownloadsVC;

public class DateDialog extends Dialog {

    private TextView dateFromText,dateToText;
    private Button doneButton;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private Calendar calendar;
    private Date earliestDate;
    private View.OnClickListener dateTextViewOnClickListener;
    /**
     * Filter bounds in "dd/M/yyyy" form, built by setDateText; they start empty, but setUpViews
     * fills both before Done can be tapped.
     */
    private String dateFromPicked = "",dateToPicked = "";
    private DownloadsVC parent;
    private Context context;

    /**
     * Keeps the controller whose filtered list Done replaces, and earliestDate, which is the
     * default and the starting picker date for the from-field.
     */
    public DateDialog(@NonNull Context context, DownloadsVC vc,Date earliestDate) {
        super(context);
        this.context=context;
        this.parent=vc;
        this.earliestDate = earliestDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
        setContentView(R.layout.fragment_date_picker);

        // Views must be looked up before setUpListeners runs, because it attaches listeners to
        // dateFromText, dateToText and doneButton.
        setUpViews();
        setUpListeners();

    }

    private void setUpViews(){

        dateToText = findViewById(R.id.dateToText);
        dateFromText = findViewById(R.id.dateFromText);
        doneButton = findViewById(R.id.doneButton_DateDialog);

        // Filling both fields here also sets both picked strings, so Done gives a full range even
        // if no picker is opened.
        setDateText(dateFromText);
        setDateText(dateToText);

    }

    private void setUpListeners(){

        // One listener serves both text views and tells them apart by view id.
        dateTextViewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // The picker starts at earliestDate for the from-field and at now otherwise, not
                // at a date picked earlier, so reopening a field starts from its default again.
                Calendar c = Calendar.getInstance();
                if (view.getId()==R.id.dateFromText){
                    c.setTime(earliestDate);
                }
                // Calendar.MONTH is zero-based, which is also what DatePickerDialog takes, so no
                // adjustment is made here.
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);



                DatePickerDialog dialog = new DatePickerDialog(
                        getContext(),
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                                // The picker reports a zero-based month, as setDateText expects;
                                // the tapped view decides which bound is overwritten.
                                setDateText((TextView) view,pickedDay,pickedMonth,pickedYear);
                            }
                        },
                        year,
                        month,
                        day);

                if (view.getId() == R.id.dateFromText) {
                    dialog.setTitle("From which Date?");
                } else if (view.getId() == R.id.dateToText) {
                    dialog.setTitle("To which Date?");
                }

                // A transparent window background leaves only the picker's own layout drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.show();


            }
        };

        dateFromText.setOnClickListener(dateTextViewOnClickListener);
        dateToText.setOnClickListener(dateTextViewOnClickListener);

        doneButton.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {


                // Filters the parent's full downloadedVersions list with the two bound strings,
                // then has the parent redraw before this dialog closes.
                parent.dateFilteredDownloads = parent.sortedByDate(parent.downloadedVersions,dateFromPicked, dateToPicked);
                parent.updateDWLDSAdapter();

                dismiss();
            }
        });

    }

    /**
     * Writes a field's default date: earliestDate for the from-field and the current date for any
     * other view; the calendar field is replaced on each call.
     */
    private void setDateText(TextView view){

        calendar = Calendar.getInstance();

        if (view.getId()==R.id.dateFromText){
            calendar.setTime(earliestDate);
        }

        setDateText(view,calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR));

    }

    /**
     * Formats one date twice, as "dd Mon yyyy" for display and as "dd/M/yyyy" for filtering, with
     * a one-based, unpadded month; day 5, month index 2, year Y give "05 Mar Y" and "05/3/Y". The
     * text is set on any view, but only the two date fields update a stored bound.
     */
    private void setDateText(TextView view,int day,int month,int year){

        String dayFormatted = String.valueOf(day);

        // Pads days 1 to 9 to two digits, so 5 becomes "05".
        if (dayFormatted.length()==1){
            dayFormatted = "0"+dayFormatted;
        }

        String textToDate = dayFormatted + " " + returnMonthAsString(month+1) + " " + year;
        String datePicked = dayFormatted + "/" + (month+1) + "/" + year;

        if (view.getId() == R.id.dateFromText) {
            dateFromPicked = datePicked;
        } else if (view.getId() == R.id.dateToText) {
            dateToPicked = datePicked;
        }
        view.setText(textToDate);

    }

    /**
     * Maps a one-based month number to a three-letter name; any value outside 1 to 12 matches no
     * case and gives an empty string.
     */
    public String returnMonthAsString(int month){

        String monthStr="";

        switch (month){
            case 1:
                monthStr="Jan";
                break;
            case 2:
                monthStr="Feb";
                break;
            case 3:
                monthStr="Mar";
                break;
            case 4:
                monthStr="Apr";
                break;
            case 5:
                monthStr="May";
                break;
            case 6:
                monthStr="Jun";
                break;
            case 7:
                monthStr="Jul";
                break;
            case 8:
                monthStr="Aug";
                break;
            case 9:
                monthStr="Sep";
                break;
            case 10:
                monthStr="Oct";
                break;
            case 11:
                monthStr="Nov";
                break;
            case 12:
                monthStr="Dec";
                break;
        }

        return monthStr;
    }
}
