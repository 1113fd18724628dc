/*
 * Maps Card objects to the CARD table for greenDAO's AbstractDao, keyed by the Long primaryId. The
 * column order set in Properties is shared by createTable, both bindValues overloads (parameters
 * numbered ordinal plus one) and both readEntity methods (cursor position offset plus ordinal).
 * The six text columns may be NULL and are null-checked both ways, while SORT_ORDER is a NOT NULL
 * integer that is always written and read directly. Inserting an entity with no primaryId lets
 * SQLite choose the row id, which updateKeyAfterInsert then copies onto the entity.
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
 * DAO for table "CARD".
*/
public class CardDao extends AbstractDao<Card, Long> {

    public static final String TABLENAME = "CARD";

    /**
     * Properties of entity Card.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable and its cursor offset in
         * readEntity.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        public final static Property TitleOfCard = new Property(1, String.class, "titleOfCard", false, "TITLE_OF_CARD");
        public final static Property PathToImage = new Property(2, String.class, "pathToImage", false, "PATH_TO_IMAGE");
        public final static Property TemplateType = new Property(3, String.class, "templateType", false, "TEMPLATE_TYPE");
        public final static Property TemplateColour = new Property(4, String.class, "templateColour", false, "TEMPLATE_COLOUR");
        public final static Property ActionType = new Property(5, String.class, "actionType", false, "ACTION_TYPE");
        public final static Property Action = new Property(6, String.class, "action", false, "ACTION");
        public final static Property SortOrder = new Property(7, int.class, "sortOrder", false, "SORT_ORDER");
    }


    public CardDao(DaoConfig config) {
        super(config);
    }
    
    public CardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the statement do nothing when CARD already exists; false lets SQLite
        // raise an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and SORT_ORDER carry constraints; every text column accepts NULL, matching the
        // null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"TITLE_OF_CARD\" TEXT," + // 1: titleOfCard
                "\"PATH_TO_IMAGE\" TEXT," + // 2: pathToImage
                "\"TEMPLATE_TYPE\" TEXT," + // 3: templateType
                "\"TEMPLATE_COLOUR\" TEXT," + // 4: templateColour
                "\"ACTION_TYPE\" TEXT," + // 5: actionType
                "\"ACTION\" TEXT," + // 6: action
                "\"SORT_ORDER\" INTEGER NOT NULL );"); // 7: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing CARD table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD\"";
        db.execSQL(sql);
    }

    /**
     * Keep in step with the SQLiteStatement overload that follows; the two differ only in
     * statement type.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Card entity) {
        // Statements are reused, so this clears the previous entity's values.
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        // A null key is left unbound so the insert sends NULL for _id and SQLite assigns a new row
        // id; a set key is bound and written as given.
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String titleOfCard = entity.getTitleOfCard();
        // Each nullable text value is bound only when present, since Android's bindString rejects
        // null with IllegalArgumentException; a skipped parameter stays NULL after clearBindings.
        if (titleOfCard != null) {
            stmt.bindString(2, titleOfCard);
        }
 
        String pathToImage = entity.getPathToImage();
        if (pathToImage != null) {
            stmt.bindString(3, pathToImage);
        }
 
        String templateType = entity.getTemplateType();
        if (templateType != null) {
            stmt.bindString(4, templateType);
        }
 
        String templateColour = entity.getTemplateColour();
        if (templateColour != null) {
            stmt.bindString(5, templateColour);
        }
 
        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(6, actionType);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(7, action);
        }
        // sortOrder is a primitive int, so it is always bound, as a long; a Card never given a
        // sort order is stored with 0.
        stmt.bindLong(8, entity.getSortOrder());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Card entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String titleOfCard = entity.getTitleOfCard();
        if (titleOfCard != null) {
            stmt.bindString(2, titleOfCard);
        }
 
        String pathToImage = entity.getPathToImage();
        if (pathToImage != null) {
            stmt.bindString(3, pathToImage);
        }
 
        String templateType = entity.getTemplateType();
        if (templateType != null) {
            stmt.bindString(4, templateType);
        }
 
        String templateColour = entity.getTemplateColour();
        if (templateColour != null) {
            stmt.bindString(5, templateColour);
        }
 
        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(6, actionType);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(7, action);
        }
        stmt.bindLong(8, entity.getSortOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Card readEntity(Cursor cursor, int offset) {
        // Builds a new Card from the row, reading each column at offset plus its ordinal; for
        // example, with offset 0 a row whose ACTION_TYPE is NULL and SORT_ORDER is 3 gives
        // actionType null and sortOrder 3.
        Card entity = new Card( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // titleOfCard
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pathToImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // templateType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // templateColour
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // actionType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // action
            cursor.getInt(offset + 7) // sortOrder
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Card entity, int offset) {
        // Overwrites every field of the passed Card, key included, instead of allocating a new
        // one.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitleOfCard(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPathToImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTemplateType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTemplateColour(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActionType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAction(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // SORT_ORDER is NOT NULL, so getInt needs no isNull check.
        entity.setSortOrder(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Card entity, long rowId) {
        // Writes the new row id back so later updates and deletes of this entity find its row.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Card entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Card entity) {
        // An entity with a null primaryId counts as not yet inserted.
        return entity.getPrimaryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
