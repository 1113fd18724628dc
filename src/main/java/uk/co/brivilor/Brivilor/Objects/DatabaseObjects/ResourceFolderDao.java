package uk.co.brivilor.Brivilor.Objects.DatabaseObjects;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESOURCE_FOLDER".
*/
public class ResourceFolderDao extends AbstractDao<ResourceFolder, Long> {

    public static final String TABLENAME = "RESOURCE_FOLDER";

    /**
     * Properties of entity ResourceFolder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable and its cursor offset in
         * readEntity.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        public final static Property FolderId = new Property(1, int.class, "folderId", false, "FOLDER_ID");
        public final static Property ResourceId = new Property(2, int.class, "resourceId", false, "RESOURCE_ID");
    }


    public ResourceFolderDao(DaoConfig config) {
        super(config);
    }
    
    public ResourceFolderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCE_FOLDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"FOLDER_ID\" INTEGER NOT NULL ," + // 1: folderId
                "\"RESOURCE_ID\" INTEGER NOT NULL );"); // 2: resourceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCE_FOLDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResourceFolder entity) {
        // Statements are reused, so this clears the previous entity's values.
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
        stmt.bindLong(2, entity.getFolderId());
        stmt.bindLong(3, entity.getResourceId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ResourceFolder entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
        stmt.bindLong(2, entity.getFolderId());
        stmt.bindLong(3, entity.getResourceId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ResourceFolder readEntity(Cursor cursor, int offset) {
        ResourceFolder entity = new ResourceFolder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.getInt(offset + 1), // folderId
            cursor.getInt(offset + 2) // resourceId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ResourceFolder entity, int offset) {
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFolderId(cursor.getInt(offset + 1));
        entity.setResourceId(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ResourceFolder entity, long rowId) {
        // Writes the new row id back so later updates and deletes of this entity find its row.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ResourceFolder entity) {
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ResourceFolder entity) {
        // An entity with a null primaryId counts as not yet inserted.
        return entity.getPrimaryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
