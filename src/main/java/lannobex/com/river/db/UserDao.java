/*
 * Maps User objects to rows of the USER table and back for greenDAO, keyed by the userId string
 * rather than by a row id. Properties gives each column its index and name, and createTable writes
 * the columns in that order. bindValues fills statement parameters 1 to 5 in the same order, and
 * both readEntity forms read cursor columns offset+0 to offset+4 in the same order, so all four
 * must change together. Because the key comes from the entity itself, an insert needs a non-null
 * userId and nothing is written back after it.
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

import lannobex.com.river.model.User;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, String> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks userId as the primary key; ordinal 0 must match its position in the
         * table.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property TownCode = new Property(2, String.class, "townCode", false, "TOWN_CODE");
        public final static Property TownName = new Property(3, String.class, "townName", false, "TOWN_NAME");
        public final static Property UserType = new Property(4, int.class, "userType", false, "USER_TYPE");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"TOWN_CODE\" TEXT," + // 2: townCode
                "\"TOWN_NAME\" TEXT," + // 3: townName
                "\"USER_TYPE\" INTEGER NOT NULL );"); // 4: userType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Bindings are cleared first so a reused statement does not keep a value from the previous
        // entity; a null field is then left unbound and stored as NULL.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String townCode = entity.getTownCode();
        if (townCode != null) {
            stmt.bindString(3, townCode);
        }
 
        String townName = entity.getTownName();
        if (townName != null) {
            stmt.bindString(4, townName);
        }
        // userType is a primitive and its column is NOT NULL, so it is always bound, as 0 when
        // unset.
        stmt.bindLong(5, entity.getUserType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read relative to offset, so this also works when the user columns come after
        // other columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // townCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // townName
            cursor.getInt(offset + 4) // userType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTownCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTownName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // There is no null check here, unlike the text columns, because this column is declared
        // NOT NULL.
        entity.setUserType(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(User entity, long rowId) {
        // The SQLite row id is ignored because the key is the userId already held in the entity.
        return entity.getUserId();
    }
    
    @Override
    public String getKey(User entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // An entity without a userId counts as having no key.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing entity in place through the
        // three-argument readEntity.
        return true;
    }
    
}
