/*
 * Maps Comment objects to and from rows of the COMMENT table for greenDAO. createTable and
 * dropTable issue the DDL, the two bindValues overloads copy an entity's fields into the
 * parameters of an insert or update statement, and readKey and both readEntity methods copy a
 * cursor row back, starting at a given column offset. One column order is shared by Properties,
 * createTable, bindValues (parameter index = ordinal + 1) and readEntity (cursor column = offset +
 * ordinal), so adding or reordering a column means changing all four together. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity, and hasKey and getKey read it back to
 * tell stored entities from new ones.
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
 * DAO for table "COMMENT".
*/
public class CommentDao extends AbstractDao<Comment, Long> {

    /**
     * The same name appears as a quoted literal in createTable and dropTable, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "COMMENT";

    /**
     * Properties of entity Comment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable and its cursor offset in
         * readEntity.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        /**
         * Primitive int properties map to NOT NULL columns and are always bound, unlike the
         * nullable String and Date properties.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property ResourceId = new Property(2, int.class, "resourceId", false, "RESOURCE_ID");
        public final static Property Comment = new Property(3, String.class, "comment", false, "COMMENT");
        /**
         * Stored as INTEGER milliseconds from Date.getTime() and rebuilt with new Date(long); a
         * Date of 1500 ms is stored as 1500.
         */
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property Username = new Property(5, String.class, "username", false, "USERNAME");
        public final static Property Rating = new Property(6, int.class, "rating", false, "RATING");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument constructor below.
     */
    public CommentDao(DaoConfig config) {
        super(config);
    }
    
    public CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, as DaoMaster.OpenHelper.onCreate passes, the statement fails if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it whenever the insert
        // leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"RESOURCE_ID\" INTEGER NOT NULL ," + // 2: resourceId
                "\"COMMENT\" TEXT," + // 3: comment
                "\"DATE\" INTEGER," + // 4: date
                "\"USERNAME\" TEXT," + // 5: username
                "\"RATING\" INTEGER NOT NULL );"); // 6: rating
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Comment entity) {
        // Statements are reused, so this clears the previous entity's values.
        stmt.clearBindings();
 
        // If primaryId is null, parameter 1 stays unbound and is NULL, so SQLite assigns a new
        // _id.
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
        // The parameter index is the Property ordinal plus one: id has ordinal 1 and binds at 2.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getResourceId());
 
        // A null comment is left unbound, so the column stores NULL and readEntity returns null.
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(4, comment);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
        // Rating has ordinal 6, so it binds at 7, the last parameter.
        stmt.bindLong(7, entity.getRating());
    }

    /**
     * Same binding as the overload above, but for Android's SQLiteStatement; the two must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Comment entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getResourceId());
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(4, comment);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
        stmt.bindLong(7, entity.getRating());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a row whose Comment columns start after other
        // tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Comment readEntity(Cursor cursor, int offset) {
        // The int columns are read with no null check because createTable declares them NOT NULL.
        Comment entity = new Comment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // resourceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // comment
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // username
            cursor.getInt(offset + 6) // rating
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Comment entity, int offset) {
        // Fills an existing object in place instead of creating one, using the same offsets as the
        // overload above.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setResourceId(cursor.getInt(offset + 2));
        entity.setComment(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setUsername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRating(cursor.getInt(offset + 6));
     }
    
    /**
     * For an INTEGER PRIMARY KEY column the SQLite row id equals _id, so rowId is the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Comment entity, long rowId) {
        // Writes the new row id back so later updates and deletes of this entity find its row.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Comment entity) {
        // A null entity yields a null key instead of throwing, while hasKey dereferences its
        // argument.
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Comment entity) {
        // An entity with a null primaryId counts as not yet inserted.
        return entity.getPrimaryId() != null;
    }

    /**
     * Returning true allows update calls on Comment entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
