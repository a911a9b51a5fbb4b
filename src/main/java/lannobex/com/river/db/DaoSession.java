/*
 * Sets up the session's data access objects for the River, User and XunheRecord entities. For each
 * one it copies that DAO's configuration out of the shared map and gives the copy an identity
 * scope of the requested type. It then builds the DAO on that copy and registers it under its
 * entity class, so generic session calls reach the right DAO. The constructor builds the DAOs
 * once, the getters return those instances, and clear() empties the three scopes.
 */
package lannobex.com.river.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import lannobex.com.river.model.River;
import lannobex.com.river.model.User;
import lannobex.com.river.model.XunheRecord;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig riverDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig xunheRecordDaoConfig;

    private final RiverDao riverDao;
    private final UserDao userDao;
    private final XunheRecordDao xunheRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope created on the next
        // line belongs to the copy and not to the shared map entry; a missing map entry makes get
        // return null and this line throw.
        riverDaoConfig = daoConfigMap.get(RiverDao.class).clone();
        riverDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        xunheRecordDaoConfig = daoConfigMap.get(XunheRecordDao.class).clone();
        xunheRecordDaoConfig.initIdentityScope(type);

        // Each DAO is created only after its config has an identity scope, because the DAO is
        // built from that config.
        riverDao = new RiverDao(riverDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        xunheRecordDao = new XunheRecordDao(xunheRecordDaoConfig, this);

        registerDao(River.class, riverDao);
        registerDao(User.class, userDao);
        registerDao(XunheRecord.class, xunheRecordDao);
    }
    
    /**
     * Drops cached entities from all three identity scopes so that later loads read rows from the
     * database again; the DAOs stay registered and usable.
     */
    public void clear() {
        riverDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        xunheRecordDaoConfig.clearIdentityScope();
    }

    public RiverDao getRiverDao() {
        return riverDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public XunheRecordDao getXunheRecordDao() {
        return xunheRecordDao;
    }

}
