package uk.co.brivilor.Brivilor.Controller;

import android.os.AsyncTask;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.AsyncTaskObject;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.Download;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.TError;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Alt;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Card;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Comment;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Folder;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceFolder;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceType;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.SearchArea;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.BrivilorUser;

/**
 * APIParser handles the background parsing activity to process the JSON results
 * from the servers. Data returned from the servers will be sent into the
 * applicable 'parse' function and processed and stored with a DAO.
 * Most functions should return a 'NotificationEvent' to allow the event bus
 * to fire on the collecting UI class.
 * <p>
 * onEvent : Subscribe to the TappResultReceived event and call ProcessResult
 * ProcessResult : Async task to process the incoming JSON data
 * ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
 * stringToDate : convert a string yyyy-MM-dd to a java.util.Date
 * stringToDateTime : convert a string yyyy-MM-dd HH:mm:ss to a java.util.Date
 * login : process a login request - return the user ID
 * user : process the user details and store them on the user
 * logoff : process a logoff request
 * saveForLater : process the saving of a resource - return the resource ID
 * saveForLaterDeleted : process the deletion of a saved resource
 * savedForLater : process an array of saved resources and store them against the folder they are saved into
 * resources : process an array of resources and store them
 * searchResults : process the array of resources that was returned from the search
 * cards : process the cards and store them
 * letMeKnow : process a letMeKnow request
 * letMeKnowDeleted : process the deletion of a letMeKnow request
 * recommendedResources : process a new set of recommended resources
 * resource : process the JSON for a resource and read it onto a resource object then store and return the resource object.
 * home : process a new home array
 * contact : process the result of a contact request
 * downloadURL : process a request to download a resource
 * newForYou : process the array of new for you resources
 * folder : process saved for later folder into class object
 * download : process download JSON
 * card : Read JSON data into a card object and store in DB
 * responseStatus : Process the response status to determine the success of a call
 * error : Fire an error to the event bus if the response code is not successful.
 */

public class APIParser {
    // ::::::::::::::::::::::::::::::::::::::::::::::::::::::: Variables ::::::::::::::::::::::::::::::::::::::::::::::::::::: //

    private static final String TAG = "APIParser";

    /**
     * These fields must stay final and set from literals, because responseStatus uses them as case
     * labels, which only accept compile-time constants.
     */
    private final int httpSuccess = 200,
            httpCreated = 201,
            httpNoContent = 204,
            httpBadRequest = 400,
            httpUnauthorised = 401,
            httpForbidden = 403,
            httpNotFound = 404,
            httpConflict = 409,
            httpServerError = 500;

    // :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::: //

    public APIParser() {
        // Every instance registers itself and starts a ProcessResult for each result event, so the
        // app makes one (LaunchScreenVC, once per process).
        EventBus.getDefault().register(this);
    }

    /**
     * @param event Process the Result from the TappResultReceived notification
     */
    @Subscribe
    public void onEvent(NotificationEvent event) {
        // Only the result notification is handled here. The match ignores case, and every other
        // event posted on the bus is ignored.
        if (event.neName.getName().equalsIgnoreCase(NotificationCentre.Name.tappResultRecieved.getName())) {
            new ProcessResult().execute(event);
        }
    }


    // Background task that parses an API result with the parser
    // matching the API function that produced it
    public class ProcessResult extends AsyncTask<NotificationEvent, Void, NotificationEvent> {

        private static final String TAG = "ProcessResult";

