/*
 * Shows one resource in a fragment: its title, a description with tags removed, rating, review
 * count, preview image, package banner, download alternatives and reviews, plus panels for saving,
 * availability alerts and online-only Go resources. onCreateView registers with the default
 * EventBus, asks Resources to fetch the resource by id, binds the views and fills them from any
 * resource passed to the constructor. Later data and results reach onEvent as NotificationEvents,
 * which it matches by name or query name; it updates the shared resource field, persists it
 * through Resources and rebuilds the adapters. After each resource load,
 * checkForComingSoonResource must run before checkForGoResource so that the Go check decides the
 * final panel visibility. onDestroy cancels RESOURCE API tasks and unregisters from the EventBus.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.Alts;
import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager;
import uk.co.brivilor.Brivilor.Controller.Comments;
import uk.co.brivilor.Brivilor.Controller.Folders;
import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase;
import uk.co.brivilor.Brivilor.HelperClasses.AppContext;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.HtmlEntities;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Alt;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Comment;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Folder;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions;
import uk.co.brivilor.Brivilor.PackageBanners.BrivilorPackageBannerBackground;
import uk.co.brivilor.Brivilor.PackageBanners.BrivilorPackages;
import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.Search.BrivilorSearchController;
import uk.co.brivilor.Brivilor.Toast.Toasty;
import uk.co.brivilor.Brivilor.View.Adapters.AltsCustomAdapter;
import uk.co.brivilor.Brivilor.View.Adapters.CommentsCustomAdapter;
import uk.co.brivilor.Brivilor.View.Dialogs.FolderDialog;

/**
 * Fragment whose state lives in the resource field and the two lists; every event handler and
 * refresh method reads or replaces them.
 */
public class ResourceVC extends Fragment {
    private final static String TAG = "ResourceVC";

    //<editor-fold desc="Views, Objects & String">

    //Views
    private View view;
    private RecyclerView recyclerViewDownloadTypes, recyclerViewUserReviews;
    private RecyclerView.Adapter adapterDownloadTypes,  adapterUserReviews;
    private ImageButton backButton, saveForLaterButton;
    private TextView titleLabel, descriptionTextView;
    private TextView ratingLabel, reviewsLabel, reviewsText;
    private ImageView previewImage;
    private ProgressBar loadingResourceAltsPB, loadingResourceDescriptionPB;
    private RelativeLayout packageBannerView;
    private View packageBannerBackground;
    private TextView packageBannerHeader;
    private ImageView packageBannerIcon;
    private BrivilorPackageBannerBackground bannerCanvas;
    private RelativeLayout relLayoutDownloads, relLayoutLetMeKnow, relLayoutGoResource;
    private Button letMeKnowButton;
    private Button addAReviewButton;
    private TextView goResourceTextview;

    //Objects
    public static Folder chosenFolder;
    private Resource resource;
    private Resources resources;
    private Alts alts;
    private AltsCustomAdapter altsCustomAdapter;
    private Comments comments;
    private CommentsCustomAdapter commentsCustomAdapter;
    private ArrayList<Alt> alternativeDownloads = new ArrayList<>();
    private ArrayList<Comment> commentArray = new ArrayList<>();
    private DefaultTabVC.FragmentClass fragmentClass = DefaultTabVC.FragmentClass.ResourceVC;
    /**
     * Field initialisers run when the fragment object is constructed, so this holds the fragment
     * class that was active before this screen; the back button and the error snackbar both return
     * to it.
     */
    private final DefaultTabVC.FragmentClass previousFragmentClass = ActiveFragmentManager.getCurrentActiveFragmentClass();
    private AnalyticsFirebase analyticsFirebase;

    //String
    private static final String downloadError = "Sorry!\nYou aren't able to download this resource.";
    private static final String resourceSavedMessage = "Saved!\nWe've saved the resource for you.\nTake a look at the 'Saved For Later' tab to find the resource.";
    private String requestedResourceAvailabilityText = "We'll let you know as soon \n as this resource is available!";
    private String letMeKnowOriginalText = "Let me know when this resource is available";
    /**
     * The placeholder words insert1 and insert2 stay in this text; the view gets it as-is before
     * the link strings are highlighted in it.
     */
    private String goResourceOriginalText = "Brivilor Go! Interactive Resources are only available online via our website " +
            "insert1. Alternatively visit insert2 to find out more about our offline Apps and Games.";

