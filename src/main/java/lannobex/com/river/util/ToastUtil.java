package lannobex.com.river.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts shown to the user.
 */
public class ToastUtil {

    public static void show(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows an AMap search error code.
     */
    public static void showerror(Context context, int rCode) {
        show(context, "搜索失败,错误码：" + rCode);
    }
}
