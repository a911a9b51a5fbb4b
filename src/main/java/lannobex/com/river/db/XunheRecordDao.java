/*
 * Maps XunheRecord objects to rows of XUNHE_RECORD for greenDAO. The key is the auto-increment _id
 * column: an entity saved with a null id gets a new row id from SQLite, and updateKeyAfterInsert
 * writes that id back into the entity. Properties, createTable, bindValues and both readEntity
 * forms all rely on the same thirteen-column order, so a change to one must be mirrored in the
 * others. Track, photos, items and reports are plain text columns; their inner format is set by
 * the code that writes and reads them, such as the detail activity.
 */
package lannobex.com.river.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import lannobex.com.river.model.XunheRecord;

/** 
 * DAO for table "XUNHE_RECORD".
*/
public class XunheRecordDao extends AbstractDao<XunheRecord, Long> {

    public static final String TABLENAME = "XUNHE_RECORD";

    /**
     * Properties of entity XunheRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The column named _id is the key; ordinal 0 matches its place in the table.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property RiverId = new Property(2, String.class, "riverId", false, "RIVER_ID");
        public final static Property RiverName = new Property(3, String.class, "riverName", false, "RIVER_NAME");
        /**
         * Start and end times are primitives stored in NOT NULL columns, so an unset value is
         * saved as 0.
         */
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        public final static Property Mileage = new Property(6, double.class, "mileage", false, "MILEAGE");
        public final static Property Track = new Property(7, String.class, "track", false, "TRACK");
        public final static Property Photos = new Property(8, String.class, "photos", false, "PHOTOS");
        public final static Property Items = new Property(9, String.class, "items", false, "ITEMS");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property Reports = new Property(11, String.class, "reports", false, "REPORTS");
        /**
         * Stored as INTEGER 1 or 0 because SQLite has no boolean type.
         */
        public final static Property Submitted = new Property(12, boolean.class, "submitted", false, "SUBMITTED");
    }


    public XunheRecordDao(DaoConfig config) {
        super(config);
    }
    
    public XunheRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"XUNHE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"RIVER_ID\" TEXT," + // 2: riverId
                "\"RIVER_NAME\" TEXT," + // 3: riverName
                "\"START_TIME\" INTEGER NOT NULL ," + // 4: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"MILEAGE\" REAL NOT NULL ," + // 6: mileage
                "\"TRACK\" TEXT," + // 7: track
                "\"PHOTOS\" TEXT," + // 8: photos
                "\"ITEMS\" TEXT," + // 9: items
                "\"REMARK\" TEXT," + // 10: remark
                "\"REPORTS\" TEXT," + // 11: reports
                "\"SUBMITTED\" INTEGER NOT NULL );"); // 12: submitted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"XUNHE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, XunheRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the row is inserted with a NULL key and SQLite
        // assigns the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String riverId = entity.getRiverId();
        if (riverId != null) {
            stmt.bindString(3, riverId);
        }

        String riverName = entity.getRiverName();
        if (riverName != null) {
            stmt.bindString(4, riverName);
        }
        // The three primitive fields are bound unconditionally and never become NULL.
        stmt.bindLong(5, entity.getStartTime());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindDouble(7, entity.getMileage());

        String track = entity.getTrack();
        if (track != null) {
            stmt.bindString(8, track);
        }

        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(9, photos);
        }

        String items = entity.getItems();
        if (items != null) {
            stmt.bindString(10, items);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        String reports = entity.getReports();
        if (reports != null) {
            stmt.bindString(12, reports);
        }
        // true is stored as 1 and false as 0; readEntity reverses this with its getShort test.
        stmt.bindLong(13, entity.getSubmitted() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, XunheRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read relative to offset, so this also works on a cursor whose record columns
        // start later.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public XunheRecord readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor in column order. Any non-zero value
        // in the submitted column reads as true: 1 gives true and 0 gives false.
        XunheRecord entity = new XunheRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // riverId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // riverName
            cursor.getLong(offset + 4), // startTime
            cursor.getLong(offset + 5), // endTime
            cursor.getDouble(offset + 6), // mileage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // track
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // photos
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // items
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // reports
            cursor.getShort(offset + 12) != 0 // submitted
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, XunheRecord entity, int offset) {
        // Fills an existing entity in place, field by field in the same order, so objects that are
        // already loaded can be refreshed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRiverId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRiverName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setMileage(cursor.getDouble(offset + 6));
        entity.setTrack(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhotos(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItems(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReports(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSubmitted(cursor.getShort(offset + 12) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(XunheRecord entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets the same entity be updated or
        // deleted later. For example, an insert that got row id 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(XunheRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(XunheRecord entity) {
        // An entity with a null id has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
