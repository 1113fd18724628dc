/*
 * Builds signed HTTP requests to the learning-resources API and delivers each response to the rest
 * of the app as an EventBus notification. Each public call method turns its arguments into a path
 * suffix, query string or parameter map, then hands off to query, which creates a fresh nonce and
 * key, opens the connection through urlRequest and starts a JSONGetSend task through send. The
 * credentials live in static fields shared by every instance and are loaded by the constructor or
 * replaced by login. The finished task reads function and initialCall from its enclosing TWS,
 * posts the outcome, and updates AsyncTaskManager and AppStaticVariableManager.
 */
package uk.co.brivilor.Brivilor.Model;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import uk.co.brivilor.Brivilor.Controller.AppStaticVariableManager;
import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.Encryptions;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.AsyncTaskObject;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Alt;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.BrivilorUser;
import uk.co.brivilor.brivilor.androidbase.brivilorApiPurchasePackage.webAPI.extensions.WebHelpers;

public class TWS {

    private static final String TAG = "TWS";

    /**
     * Static, so a login on any instance changes the credentials that every later request from
     * every instance is signed with.
     */
    private static String username;
    private static String password;
    /**
     * Stays null if no stored user exists and login has not run, in which case String.valueOf
     * gives the text null for the brivilorID header.
     */
    private static Integer userID;
    private static String userUUID;

    /**
     * The brivilor.api.url system property, when set, overrides the base address; otherwise
     * PRODUCTION is used.
     */
    private String apiURL = System.getProperty("brivilor.api.url", APIURL.PRODUCTION.getApiURL());
    private String userAgent = WebHelpers.Companion.userAgentString();

    private Method method;
    /**
     * Holds the most recent function passed to query, and the JSONGetSend callbacks read it when
     * they finish.
     */
    private APIFunction function  = APIFunction.LOGIN;
    private String options;
    /**
     * Only the methods taking isInitialCall change this, so any other call sends whatever value
     * the previous call left here.
     */
    private boolean initialCall = false;




    /**
     * Fills the shared credential fields from the stored user only when one exists; otherwise they
     * keep their earlier values.
     */
    public TWS() {

        Users users = new Users();

        if(users.exist()) {
            BrivilorUser user = users.user(true);

            username = user.getUsername();

            password = user.getPassword();

            userID = user.getUserID();

            userUUID = user.getUuid();
        }
    }



    //------------------------------------------------
    // TWS API Calls
    //------------------------------------------------

    public void user() {
        Config.showDebug(TAG, "user: USERQUERY_FROM_USERDETAILSFROMAPI");

        query(APIFunction.USER, Method.GET, null);
    }

    /**
     * The id becomes a path segment, so resourceID 42 gives "/42" after the function path.
     */
    public void deleteSavedForLaterResourceWithID(int resourceID) {
        String options = "/" + String.valueOf(resourceID);

        query(APIFunction.DELETE_SAVE_FOR_LATER, Method.DELETE, options);
    }

    public void resourceTypes() {
        query(APIFunction.RESOURCE_TYPES, Method.GET, null);
    }

    public void searchAreas() {
        query(APIFunction.SEARCH_AREAS, Method.GET, null);
    }

    public void searchResourceBy(String keywords, int limit, int page, ArrayList<String> areas, ArrayList<String> types) {

        // Page 0 is treated as the first page; negative values pass through unchanged.
        if(page == 0) page = 1;

        ArrayList<String> quotedAreas = new ArrayList<>();

        // Each area is wrapped in double quotes, so ["Maths","Art"] becomes the text
        // ["Maths","Art"] with quotes kept, while types below are joined bare, e.g. [3,7].
        for(String area : areas) quotedAreas.add("\"" + area + "\"");

        String strSearchVariableAreas = "[" + TextUtils.join(",", quotedAreas) + "]";

        String strSearchVariableTypes = "[" + TextUtils.join(",", types) + "]";

        Map<String, String> map = new HashMap<>();

        map.put("search", keywords);

        map.put("limit",String.valueOf(limit));

        map.put("page", String.valueOf(page));

        map.put("area", strSearchVariableAreas);

        map.put("type", strSearchVariableTypes);

        Config.showDebug(TAG, "searchResourceBy: " + strSearchVariableAreas);

        // Passing a parameter map makes query send a body, and the SEARCH function makes that body
        // form text rather than JSON.
        query(APIFunction.SEARCH, Method.POST, null, map);
    }

