/*
 * Stand-in for WeChat sign-in (the WeChat app on the phone and its open platform, which can't be
 * had here): the WeChat user of this device (system property wechat.user, default "wx1")
 * authorises the app, which gets a one-time auth code, no more. The server side exchanges a code,
 * once, for that user's openId and unionId.
 */
package wechat;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WeChatSignIn {

    public interface Callback {
        void onCode(String code);
    }

    /** codes handed out and not yet exchanged: code to user */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    /** The user authorises the app; the code comes back on the main thread. */
    public static void authorize(Callback callback) {
        String code = UUID.randomUUID().toString();
        CODES.put(code, System.getProperty("wechat.user", "wx1"));
        new Handler(Looper.getMainLooper()).post(() -> callback.onCode(code));
    }

    /** The server's exchange: {openId, unionId} of the code's user, or null for an unknown or used code. */
    public static String[] exchange(String code) {
        String user = code == null ? null : CODES.remove(code);
        return user == null ? null : new String[]{"open-" + user, "union-" + user};
    }
}