    //</editor-fold>

    //<editor-fold desc="Constructor & Initialisers">
    public ResourceVC() { }

    /**
     * The no-argument constructor leaves resource null, which makes setupView show the error
     * snackbar instead of any details.
     */
    public ResourceVC(Resource resource) {
        this.resource = resource;
    }
    //</editor-fold>

    //<editor-fold desc="OnCreate">
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //===== INFLATE FRAGMENT MAIN LAYOUT =====//
        this.view = inflater.inflate(R.layout.fragment_resource_vc, container, false);

        // Registered before the requests below so the notifications they lead to can reach
        // onEvent.
        EventBus.getDefault().register(this);

        resources = new Resources();

        // A fetch is only requested when there is an id to ask for.
        if (resource != null) {
            resources.resourceFromAPI(resource.getId());
        }

        alts = new Alts();
        comments = new Comments();

        // Views must be bound first, since the calls below write to the button, progress bars and
        // labels.
        initialiseViewsAndListeners(view);

        if (resource != null) {
            setSaveButtonVisibility(resource);
        }

        // The passed resource already has content to show, so the description spinner is hidden at
        // once.
        if (resource != null) {
            loadingResourceDescriptionPB.setVisibility(View.GONE);
        }

        // With a null resource this shows the error snackbar, because refresh only calls
        // setupView.
        refresh();

        if (resource != null) {
            analyticsFirebase = new AnalyticsFirebase(getContext());
            analyticsFirebase.resourceViewed(resource.getTitle());

            // The search-result click-through is logged only when the resource is in the search
            // controller's static list; the check uses Resource equality.
            if (BrivilorSearchController.staticResourcesList.contains(resource)) {
                analyticsFirebase.clickThroughFromSearch(resource.getTitle());
            }
        }