    public void login(String username, String password) {

        // Assigns the static field through the instance, so the new username is shared by all
        // instances.
        this.username = username;

        // The hash, not the plain password, is stored, and apiKey later mixes it with each nonce.
        this.password = userHash(username, password);

        query(APIFunction.LOGIN, Method.GET, null);
    }


    public void logoff() {
        query(APIFunction.LOGOFF, Method.GET, null);
    }

    public void resource(int resourceID) {

        options = "/" + resourceID;

        query(APIFunction.RESOURCE, Method.GET, options);
    }

    public void recommendedResources(int limit, int offset) {
        // E.g. limit 10 and offset 20 give "/?limit=10&offset=20".
        options = "/?limit=" + limit + "&offset=" + offset;

        query(APIFunction.RECOMMENDED_RESOURCES, Method.GET, options);
    }

    public void download(Alt alternative) {
        int resourceID = alternative.getResourceId();

        options = "/" + String.valueOf(resourceID);

        // The alternative's own id is appended only when it differs from its resource id, so
        // resource 12 with alternative 40 gives "/12/40", but alternative 12 gives "/12".
        if(resourceID != alternative.getId()) options += "/" + String.valueOf(alternative.getId());

        query(APIFunction.DOWNLOAD, Method.GET, options);
    }

    public void savedForLater(int folderID, int limit, int offset, boolean isInitialCall) {

        initialCall = isInitialCall;

        options = "";

        // With a limit of zero or less the options stay empty, so folderID and offset are ignored.
        if(limit > 0)
        {
            // A folderID of -1 omits the folder segment; folder 5, limit 20, offset 40 gives
            // "/5?limit=20&offset=40".
            if(folderID != -1) options = "/" + folderID + "?limit=" + limit + "&offset=" + offset;

            else options = "/?limit=" + limit + "&offset=" + offset;
        }

        query(APIFunction.SAVEDFORLATER, Method.GET, options);
    }

    public void saveForLater(int resourceID, int folderID) {
        // The ids travel in the URL query string; no parameter map is passed, so this POST has no
        // body.
        options = "?id=" + resourceID + "&folder=" + folderID;

        query(APIFunction.SAVEFORLATER, Method.POST, options);
    }


    public void savedForLaterFolders(boolean isInitialCall) {

        initialCall = isInitialCall;

        query(APIFunction.SAVEDFORLATERFOLDERS, Method.GET, null);
    }

    public void newForYou(boolean isInitialCall) {

        initialCall = isInitialCall;

        query(APIFunction.NEWFORYOU, Method.GET, null);
    }


    public void home(boolean isInitialCall) {

        initialCall = isInitialCall;

        query(APIFunction.HOME, Method.GET, null);
    }

    public void cards(boolean isInitialCall) {

        initialCall = isInitialCall;

        query(APIFunction.CARDS, Method.GET, null);
    }


    public void letMeKnow(int resourceID) {
        options = "/"+ resourceID;

        query(APIFunction.LET_ME_KNOW, Method.POST, options);
    }

    public void deleteLetMeKnowResourceWithID(int resourceID) {
        options = "/"+ resourceID;

        query(APIFunction.DELETE_LET_ME_KNOW, Method.DELETE, options);
    }


    public void contact(String message) {

        Map<String, String> map = new HashMap<>();

        map.put("message", message);

        // Sent as the JSON body {"message": ...} because CONTACT is not SEARCH.
        query(APIFunction.CONTACT, Method.POST, null, map);
    }


