/*
 * Keeps the logged-in user as the only row of the UserDao table, which it reaches through the
 * application's DAO session on each call, and reads back that user's id and town code. saveUser
 * empties the table before inserting, so the unique query in getUser sees at most one row; each
 * getter returns null when no user is stored.
 */
package lannobex.com.river.logic;

import lannobex.com.river.RiverApplication;
import lannobex.com.river.db.UserDao;
import lannobex.com.river.model.User;

/**
 * The logged-in user, kept in the UserDao.
 */
public class AccoutLogic {
    private static final AccoutLogic instance = new AccoutLogic();

    public static AccoutLogic getInstance() {
        return instance;
    }

    private UserDao dao() {
        return RiverApplication.getInstance().getDaoSession().getUserDao();
    }

    /**
     * Replaces any earlier user.
     */
    public void saveUser(User user) {
        dao().deleteAll();
        dao().insert(user);
    }

    public User getUser() {
        return dao().queryBuilder().unique();
    }

    public String getUserId() {
        User user = getUser();
        return user != null ? user.getUserId() : null;
    }

    public String getUserName(String userId) {
        // Loads by primary key, not through getUser, so it can find any stored user by id; a null
        // id skips the query and gives null.
        User user = userId != null ? dao().load(userId) : null;
        return user != null ? user.getUserName() : null;
    }

    public String getTownCode() {
        User user = getUser();
        return user != null ? user.getTownCode() : null;
    }

    public void delUser(String userId) {
        dao().deleteByKey(userId);
    }
}
