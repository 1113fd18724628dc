/*
 * Keeps the logged-in user record in the local greenDAO store, starts login and user-detail
 * requests through TWS, and clears local state on logout. The store is treated as holding one
 * user: user(true) reads the first row, or returns a fresh unsaved BrivilorUser when there are
 * none. saveCredentials fills that object in and saves it. logOut clears the data tables,
 * downloads and fragments while DaoSessionManager's logging-out flag is set, then posts loggingOut
 * and cancels outstanding calls.
 */
package uk.co.brivilor.Brivilor.Controller;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.HelperClasses.Encryptions;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.BrivilorUser;

public class Users extends DaoSessionManager {


    private static final String TAG = "Users";

    private Query<BrivilorUser> userQuery = getUserQuery();


    //------------------------------------------------------------------------
    //region Public Methods

    //region Fetching
    public void userDetailsFromAPI() {
        new TWS().user();
    }


    /**
     * In synchronous mode it returns null only when the query throws, a new empty user when no
     * rows exist, and otherwise the first row. Asynchronous mode starts a fetch with an empty
     * argument array and returns null.
     */
    public BrivilorUser user(boolean synchronous) {

        if (synchronous) {
            List<BrivilorUser> users;

            try {
                users = userQuery.forCurrentThread().list();
            } catch (Exception ex) {
                return null;
            }
            if (users == null || users.isEmpty()) {
                // The empty user lets saveCredentials fill in and insert the first record. exist
                // still reports false for it, because its id and username are null.
                return new BrivilorUser();
            } else {
                return users.get(0);
            }
        } else {
            Object [] objects = new Object[0];
            fetch(DaoQueryName.userQuery, objects);
        }

        return null;
    }

    //endregion

    //region Writing
    //clear database
    public void logOut() {

        // The flag stays set across every delete and fragment teardown below, and is cleared only
        // after removeExistingFragments.
        DaoSessionManager.setLoggingOut(true);

        // Each DAO is null-checked on its own, so one missing DAO does not stop the other tables
        // from being cleared.
        if (getBrivilorUserDao() != null) {
            getBrivilorUserDao().deleteAll();
        }

        if (getResourceDao() != null) {
            getResourceDao().deleteAll();
        }

        if (getCategoryDao() != null) {
            getCategoryDao().deleteAll();
        }

        if (getFolderDao() != null) {
            getFolderDao().deleteAll();
        }

        if (getAltDao() != null) {
            getAltDao().deleteAll();
        }

        if (getCommentDao() != null) {
            getCommentDao().deleteAll();
        }

        if (getEventDao() != null) {
            getEventDao().deleteAll();
        }

        if (getResourceCategoryDao() != null) {
            getResourceCategoryDao().deleteAll();
        }

        if (getResourceFolderDao() != null) {
            getResourceFolderDao().deleteAll();
        }


        //delete all downloads
        Downloads.deleteAllDownloads();

        //clear down the active fragment
        ActiveFragmentManager.setCurrentActiveFragment(null);
        ActiveFragmentManager.setCurrentActiveFragmentClass(null);

        ActiveFragmentManager.removeExistingFragments();

        DaoSessionManager.setLoggingOut(false);

        DaoSessionManager.setShuffleSeed();
        //post notification that we've cleared db
        NotificationEvent e = new NotificationEvent();
        e.neName = NotificationCentre.Name.loggingOut;

        // Posted only after the tables, downloads and fragments are cleared, so listeners see the
        // emptied state.
        EventBus.getDefault().post(e);

        //cancel any outstanding api calls
        AsyncTaskManager.cancelAllCalls();
    }

    //to validate the credentials
    public void validateCredentials(String username, String password) {
        // Only sends the login request through TWS and stores nothing here. A 400 for LOGIN is
        // reported by TWSAPIPreParser as credentialsInvalid.
        new TWS().login(username, password);
    }

    //to use to store details after being validated
    public void saveCredentials(String username, String password, Integer userId) {
        Config.showDebug(TAG, "saveCredentials: SAVE_CREDENTIALS");

        // Reuses the existing record when there is one, so a later login updates the same row
        // instead of adding another. A new UUID is generated on every call.
        BrivilorUser user = user(true);
        user.setUsername(username);
        user.setPassword(userHash(username, password));
        user.setUserID(userId);
        user.setUuid(UUID.randomUUID().toString());

        save(user);
    }

    public void save(BrivilorUser user) {
        this.getBrivilorUserDao().save(user);
    }

    public Boolean exist() {
        BrivilorUser user = user(true);

        // Returns true only when both the user ID and the username are set, so the empty
        // placeholder from user(true) counts as absent.
        return user != null && user.getUserID() != null && user.getUsername() != null;
    }

    //endregion

    //------------------------------------------------------------------------
    //region Helper Methods
    private String userHash(String username, String password) {
        // The username is lowercased before being joined to the password, so "Alice" and "alice"
        // with the same password give the same hash. Encryptions then hashes the MD5 result with
        // SHA-256.
        return Encryptions.sha256(Encryptions.md5(username.toLowerCase() + password));
    }
    //endregion
    //------------------------------------------------------------------------

}
