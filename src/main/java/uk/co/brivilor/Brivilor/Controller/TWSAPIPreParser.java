/*
 * Receives raw API results posted on the default EventBus, checks their HTTP status, and then
 * either reposts them under another notification name or posts an error event. onEvent keeps only
 * the json-result notification and passes it to ProcessResult. A 200, 201 or 204 lets the same
 * event object be renamed and posted again. Any other code goes through error, which picks a
 * notification name for the API function and attaches a TError. For functions in
 * limitedResultsFunctions the payload is also parsed to read and log its paging values.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.TError;

public class TWSAPIPreParser {

    //http codes
    private final int httpSuccess = 200;
    /**
     * These constants, with httpSuccess above, serve as case labels in responseStatus. They must
     * stay final with literal initializers so they remain compile-time constants the switch
     * accepts.
     */
    private final int httpCreated = 201;
    private final int httpNoContent = 204;
    private final int httpBadRequest = 400;
    private final int httpUnauthorised = 401;
    private final int httpForbidden = 403;
    private final int httpNotFound = 404;
    private final int httpMethodNoLongerValid = 405;
    private final int httpConflict = 409;
    private final int httpServerError = 500;



    private static final String TAG = "TWSAPIPreParser";


    /**
     * Registering here is what routes posted NotificationEvents to onEvent, so the instance must
     * exist before a result is posted.
     */
    public TWSAPIPreParser() {
        EventBus.getDefault().register(this);
    }


    //------------------------------------------------------------------------
    //region Event Listeners

    //region Result

    @Subscribe
    public void onEvent(NotificationEvent e) {
        // Names are compared by their string form ignoring case, and every other notification is
        // ignored.
        if (e.neName.getName().equalsIgnoreCase(NotificationCentre.Name.jsonResultReceived.getName())) {
            ProcessResult(e);
        }
    }

    //endregion

    //endregion
    //------------------------------------------------------------------------

    //------------------------------------------------------------------------
    //region Public Methods
    public void ProcessResult(NotificationEvent e) {
        //Has an error occurred?
        if (!responseStatus(e.responseCode, e.function)) {
            // A failed status has already posted its error event inside responseStatus, so nothing
            // further is sent.
            return;
        }

        //repost as TAPP Result Received
        e.neName = NotificationCentre.Name.tappResultRecieved;
        // The same event object is renamed and reposted, so subscribers get the original response
        // code, function and objects. This happens before the paging parse, so listeners are
        // notified even if that parse fails.
        EventBus.getDefault().post(e);

        if (limitedResultsFunctions.contains(e.function)) {
            // objects[0] is expected to hold the JSON response body, which is parsed from its
            // string form.
            Object [] jsonValues = getJSONValuesFromObject(e.objects[0], e.function);

            if (jsonValues == null) {
                // null means the body was not valid JSON or lacked resources, limit or offset.
                return;
            }

            JSONArray result = (JSONArray) jsonValues[0];
            // These positions must match the array built in getJSONValuesFromObject: 0 resources,
            // 1 limit, 2 offset, 3 folder id.
            int limit = (int) jsonValues[1];
            int offset = (int) jsonValues[2];
            int folderId = (int) jsonValues[3];

            // A limit or offset of -1 sent by the server also stops processing here.
            if (result == null || limit == -1 || offset == -1) {
                return;
            }

            Config.showDebug(TAG, "ProcessResult: jsonLength: " + result.length() + "......limit: " + limit);
        }
    }

    //------------------------------------------------------------------------

    //------------------------------------------------------------------------
    //region Helper Methods

    //region Result Stitching

    private Object [] getJSONValuesFromObject(Object object, APIFunction function) {
        try {
            int limit;
            int offset;
            int folderId = -1;

            // String.valueOf turns a null payload into the text "null". JSONObject rejects that
            // with a JSONException, so it ends in the null return.
            JSONObject jsonObject = new JSONObject(String.valueOf(object));

            JSONArray result = jsonObject.getJSONArray("resources");

            limit = jsonObject.getInt("limit");
            offset = jsonObject.getInt("offset");

            switch (function) {
                case SAVEDFORLATER:
                    // For SAVEDFORLATER, a string folder_id leaves folderId at -1, while a numeric
                    // value such as 12 is read as 12. A missing folder_id makes get throw, and the
                    // method returns null.
                    if (!(jsonObject.get("folder_id") instanceof String)) {
                        folderId = jsonObject.getInt("folder_id");
                    }
                    break;
                default:
                    break;
            }

            return new Object[]{result, limit, offset, folderId};

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    //endregion

    //region Error Handling

    private boolean responseStatus(int responseCode, APIFunction function) {

        // Each listed failure code gets its own message, and any other code, such as 302 or 502,
        // falls to the default message. Every false path has already posted an error event before
        // returning.
        switch (responseCode) {
            case httpSuccess:
            case httpCreated:
            case httpNoContent:
                //OK to move on
                return true;
            case httpConflict:
                error(responseCode, "Conflict", function);
                return false;
            case httpServerError:
                error(responseCode,"Internal Server Error", function);
                return false;
            case httpBadRequest:
                error(responseCode,"Bad request made", function);
                return false;
            case httpForbidden:
                error(responseCode,"Forbidden", function);
                return false;
            case httpUnauthorised:
                error(responseCode,"Request not authorised", function);
                return false;
            case httpNotFound:
                error(responseCode,"Not found", function);
                return false;
            case httpMethodNoLongerValid:
                error(responseCode, "Method Is No Longer Valid For This API Version", function);
                return false;
            default:
                error(responseCode,"Default Error", function);
                return false;
        }
    }

    /**
     * Posts one event per failure. It carries a TError holding the code, the message and the
     * function name, so listeners waiting on that function's notification can tell a failure from
     * a success.
     */
    private void error(int responseCode, String errorMessage, APIFunction function) {
        Config.showDebug(TAG, errorMessage + " : " + responseCode + " : " + function.getApiFunction());

        NotificationEvent e = new NotificationEvent();
        e.neName = notificationNameFor(function, responseCode);

        //create an error object with the relevant data
        e.tError = new TError(responseCode, errorMessage, function.getApiFunction());

        if (function == APIFunction.LOGIN && responseCode == httpBadRequest) {
            e.neName = NotificationCentre.Name.credentialsInvalid;
        }

        EventBus.getDefault().post(e);
    }

    /**
     * Maps each API function to the notification its listeners wait on, so a failure reaches the
     * same subscribers a success would. DOWNLOAD is the only case that depends on the code, and
     * unlisted functions map to nullValue.
     */
    private NotificationCentre.Name notificationNameFor(APIFunction function, int responseCode) {
        switch (function) {
            case SAVEDFORLATER:
                return NotificationCentre.Name.savedForLaterResourcesReceived;
            case CATEGORIES:
                return NotificationCentre.Name.categoriesReceived;
            case CONTACT:
                return NotificationCentre.Name.contactBrivilorResult;
            case DOWNLOAD:
                if (responseCode == httpSuccess) {
                    return NotificationCentre.Name.downloadURLReceived;
                } else {
                    return NotificationCentre.Name.downloadFailed;
                }
            case HOME:
                return NotificationCentre.Name.homeUpdated;
            case LOGIN:
                return NotificationCentre.Name.credentialsInvalid;
            case LOGOFF:
                return NotificationCentre.Name.loggedOut;
            case NEWFORYOU:
                return NotificationCentre.Name.newForYouUpdated;
            case RESOURCE:
                return NotificationCentre.Name.resourceUpdated;
            case SAVEDFORLATERFOLDERS:
                return NotificationCentre.Name.savedForLaterFoldersReceived;
            case SAVEFORLATER:
                return NotificationCentre.Name.savedForLaterResult;
            case USER:
                return NotificationCentre.Name.userReceived;
            case SEARCH_AREAS:
                return NotificationCentre.Name.searchAreasReceived;
            case SEARCH:
                return NotificationCentre.Name.searchResultsReceived;
            case RESOURCE_TYPES:
                return NotificationCentre.Name.resourceTypesReceived;
            case CARDS:
                return NotificationCentre.Name.cardsReceived;
            default:
                return NotificationCentre.Name.nullValue;
        }
    }
    //endregion
    //endregion
    //------------------------------------------------------------------------

    private final List<APIFunction> limitedResultsFunctions = Arrays.asList(APIFunction.SAVEDFORLATER);

}
