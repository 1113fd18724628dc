/*
 * Stores ResourceCategory entities in the RESOURCE_CATEGORY table with greenDAO, where each row
 * pairs a category id with a resource id. The static createTable and dropTable build and remove
 * the schema. bindValues writes an entity's fields into a statement in column order, and readKey
 * and readEntity read them back from a cursor at a given column offset. After an insert,
 * updateKeyAfterInsert copies the SQLite row id into primaryId, so an entity saved with a null key
 * gets the auto-incremented one.
 */
package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESOURCE_CATEGORY".
*/
public class ResourceCategoryDao extends AbstractDao<ResourceCategory, Long> {

    public static final String TABLENAME = "RESOURCE_CATEGORY";

    /**
     * Properties of entity ResourceCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 2 must match the column order in createTable, bindValues and
         * readEntity; changing one without the others would put values in the wrong columns.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        public final static Property CategoryId = new Property(1, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ResourceId = new Property(2, int.class, "resourceId", false, "RESOURCE_ID");
    }


    public ResourceCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public ResourceCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists doesn't fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCE_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 1: categoryId
                "\"RESOURCE_ID\" INTEGER NOT NULL );"); // 2: resourceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCE_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResourceCategory entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        // After clearBindings, a null primaryId leaves parameter 1 bound as NULL, and SQLite's
        // AUTOINCREMENT then assigns the id.
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
        // Bind indices are 1-based, one above the Property ordinals, so categoryId (ordinal 1)
        // binds at 2.
        stmt.bindLong(2, entity.getCategoryId());
        stmt.bindLong(3, entity.getResourceId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ResourceCategory entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
        stmt.bindLong(2, entity.getCategoryId());
        stmt.bindLong(3, entity.getResourceId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column holding _id, and the other two columns follow at offset+1
        // and offset+2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ResourceCategory readEntity(Cursor cursor, int offset) {
        ResourceCategory entity = new ResourceCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.getInt(offset + 1), // categoryId
            cursor.getInt(offset + 2) // resourceId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ResourceCategory entity, int offset) {
        // Fills an existing entity in place rather than creating a new one, reading the same three
        // columns.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.getInt(offset + 1));
        entity.setResourceId(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ResourceCategory entity, long rowId) {
        // rowId is the id SQLite gave the inserted row, which for an INTEGER PRIMARY KEY column
        // equals _id.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ResourceCategory entity) {
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ResourceCategory entity) {
        // A null primaryId means the entity has not yet been given a row id.
        return entity.getPrimaryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows for entities that already have a key.
        return true;
    }
    
}
