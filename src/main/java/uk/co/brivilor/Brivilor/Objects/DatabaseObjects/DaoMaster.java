/*
 * Ties the DAOs of one schema together. createAllTables and dropAllTables run each DAO's static
 * DDL, the constructor registers each DAO class so its config enters daoConfigMap, and newSession
 * passes that map to a DaoSession that builds the DAO instances. OpenHelper creates every table
 * when it opens a database that has none. Adding an entity means adding it to both static methods,
 * the constructor and DaoSession.
 */
package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising it makes OpenHelper call onUpgrade on older databases; BrivilorDatabaseMigrator
     * needs a migration for each version above 1.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Passing true skips tables that already exist; passing false makes the first existing
        // table throw.
        ResourceDao.createTable(db, ifNotExists);
        BrivilorUserDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        FolderDao.createTable(db, ifNotExists);
        EventDao.createTable(db, ifNotExists);
        AltDao.createTable(db, ifNotExists);
        CommentDao.createTable(db, ifNotExists);
        ResourceCategoryDao.createTable(db, ifNotExists);
        ResourceFolderDao.createTable(db, ifNotExists);
        SearchAreaDao.createTable(db, ifNotExists);
        ResourceTypeDao.createTable(db, ifNotExists);
        CardDao.createTable(db, ifNotExists);
        UserSearchDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Drops all thirteen tables and their data; with ifExists false a missing table throws.
        ResourceDao.dropTable(db, ifExists);
        BrivilorUserDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        FolderDao.dropTable(db, ifExists);
        EventDao.dropTable(db, ifExists);
        AltDao.dropTable(db, ifExists);
        CommentDao.dropTable(db, ifExists);
        ResourceCategoryDao.dropTable(db, ifExists);
        ResourceFolderDao.dropTable(db, ifExists);
        SearchAreaDao.dropTable(db, ifExists);
        ResourceTypeDao.dropTable(db, ifExists);
        CardDao.dropTable(db, ifExists);
        UserSearchDao.dropTable(db, ifExists);
    }

    /**
     * DaoSession looks up each DAO class in daoConfigMap and clones the result, so a class not
     * registered here makes that clone throw a NullPointerException.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ResourceDao.class);
        registerDaoClass(BrivilorUserDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(FolderDao.class);
        registerDaoClass(EventDao.class);
        registerDaoClass(AltDao.class);
        registerDaoClass(CommentDao.class);
        registerDaoClass(ResourceCategoryDao.class);
        registerDaoClass(ResourceFolderDao.class);
        registerDaoClass(SearchAreaDao.class);
        registerDaoClass(ResourceTypeDao.class);
        registerDaoClass(CardDao.class);
        registerDaoClass(UserSearchDao.class);
    }

    /**
     * Keeps the default identity scope, so one row loads as one object within the session.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the identity scope; IdentityScopeType.None, for example, loads a new
        // object on each query.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     * Subclasses handle upgrades (see BrivilorDatabaseMigrator).
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // When the stored database version is below SCHEMA_VERSION, the helper calls onUpgrade
            // instead of onCreate.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false since a database reaching onCreate has no tables yet.
            createAllTables(db, false);
        }
    }

}
