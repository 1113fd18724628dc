package uk.co.brivilor.Brivilor.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.brivilor.Brivilor.HelperClasses.BrivilorDatabaseMigrator;
import uk.co.brivilor.Brivilor.HelperClasses.Encryptions;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.BrivilorUser;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.DaoMaster;

/** The credentials saved after a login are read back from the database. */
@RunWith(RobolectricTestRunner.class)
public class UsersStorageTest {

    private Database db;

    @Before
    public void openDatabaseAsLaunchScreenDoes() {
        Context context = RuntimeEnvironment.getApplication();
        db = new BrivilorDatabaseMigrator(context, "Brivilor").getWritableDb();
        new DaoSessionManager(new DaoMaster(db).newSession());
    }

    @Test
    public void savedCredentialsAreReadBackFromTheDatabase() {
        // Before any save there is no stored user, yet user(true) still returns an object, since
        // getUsername is called on it, and its username is null.
        assertFalse(new Users().exist());
        assertNull(new Users().user(true).getUsername());

        new Users().saveCredentials("Alice@School.uk", "s3cret", 5002);
        // A new session has an empty identity scope, so the user comes from the table itself.
        new DaoSessionManager(new DaoMaster(db).newSession());

        assertTrue(new Users().exist());
        BrivilorUser user = new Users().user(true);
        assertEquals("Alice@School.uk", user.getUsername());
        // getUserID returns an Integer, so the expected value is boxed to make assertEquals
        // compare two objects.
        assertEquals(Integer.valueOf(5002), user.getUserID());
        // The username is stored with its case kept, but the expected hash is sha256 over md5 of
        // the lowercased username followed by the password.
        assertEquals(Encryptions.sha256(Encryptions.md5("alice@school.uk" + "s3cret")), user.getPassword());
        // No uuid is passed to saveCredentials, so a non-null value here means the save step
        // generates one.
        assertNotNull(user.getUuid());
    }

    @Test
    public void savingAgainUpdatesTheOneStoredUser() {
        new Users().saveCredentials("alice", "one", 1);
        new Users().saveCredentials("bob", "two", 2);

        // Two saves leave one row in the table: the second save overwrites the stored user instead
        // of adding a new row.
        assertEquals(1, DaoSessionManager.getDaoSession().getBrivilorUserDao().count());
        assertEquals("bob", new Users().user(true).getUsername());
        assertEquals(Integer.valueOf(2), new Users().user(true).getUserID());
    }
}
