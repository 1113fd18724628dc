/*
 * Maps UserSearch entities to rows of the USER_SEARCH table for greenDAO's AbstractDao. Column
 * order is shared by Properties, createTable, bindValues and readEntity: bindValues writes an
 * entity's fields into a reused statement by 1-based position, and readEntity reads them back from
 * a cursor by 0-based offset. After an insert, updateKeyAfterInsert stores the generated row id on
 * the entity. Dates are kept as epoch milliseconds in an INTEGER column. countOfResources is a
 * primitive in a NOT NULL column, so it is bound and read without a null check.
 */
package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "USER_SEARCH".
*/
public class UserSearchDao extends AbstractDao<UserSearch, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_SEARCH";

    /**
     * Properties of entity UserSearch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable and its cursor offset in
         * readEntity.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        public final static Property BaseSearchTerm = new Property(1, String.class, "baseSearchTerm", false, "BASE_SEARCH_TERM");
        /**
         * A primitive int in a NOT NULL column, so this property never holds null.
         */
        public final static Property CountOfResources = new Property(2, int.class, "countOfResources", false, "COUNT_OF_RESOURCES");
        public final static Property ResourceTypes = new Property(3, String.class, "resourceTypes", false, "RESOURCE_TYPES");
        public final static Property SearchAreas = new Property(4, String.class, "searchAreas", false, "SEARCH_AREAS");
        /**
         * The column holds Date.getTime() milliseconds, not a date string.
         */
        public final static Property DateOfSearch = new Property(5, Date.class, "dateOfSearch", false, "DATE_OF_SEARCH");
    }


    public UserSearchDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Use this form when entities need the session, for example for its identity scope.
     */
    public UserSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true gives CREATE TABLE IF NOT EXISTS "USER_SEARCH" (...), so calling it
        // again on an existing table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_SEARCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"BASE_SEARCH_TERM\" TEXT," + // 1: baseSearchTerm
                "\"COUNT_OF_RESOURCES\" INTEGER NOT NULL ," + // 2: countOfResources
                "\"RESOURCE_TYPES\" TEXT," + // 3: resourceTypes
                "\"SEARCH_AREAS\" TEXT," + // 4: searchAreas
                "\"DATE_OF_SEARCH\" INTEGER);"); // 5: dateOfSearch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserSearch entity) {
        // Statements are reused, so this clears the previous entity's values.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so property ordinal n binds at n + 1. A null primaryId stays
        // unbound, and so NULL after clearBindings, which lets SQLite assign the next
        // AUTOINCREMENT rowid.
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String baseSearchTerm = entity.getBaseSearchTerm();
        if (baseSearchTerm != null) {
            stmt.bindString(2, baseSearchTerm);
        }
        // Bound unconditionally because the field is primitive and the column is NOT NULL.
        stmt.bindLong(3, entity.getCountOfResources());
 
        String resourceTypes = entity.getResourceTypes();
        if (resourceTypes != null) {
            stmt.bindString(4, resourceTypes);
        }
 
        String searchAreas = entity.getSearchAreas();
        if (searchAreas != null) {
            stmt.bindString(5, searchAreas);
        }
 
        Date dateOfSearch = entity.getDateOfSearch();
        if (dateOfSearch != null) {
            // A Date one second after the epoch is stored as 1000, and readEntity rebuilds it with
            // new Date(1000).
            stmt.bindLong(6, dateOfSearch.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserSearch entity) {
        // Same bindings as the DatabaseStatement overload. A column change must be made in both
        // places.
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String baseSearchTerm = entity.getBaseSearchTerm();
        if (baseSearchTerm != null) {
            stmt.bindString(2, baseSearchTerm);
        }
        stmt.bindLong(3, entity.getCountOfResources());
 
        String resourceTypes = entity.getResourceTypes();
        if (resourceTypes != null) {
            stmt.bindString(4, resourceTypes);
        }
 
        String searchAreas = entity.getSearchAreas();
        if (searchAreas != null) {
            stmt.bindString(5, searchAreas);
        }
 
        Date dateOfSearch = entity.getDateOfSearch();
        if (dateOfSearch != null) {
            stmt.bindLong(6, dateOfSearch.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserSearch readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 0, index 2 is
        // COUNT_OF_RESOURCES; it is read with getInt and no null check because the column is NOT
        // NULL.
        UserSearch entity = new UserSearch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // baseSearchTerm
            cursor.getInt(offset + 2), // countOfResources
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resourceTypes
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // searchAreas
            cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)) // dateOfSearch
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserSearch entity, int offset) {
        // Refills an existing object in place, with the same offsets as the constructing overload.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBaseSearchTerm(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountOfResources(cursor.getInt(offset + 2));
        entity.setResourceTypes(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSearchAreas(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDateOfSearch(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserSearch entity, long rowId) {
        // Writes the new row id back so later updates and deletes of this entity find its row.
        entity.setPrimaryId(rowId);
        // The returned row id becomes the entity's key in AbstractDao.
        return rowId;
    }
    
    @Override
    public Long getKey(UserSearch entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserSearch entity) {
        // An entity with a null primaryId counts as not yet inserted.
        return entity.getPrimaryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao issue UPDATE statements for rows that already exist.
        return true;
    }
    
}