    //------------------------------------------------
    // Encryption
    //------------------------------------------------

    private String userHash(String username, String password) {
        //STEP1 MD5 of Lowercase Username + Password
        //STEP2 SHA256 STEP1

        return Encryptions.sha256(Encryptions.md5(username.toLowerCase() + password));
    }

    /**
     * A random UUID string, so each request gets a different nonce.
     */
    private String nonce() {
        return UUID.randomUUID().toString();
    }

    /**
     * MD5 of the nonce followed by the stored password; the nonce goes in its own header so the
     * key is tied to it.
     */
    private String apiKey(String nonce) {
        return Encryptions.md5(nonce + password);
    }


    //------------------------------------------------
    // Query Functions
    //------------------------------------------------

    public void query(APIFunction function, Method method, String options) {
        // Delegates with no parameters, so the request carries no body.
        query(function, method, options, null);
    }

    public void query(APIFunction function, Method method, String options, Map<String, String> parameters) {

        // Stored in fields because JSONGetSend and send read function, and the task callbacks also
        // read initialCall, from this instance rather than from copies.
        this.function = function;

        this.method = method;

        this.options = options;

        Config.showDebug(TAG, "query: QUERY_" + this.function.toString());

        // A new nonce per request means the api_key header differs on every call even with the
        // same credentials.
        String nonce = nonce();

        Config.showDebug(TAG, "query: N: " + nonce);

        String apiKey = apiKey(nonce);

        // Without this, string concatenation would append the text null to the function path.
        if (this.options == null) this.options = "";

        // The final address is apiURL plus the function's path plus options, e.g. a resource call
        // ends with "/42".
        HttpURLConnection connection = urlRequest(this.function.getApiFunction() + this.options, apiKey, nonce, this.method);

        String json = null;

        // GET calls without parameters leave json null, so JSONGetSend opens no output stream.
        if(parameters != null) {

            if(function.equals(APIFunction.SEARCH)) {

                json = formattedSearchStringFromPostData(parameters);

            } else {

                JSONObject jsonObject = new JSONObject(parameters);

                json = jsonObject.toString();
            }
        }


        send(connection, json);
    }


    /**
     * Assembles the form body in the order search, page, limit, area, type; a missing key becomes
     * the text null, and values are inserted as given.
     */
    private String formattedSearchStringFromPostData(Map<String, String> parameters) {
        String strSearch = parameters.get("search");

        String strLimit = parameters.get("limit");

        String strPage = parameters.get("page");

        String areas = parameters.get("area");

        String types = parameters.get("type");

        String result = "search=" + strSearch + "&page=" + strPage + "&limit=" + strLimit + "&area=" + areas + "&type=" + types;

        Config.showDebug(TAG, "formattedSearchStringFromPostData: =" + result);

        return result;
    }


