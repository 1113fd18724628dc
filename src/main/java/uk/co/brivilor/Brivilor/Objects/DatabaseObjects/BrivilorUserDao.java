/*
 * Maps BrivilorUser objects to the BRIVILOR_USER table for greenDAO's AbstractDao, keyed by the
 * Long primaryId. Properties, createTable, the two bindValues overloads and the two readEntity
 * methods all rely on the same column order, 0 for _id through 8 for UUID, with statement
 * parameters numbered one higher than the ordinal. Every column except _id may hold NULL, so each
 * value is null-checked when written and when read, and a null field round-trips as SQL NULL.
 * After an insert, updateKeyAfterInsert puts the row id on the entity.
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
 * DAO for table "BRIVILOR_USER".
*/
public class BrivilorUserDao extends AbstractDao<BrivilorUser, Long> {

    public static final String TABLENAME = "BRIVILOR_USER";

    /**
     * Properties of entity BrivilorUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable and its cursor offset in
         * readEntity. UserID and Uuid come last because migration 6 appends them to older tables.
         */
        public final static Property PrimaryId = new Property(0, Long.class, "primaryId", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property Subscription = new Property(5, String.class, "subscription", false, "SUBSCRIPTION");
        public final static Property SubscriptionExpiry = new Property(6, Date.class, "subscriptionExpiry", false, "SUBSCRIPTION_EXPIRY");
        public final static Property UserID = new Property(7, Integer.class, "userID", false, "USER_ID");
        public final static Property Uuid = new Property(8, String.class, "uuid", false, "UUID");
    }


    public BrivilorUserDao(DaoConfig config) {
        super(config);
    }
    
    public BrivilorUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so a call on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SUBSCRIPTION_EXPIRY is an INTEGER because the Date is stored as milliseconds since the
        // epoch; USER_ID is a nullable INTEGER to match the Integer field.
        db.execSQL("CREATE TABLE " + constraint + "\"BRIVILOR_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: primaryId
                "\"USERNAME\" TEXT," + // 1: username
                "\"PASSWORD\" TEXT," + // 2: password
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"LAST_NAME\" TEXT," + // 4: lastName
                "\"SUBSCRIPTION\" TEXT," + // 5: subscription
                "\"SUBSCRIPTION_EXPIRY\" INTEGER," + // 6: subscriptionExpiry
                "\"USER_ID\" INTEGER," + // 7: userID
                "\"UUID\" TEXT);"); // 8: uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRIVILOR_USER\"";
        db.execSQL(sql);
    }

    /**
     * Mirrors the SQLiteStatement overload below line for line; a change to one must go into the
     * other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BrivilorUser entity) {
        // Statements are reused, so this clears the previous entity's values.
        stmt.clearBindings();
 
        // Left unbound when null so the insert gives NULL for _id and SQLite picks the row id.
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        // Android's bindString rejects a null value with IllegalArgumentException, so each
        // nullable string is bound only when present and otherwise stays NULL after clearBindings.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String subscription = entity.getSubscription();
        if (subscription != null) {
            stmt.bindString(6, subscription);
        }
 
        // The expiry is written as getTime(), milliseconds since the epoch; readEntity rebuilds it
        // with new Date(long), so the value survives the round trip to the millisecond.
        Date subscriptionExpiry = entity.getSubscriptionExpiry();
        if (subscriptionExpiry != null) {
            stmt.bindLong(7, subscriptionExpiry.getTime());
        }
 
        Integer userID = entity.getUserID();
        if (userID != null) {
            // The Integer is unboxed and widened to long for bindLong; this is only reached when
            // userID is non-null, so null is never unboxed.
            stmt.bindLong(8, userID);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(9, uuid);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for callers that hold a plain
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrivilorUser entity) {
        stmt.clearBindings();
 
        Long primaryId = entity.getPrimaryId();
        if (primaryId != null) {
            stmt.bindLong(1, primaryId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String subscription = entity.getSubscription();
        if (subscription != null) {
            stmt.bindString(6, subscription);
        }
 
        Date subscriptionExpiry = entity.getSubscriptionExpiry();
        if (subscriptionExpiry != null) {
            stmt.bindLong(7, subscriptionExpiry.getTime());
        }
 
        Integer userID = entity.getUserID();
        if (userID != null) {
            stmt.bindLong(8, userID);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(9, uuid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BrivilorUser readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; each column is read at
        // offset plus its ordinal, so with offset 0 the expiry comes from column 6 and the uuid
        // from column 8.
        BrivilorUser entity = new BrivilorUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subscription
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // subscriptionExpiry
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // userID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // uuid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BrivilorUser entity, int offset) {
        // Overwrites every field of the given object, key included, from the row at offset, so the
        // caller's instance reflects the stored row.
        entity.setPrimaryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubscription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A NULL expiry stays null; otherwise the stored milliseconds become a new Date.
        entity.setSubscriptionExpiry(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        // isNull is checked before getInt so a NULL USER_ID stays a null Integer rather than being
        // read as a number.
        entity.setUserID(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUuid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BrivilorUser entity, long rowId) {
        // Writes the new row id back so later updates and deletes of this entity find its row.
        entity.setPrimaryId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BrivilorUser entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getPrimaryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BrivilorUser entity) {
        // An entity with a null primaryId counts as not yet inserted.
        return entity.getPrimaryId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
