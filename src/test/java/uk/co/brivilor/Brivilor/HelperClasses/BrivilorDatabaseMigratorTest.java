/*
 * Checks that BrivilorDatabaseMigrator creates a new database at schema version 6 and upgrades a
 * hand-built version-1 file to it. The upgrade must keep that file's rows. Both tests go through
 * assertSchemaIsVersion6, which asks greenDAO's DaoConfig for each class in DAOS for its table
 * name and columns. It then compares them with the columns SQLite reports. The version-1 test
 * writes the old file directly with SQLiteDatabase, closes it, and only then opens it through the
 * migrator, so the upgrade path runs.
 */
package uk.co.brivilor.Brivilor.HelperClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.*;

/** A new database is created at schema 6, and an old one is brought up to it. */
@RunWith(RobolectricTestRunner.class)
public class BrivilorDatabaseMigratorTest {

    /**
     * Holds 13 DAO classes, and the schema check covers only the tables of the DAOs listed here,
     * so a new DAO must be added to be checked.
     */
    private static final List<Class<? extends AbstractDao<?, ?>>> DAOS = Arrays.asList(
            ResourceDao.class, BrivilorUserDao.class, CategoryDao.class, FolderDao.class,
            EventDao.class, AltDao.class, CommentDao.class, ResourceCategoryDao.class,
            ResourceFolderDao.class, SearchAreaDao.class, ResourceTypeDao.class, CardDao.class,
            UserSearchDao.class);

    /**
     * Robolectric's application context, whose getDatabasePath decides where the test databases
     * are written.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newDatabaseHasEveryTableOfVersion6() {
        // Nothing is stored under "fresh" beforehand, so the migrator builds the schema from
        // nothing.
        Database db = new BrivilorDatabaseMigrator(context, "fresh").getWritableDb();

        // The raw database is cast to SQLiteDatabase to read its stored user version, which must
        // be 6 after creation.
        assertEquals(6, ((SQLiteDatabase) db.getRawDatabase()).getVersion());
        assertSchemaIsVersion6(db);
    }

    @Test
    public void version1DatabaseGetsTheLaterTablesAndColumnsAndKeepsItsRows() {
        // The v1 shape: no USER_SEARCH, and the four tables the migrations change in their old form.
        context.getDatabasePath("old").getParentFile().mkdirs();
        // Opening the file directly, rather than through the migrator, lets the test write an old
        // schema and version before any upgrade runs.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old"), null);
        Database oldDb = new StandardDatabase(old);
        // Old user table without the user ID column that the later asserts read as null for the
        // migrated row.
        old.execSQL("CREATE TABLE \"BRIVILOR_USER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"USERNAME\" TEXT,\"PASSWORD\" TEXT,\"FIRST_NAME\" TEXT,\"LAST_NAME\" TEXT,"
                + "\"SUBSCRIPTION\" TEXT,\"SUBSCRIPTION_EXPIRY\" INTEGER);");
        // Old resource table without the availability-request column that the migrated row later
        // reads as false.
        old.execSQL("CREATE TABLE \"RESOURCE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"ALT_LIST\" TEXT,\"CONTENT\" TEXT,\"DOWNLOAD_FILENAME\" TEXT,\"DOWNLOAD_LABEL\" TEXT,"
                + "\"PREVIEW_FILENAME\" TEXT,\"TITLE\" TEXT,\"PRODUCT_PACKAGE\" TEXT,"
                + "\"AVERAGE_RATING\" REAL NOT NULL ,\"DATE_ADDED\" INTEGER,\"DATE_UPDATED\" INTEGER,"
                + "\"DOWNLOAD_DATE\" INTEGER,\"PREVIEW_DATE_UPDATED\" INTEGER,"
                + "\"DOWNLOADS\" INTEGER NOT NULL ,\"ID\" INTEGER NOT NULL ,\"RATING_COUNT\" INTEGER NOT NULL ,"
                + "\"HOME\" INTEGER NOT NULL ,\"NEW_FOR_YOU\" INTEGER NOT NULL ,"
                + "\"SAVED_FOR_LATER\" INTEGER NOT NULL ,\"RECOMMENDED_RESOURCE\" INTEGER NOT NULL );");
        old.execSQL("CREATE TABLE \"SEARCH_AREA\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ID\" TEXT,\"NAME\" TEXT);");
        old.execSQL("CREATE TABLE \"CARD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TITLE_OF_CARD\" TEXT,\"IMAGE\" TEXT);");
        // With false passed, the remaining tables are created from their current DAO definitions,
        // so they count as unchanged since version 1.
        CategoryDao.createTable(oldDb, false);
        FolderDao.createTable(oldDb, false);
        EventDao.createTable(oldDb, false);
        AltDao.createTable(oldDb, false);
        CommentDao.createTable(oldDb, false);
        ResourceCategoryDao.createTable(oldDb, false);
        ResourceFolderDao.createTable(oldDb, false);
        ResourceTypeDao.createTable(oldDb, false);
        // One row each in the user, resource, search-area and card tables, to check that data
        // survives the upgrade, or in the card case that it does not.
        old.execSQL("INSERT INTO BRIVILOR_USER (USERNAME, PASSWORD) VALUES ('alice', 'h')");
        old.execSQL("INSERT INTO RESOURCE (TITLE, AVERAGE_RATING, DOWNLOADS, ID, RATING_COUNT, HOME,"
                + " NEW_FOR_YOU, SAVED_FOR_LATER, RECOMMENDED_RESOURCE) VALUES ('Maths', 4.5, 3, 77, 2, 0, 1, 0, 0)");
        old.execSQL("INSERT INTO SEARCH_AREA (ID, NAME) VALUES ('ks1', 'KS1')");
        old.execSQL("INSERT INTO CARD (TITLE_OF_CARD, IMAGE) VALUES ('Old', 'x.png')");
        // Setting version 1 and closing the file makes the migrator see an existing database at
        // version 1 when it opens it.
        old.setVersion(1);
        old.close();

        Database db = new BrivilorDatabaseMigrator(context, "old").getWritableDb();

        assertEquals(6, ((SQLiteDatabase) db.getRawDatabase()).getVersion());
        assertSchemaIsVersion6(db);
        DaoSession session = new DaoMaster(db).newSession();
        BrivilorUser user = session.getBrivilorUserDao().loadAll().get(0);
        assertEquals("alice", user.getUsername());
        // The user ID column did not exist in version 1, so the kept row has no value for it.
        assertNull(user.getUserID());
        Resource resource = session.getResourceDao().loadAll().get(0);
        // 77 is the ID column inserted above, not the _id key.
        assertEquals(77, resource.getId());
        assertTrue(resource.getNewForYou());
        // The availability-request flag is added by a migration, and the old row reads as false.
        assertFalse(resource.getHasRequestedAvailabilityRequest());
        assertEquals("KS1", session.getSearchAreaDao().loadAll().get(0).getName());
        assertTrue("v4 recreates CARD empty", session.getCardDao().loadAll().isEmpty());
    }

    /** Every DAO's table exists with exactly the columns its Properties name. */
    private static void assertSchemaIsVersion6(Database db) {
        // DaoConfig reads the DAO class to get its table name and the full list of its column
        // names.
        for (Class<? extends AbstractDao<?, ?>> dao : DAOS) {
            DaoConfig config = new DaoConfig(db, dao);
            Set<String> columns = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null)) {
                while (c.moveToNext()) columns.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
            // Comparing sets ignores column order. The table name is the failure message, so a
            // mismatch shows which table differs.
            assertEquals(config.tablename, new HashSet<>(Arrays.asList(config.allColumns)), columns);
        }
    }
}