    /**
     * Adds the signing headers (username, nonce, key), the user agent, the user id and the UUID to
     * every request.
     */
    private HttpURLConnection urlRequest(String options, String apiKey, String nonce, Method method) {

        String urlAddress = apiURL + options;

        Config.showDebug(TAG, "urlRequest: " + options);

        Config.showDebug(TAG, "urlRequest: Base URL" + urlAddress);

        HttpURLConnection urlConnection = null;

        try {

            URL url = new URL(urlAddress);

            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestMethod(method.getMethod());

            urlConnection.setRequestProperty("api_username", username);

            urlConnection.setRequestProperty("api_nonce", nonce);

            urlConnection.setRequestProperty("api_key", apiKey);

            urlConnection.setRequestProperty("User-Agent", userAgent);

            urlConnection.setRequestProperty("brivilorID", String.valueOf(userID));

            urlConnection.setRequestProperty("UUID", userUUID);

            // Only POST requests get Content-Type and Accept headers; GET and DELETE go without
            // them.
            if(method == Method.POST) {

                // The form content type is chosen only when the whole path-plus-options string
                // equals "search"; anything else gets JSON.
                if(options.equals("search")) {
                    Config.showDebug(TAG, "urlRequest: User Search Content");
                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                } else {

                    urlConnection.setRequestProperty("Content-Type", "application/json");
                }


                urlConnection.setRequestProperty("Accept", "application/json");
            }

            return urlConnection;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // Reached only when building the URL or opening the connection throws.
        return null;
    }


    private void send(HttpURLConnection urlConnection, String json) {

        Config.showDebug(TAG, "send: SENDING_REQUEST_" + urlConnection.toString());

        // The connection and the possibly null body become params[0] and params[1] of
        // doInBackground.
        AsyncTask<Object, Void, String> task = new JSONGetSend().execute(urlConnection, json);

        // Registered under this task, function and initialCall so the callbacks can find the same
        // entry again.
        AsyncTaskManager.addTaskObject(new AsyncTaskObject(task, function, initialCall));
    }



    //------------------------------------------------
    // API Request Method
    //------------------------------------------------

    public enum Method
    {
        /**
         * Each constant's text is passed straight to setRequestMethod.
         */
        GET("GET"),
        POST("POST"),
        DELETE("DELETE");

        private String methodName;

        Method(String name) {
            this.methodName = name;
        }

        public String getMethod() {return this.methodName;}
    }


    //------------------------------------------------
    // API URL
    //------------------------------------------------

    enum APIURL
    {
        /**
         * Both constants hold the same base address.
         */
        DEBUG("https://api.learning-resources.example/v2/"),
        PRODUCTION("https://api.learning-resources.example/v2/");

        private String apiURLName;

        APIURL(String name) {
            this.apiURLName = name;
        }

        public String getApiURL() {return this.apiURLName;}
    }


    //------------------------------------------------
    // JSONGetSend Async Task
    //------------------------------------------------

    public class JSONGetSend extends AsyncTask<Object, Void, String> {

        /**
         * Remains 0 when no response was read, e.g. offline or after an exception before
         * getResponseCode.
         */
        int responseCode = 0;

        public JSONGetSend(){}

        @Override
        protected String doInBackground(Object... params) {

            // When offline, no request is made and control falls through to cancel(false).
            if(NetworkUtil.isConnected()) {

                try {

                    Config.showDebug(TAG, "doInBackground: GETTING_RESULT");

                    HttpURLConnection urlConnection = (HttpURLConnection) params[0];

                    // Only the connect timeout is set, at 5000 ms; reading has no explicit limit.
                    urlConnection.setConnectTimeout(5000);

                    String strJSON = (String) params[1];

                    if (strJSON != null) {
                        // The length is taken from the default-charset bytes, while the bytes
                        // written below are UTF-8.
                        urlConnection.setRequestProperty("Content-length", "" + strJSON.getBytes().length);

                        urlConnection.setDoInput(true);

                        // Must be enabled before getOutputStream is called, or writing the body is
                        // refused.
                        urlConnection.setDoOutput(true);

                        urlConnection.setUseCaches(false);

                        byte[] bytes = strJSON.getBytes("UTF-8");

                        OutputStream outputStream = urlConnection.getOutputStream();

                        outputStream.write(bytes);

                        outputStream.close();
                    }


                    BufferedReader reader;

                    // This call sends the request if it has not gone out yet and blocks until the
                    // status line arrives.
                    responseCode = urlConnection.getResponseCode();

                    Config.showDebug(TAG, "doInBackground: RESPONSE_CODE:" + responseCode);


                    // Every success code has a body stream; only error codes have an error stream.
                    if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST)
                        reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                    else reader = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));


                    StringBuilder sb = new StringBuilder();

                    String line;

                    while ((line = reader.readLine()) != null) {

                        sb.append(line + "\n");

                        // Stops reading early once cancelled; the partial text is then returned,
                        // but onCancelled runs rather than onPostExecute.
                        if (isCancelled()) break;
                    }

                    reader.close();

                    return sb.toString();

                } catch (SocketTimeoutException e) {

                    e.printStackTrace();

                } catch (IOException e) {

                    e.printStackTrace();

                }
            }
            // Reached when offline or after an I/O failure; cancelling makes AsyncTask call
            // onCancelled instead of onPostExecute, and false means the thread is not interrupted.
            cancel(false);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Config.showDebug(TAG, "onPostExecute: Task completed with API Function:" + function);

