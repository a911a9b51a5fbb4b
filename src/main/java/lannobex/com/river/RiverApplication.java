package lannobex.com.river;

import android.app.Application;

import lannobex.com.river.db.DaoMaster;
import lannobex.com.river.db.DaoSession;

/**
 * Opens the greenDAO database and holds the context that the logic and util classes reach.
 */
public class RiverApplication extends Application {
    private static RiverApplication instance;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "river.db").getWritableDb()).newSession();
    }

    public static RiverApplication getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