        @Override
        protected NotificationEvent doInBackground(NotificationEvent... notificationEvents) {

            NotificationEvent result = null, event = notificationEvents[0];
            Config.showDebug(TAG, "doInBackground: Process Result from Notif Event: " + event.function.getApiFunction());

            Object jsonObject = null;
            AsyncTaskObject asyncTaskObject = null;

            /* Determine the asyncTask and JSONObject */
            if (event.objects != null) {
                // objects[0] is the server payload and objects[1] is the AsyncTaskObject that
                // fetched it. When the array is empty both stay null, and the task returns null
                // without posting anything.
                if (event.objects.length == 0) jsonObject = null;
                else {
                    // The object is the JSON or error response from, if present.
                    if (event.objects[0] != null)
                        jsonObject = event.objects[0];
                    // The async Task Object will be the task that was kicked off
                    // to collect the data from the API
                    if (event.objects[1] != null)
                        asyncTaskObject = (AsyncTaskObject) event.objects[1];
                }
            }

            int responseCode = event.responseCode;
            String api_function_name = event.function.getApiFunction();

            /* If there is a valid AsyncObject process it otherwise end the task */
            if (asyncTaskObject == null) return null;
            else {

                /* If the asyncObject is cancelled check if the user is logging out and
                 * terminate if so. If they are not logging out then continue */
                if (asyncTaskObject.isCancelled()) {
                    // A cancelled task is still parsed unless a logout is in progress. During
                    // logout the result is dropped so nothing is written back after the session
                    // ends.
                    if (DaoSessionManager.isLoggingOut()) {
                        return null;
                    }
                }

                /* Process the response from the API and kick off the correct parser.
                 * If we need to validate an error response before calling the parser can do this here. */
                if (jsonObject != null) {

                    // The key is the API function name, not the full APIFunction. Names shared by
                    // a save and a delete call ("let_me_know", "save_for_later") are split below
                    // by comparing event.function.
                    switch (api_function_name) {
                        case "cards":
                            // 1. ---------------------------------------------------------------------------------- Cards received
                                result = cards(jsonObject);
                            break;

                        case "contact":
                            // 2. ---------------------------------------------------------------------------------- Contact received
                            result = contact(jsonObject);
                            break;

                        case "download":
                            // 3. ---------------------------------------------------------------------------------- Download from API
                            result = downloadURL(jsonObject);
                            break;

                        case "home":
                            // 4. ---------------------------------------------------------------------------------- Home from Process Result
                                result = home(jsonObject);
                            break;

                        case "let_me_know":
                            // 5. ---------------------------------------------------------------------------------- Let Me Know from Process Result
                            if (event.function.equals(APIFunction.DELETE_LET_ME_KNOW))
                                result = letMeKnowDeleted();
                            else result = letMeKnow();

                            break;

                        // Any payload whose text contains "error" anywhere, in a key or a value,
                        // is treated as a failed login and login() is never reached.
                        case "login":
                            // 6. ---------------------------------------------------------------------------------- Login from Process Result
                                if (jsonObject.toString().contains("error")) {
                                    result = invalidLoginAttempt();
                                } else result = login(jsonObject);
                            break;

                        case "logoff":
                            // 7. ---------------------------------------------------------------------------------- Logoff from Process Result
                            result = logoff();
                            break;

                        case "new_for_you":
                            // 8. ---------------------------------------------------------------------------------- New For You from Process Result
                                result = newForYou(jsonObject);
                            break;

                        case "recommended_resources":
                            // 9. ---------------------------------------------------------------------------------- Recommended Resources from process result
                                result = recommendedResources(jsonObject);
                            break;

                        case "resource":
                            // 10. --------------------------------------------------------------------------------- Resource from Process Result
                                result = resource(jsonObject);
                            break;

                        case "resource_type":
                            // 11. --------------------------------------------------------------------------------- Resource Types
                                result = resourceTypes(jsonObject);
                            break;

                        case "resources":
                            // 12. --------------------------------------------------------------------------------- RESOURCES
                                result = resources(jsonObject);
                            break;

                        case "saved_for_later":
                            // 13. --------------------------------------------------------------------------------- Saved For Later resources
                                result = savedForLater(jsonObject);
                            break;

                        case "save_for_later":
                            // 14. --------------------------------------------------------------------------------- Save For Later
                                // Deletion process
                            if (event.function.equals(APIFunction.DELETE_SAVE_FOR_LATER)) {
                                result = saveForLaterDeleted(jsonObject);
                            }
                            // Save result
                            else result = saveForLater(jsonObject);
                            break;

                        case "saved_for_later_folders":
                            // 15. --------------------------------------------------------------------------------- Saved For Later Folders
                            result = savedForLaterFolders(jsonObject);
                            break;

                        case "search":
                            // 16. --------------------------------------------------------------------------------- SEARCH
                                result = searchResults(jsonObject);
                            break;

                        case "search_area":
                            // 17. --------------------------------------------------------------------------------- SEARCH_AREAS
                                result = searchAreas(jsonObject);
                            break;

                        case "user":
                            // 18. --------------------------------------------------------------------------------- USER
                            result = user(jsonObject);
                            break;

                        default:
                            // An unknown function name produces no event, but the task object is
                            // still removed below.
                            Config.showDebug(TAG, "doInBackground: Parser handler not found " + api_function_name);
                    }
                    // Remove the task object from the AsyncTaskManager
                    AsyncTaskManager.removeTaskObject(asyncTaskObject.getTask(), asyncTaskObject.getFunction(), asyncTaskObject.isInitialCall());
                }
                // A null result means nothing is posted. See onPostExecute.
                return result;
            }
        }


        /**
         * Process the response of the parser method.
         *
         * @param notificationEvent the event returned by the parser, posted unless it is null or a null value
         */
        @Override
        protected void onPostExecute(NotificationEvent notificationEvent) {
            // Runs on the main thread, so subscribers that post-on-current-thread receive the
            // parsed event on the UI thread.
            super.onPostExecute(notificationEvent);
            if (notificationEvent != null) {
                // Parsers can return an event named nullValue to mean "handled, nothing to
                // announce". Such events are filtered out here as well as plain nulls.
                if (notificationEvent.neName != NotificationCentre.Name.nullValue) {
                    EventBus.getDefault().post(notificationEvent);
                }
            }
        }
    }

