/*
 * Maps Alt objects to rows of the ALT table for greenDAO's AbstractDao, keyed by the Long
 * primaryId. Properties fixes each column's ordinal; createTable lays the columns out in that
 * order, bindValues writes an entity into statement parameters 1 to 4 (ordinal plus one) and
 * readEntity reads them back from cursor position offset plus ordinal, so all of these must change
 * together. After an insert, updateKeyAfterInsert stores the new row id on the entity, which
 * getKey and hasKey then report.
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
 * DAO for table "ALT".
*/
public class AltDao extends AbstractDao<Alt, Long> {

    public static final String TABLENAME = "ALT";

    /**
     * Properties of entity Alt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable and its cursor offset in
         * readEntity.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property ResourceId = new Property(2, int.class, "resourceId", false, "RESOURCE_ID");
        public final static Property DownloadLabel = new Property(3, String.class, "downloadLabel", false, "DOWNLOAD_LABEL");
    }


    public AltDao(DaoConfig config) {
        super(config);
    }
    
    public AltDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table; without it SQLite
        // fails if ALT already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"RESOURCE_ID\" INTEGER NOT NULL ," + // 2: resourceId
                "\"DOWNLOAD_LABEL\" TEXT);"); // 3: downloadLabel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing ALT table is an SQL error; true makes it do
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALT\"";
        db.execSQL(sql);
    }

    /**
     * Both bindValues overloads must stay identical: this one takes greenDAO's DatabaseStatement
     * wrapper, the other Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Alt entity) {
        // Statements are reused, so this clears the previous entity's values.
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        // A null primaryId stays unbound, so the insert passes NULL for _id and SQLite assigns the
        // next row id.
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
        // id and resourceId are primitive ints in NOT NULL columns, so they are always bound,
        // unlike the nullable values.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getResourceId());
 
        String downloadLabel = entity.getDownloadLabel();
        // Android's bindString rejects a null value, so a null label is skipped and the parameter
        // stays NULL after clearBindings.
        if (downloadLabel != null) {
            stmt.bindString(4, downloadLabel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Alt entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getResourceId());
 
        String downloadLabel = entity.getDownloadLabel();
        if (downloadLabel != null) {
            stmt.bindString(4, downloadLabel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at position offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Alt readEntity(Cursor cursor, int offset) {
        // Example: a row (12, 7, 7, NULL) at offset 0 gives Alt(12L, 7, 7, null), which isStandard
        // reports as the standard version because id equals resourceId.
        Alt entity = new Alt( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // resourceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // downloadLabel
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Alt entity, int offset) {
        // Refills an existing object from the cursor instead of creating one, setting every field
        // including the key.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setResourceId(cursor.getInt(offset + 2));
        entity.setDownloadLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Alt entity, long rowId) {
        // Writes the new row id back so later updates and deletes of this entity find its row.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Alt entity) {
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Alt entity) {
        // An entity with a null primaryId counts as not yet inserted.
        return entity.getPrimaryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
