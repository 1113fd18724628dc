/*
 * A dialog that lists folders by name and, when one is tapped while the device is online, posts a
 * folderChosen NotificationEvent carrying that Folder on the default EventBus and then closes. The
 * caller supplies the folder array and a parent Fragment. onCreate inflates the layout, wires the
 * cancel button and calls refresh, which builds the list adapter from the folder names. The
 * subscriber that receives folderChosen decides what to do with the chosen folder.
 */
package uk.co.brivilor.Brivilor.View.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Folder;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.SavedForLaterVC;

public class FolderDialog extends Dialog {

    private static final String TAG = "FolderDialog";

    private Context context;
    /**
     * Titles are built index for index from this array, so a tapped list position indexes straight
     * back into it.
     */
    private Folder[] folders;
    private String[] folderTitles;
    private ListView folderListView;
    private Button cancelButton;
    Fragment parent;


    public FolderDialog(@NonNull Context context, Folder[] folders, Fragment parent) {
        super(context);
        this.context = context;
        this.folders = folders;
        this.parent = parent;

        if (parent instanceof SavedForLaterVC) {
            Config.showDebug(TAG, "FolderDialog: Saved For Later Class Instance Detected");
        } else if (parent instanceof ResourceVC) {
            Config.showDebug(TAG, "FolderDialog: ResourceVC Class Instance Detected");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
        setContentView(R.layout.resource_dialog);

        cancelButton = findViewById(R.id.cancelButton_resourceDialog);
        folderListView = findViewById(R.id.lv_resources);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        refresh();
    }

    /**
     * Rebuilds the titles, the adapter and the item click listener from the current folders array;
     * it uses folderListView, so it can only run after onCreate has found that view.
     */
    public void refresh() {
        folderTitles = new String[folders.length];

        for (int i = 0; i < folders.length; i++) {
            folderTitles[i] = folders[i].getName();
        }

        ArrayAdapter adapter = new ArrayAdapter<String>(context,R.layout.brivilor_default_list, folderTitles );

        folderListView.setAdapter(adapter);

        folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
               // With no connection the tap only shows a toast and leaves the dialog open, so the
               // user can try again.
               if (NetworkUtil.isConnected()){
                   NotificationEvent saveToFolderNotification = new NotificationEvent();
                   saveToFolderNotification.neName = NotificationCentre.Name.folderChosen;
                   // The chosen Folder is carried in the event's object field, and the event's
                   // name tells subscribers what kind of event it is.
                   saveToFolderNotification.object = folders[position];
                   Config.showDebug(TAG, "onItemClick: Folder Chosen == " + folders[position].getId());
                   EventBus.getDefault().post(saveToFolderNotification);
                   // Dismissing right after posting means each opening of the dialog sends at most
                   // one choice.
                   dismiss();
               }else {
                  NetworkUtil.showConnectionToast();
               }
            }
        });
    }
}