            NotificationEvent notificationEvent = new NotificationEvent();

            notificationEvent.neName = NotificationCentre.Name.jsonResultReceived;

            // Looks up the entry that send registered, using the enclosing instance's current
            // function and initialCall, which a later query on the same TWS may have changed.
            AsyncTaskObject asyncTaskObject = AsyncTaskManager.getTaskObject(this, function, initialCall);

            // The entry is marked complete but left in the manager, unlike onCancelled, which
            // removes it.
            if(null != asyncTaskObject) asyncTaskObject.setApiCallComplete();

            // Subscribers receive the raw response text first and the task entry second, which may
            // be null.
            notificationEvent.objects = new Object[]{result, asyncTaskObject};

            Config.showDebug(TAG, "onPostExecute: Result: " + result);

            //STEP To Handle Specific Errors
            notificationEvent.responseCode = responseCode;

            notificationEvent.function = function;

            // Only DOWNLOAD and LET_ME_KNOW remap the event name on certain codes; every other
            // function keeps jsonResultReceived.
            switch(function) {
                case SAVEDFORLATER:
                    notificationEvent.initialCall = initialCall;
                    break;

                case DOWNLOAD:
                    // A 401 or 403 on a download becomes invalidDownloadSubscriber.
                    if(responseCode == HttpURLConnection.HTTP_FORBIDDEN || responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        Config.showDebug(TAG, "onPostExecute: Invalid Subscriber");

                        notificationEvent.neName = NotificationCentre.Name.invalidDownloadSubscriber;
                    }

                    // A 400 on a download becomes resourceNotFound; it cannot overlap the codes
                    // above.
                    if(responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                        Config.showDebug(TAG, "onPostExecute: Resource Not Found");

                        notificationEvent.neName = NotificationCentre.Name.resourceNotFound;
                    }
                    break;

                case LET_ME_KNOW:
                    if(responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                        Config.showDebug(TAG, "onPostExecute: Already Subscribed To Alerts");

                        // A 400 here becomes alreadyRequestedAvailabliltyOfResource; other codes
                        // keep jsonResultReceived.
                        notificationEvent.neName = NotificationCentre.Name.alreadyRequestedAvailabliltyOfResource;
                    }
                    break;

            }

            // Records the function's initial call as done, but only when this request was flagged
            // as initial.
            if(initialCall) AppStaticVariableManager.setInitialCall(function, true);

            EventBus.getDefault().post(notificationEvent);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            //Task was cancelled; warn the user if the connection has been lost

            if(!NetworkUtil.isConnected()) NetworkUtil.showConnectionToast();

            // Records the function's initial call as not done when an initial request is
            // cancelled.
            if(initialCall) AppStaticVariableManager.setInitialCall(function, false);

            switch(function) {
                case DOWNLOAD:
                    Config.showDebug(TAG, "onCancelled: Fatal Error: Downloading");

                    break;
            }

            Config.showDebug(TAG, "onCancelled: Task cancelled with API Function: " + function);

            // Unlike a normal finish, a cancelled task's entry is removed from the manager.
            AsyncTaskManager.removeTaskObject(this, function, initialCall);

            // This event carries no result objects, so subscribers get only the name, response
            // code and function.
            NotificationEvent notificationEvent = new NotificationEvent();

            notificationEvent.neName = NotificationCentre.Name.jsonResultReceived;

            notificationEvent.responseCode = responseCode;

            notificationEvent.function = function;

            EventBus.getDefault().post(notificationEvent);

        }
    }





}
