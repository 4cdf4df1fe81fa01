// Stand-in for the JPush SDK (a push service): no push server is reached; a custom message handed to
// deliverCustomMessage reaches the app as the broadcast JPush sends for one.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static boolean debugMode;
    private static boolean connected;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        // Only marks the stub as connected; the real JPush init starts its push service and
        // registers with the JPush server.
        connected = true;
    }

    public static boolean getConnectionState(Context context) {
        return connected;
    }

    public static void resumePush(Context context) {
        connected = true;
    }

    /** Sends a custom message to the app's receivers, as JPush does when one arrives. */
    public static void deliverCustomMessage(Context context, String message) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_MESSAGE, message);
        context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).setPackage(context.getPackageName()).putExtras(extras));
    }
}
