/*
 * Maps Resource objects to the 21 columns of the RESOURCE table for greenDAO's AbstractDao, which
 * calls these hooks for inserts, updates, loads and deletes. createTable and dropTable manage the
 * schema, the bindValues pair copy an entity's fields into a prepared statement, and the
 * readEntity pair copy a cursor row back into an entity. All of them must agree on the one column
 * order recorded by the ordinals in Properties. Strings and dates map to nullable columns, while
 * numbers and booleans map to primitive fields and NOT NULL columns, with booleans stored as the
 * integers 1 and 0.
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
 * DAO for table "RESOURCE".
*/
public class ResourceDao extends AbstractDao<Resource, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "RESOURCE";

    /**
     * Properties of entity Resource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable and its cursor offset in
         * readEntity; the order is that of Resource's fields and constructor.
         * HasRequestedAvailabilityRequest comes last because migration 5 appends it to older
         * tables.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        public final static Property AltList = new Property(1, String.class, "altList", false, "ALT_LIST");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property DownloadFilename = new Property(3, String.class, "downloadFilename", false, "DOWNLOAD_FILENAME");
        public final static Property DownloadLabel = new Property(4, String.class, "downloadLabel", false, "DOWNLOAD_LABEL");
        public final static Property PreviewFilename = new Property(5, String.class, "previewFilename", false, "PREVIEW_FILENAME");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property ProductPackage = new Property(7, String.class, "productPackage", false, "PRODUCT_PACKAGE");
        public final static Property AverageRating = new Property(8, double.class, "averageRating", false, "AVERAGE_RATING");
        public final static Property DateAdded = new Property(9, Date.class, "dateAdded", false, "DATE_ADDED");
        public final static Property DateUpdated = new Property(10, Date.class, "dateUpdated", false, "DATE_UPDATED");
        public final static Property DownloadDate = new Property(11, Date.class, "downloadDate", false, "DOWNLOAD_DATE");
        public final static Property PreviewDateUpdated = new Property(12, Date.class, "previewDateUpdated", false, "PREVIEW_DATE_UPDATED");
        public final static Property Downloads = new Property(13, int.class, "downloads", false, "DOWNLOADS");
        /**
         * Id is the ID column, an ordinary NOT NULL integer that is separate from the _id key held
         * in PrimaryId.
         */
        public final static Property Id = new Property(14, int.class, "id", false, "ID");
        public final static Property RatingCount = new Property(15, int.class, "ratingCount", false, "RATING_COUNT");
        public final static Property Home = new Property(16, boolean.class, "home", false, "HOME");
        public final static Property NewForYou = new Property(17, boolean.class, "newForYou", false, "NEW_FOR_YOU");
        public final static Property SavedForLater = new Property(18, boolean.class, "savedForLater", false, "SAVED_FOR_LATER");
        public final static Property RecommendedResource = new Property(19, boolean.class, "recommendedResource", false, "RECOMMENDED_RESOURCE");
        /**
         * A further column would take ordinal 21, bind index 22 and cursor offset + 21, and would
         * have to be added to createTable and to every bind and read method.
         */
        public final static Property HasRequestedAvailabilityRequest = new Property(20, boolean.class, "hasRequestedAvailabilityRequest", false, "HAS_REQUESTED_AVAILABILITY_REQUEST");
    }


    public ResourceDao(DaoConfig config) {
        super(config);
    }
    
    public ResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so calling this on a database that already has the
        // table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by object fields (strings and dates) allow NULL; those backed by
        // primitives are NOT NULL because the entity cannot hold a missing value. Date columns are
        // INTEGER holding epoch milliseconds, and boolean columns are INTEGER holding 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"ALT_LIST\" TEXT," + // 1: altList
                "\"CONTENT\" TEXT," + // 2: content
                "\"DOWNLOAD_FILENAME\" TEXT," + // 3: downloadFilename
                "\"DOWNLOAD_LABEL\" TEXT," + // 4: downloadLabel
                "\"PREVIEW_FILENAME\" TEXT," + // 5: previewFilename
                "\"TITLE\" TEXT," + // 6: title
                "\"PRODUCT_PACKAGE\" TEXT," + // 7: productPackage
                "\"AVERAGE_RATING\" REAL NOT NULL ," + // 8: averageRating
                "\"DATE_ADDED\" INTEGER," + // 9: dateAdded
                "\"DATE_UPDATED\" INTEGER," + // 10: dateUpdated
                "\"DOWNLOAD_DATE\" INTEGER," + // 11: downloadDate
                "\"PREVIEW_DATE_UPDATED\" INTEGER," + // 12: previewDateUpdated
                "\"DOWNLOADS\" INTEGER NOT NULL ," + // 13: downloads
                "\"ID\" INTEGER NOT NULL ," + // 14: id
                "\"RATING_COUNT\" INTEGER NOT NULL ," + // 15: ratingCount
                "\"HOME\" INTEGER NOT NULL ," + // 16: home
                "\"NEW_FOR_YOU\" INTEGER NOT NULL ," + // 17: newForYou
                "\"SAVED_FOR_LATER\" INTEGER NOT NULL ," + // 18: savedForLater
                "\"RECOMMENDED_RESOURCE\" INTEGER NOT NULL ," + // 19: recommendedResource
                "\"HAS_REQUESTED_AVAILABILITY_REQUEST\" INTEGER NOT NULL );"); // 20: hasRequestedAvailabilityRequest
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; true turns that case
        // into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Resource entity) {
        // Statements are reused, so this clears the previous entity's values.
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        // A null primaryId leaves parameter 1 unbound and so NULL, which makes SQLite pick a new
        // row id for the INTEGER PRIMARY KEY on insert.
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        // Each bind index is the column's Properties ordinal plus one, since statement parameters
        // start at 1 and cursor offsets at 0: altList, ordinal 1, binds at 2, and title, ordinal
        // 6, binds at 7.
        String altList = entity.getAltList();
        if (altList != null) {
            stmt.bindString(2, altList);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String downloadFilename = entity.getDownloadFilename();
        if (downloadFilename != null) {
            stmt.bindString(4, downloadFilename);
        }
 
        String downloadLabel = entity.getDownloadLabel();
        if (downloadLabel != null) {
            stmt.bindString(5, downloadLabel);
        }
 
        String previewFilename = entity.getPreviewFilename();
        if (previewFilename != null) {
            stmt.bindString(6, previewFilename);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        // productPackage is the last string column; parameters 2 to 8 hold the seven nullable
        // strings.
        String productPackage = entity.getProductPackage();
        if (productPackage != null) {
            stmt.bindString(8, productPackage);
        }
        // averageRating is a primitive double with no null case, so it is bound unconditionally to
        // match the REAL NOT NULL column.
        stmt.bindDouble(9, entity.getAverageRating());
 
        Date dateAdded = entity.getDateAdded();
        if (dateAdded != null) {
            // Dates are stored as Date.getTime() milliseconds and rebuilt by readEntity with new
            // Date(long); a Date 90000 ms after the epoch is written as 90000. A null date leaves
            // its parameter unbound and the column NULL.
            stmt.bindLong(10, dateAdded.getTime());
        }
 
        Date dateUpdated = entity.getDateUpdated();
        if (dateUpdated != null) {
            stmt.bindLong(11, dateUpdated.getTime());
        }
 
        Date downloadDate = entity.getDownloadDate();
        if (downloadDate != null) {
            stmt.bindLong(12, downloadDate.getTime());
        }
 
        // previewDateUpdated at parameter 13 is the last nullable column; from parameter 14 on,
        // every value is always bound.
        Date previewDateUpdated = entity.getPreviewDateUpdated();
        if (previewDateUpdated != null) {
            stmt.bindLong(13, previewDateUpdated.getTime());
        }
        // These primitive int columns are NOT NULL and always bound; each int is widened to long
        // for bindLong, so no range is lost.
        stmt.bindLong(14, entity.getDownloads());
        stmt.bindLong(15, entity.getId());
        stmt.bindLong(16, entity.getRatingCount());
        // Booleans are written as 1L for true and 0L for false; readEntity treats any nonzero
        // value as true.
        stmt.bindLong(17, entity.getHome() ? 1L: 0L);
        stmt.bindLong(18, entity.getNewForYou() ? 1L: 0L);
        stmt.bindLong(19, entity.getSavedForLater() ? 1L: 0L);
        stmt.bindLong(20, entity.getRecommendedResource() ? 1L: 0L);
        // Bound unconditionally like the other flags, so every row written by this DAO holds 0 or
        // 1 here, including rows in a table that migration 5 extended.
        stmt.bindLong(21, entity.getHasRequestedAvailabilityRequest() ? 1L: 0L);
    }

    /**
     * Identical bindings for a plain Android SQLiteStatement; any column change must be made in
     * both overloads and in both readEntity methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Resource entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String altList = entity.getAltList();
        if (altList != null) {
            stmt.bindString(2, altList);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String downloadFilename = entity.getDownloadFilename();
        if (downloadFilename != null) {
            stmt.bindString(4, downloadFilename);
        }
 
        String downloadLabel = entity.getDownloadLabel();
        if (downloadLabel != null) {
            stmt.bindString(5, downloadLabel);
        }
 
        String previewFilename = entity.getPreviewFilename();
        if (previewFilename != null) {
            stmt.bindString(6, previewFilename);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String productPackage = entity.getProductPackage();
        if (productPackage != null) {
            stmt.bindString(8, productPackage);
        }
        stmt.bindDouble(9, entity.getAverageRating());
 
        Date dateAdded = entity.getDateAdded();
        if (dateAdded != null) {
            stmt.bindLong(10, dateAdded.getTime());
        }
 
        Date dateUpdated = entity.getDateUpdated();
        if (dateUpdated != null) {
            stmt.bindLong(11, dateUpdated.getTime());
        }
 
        Date downloadDate = entity.getDownloadDate();
        if (downloadDate != null) {
            stmt.bindLong(12, downloadDate.getTime());
        }
 
        Date previewDateUpdated = entity.getPreviewDateUpdated();
        if (previewDateUpdated != null) {
            stmt.bindLong(13, previewDateUpdated.getTime());
        }
        stmt.bindLong(14, entity.getDownloads());
        stmt.bindLong(15, entity.getId());
        stmt.bindLong(16, entity.getRatingCount());
        stmt.bindLong(17, entity.getHome() ? 1L: 0L);
        stmt.bindLong(18, entity.getNewForYou() ? 1L: 0L);
        stmt.bindLong(19, entity.getSavedForLater() ? 1L: 0L);
        stmt.bindLong(20, entity.getRecommendedResource() ? 1L: 0L);
        stmt.bindLong(21, entity.getHasRequestedAvailabilityRequest() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the same readers
        // work when its columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Resource through its 21-argument constructor, whose parameter order must match
     * the column order read here.
     */
    @Override
    public Resource readEntity(Cursor cursor, int offset) {
        // A column that migration 5 added to an older table is NULL in old rows; getShort reads
        // NULL as 0, so those rows read as false.
        Resource entity = new Resource( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // altList
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downloadFilename
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // downloadLabel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // previewFilename
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productPackage
            cursor.getDouble(offset + 8), // averageRating
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // dateAdded
            cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)), // dateUpdated
            cursor.isNull(offset + 11) ? null : new Date(cursor.getLong(offset + 11)), // downloadDate
            cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)), // previewDateUpdated
            cursor.getInt(offset + 13), // downloads
            cursor.getInt(offset + 14), // id
            cursor.getInt(offset + 15), // ratingCount
            cursor.getShort(offset + 16) != 0, // home
            cursor.getShort(offset + 17) != 0, // newForYou
            cursor.getShort(offset + 18) != 0, // savedForLater
            cursor.getShort(offset + 19) != 0, // recommendedResource
            cursor.getShort(offset + 20) != 0 // hasRequestedAvailabilityRequest
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Resource entity, int offset) {
        // Overwrites each field of an existing Resource in place with the same offsets and null
        // rules as the constructing readEntity, so the two must change together.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAltList(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownloadFilename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadLabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPreviewFilename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProductPackage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check is made here or for the int columns below, because createTable declares
        // these columns NOT NULL.
        entity.setAverageRating(cursor.getDouble(offset + 8));
        entity.setDateAdded(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setDateUpdated(cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)));
        entity.setDownloadDate(cursor.isNull(offset + 11) ? null : new Date(cursor.getLong(offset + 11)));
        entity.setPreviewDateUpdated(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
        entity.setDownloads(cursor.getInt(offset + 13));
        entity.setId(cursor.getInt(offset + 14));
        entity.setRatingCount(cursor.getInt(offset + 15));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setHome(cursor.getShort(offset + 16) != 0);
        entity.setNewForYou(cursor.getShort(offset + 17) != 0);
        entity.setSavedForLater(cursor.getShort(offset + 18) != 0);
        entity.setRecommendedResource(cursor.getShort(offset + 19) != 0);
        entity.setHasRequestedAvailabilityRequest(cursor.getShort(offset + 20) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Resource entity, long rowId) {
        // Writes the new row id back so later updates and deletes of this entity find its row.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Resource entity) {
        // Returns null both for a null entity and for one not yet inserted, whose primaryId is
        // still null.
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Resource entity) {
        // An entity with a null primaryId counts as not yet inserted.
        return entity.getPrimaryId() != null;
    }

    /**
     * Resource instances are changed after creation through setters, as readEntity and
     * updateKeyAfterInsert do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
