/*
 * Builds one Retrofit client for RiverService on first use and hands out its service. It converts
 * bodies with Gson and takes the base URL from a string resource of the application, so the
 * application instance must exist before the first getInstance. That call is synchronized, so
 * concurrent first callers share one client.
 */
package lannobex.com.river.logic;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import lannobex.com.river.R;
import lannobex.com.river.RiverApplication;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit service on the server address set in the string resource server_url; its
 * callbacks run on the main thread.
 */
public class RetrofitLogic {
    private static RetrofitLogic instance;
    private final RiverService service;

    private RetrofitLogic() {
        service = new Retrofit.Builder()
                .baseUrl(RiverApplication.getInstance().getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable r) {
                        // Posting each callback to a main-looper Handler lets enqueue callbacks
                        // touch views directly.
                        new Handler(Looper.getMainLooper()).post(r);
                    }
                })
                .build()
                .create(RiverService.class);
    }

    public static synchronized RetrofitLogic getInstance() {
        if (instance == null) {
            instance = new RetrofitLogic();
        }
        return instance;
    }

    public RiverService getService() {
        return service;
    }
}