    /// Functions ::::::::::::::::::::::::::::::::::::::

    private Date stringToDate(String string) {
        Date date = null;
        // A new formatter is made per call because SimpleDateFormat is not thread-safe and several
        // ProcessResult tasks may run at once.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Rules: null input gives null, "" or "null" (any case) gives the current time, and text
        // the pattern cannot parse gives null. Callers therefore cannot tell a missing date from
        // "now".
        if (string != null) {
            if (string.equalsIgnoreCase("") || string.equalsIgnoreCase("null")) {
                return new Date();
            } else {
                try {
                    date = formatter.parse(string);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    return null;
                }
            }
        }
        return date;
    }

    private Date stringToDateTime(String string) {
        Date date = null;
        // Same rules as stringToDate, but the text must include the time part "HH:mm:ss" after a
        // space. A bare "yyyy-MM-dd" value fails and yields null.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        if (string != null) {
            if (string.equalsIgnoreCase("") || string.equalsIgnoreCase("null")) {
                return new Date();
            } else {
                try {
                    date = formatter.parse(string);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    return null;
                }
            }
        }
        return date;
    }

    /**
     * Login - returns the brivilorID the user has been logged in with
     *
     * @param data JSON object holding the twinklid
     * @return credentialsValid event carrying the ID, or null on a parse error
     */
    private NotificationEvent login(Object data) {
        JSONObject object = null;
        NotificationEvent event = new NotificationEvent();
        Integer brivilorID = 0;

        try {
            object = new JSONObject(String.valueOf(data));
            // getInt throws when "twinklid" is missing or not numeric, which makes the whole login
            // result null, so no event is posted.
            brivilorID = object.getInt("twinklid");
            event.object = brivilorID;
            event.neName = NotificationCentre.Name.credentialsValid;
            Config.showDebug("USER ID: ", String.valueOf(brivilorID));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return event;
    }

    private NotificationEvent invalidLoginAttempt() {
        NotificationEvent event = new NotificationEvent();
        event.neName = NotificationCentre.Name.credentialsInvalid;
        return event;
    }

    /**
     * Process the logoff result from the server
     *
     * @return loggedOut event
     */
    private NotificationEvent logoff() {
        NotificationEvent event = new NotificationEvent();
        event.neName = NotificationCentre.Name.loggedOut;
        return event;
    }


    private NotificationEvent user(Object data) {
        JSONObject object = null;
        Users users = new Users();

        try {
            object = new JSONObject(String.valueOf(data));

            // Loads the stored user and overwrites only the name and subscription fields, so other
            // stored fields are kept.
            BrivilorUser user = users.user(true);
            user.setFirstName(object.getString("first_name"));
            user.setLastName(object.getString("last_name"));
            user.setSubscription(object.getString("subscription"));
            // An empty or "null" expiry is stored as the current time, following stringToDate.
            user.setSubscriptionExpiry(stringToDate(object.getString("subscription_expiry")));
            users.save(user);

            NotificationEvent event = new NotificationEvent();
            event.neName = NotificationCentre.Name.userReceived;
            return event;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private NotificationEvent saveForLater(Object data) {
        JSONObject object = null;
        NotificationEvent event = new NotificationEvent();

        try {
            object = new JSONObject(String.valueOf(data));
            event.object = object.getInt("resource_id");
            event.neName = NotificationCentre.Name.savedForLaterResult;
            Config.showDebug(TAG, "saveForLater: Processing Save For Later");
        } catch (JSONException ex) {
            ex.printStackTrace();
            event = null;
        }
        return event;
    }

    /**
     * Deletion for savedForLater resources
     *
     * @param data JSON object of the deletion result
     * @return savedForLaterDeleted event, or null on a parse error
     */
    private NotificationEvent saveForLaterDeleted(Object data) {
        JSONObject object = null;
        NotificationEvent event = null;

        try {
            object = new JSONObject(String.valueOf(data));
            // Returns null only when the payload fails to parse. Otherwise the deleted event is
            // built.
            if (object.optString("message") != null) {
                event = new NotificationEvent();
                event.neName = NotificationCentre.Name.savedForLaterDeleted;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            event = null;
        }
        return event;
    }


    /**
     * Process the response to the apiSaveForLaterFolders call
     *
     * @param data - JSON array
     * @return savedForLaterFoldersReceived event, or null on a parse error
     */
    private NotificationEvent savedForLaterFolders(Object data) {
        JSONArray object = null;
        NotificationEvent event;

        try {
            object = new JSONArray(String.valueOf(data));
            Folders folders = new Folders();
            // Every stored folder is removed before the server list is written, so folders deleted
            // on the server also vanish locally.
            folders.deleteAll();

            // Save a default folder for unsorted resources
            Folder defaultFolder = new Folder();
            defaultFolder.setId(0);
            defaultFolder.setName("All Resources");
            folders.save(defaultFolder);
            int i = 0;
            while (i < object.length()) {
                folder(object.getJSONObject(i));
                i++;
            }
            event = new NotificationEvent();
            event.neName = NotificationCentre.Name.savedForLaterFoldersReceived;
            return event;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Process the saved for later resources and link them to their folder
     *
     * @param data JSON object holding the total, folder_id and resources
     * @return savedForLaterResourcesReceived event, or null on a parse error
     */
    private NotificationEvent savedForLater(Object data) {
        Config.showDebug(TAG, "savedForLater: function called");
        // returns a array of JSON resources
        JSONObject object = null;
        JSONObject obj = null;
        JSONArray array = null;
        NotificationEvent event;

        try {

            object = new JSONObject(String.valueOf(data));
            // "total" is the server's overall count and can exceed the number of entries in
            // "resources" in this response. It is passed on as object2 for paging.
            int resourceCount = object.getInt("total");
            Config.showDebug(TAG, "savedForLater: Count of resources: " + resourceCount);
            Resources resources = new Resources();
            Folders folders = new Folders();
            array = object.getJSONArray("resources");


            List<Resource> returnResource = new ArrayList<>();
            int i = 0;
            while (i < array.length()) {
                obj = array.getJSONObject(i);
                // Summary parsing only. Full details are fetched separately through the "resource"
                // call.
                Resource rsrc = resource(obj, true);
                if (rsrc == null) { i++; continue; }
                rsrc.setSavedForLater(true);

                // Stores the resource with the Resource Folder ID when the ID is not 0 or empty
                if (!(object.get("folder_id") instanceof String)) {
                    if (object.getInt("folder_id") != 0) {
                        resourceFolder(object.getInt("folder_id"), rsrc.getId());
                    }
                }

                returnResource.add(rsrc);
                resources.save(rsrc);
                i++;
            }

            /** Store the return values from the set of Resources **/
            event = new NotificationEvent();
            event.object = returnResource;
            event.object2 = resourceCount; // Return the total count of the resources reported from the website
            event.neName = NotificationCentre.Name.savedForLaterResourcesReceived;

        } catch (JSONException ex) {
            ex.printStackTrace();
            event = null;
        }
        return event;
    }

    /**
     * Function to process the array of search results.
     */
    private NotificationEvent searchResults(Object data) {
        Config.showDebug(TAG, "searchResults: SEARCH_RESULTS_FROM_API");
        JSONObject object = null;
        NotificationEvent event;
        JSONArray array = null;
        List<Resource> returnedResources = new ArrayList<>();
        Resources resources = new Resources();

        try {
            object = new JSONObject(String.valueOf(data));
            array = object.getJSONArray("resources");
            // optString does not throw when "total" is absent, so a missing total still produces a
            // result event. Unlike savedForLater, the total is passed on as a String.
            String total = object.optString("total");

            int i = 0;
            while (i < array.length()) {
                Resource rsrc = resource(array.getJSONObject(i), true);
                if (rsrc == null) { i++; continue; }
                rsrc.setRecommendedResource(true);
                resources.save(rsrc);
                returnedResources.add(rsrc);
                i++;
            }
            event = new NotificationEvent();
            event.neName = NotificationCentre.Name.searchResultsReceived;
            event.object = returnedResources;
            event.object2 = total;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
        return event;
    }


    /**
     * Function to process the array of search areas.
     */
    private NotificationEvent searchAreas(Object data) {
        Config.showDebug(TAG, "searchAreas: SEARCH_AREAS_FROM_RESULT");
        List<SearchArea> searchAreas = new ArrayList<>();
        JSONObject object = null;
        JSONArray array = null;
        NotificationEvent event;
        SearchAreas areas = new SearchAreas();

        try {
            object = new JSONObject(String.valueOf(data));
            array = object.getJSONArray("search_area");
            areas.deleteAll();
            int i = 0;
            while (i < array.length()) {
                SearchArea area = searchArea(array.getJSONObject(i));
                areas.save(area);
                searchAreas.add(area);
                i++;
            }
            event = new NotificationEvent();
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
        event.neName = NotificationCentre.Name.searchAreasReceived;
        event.object = searchAreas;

        return event;
    }

    /**
     * Each entry is saved here and saved again by searchAreas, so saving must tolerate repeated
     * saves of the same object.
     */
    private SearchArea searchArea(Object data) {
        JSONObject object = null;
        SearchArea searchArea;
        SearchAreas areas = new SearchAreas();

        try {
            object = new JSONObject(String.valueOf(data));
            searchArea = new SearchArea();
            searchArea.setId(object.getString("id"));
            searchArea.setName(object.getString("name"));
            searchArea.setValueName(object.getString("value_name"));
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
        areas.save(searchArea);
        return searchArea;
    }

    private NotificationEvent resourceTypes(Object data) {
        Config.showDebug(TAG, "resourceTypes: RESOURCE_TYPES_FROM_RESULT");
        List<ResourceType> resourceTypes = new ArrayList<>();
        JSONObject object = null;
        JSONArray array = null;
        NotificationEvent event;
        ResourceTypes types = new ResourceTypes();

        try {
            object = new JSONObject(String.valueOf(data));
            array = object.getJSONArray("resource_type");
            types.deleteAll();
            int i = 0;
            while (i < array.length()) {
                ResourceType type = resourceType(array.getJSONObject(i));
                types.save(type);
                resourceTypes.add(type);
                i++;
            }
            event = new NotificationEvent();

        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
        event.neName = NotificationCentre.Name.resourceTypesReceived;
        event.object = resourceTypes;
        return event;
    }

    private NotificationEvent cards(Object data) {
        Config.showDebug(TAG, "cards: CARDS JSON" + data);
        // An empty top-level array is checked before parsing because the "cards" parse expects an
        // object. "[]" is reported as noCardsFromAPI instead of as a parse failure.
        if (!data.toString().trim().equalsIgnoreCase("[]")) {
            Config.showDebug(TAG, "cards: CARDS FROM PROCESSRESULT");
            List<Card> cards = new ArrayList<>();
            JSONObject object = null;
            JSONArray array = null;
            NotificationEvent event;
            Cards cardStore = new Cards();

            try {
                object = new JSONObject(String.valueOf(data));
                array = object.getJSONArray("cards");
                int i = 0;
                while (i < array.length()) {
                    Card card = card(array.getJSONObject(i));
                    // card() has already saved the card, so this saves it a second time.
                    cardStore.save(card);
                    cards.add(card);
                    i++;
                }
                event = new NotificationEvent();
            } catch (JSONException ex) {
                ex.printStackTrace();
                return null;
            }
            event.neName = NotificationCentre.Name.cardsReceived;
            event.object = cards;
            return event;
        } else {
            NotificationEvent notification = new NotificationEvent();
            notification.neName = NotificationCentre.Name.noCardsFromAPI;
            notification.object = null;
            return notification;
        }
    }

    private NotificationEvent letMeKnow() {
        Config.showDebug(TAG, "letMeKnow: LET_ME_KNOW FROM PROCESSRESULT");
        NotificationEvent event = new NotificationEvent();
        event.neName = NotificationCentre.Name.requestedAvailabliltyOfResource;
        return event;
    }

    private NotificationEvent letMeKnowDeleted() {
        Config.showDebug(TAG, "letMeKnowDeleted: DELETED LET_ME_KNOW FROM PROCESSRESULT");
        NotificationEvent event = new NotificationEvent();
        event.neName = NotificationCentre.Name.letMeKnowDeleted;
        return event;
    }

    private ResourceType resourceType(Object data) {
        ResourceType rType = null;
        JSONObject object = null;
        ResourceTypes types = new ResourceTypes();
        try {
            object = new JSONObject(String.valueOf(data));
            rType = new ResourceType();
            rType.setId(object.getInt("id"));
            rType.setName(object.getString("name"));
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
        types.save(rType);
        return rType;
    }

    private NotificationEvent recommendedResources(Object data) {
        Config.showDebug(TAG, "recommendedResources: RECOMMENDED_RESOURCES_FROM_PROCESS_RESULT");
        List<Resource> resourceList = new ArrayList<>();
        JSONObject object = null;
        JSONArray array = null;
        NotificationEvent event;
        Resources resources = new Resources();


        try {
            object = new JSONObject(String.valueOf(data));
            array = object.getJSONArray("resources");
            int i = 0;
            while (i < array.length()) {
                Resource resource = resource(array.getJSONObject(i), true);
                if (resource == null) { i++; continue; }
                resource.setRecommendedResource(true);
                resources.save(resource);
                resourceList.add(resource);
                i++;
            }
            event = new NotificationEvent();

        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
        event.neName = NotificationCentre.Name.recommendedResourcesReceived;
        event.object = resourceList;
        return event;
    }

    private NotificationEvent newForYou(Object data) {
        Config.showDebug(TAG, "newForYou: NFY_FROM_PROCESSRESULT");
        /* Array of resources, process each JSON document into a Resource class
         * and then into the DB
         */
        JSONArray array = null;
        NotificationEvent event;
        Resources resources = new Resources();
        try {
            // Unlike home and resources, this endpoint returns a bare JSON array, not an object
            // with a "resources" key.
            array = new JSONArray(String.valueOf(data));
            int i = 0;
            while (i < array.length()) {
                Resource rsrc = resource(array.getJSONObject(i), true);
                if (rsrc == null) { i++; continue; }
                // Only the flag is set. Resources already flagged by earlier responses are not
                // cleared here.
                rsrc.setNewForYou(true);
                resources.save(rsrc);
                i++;
            }
            event = new NotificationEvent();
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
        event.neName = NotificationCentre.Name.newForYouUpdated;

        return event;
    }

    // Parse a single resource with its full details
    private NotificationEvent resource(Object data) {
        JSONObject object = null;
        NotificationEvent event = null;
        Resources resources = new Resources();

        try {
            object = new JSONObject(String.valueOf(data));

            // false selects full parsing, which reads dates, downloads, content, comments, alts
            // and product.
            Resource rsrc = resource(object, false);
            if (rsrc != null) resources.save(rsrc);

            // The event is built even when rsrc is null, so subscribers to resourceUpdated must
            // handle a null object.
            event = new NotificationEvent();
            event.neName = NotificationCentre.Name.resourceUpdated;
            event.object = rsrc;

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return event;
    }

    private NotificationEvent resources(Object data) {
        JSONObject object = null;
        JSONArray array = null;
        NotificationEvent event;
        Resources resources = new Resources();
        List<Resource> returnResource = new ArrayList<>();

        try {
            object = new JSONObject(String.valueOf(data));
            array = object.getJSONArray("resources");
            int i = 0;
            while (i < array.length()) {
                Resource rsrc = resource(array.getJSONObject(i), true);
                if (rsrc == null) { i++; continue; }
                // Only return the resource when the result is not for a category
                if (!object.has("category_id")) returnResource.add(rsrc);
                resources.save(rsrc);
                i++;
            }

            /** Store the return values from the set of Resources **/
            event = new NotificationEvent();
            event.neName = NotificationCentre.Name.resourcesReceived;
            // The resources go in objects, not object, as an Object[] built from the list.
            event.objects = returnResource.toArray();

        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
        return event;
    }

    private NotificationEvent home(Object data) {
        Config.showDebug(TAG, "home: HOME_FROM_PROCESSRESULT");
        /* Array of resources, process each JSON document into a Resource class
         * and then into the DB
         */
        Resources resources = new Resources();
        JSONArray array = null;
        NotificationEvent event;

        try {
            // This endpoint wraps the list in an object under "resources". A bare array here would
            // throw and return null.
            array = new JSONObject(String.valueOf(data)).getJSONArray("resources");
            Config.showDebug(TAG, "home: Count From WebSite == " + array.length());
            int i = 0;
            while (i < array.length()) {
                Resource rsrc = resource(array.getJSONObject(i), true);
                if (rsrc == null) { i++; continue; }
                rsrc.setHome(true);
                resources.save(rsrc);
                i++;
            }
            event = new NotificationEvent();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        event.neName = NotificationCentre.Name.homeUpdated;
        return event;
    }

    private NotificationEvent contact(Object data) {
        NotificationEvent event = new NotificationEvent();
        event.neName = NotificationCentre.Name.contactBrivilorResult;
        return event;
    }

    private NotificationEvent downloadURL(Object data) {
        Config.showDebug(TAG, "downloadURL: DOWNLOADURL_FROM_PROCESSRESULT");
        JSONObject object = null;
        try {
            object = new JSONObject(String.valueOf(data));
            NotificationEvent event = new NotificationEvent();
            // opt returns null only when "error" is absent. An explicit error key, even with an
            // empty value, routes to invalidDownloadSubscriber with the raw payload in objects[0].
            if (object.opt("error") != null) {
                event.objects = new Object[]{data};
                event.neName = NotificationCentre.Name.invalidDownloadSubscriber;
            } else {
                // download() returns null when filename, url or id is missing. The event is still
                // named downloadURLReceived but carries null.
                Download download = download(object);
                event.neName = NotificationCentre.Name.downloadURLReceived;
                event.object = download;
            }
            return event;

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Parsing function to turn a JSON string into a folder object
     *
     * @param data JSON object of the folder
     * @return the stored folder
     */
    private Folder folder(Object data) {
        Folder folder = null;
        JSONObject object = null;
        Folders folders = new Folders();

        try {
            object = new JSONObject(String.valueOf(data));
            // An existing folder is reloaded so that fields not in the JSON survive the overwrite
            // below.
            if (folders.exist(object.getInt("id"))) folder = folders.folder(object.getInt("id"), true);
            else {
                folder = new Folder();
            }
            folder.setId(object.getInt("id"));
            folder.setName(object.getString("name"));
            // An empty or "null" date_added becomes the current time.
            folder.setDateAdded(stringToDate(object.getString("date_added")));

        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
        folders.save(folder);
        return folder;
    }

    private Download download(Object data) {
        Download download = null;
        JSONObject object = null;

        try {
            object = new JSONObject(String.valueOf(data));
            // Arguments are in the order filename, url, id.
            download = new Download(object.getString("filename"),
                    object.getString("url"),
                    object.getInt("id"));

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return download;
    }

    private Resource resource(Object data, boolean summary) {
        Resource resource = null;
        JSONObject object = null;
        Resources resources = new Resources();
        try {
            object = new JSONObject(String.valueOf(data));

            // If the resource does not exist create a new resource, if it does
            // access the existing from the DB.
            if (resources.exist(object.getInt("id"))) {
                resource = resources.resource(object.getInt("id"), true);
                resource.setPreviewFilename(object.getString("preview_filename"));
            } else {
                resource = new Resource();
                resource.setId(object.getInt("id"));
                resource.setTitle(object.getString("title"));
                resource.setPreviewFilename(object.getString("preview_filename"));
                resource.setDownloadFilename(object.getString("download_filename"));
                resource.setRatingCount(object.getInt("rating_count"));
                resource.setAverageRating(object.getDouble("average_rating"));
                // This placeholder stays until a full parse finds a non-empty "product" array.
                resource.setProductPackage("No Package");
            }

            if (!summary) {
                // A date that does not match "yyyy-MM-dd HH:mm:ss" is stored as null, and an empty
                // one as the current time.
                resource.setDateAdded(stringToDateTime(object.getString("date_added")));
                resource.setDateUpdated(stringToDateTime(object.getString("date_updated")));
                resource.setDownloads(object.getInt("downloads"));
                resource.setPreviewDateUpdated(stringToDateTime(object.getString("preview_date_updated")));
                resource.setContent(object.getString("content"));
                resource.addToComments(comments(object.getJSONArray("comments")));
                // Old alts are cleared first so the new list replaces them rather than appending
                // to them.
                resource.deleteAlts();
                resource.addToAlts(alts(object.getJSONArray("alts")));
                resource.setAltList(object.getString("altList"));
                JSONArray array = object.getJSONArray("product");
                if (array.length() == 0) {
                    Config.showDebug(TAG, "resource: Null Product Package");
                } else {
                    // Only the first product entry is used. Its text form is stored and also
                    // compared against "7" to set the static Resources flag.
                    String productString = array.get(0).toString();
                    resource.setProductPackage(productString);
                    Resources.setIsGoResource(productString.equalsIgnoreCase("7"));
                }
            }
            // Set the Coming Soon option for the Resources
            Resources.setIsComingSoonResource(false);
            // A resource without "categories" leaves the flag false.
            if (object.has("categories")) {
                JSONArray categories = object.getJSONArray("categories");
                for (int iCat = 0; iCat < categories.length(); iCat++) {
                    JSONObject category = categories.getJSONObject(iCat);
                    if (category.getInt("id") == 22878) {
                        Resources.setIsComingSoonResource(true);
                    }
                }
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            // Any missing required key discards the whole resource. List parsers then skip the
            // entry.
            return null;
        }
        resources.save(resource);
        return resource;
    }

    /**
     * Function to store the junction between the new Resource in a new folder object
     *
     * @param folderID   the folder the resource is saved into
     * @param resourceID the saved resource
     */
    private void resourceFolder(int folderID, int resourceID) {
        ResourcesFolders folders = new ResourcesFolders();
        ResourceFolder resourceFolder;
        // Reuses the existing row for the same folder and resource pair, so re-fetching a folder
        // does not add duplicate links.
        if (folders.exist(folderID, resourceID)) {
            resourceFolder = folders.resourceFolder(folderID, resourceID, true);
        } else {
            resourceFolder = new ResourceFolder();
            resourceFolder.setFolderId(folderID);
            resourceFolder.setResourceId(resourceID);
        }

        folders.save(resourceFolder);
    }


    private Alt[] alts(JSONArray array) {
        // The array size is fixed up front. If an element throws, that slot and all later slots
        // stay null.
        Alt alt[] = new Alt[array.length()];
        try {
            int i = 0;
            while (i < array.length()) {
                alt[i] = alt(array.getJSONObject(i));
                i++;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return alt;
    }

    private Alt alt(Object data) {
        Alt alt = null;
        JSONObject object = null;
        Alts alts = new Alts();

        try {
            object = new JSONObject(String.valueOf(data));
            // An existing alt is reloaded by id so that stored fields not in the JSON are kept.
            if (alts.exist(object.getInt("id"))) alt = alts.alt(object.getInt("id"), true);
            else {
                alt = new Alt();
            }
            alt.setId(object.getInt("id"));
            alt.setDownloadLabel(object.getString("download_label"));

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        alts.save(alt);
        return alt;
    }


    private Comment[] comments(JSONArray array) {
        // The array size is fixed up front. If an element throws, that slot and all later slots
        // stay null.
        Comment comments[] = new Comment[array.length()];
        try {
            int i = 0;
            while (i < array.length()) {
                comments[i] = comment(array.getJSONObject(i));
                i++;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return comments;
    }

    private Comment comment(Object data) {
        Comment comment = null;
        JSONObject object = null;
        Comments comments = new Comments();

        try {
            object = new JSONObject(String.valueOf(data));
            // An existing comment is reloaded by id, and its text, date, username and rating are
            // overwritten.
            if (comments.exist(object.getInt("id"))) comment = comments.comment(object.getInt("id"), true);
            else {
                comment = new Comment();
            }
            comment.setId(object.getInt("id"));
            comment.setComment(object.getString("comment"));
            // The date must be "yyyy-MM-dd HH:mm:ss". An empty or "null" value becomes the current
            // time.
            comment.setDate(stringToDateTime(object.getString("date")));
            comment.setUsername(object.getString("username"));
            comment.setRating(object.getInt("rating"));

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        comments.save(comment);
        return comment;
    }

    /**
     * Cards comes from the home message function that processes the display cards to have on the home view.
     */

    private Card card(Object data) {
        Card card = null;
        JSONObject object = null;
        Cards cards = new Cards();

        try {
            object = new JSONObject(String.valueOf(data));
            String title = object.getString("title");
            String image = object.getString("image");

            // Cards have no id in the JSON, so title and image together identify an existing card.
            // Changing either one creates a new card.
            if (cards.exist(title, image)) card = cards.card(title, image);
            else card = new Card();

            if (card != null) {
                card.setSortOrder(object.getInt("sort_order"));
                card.setTemplateType(object.getString("template"));
                card.setPathToImage(object.getString("image"));
                card.setTitleOfCard(object.getString("title"));
                JSONObject attrObject = object.getJSONObject("action_attribute");
                String actionType = attrObject.getString("action_type");
                card.setActionType(actionType);

                String action;
                // The action type picks which key of action_attribute holds the value. For
                // example, "Resource" reads "resource_id" and "Search" reads "search_term". The
                // match is case-sensitive.
                switch (actionType) {
                    case "URL":
                        action = "url";
                        break;
                    case "Resource":
                        action = "resource_id";
                        break;
                    case "Search":
                        action = "search_term";
                        break;
                    default:
                        action = "";
                }
                if (!action.isEmpty()) card.setAction(attrObject.getString(action));
                String colour = object.getString("template_colour");
                // Colours are stored with a leading '#'. For example, "ff0000" is stored as
                // "#ff0000", and "#ff0000" is kept as is.
                if (colour.startsWith("#")) card.setTemplateColour(colour);
                else {
                    String decoratedColour = "#" + colour;
                    card.setTemplateColour(decoratedColour);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        cards.save(card);
        return card;
    }


    // :::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::: //
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /// Response Status Functions - Successful or failed responses from the server //////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Determines the success or failure of a repsonse from the server.
     * This function will run the default error handling for known
     * failure codes and return false if it's not successful.
     *
     * @param responseCode The response code from the server
     * @param name         The notification name to issue if the response is not successful
     * @return True if the response code is successful
     */
    private boolean responseStatus(int responseCode, NotificationCentre.Name name) {
        // Passes a null error object, which the three-argument form ignores.
        return responseStatus(responseCode, name, null);
    }

    private boolean responseStatus(int responseCode, NotificationCentre.Name name, Object error) {

        boolean response = true;

        // List the code results that we want to be successful.
        // If it is a failed result exit the statement and
        // kick off the error function
        switch (responseCode) {
            case httpSuccess:
            case httpCreated:
            case httpNoContent:
                break;

            case httpBadRequest:
                error(responseCode, "Bad request made", name);
                response = false;
                break;

            case httpUnauthorised:
                error(responseCode, "Request not authorised", name);
                response = false;
                break;

            case httpForbidden:
                error(responseCode, "Forbidden", name);
                response = false;
                break;

            case httpNotFound:
                error(responseCode, "Not found", name);
                response = false;
                break;

            case httpConflict:
                error(responseCode, "Conflict", name);
                response = false;
                break;

            case httpServerError:
                error(responseCode, "Internal Server Error", name);
                response = false;
                break;

            default:
                response = false;
                break;
        }
        return response;
    }

    private void error(int errorCode, String errorMessage, NotificationCentre.Name notificationName) {
        // The notification's string name is stored in the TError so subscribers can see which
        // request failed.
        TError error = new TError(errorCode, errorMessage, notificationName.getName());

        NotificationEvent event = new NotificationEvent();
        event.neName = notificationName;
        event.object = error;

        // Posted from the caller's thread. In this class that is the background thread of
        // ProcessResult, not the main thread.
        EventBus.getDefault().post(event);
    }

}