        return view;
    }

    /**
     * Called when the connection comes back. If both lists already hold items, only the adapters
     * are rebuilt. If either list is null or empty, the view is refreshed and the resource is
     * requested from the API again.
     */
    public void onConnectionReload() {
        boolean hasDownloadTypeData, hasUserReviewData;

        hasDownloadTypeData = alternativeDownloads != null && alternativeDownloads.size() > 0;
        hasUserReviewData = commentArray != null && commentArray.size() > 0;

        if (hasDownloadTypeData && hasUserReviewData) {
            // Download types are not rebuilt for a coming-soon resource because its downloads
            // panel is hidden.
            if (!Resources.isComingSoonResource) refreshDownloadTypes();

            refreshUserReviews();
            refresh();
        } else {
            refresh();
            if (resource != null) resources.resourceFromAPI(resource.getId());
        }
    }

    /**
     * Every branch below is tested on its own with no else, so each event is compared with all
     * names in turn, ignoring case.
     */
    @Subscribe
    public void onEvent(NotificationEvent notificationEvent) {
        // ===== SAVED FOR LATER OPERATION COMPLETED ===== //
        if(notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.savedForLaterResult.getName())) {
            // The resource is marked saved locally and persisted; setSaveButtonVisibility then
            // dims and disables the button so it cannot be saved twice.
            if (resource!=null) {
                resource.setSavedForLater(true);
                new Resources().save(resource);
                setSaveButtonVisibility(resource);
                analyticsFirebase.resourceSaved(resource.getTitle());
            }

            // Toasty settings are applied to a shared config instance before the toast is shown,
            // so they also apply to later toasts.
            Typeface brivilorBoldTypeface = ResourcesCompat.getFont(getActivity(), R.font.brivilor_bold);
            Toasty.Config.getInstance().setTextSize(15).apply();
            Toasty.Config.getInstance().setToastTypeface(brivilorBoldTypeface).apply();
            Toasty.success(getActivity(), resourceSavedMessage).show();
        }
        // ===== RESOURCE UPDATED ===== //
        if(notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.resourceUpdated.getName())) {
            // The event's resource replaces the current one. refreshView then asks Resources for
            // it again by id, and the two checks run coming soon first, then Go.
            resource = (Resource) notificationEvent.object;
            if (resource != null) {
                new Resources().save(resource);
            }
            refreshView();
            setupView();
            Config.showDebug(TAG, "onEvent: Resource Updated");
            checkForComingSoonResource();
            checkForGoResource();
        }
        // ===== DOWNLOAD SUCCESSFUL ===== //
        if(notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.downloadCompleted.getName())) {
            Config.showDebug(TAG, "onEvent: Download Completed");

            if (resource != null) {
                // Stamps the completion time on the resource and saves it before logging the
                // download.
                resource.setDownloadDate(new Date());
                new Resources().save(resource);
                analyticsFirebase.download(resource.getTitle());
            }

            // objects[0] carries the Alt that finished; true marks completion, while the progress
            // branch passes false. The adapter is the one refreshDownloadTypes registered with
            // ActiveFragmentManager.
            if (ActiveFragmentManager.getAltsCustomAdapter() != null) {
                ActiveFragmentManager.getAltsCustomAdapter().downloadUpdate((Alt) notificationEvent.objects[0], true);
            }
            // objects[1] is the broadcast receiver used for this download; unregistering it stops
            // further broadcasts to it.
            AppContext.getAppContext().unregisterReceiver((BroadcastReceiver) notificationEvent.objects[1]);

        }
        // ===== DOWNLOAD STARTED & PROGRESSED ===== //
        if(notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.downloadProgressed.getName())) {
            if (ActiveFragmentManager.getAltsCustomAdapter() != null) {
                ActiveFragmentManager.getAltsCustomAdapter().downloadUpdate((Alt) notificationEvent.objects[0], false);
            }
        }
        // ===== DATABASE: GET RESOURCE ===== //
        if(notificationEvent.qneName.getQueryName().equalsIgnoreCase(NotificationCentre.QueryName.resourceFromDB.getQueryName())) {
            Config.showDebug(TAG, "onEvent: Resource Received From Database");
            // The database copy replaces the field; its alts and comments are sorted and the
            // package banner is filled before setupView redraws.
            resource = (Resource) notificationEvent.object;
            if (resource != null) {
                resource.sortedAlts(NotificationCentre.QueryName.altsFromDB);
                resource.sortedComments();
                getPackageDataFrom(resource);
            }
            // Hidden even when the resource is null, so the spinner never stays on after the
            // database answers.
            loadingResourceDescriptionPB.setVisibility(View.GONE);
            setupView();
            checkForComingSoonResource();
            checkForGoResource();
        }
        // ===== DATABASE: GET ALTS ===== //
        if(notificationEvent.qneName.getQueryName().equalsIgnoreCase(NotificationCentre.QueryName.altsFromDB.getQueryName())) {
            Config.showDebug(TAG, "onEvent: Alts Received From Database");
            alternativeDownloads = (ArrayList<Alt>) notificationEvent.object;

            // Alts are stored in every case but only shown when the downloads panel is not GONE,
            // so coming-soon and Go resources keep their list hidden.
            if (!(relLayoutDownloads.getVisibility() == View.GONE)) {
                // Shows the spinner only while the list is empty; with at least one alt it is
                // hidden.
                showAltsLoading();
                refreshDownloadTypes();
            }
        }
        // ===== DATABASE: GET COMMENTS ===== //
        if(notificationEvent.qneName.getQueryName().equalsIgnoreCase(NotificationCentre.QueryName.commentsFromDB.getQueryName())) {
            Config.showDebug(TAG, "onEvent: Comments Received From Database");
            commentArray = (ArrayList<Comment>) notificationEvent.object;
            // HTML entities in each comment are unescaped in place before the adapter is built.
            for (Comment comment : commentArray) comment.setComment(HtmlEntities.unescapeHtml(comment.getComment()));
            refreshUserReviews();
        }
        // ===== API REQUESTS FOR RESOURCE - FAILED ===== //
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.resourceNotFound.getName())) {
            if (notificationEvent.objects != null && notificationEvent.objects[0] != null) {
                Config.showDebug(TAG, "onEvent: Resource Not Found");

                // For objects[0] printing as {"error":"Not found"}, removing "error" gives
                // {"":"Not found"}, and removing every quote, brace and colon gives Not found.
                // Colons inside the message are also removed.
                String error = notificationEvent.objects[0].toString().replace("error", "").replaceAll("[\"{}:]*", "");
                Typeface brivilorBoldTypeface = ResourcesCompat.getFont(getActivity(), R.font.brivilor_bold);
                Toasty.Config.getInstance().setTextSize(15).apply();
                Toasty.Config.getInstance().setToastTypeface(brivilorBoldTypeface).apply();
                Toasty.error(getActivity(), error).show();
            }
        }
        // ===== "SAVE FOR LATER" FOLDER CHOSEN ====== //
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.folderChosen.getName())) {
            // The request goes out only when both the folder and the resource exist; the button is
            // then dimmed to 120 and disabled.
            chosenFolder = (Folder) notificationEvent.object;
            if (chosenFolder != null) {
                if (resource != null) {
                    new TWS().saveForLater(resource.getId(), chosenFolder.getId());
                    saveForLaterButton.setEnabled(false);
                    saveForLaterButton.setImageAlpha(120);
                }
            }
        }
        // ===== COMING SOON RESOURCE DETECTED ====== //
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.comingSoonResourceDetected.getName())) {
            // Same panel switch as checkForComingSoonResource: downloads hidden, let-me-know
            // shown, button text changed if a request was already made.
            relLayoutDownloads.setVisibility(View.GONE);
            relLayoutLetMeKnow.setVisibility(View.VISIBLE);

            if (resource != null) {
                if (resource.getHasRequestedAvailabilityRequest()) {
                    letMeKnowButton.setText(requestedResourceAvailabilityText);
                }
            }
        }
        // ===== ALREADY REQUESTED AVAILABILITY OF RESOURCE NOTIFICATION ====== //
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.alreadyRequestedAvailabliltyOfResource.getName())) {
            // Offers to unsubscribe; only the positive button sends a delete for this resource's
            // let-me-know request.
            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                    .setTitle("Unsubscribe Confirmation")
                    .setMessage("You are already subscribed to be alerted when this resource is available. \n \n Do you want to unsubscribe from being notified?")
                    .setPositiveButton("Unsubscribe", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            new TWS().deleteLetMeKnowResourceWithID(resource.getId());
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            dialog.create().show();
        }
        // ===== REQUESTED AVAILABILITY OF RESOURCE NOTIFICATION ====== //
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.requestedAvailabliltyOfResource.getName())) {
            if (resource != null) {
                // The button text, the resource flag and the saved record change together so that
                // a reload shows the same state.
                letMeKnowButton.setText(requestedResourceAvailabilityText);
                resource.setHasRequestedAvailabilityRequest(true);
                new Resources().save(resource);
            }

        }
        // ===== LET ME KNOW MESSAGE HAS BEEN DELETED ====== //
        if (notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.letMeKnowDeleted.getName())) {
            if (resource != null) {
                // Resets the flag and restores the original button text, so the button offers the
                // request again.
                resource.setHasRequestedAvailabilityRequest(false);
                new Resources().save(resource);
                letMeKnowButton.setText(letMeKnowOriginalText);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending tasks tagged APIFunction.RESOURCE are cancelled, and unregistering stops onEvent
        // from receiving further events for this fragment.
        AsyncTaskManager.cancelAllWithFunction(APIFunction.RESOURCE);

        EventBus.getDefault().unregister(this);
    }
    //</editor-fold>

    //<editor-fold desc="Getters & Setters">
    //===== ALTS GETTERS =====//
    //Get Alternative Download based on ID
    private Alt getAltBy(int ID) {
        // Linear search over the stored alts; returns the first alt with that id, or null when
        // there is none.
        for (Alt tempAlt : alternativeDownloads) {
            if (tempAlt.getId() == ID) {
                    return tempAlt;
            }
        }
        return null;
    }
    //</editor-fold>

    //<editor-fold desc="View Functionality">
    private void initialiseViewsAndListeners(View rootView){
        //<editor-fold desc="View Declarations">
        //===== RECYCLE VIEWS =====//
        recyclerViewDownloadTypes = rootView.findViewById(R.id.recyclerView_DownloadTypes);
        // Both lists scroll horizontally and use a fixed size.
        recyclerViewDownloadTypes.setHasFixedSize(true);
        recyclerViewDownloadTypes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        recyclerViewUserReviews = rootView.findViewById(R.id.recyclerView_UserReviews);
        recyclerViewUserReviews.setHasFixedSize(true);
        recyclerViewUserReviews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        //===== VIEWS =====//
        titleLabel = rootView.findViewById(R.id.textView_ResourceTitle);
        previewImage = rootView.findViewById(R.id.ResourceVC_resourceImage);
        descriptionTextView = rootView.findViewById(R.id.tv_ResourceDescription);
        ratingLabel = rootView.findViewById(R.id.tv_RatingCount);
        reviewsLabel = rootView.findViewById(R.id.tv_ReviewCount);
        reviewsText = rootView.findViewById(R.id.tv_ReviewText);
        //========== IMAGE BUTTONS ========== //
        backButton = rootView.findViewById(R.id.backImgBut_Resource);
        saveForLaterButton = rootView.findViewById(R.id.saveImgBut_Resource);
        loadingResourceAltsPB = rootView.findViewById(R.id.loadingResourceAlts_PB);
        loadingResourceDescriptionPB = rootView.findViewById(R.id.loadingResourceDescription_PB);
        packageBannerView = rootView.findViewById(R.id.PackageBannerHolder);
        packageBannerBackground = rootView.findViewById(R.id.PackageBannerBackground);
        packageBannerHeader = rootView.findViewById(R.id.PackageBannerHeader);
        packageBannerIcon = rootView.findViewById(R.id.PackageBannerIcon);
        bannerCanvas = rootView.findViewById(R.id.packageBannerDisplay);
        // The banner stays hidden until getPackageDataFrom finds a package.
        packageBannerView.setVisibility(View.GONE);
        addAReviewButton = rootView.findViewById(R.id.addAReviewButton);
        letMeKnowButton = rootView.findViewById(R.id.button_LetMeKnow);
        relLayoutDownloads = rootView.findViewById(R.id.relLayoutDownloads);
        relLayoutLetMeKnow = rootView.findViewById(R.id.relLayoutLetMeKnow);
        // Downloads stay hidden until checkForComingSoonResource or checkForGoResource decides
        // they should show.
        relLayoutDownloads.setVisibility(View.GONE);
        relLayoutGoResource = rootView.findViewById(R.id.relLayoutGoResource);
        goResourceTextview = rootView.findViewById(R.id.tv_GoResource);
        goResourceTextview.setText(goResourceOriginalText);
        // The two link strings are highlighted in the text, and LinkMovementMethod makes them
        // clickable.
        HelperFunctions.highlightLinksInTextGoResource(goResourceTextview, "brivilor.com/go", "brivilor.com/apps");
        goResourceTextview.setMovementMethod(LinkMovementMethod.getInstance());
        //</editor-fold>

        //<editor-fold desc="Listeners">
        //===== BUTTON CLICK LISTENERS =====//
        //Back
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the fragment class that was active when this fragment was
                // constructed.
                ActiveFragmentManager.pushFragment(previousFragmentClass);
            }
        });

        //Save For Later
        saveForLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                saveForLaterPressed();
            }
        });

        //Add A Review
        addAReviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.ReviewVC);

            }
        });

        //Let Me Know Button
        letMeKnowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only when online; offline, a connection snackbar is shown on
                // the clicked view instead.
                if (NetworkUtil.isConnected()) {
                    new TWS().letMeKnow(resource.getId());
                } else {
                    NetworkUtil.showConnectionSnackbar(view, NetworkUtil.SnackbarMessageClass.LET_ME_KNOW.getMessage());
                }
            }
        });
        //</editor-fold>
    }

    private void refresh(){
        setupView();
    }

    /**
     * Unsaved resources get an enabled, fully opaque button (alpha 255); saved ones get a disabled
     * button dimmed to 120 out of 255.
     */
    private void setSaveButtonVisibility(Resource resource) {
        if (!resource.getSavedForLater()) {
            saveForLaterButton.setEnabled(true);
            saveForLaterButton.setImageAlpha(255);
        } else {
            saveForLaterButton.setEnabled(false);
            saveForLaterButton.setImageAlpha(120);
        }
    }

    private void setupView(){
        //===== RELOAD RESOURCE DATA =====//
        Config.showDebug(TAG, "setupView: SETUP_VIEW");
        // A null resource falls through to the error snackbar instead of filling the labels.
        if (resource != null) {
            //==== TITLE =====//
            titleLabel.setText(resource.getTitle());
            //==== DESCRIPTION =====//
            String htmlFreeContent = resource.getContent();
            //Remove html tag as it shows up in the description; a "<" that no ">" follows is left
            while (htmlFreeContent != null && htmlFreeContent.contains("<") && htmlFreeContent.indexOf(">", htmlFreeContent.indexOf("<")) != -1) {
                // Each pass cuts from the first "<" to the next ">" and removes every copy of that
                // tag. For "<p>Hi</p>", "<p>" goes first, then "</p>", leaving "Hi".
                String leftTag = htmlFreeContent.substring(htmlFreeContent.indexOf("<"), htmlFreeContent.indexOf(">", htmlFreeContent.indexOf("<")) + 1);
                htmlFreeContent = htmlFreeContent.replace(leftTag, "");
            }

            // A null content leaves the description text unchanged.
            if (htmlFreeContent != null) descriptionTextView.setText(HtmlEntities.unescapeHtml(htmlFreeContent));
            //==== BUTTONS =====//
            setSaveButtonVisibility(resource);
            //==== REVIEW LABEL (TEXT) =====//
            ratingLabel.setText(String.valueOf(resource.getAverageRating()));
            // Exactly one rating gives " Review"; any other count, including 0, gives " Reviews".
            String reviewWord = resource.getRatingCount() == 1 ? " Review" : " Reviews";
            reviewsText.setText(reviewWord);
            //==== REVIEW LABEL (COUNT) =====//
            reviewsLabel.setText(String.valueOf(resource.getRatingCount()));
            //===== RESOURCE IMAGE =====//
            HelperFunctions.GlideImageLoader(resource.getPreviewFilename(), previewImage);
        } else {
            // The Back action dismisses the snackbar and returns to the previous fragment class.
            Snackbar errorSnackbar = HelperFunctions.snackbarMessage(getActivity().findViewById(android.R.id.content), "Hmm... we have detected an issue. Please return to the list of resources and we shall have this fixed for you soon! \n\n Sorry for any inconvenience!");
            errorSnackbar.setAction("Back", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    errorSnackbar.dismiss();
                    ActiveFragmentManager.pushFragment(previousFragmentClass);
                }
            });
            errorSnackbar.show();
        }
    }

    /**
     * A new adapter is built on each call and stored in ActiveFragmentManager, so the download
     * events in onEvent update the adapter currently on screen.
     */
    public void refreshDownloadTypes() {
        adapterDownloadTypes = null;
        // Reads the resource's package, so the resource must be non-null here.
        altsCustomAdapter = new AltsCustomAdapter(alternativeDownloads, null, resource.getProductPackage());
        altsCustomAdapter.notifyDataSetChanged();
        ActiveFragmentManager.setAltsCustomAdapter(altsCustomAdapter);
        adapterDownloadTypes = altsCustomAdapter;
        recyclerViewDownloadTypes.setAdapter(adapterDownloadTypes);
    }

    /**
     * Spinner visible when the list is null or empty, hidden when it has at least one alt.
     */
    private void showAltsLoading() {
        if (alternativeDownloads != null && alternativeDownloads.size() > 0) {
            loadingResourceAltsPB.setVisibility(View.GONE);
        } else {
            loadingResourceAltsPB.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is told whether the comment list is empty, and a new one replaces the old
     * adapter on each call.
     */
    public void refreshUserReviews() {
        boolean noData = commentArray.size() == 0;
        adapterUserReviews = null;
        commentsCustomAdapter = new CommentsCustomAdapter(commentArray, this, noData);
        commentsCustomAdapter.notifyDataSetChanged();
        adapterUserReviews = commentsCustomAdapter;
        recyclerViewUserReviews.setAdapter(adapterUserReviews);
    }

    public void refreshView() {
        if (resource != null) {
            // Asks Resources again for the current resource by id; nothing is requested when
            // resource is null.
            new Resources().resource(resource.getId(), false);
        }
    }

    /**
     * Online, this starts folder selection and then re-enables the button at full opacity;
     * offline, it only dims and disables the button.
     */
    public void saveForLaterPressed() {
        if(NetworkUtil.isConnected()) {
            selectFolder();
            saveForLaterButton.setEnabled(true);
            saveForLaterButton.setImageAlpha(255);
        } else {
            saveForLaterButton.setEnabled(false);
            saveForLaterButton.setImageAlpha(120);
        }
    }

    public void selectFolder() {
        Folders folders = new Folders();

        // Two or more folders open the picker dialog; with fewer, the resource is saved straight
        // away with folder id 0.
        if (folders.getFolderCount() >= 2) {
            Folder[] folderArray = folders.getAllUserFolders();
            // The dialog gets this fragment and the user's folders; the chosen folder comes back
            // as a folderChosen event.
            FolderDialog folderDialog = new FolderDialog(getActivity(), folderArray, this);

            // A transparent window background lets the dialog's own layout show, and DialogAnim
            // sets its open and close animation.
            folderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            folderDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
            // The dialog cannot be dismissed without a choice being made.
            folderDialog.setCancelable(false);
            folderDialog.show();
            Config.showDebug(TAG, "selectFolder: User Has 2 or More Saved For Later Folders");
        } else {
            if (resource != null) {
                // Folder id 0 is sent whenever the user has fewer than two folders.
                new TWS().saveForLater(resource.getId(), 0);
                saveForLaterButton.setEnabled(false);
                saveForLaterButton.setImageAlpha(120);

                Config.showDebug(TAG, "selectFolder: User Has A Single Saved For Later Folder");
            }
        }
    }

    public void getPackageDataFrom(Resource cellResource) {
        // "No Package" means no banner; any other value must parse as an integer id, which is used
        // for the name, colour and icon lookups.
        if(!cellResource.getProductPackage().toString().equals("No Package")) {

            Config.showDebug(TAG, "getPackageDataFrom: "+cellResource.getProductPackage());

            String packageName = BrivilorPackages.getPackageNameFromID(Integer.valueOf(cellResource.getProductPackage()));

            packageBannerHeader.setText(packageName);

            int colourInt = BrivilorPackages.getPackageColourFromID(Integer.valueOf(cellResource.getProductPackage()));

            // The package lookup returns a colour resource id, which is resolved to a colour value
            // before being drawn.
            bannerCanvas.setCanvasColour(getResources().getColor(colourInt));

            int packageIconInt = BrivilorPackages.getPackageIconFromID(Integer.valueOf(cellResource.getProductPackage()));
            packageBannerIcon.setImageResource(packageIconInt);

            // The banner is shown only once all three package values are set.
            packageBannerView.setVisibility(View.VISIBLE);

            Config.showDebug(TAG, "getPackageDataFrom: Package Name = " + packageName);

        }
    }

    public void checkForComingSoonResource() {
        // The coming-soon flag is static on Resources, so it reflects the last resource that
        // Resources loaded.
        if (Resources.getIsComingSoonResource()) {
            relLayoutDownloads.setVisibility(View.GONE);
            relLayoutLetMeKnow.setVisibility(View.VISIBLE);

            if (resource != null) {
                if (resource.getHasRequestedAvailabilityRequest()) {
                    letMeKnowButton.setText(requestedResourceAvailabilityText);
                }
            }
        } else {
            relLayoutDownloads.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after checkForComingSoonResource, so the downloads panel visibility set here is the
     * one that stays; a coming soon resource keeps it hidden.
     */
    private void checkForGoResource() {
        if (Resources.isGoResource()) {
            // A Go resource hides both the downloads and let-me-know panels and shows only the Go
            // panel.
            relLayoutDownloads.setVisibility(View.GONE);
            relLayoutLetMeKnow.setVisibility(View.GONE);
            relLayoutGoResource.setVisibility(View.VISIBLE);
        } else if (!Resources.getIsComingSoonResource()) {
            relLayoutDownloads.setVisibility(View.VISIBLE);
        }
    }
    //</editor-fold>
}
