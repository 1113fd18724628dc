/*
 * A dialog that shows a resource's alternative versions in two horizontal lists, one for versions
 * already downloaded and one for those not yet downloaded. It registers on the default EventBus in
 * onCreate and unregisters in onDetachedFromWindow. refresh asks the resource for its sorted alts
 * under the vsAltsFromDB query name. When an event with that query name arrives, the alts are
 * split against the current download array and both adapters are reloaded. A downloadCompleted
 * event calls refresh again, so the split is rebuilt, and the title and separator of the
 * not-downloaded section are hidden while that section is empty.
 */
package uk.co.brivilor.Brivilor.View.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.Downloads;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.Download;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Alt;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.Adapters.AltsCustomAdapter;
import uk.co.brivilor.Brivilor.View.ViewControllers.SavedForLaterVC;

public class VersionSelectDialog extends Dialog {

    private static final String TAG = "VersionSelectDialog";

    private Context context;
    private Resource resource;
    private SavedForLaterVC parent;
    /**
     * These stay null until the first vsAltsFromDB result arrives; reloadAdapters uses that null
     * to choose between creating an adapter and refilling one.
     */
    private RecyclerView.Adapter dasAdapter, oasAdapter;
    private AltsCustomAdapter oasAltCustAdapter, dasAltCustAdapter;
    private RecyclerView dasRecyclerView, oasRecyclerView;
    /** Alts that have not been downloaded */
    private ArrayList<Alt> oasAltsList;
    /** Downloaded versions */
    private ArrayList<Alt> dasAltsList;
    private ArrayList<Alt> altsList;
    private Button cancelButton;
    private TextView alternativeVersion;
    private View separator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
        setContentView(R.layout.versionselect_dialog);
        // Registration comes before refresh because the alts come back as an event, which reaches
        // this dialog only while it is registered.
        EventBus.getDefault().register(this);

        setUpViewsAndListeners();

        altsList = new ArrayList<>();

        refresh();
    }

    private void setUpViewsAndListeners() {
        /** Title and separator of the other alts section */
        alternativeVersion = findViewById(R.id.textView_VSDialog);
        separator = findViewById(R.id.VSDialog_separator_1);

        /** Downloaded Alts Section - DAS */
        /** RecyclerView for Downloaded Alts - RV/DAS */
        dasRecyclerView = findViewById(R.id.recyclerView_VSDialog_DAS);
        dasRecyclerView.setHasFixedSize(true);
        /** recyclerview linear layout manager */
        RecyclerView.LayoutManager dasLayoutMan = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        dasRecyclerView.setLayoutManager(dasLayoutMan);

        /** Other Alts Section - OAS */
        /** RecyclerView for the alts not yet downloaded */
        oasRecyclerView = findViewById(R.id.recyclerView_VSDialog_OAS);
        oasRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager oasLayoutMan = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        oasRecyclerView.setLayoutManager(oasLayoutMan);

        cancelButton = findViewById(R.id.cancel_Button_VSDialog);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Keeps the resource whose alts are listed; the views and the event registration are set up
     * later, in onCreate.
     */
    public VersionSelectDialog(@NonNull Context context, Resource resource) {
        super(context);
        this.context = context;
        this.resource = resource;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onCreate, so the dialog stops receiving events once it
        // leaves the window.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(NotificationEvent e){
        // The same event type carries query replies and named notifications, so both tests run
        // independently and one event could match either.
        if (e.qneName.getQueryName().equalsIgnoreCase(NotificationCentre.QueryName.vsAltsFromDB.getQueryName())){
            Config.showDebug(TAG, "onEvent: Alts Received From Database");
            // Unchecked cast: the vsAltsFromDB reply is expected to carry a list of Alt.
            ArrayList<Alt> alts =  (ArrayList<Alt>) e.object;
            initialiseAltLists(alts);
            reloadAdapters();
        }
        if (e.neName.getName().equalsIgnoreCase(NotificationCentre.Name.downloadCompleted.getName())){
            refresh();
        }
    }

    /**
     * The result comes back through onEvent under the vsAltsFromDB query name, not as a return
     * value.
     */
    private void getAllAltsForResource(){
        resource.sortedAlts(NotificationCentre.QueryName.vsAltsFromDB);
    }

    /**
     * Each alt whose id matches the alt id of any download goes to the downloaded list, and the
     * rest go to the other list; contains skips alts already added. For example, with alts 1, 2
     * and 3 and one download of alt 2, the downloaded list holds 2 and the other list holds 1 and
     * 3.
     */
    private void initialiseAltLists(ArrayList<Alt> alternatives){

            ArrayList<Download> downloads = Downloads.getDownloadArray();
            dasAltsList = new ArrayList<>();
            oasAltsList = new ArrayList<>();

            for (int i=0; i <alternatives.size(); i++) {
                Alt alt = alternatives.get(i);


                //Check if this alt has been downloaded
                boolean isDownloaded = false;
                for (int j=0; j< downloads.size(); j++){
                    if (downloads.get(j).getAlt().getId() ==alt.getId()){
                        isDownloaded = true;
                        if (!dasAltsList.contains(alt)){
                        dasAltsList.add(alt);
                        }
                        // One matching download is enough, so the search stops at the first match.
                        break;
                    }
                }
                if (!isDownloaded){
                    if (!oasAltsList.contains(alt)){
                        oasAltsList.add(alt);
                    }
                }

            }

            // Only the other section's title and separator are toggled; INVISIBLE keeps their
            // space in the layout.
            if (oasAltsList.size()==0){
                showAltsSection(View.INVISIBLE);
            }else{
                showAltsSection(View.VISIBLE);
            }

    }

    public void refresh(){
        getAllAltsForResource();
    }

    private void showAltsSection (int visibility){
        alternativeVersion.setVisibility(visibility);
        separator.setVisibility(visibility);
    }

    /**
     * The first call wraps each new list in an adapter and attaches it. Later calls clear each
     * adapter's alternativeDownloads and refill it in place, so the RecyclerViews keep the same
     * adapter objects. Both lists must already have been built by initialiseAltLists.
     */
    private void reloadAdapters(){
        if (dasAdapter == null){

            dasAltCustAdapter = new AltsCustomAdapter(dasAltsList,this);
            dasAltCustAdapter.notifyDataSetChanged();
            dasAdapter = dasAltCustAdapter;
            dasRecyclerView.setAdapter(dasAdapter);

        }else {

            dasAltCustAdapter.alternativeDownloads.clear();
            dasAltCustAdapter.alternativeDownloads.addAll(dasAltsList);
            dasAltCustAdapter.notifyDataSetChanged();

        }

        if (oasAdapter == null){


            oasAltCustAdapter = new AltsCustomAdapter(oasAltsList, this);
            oasAltCustAdapter.notifyDataSetChanged();
            oasAdapter = oasAltCustAdapter;
            oasRecyclerView.setAdapter(oasAdapter);

        }else {

            oasAltCustAdapter.alternativeDownloads.clear();
            oasAltCustAdapter.alternativeDownloads.addAll(oasAltsList);
            oasAltCustAdapter.notifyDataSetChanged();
            oasAltCustAdapter.turnOffProgressBars();
        }

    }
}
