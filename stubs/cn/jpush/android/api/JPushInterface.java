// Stand-in for JPush's JPushInterface: a registration id kept on this device and the push on/off switch.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import java.util.UUID;

public class JPushInterface {
    /** The broadcast the receiver of the app (a JPushMessageReceiver) gets its callbacks through. */
    public static final String ACTION_RECEIVE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_REG_ID = "regId";
    private static final String PREFS = "jpush_stub";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Registers this device: a new id the first time, delivered to the app's receiver (onRegister). */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String regId = prefs.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("regId", regId).apply();
        }
        context.sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra(EXTRA_KIND, "register").putExtra(EXTRA_REG_ID, regId));
    }

    /** Turns push on again (and registers, as init does). */
    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
        init(context);
    }

    /** Turns push off: messages are no longer handed to the receiver until resumePush. */
    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }
}
