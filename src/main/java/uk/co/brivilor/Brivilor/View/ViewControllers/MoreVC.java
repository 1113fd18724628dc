package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.R;

/**
 * The "More" tab fragment. It must be hosted by DefaultTabVC, because updateNavigationBarState
 * casts getActivity() to that class.
 */
public class MoreVC extends Fragment {

    private static final String TAG = "MoreVC";                                                     //A Log Tag.
    private View view;                                                                              //View that will be displayed.
    private Button logoutButton;                                                                    //Logout button.
    private TextView versionLabel;                                                                  //TextView displaying the version of the app.
    private CardView downloadResourcesCardView;                                                     //CardView button that will launch the Downloads View Controller.
    private CardView contactBrivilorCardView;                                                         //CardView button that will launch the Contact Brivilor WebviewVC View Controller.
    private CardView recommendedResourcesCardView;                                                  //CardView button that will launch the Recommended View Controller.

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container          If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_more_vc, container, false);
        setUpViewsAndListeners();
        // Index 4 is the fifth menu item, counting from zero. It runs during onCreateView, so a
        // host other than DefaultTabVC throws ClassCastException. A menu with fewer than five
        // items throws IndexOutOfBoundsException.
        updateNavigationBarState(4);
        return view;
    }

    /**
     * Binds the views and sets up the click listeners.
     */
    private void setUpViewsAndListeners() {
        logoutButton = view.findViewById(R.id.button_More);
        downloadResourcesCardView = view.findViewById(R.id.cv_downloadedResources);
        contactBrivilorCardView = view.findViewById(R.id.cv_contactBrivilor);
        recommendedResourcesCardView = view.findViewById(R.id.cv_recommendedResources);
        versionLabel = view.findViewById(R.id.tv_appVersion);
        // Fixed text, not read from the package info, so it must be edited by hand for each
        // release.
        versionLabel.setText("Version 2.50.1 For Android");

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogOut();
            }
        });

        contactBrivilorCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Contact and Recommended open only when online; otherwise they show a snackbar
                // with their own message.
                if (NetworkUtil.isConnected()) {
                    WebviewVC webviewVC = WebviewVC.newInstance("https://www.resources.example/contact-us", false);
                    ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.WebviewVC, webviewVC);
                } else {
                    NetworkUtil.showConnectionSnackbar(view, NetworkUtil.SnackbarMessageClass.CONTACTTWINKL.getMessage());
                }
            }
        });

        downloadResourcesCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloads opens without a connectivity check, since it lists resources already
                // on the device.
                ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.DownloadsVC);
            }
        });

        recommendedResourcesCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.isConnected()) {
                    ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.RecommendedResources);
                } else {
                    NetworkUtil.showConnectionSnackbar(view, NetworkUtil.SnackbarMessageClass.RECOMMENDED.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Config.showDebug("MoreVC", "onDestroy: MoreVC_FRAGMENT_DESTROYED");
    }

    /**
     * Asks the user to confirm logging out.
     * If the user accepts, the user is logged out; otherwise the dialog is dismissed.
     */

    public void LogOut() {

        // Logging out happens only through the positive button. The dialog closes itself after
        // either button.
        new AlertDialog.Builder(getContext())
                .setTitle("Logout Confirmation")
                .setMessage("Are you sure you want to log out?")
                .setPositiveButton("Log Out", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new Users().logOut();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }

    /**
     * Marks the given tab as selected in the bottom navigation bar.
     *
     * @param selectedItem The index of the tab to select.
     */
    private void updateNavigationBarState(final int selectedItem) {
        // Updates the nav bar
        ((DefaultTabVC) getActivity()).bottomNavigationView.getMenu().getItem(selectedItem).setChecked(true);
        Config.showDebug(TAG, "updateNavigationBarState: Updating Tab Item " + selectedItem);
    }
}
