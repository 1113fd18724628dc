package uk.co.brivilor.Brivilor.HelperClasses;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.database.Database;

import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.CardDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.DaoMaster;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.ResourceDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.SearchAreaDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.BrivilorUserDao;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.UserSearchDao;

/**
 * This is a custom OpenHelper class that extends the default generated
 * DaoMaster.OpenHelper. It is customised to allow it to migrate the database from one
 * version to another.
 *
 * Each schema change is described by a MigrationVersion class that carries the version number
 * it belongs to and the changes to apply. On upgrade, every migration newer than the old database
 * version is run in ascending version order.
 */
public class BrivilorDatabaseMigrator extends DaoMaster.OpenHelper {

    /**
     * Creates the helper for the database with the given name.
     */
    public BrivilorDatabaseMigrator(Context context, String name) {
        super(context, name);
    }

    /**
     * Runs when the database version changes.
     *
     * In essence it checks through each of the Migrations and runs, in order, every one whose
     * version number is greater than the old version of the database.
     *
     * @param db The database to be updated
     * @param oldVersion The current version of the SQLiteDatabase
     * @param newVersion The version to upgrade the database to.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // newVersion is not consulted: every registered migration above oldVersion runs, in
        // ascending order. For example, oldVersion 3 runs migrations 4, 5 and 6 in turn.
        List<Migration> migrations = getMigrations();
        for (Migration migration: migrations) {
            if(oldVersion < migration.getVersion())
            {
                migration.runMigration(db);
            }
        }
    }

    /**
     * Collects the MigrationVersions and sorts them by version number.
     * This prevents any potential issues that may arise from the migrations being
     * inserted in a different order.
     *
     * @return The collected migrations after they have been sorted in ascending order.
     */
    private List<Migration> getMigrations() {
        // A migration class that is not added here is never run, even if it is defined below.
        List<Migration> migrations = new ArrayList<>();
        migrations.add(new MigrationVersion2());
        migrations.add(new MigrationVersion3());
        migrations.add(new MigrationVersion4());
        migrations.add(new MigrationVersion5());
        migrations.add(new MigrationVersion6());
        Collections.sort(migrations, new Comparator<Migration>() {
            @Override
            public int compare(Migration elementOne, Migration elementTwo) {
                // Ascending by version, so each migration runs against the schema left by the one
                // before it.
                return elementOne.getVersion().compareTo(elementTwo.getVersion());
            }
        });
        return migrations;
    }

    /**
     * This is an interface, containing the methods that should be implemented by the classes
     * indicating which version they are running and carrying out the specific changes.
     */
    private interface Migration {
        /**
         * The schema version this migration brings the database to. Values must be unique, because
         * onUpgrade relies only on this number to decide what to run.
         */
        Integer getVersion();
        void runMigration(Database db);
    }

    private static class MigrationVersion6  implements Migration {
        @Override
        public Integer getVersion() {
            return 6;
        }

        @Override
        public void runMigration(Database db) {
            /** Adds the UserID and Uuid columns to the user table. */
            db.execSQL("ALTER TABLE BRIVILOR_USER ADD COLUMN " + BrivilorUserDao.Properties.UserID.columnName + " INTEGER");
            db.execSQL("ALTER TABLE BRIVILOR_USER ADD COLUMN " + BrivilorUserDao.Properties.Uuid.columnName + " STRING");
        }
    }

    private static class MigrationVersion5  implements Migration {
        @Override
        public Integer getVersion() {
            return 5;
        }

        @Override
        public void runMigration(Database db) {
            /** Adds the hasRequestedAvailabilityRequest variable to the resource to the table. */
            db.execSQL("ALTER TABLE RESOURCE ADD COLUMN " + ResourceDao.Properties.HasRequestedAvailabilityRequest.columnName + " BOOLEAN");
        }
    }

    private static class MigrationVersion4 implements Migration {
        @Override
        public Integer getVersion() {
            return 4;
        }

        @Override
        public void runMigration(Database db) {
            /** The card table is dropped and recreated, so upon first upgrade to this
             * version the table will be empty. */
            CardDao.dropTable(db, true);
            CardDao.createTable(db, true);
        }
    }

    private static class MigrationVersion3 implements Migration {
        @Override
        public Integer getVersion() {
            return 3;
        }

        @Override
        public void runMigration(Database db) {
            /** Creates the user search table. */
            UserSearchDao.createTable(db, true);
        }
    }

    private static class MigrationVersion2 implements Migration {
        @Override
        public Integer getVersion() {
            return 2;
        }

        @Override
        public void runMigration(Database db) {
            /** Adds the value name column to the search area table. */
            db.execSQL("ALTER TABLE SEARCH_AREA ADD COLUMN " + SearchAreaDao.Properties.ValueName.columnName + " STRING");
        }
    }

}
