package co.ronash.pushe;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Pushe push-notification service's client, which no registry serves: it only
 * logs that the app started it. No push message ever arrives.
 */
public class Pushe {

    /**
     * Ignores showDialog, unlike Pushe, which can prompt when Google Play services are missing.
     */
    public static void initialize(Context context, boolean showDialog) {
        Log.i("Pushe", "stand-in started; no push service is reached");
    }
}
