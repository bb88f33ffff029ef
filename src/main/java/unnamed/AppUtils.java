package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide values and the preferences that the rating prompt keeps between visits.
 */
public class AppUtils {

    /** The album folder under external storage; starts with a separator so it also concatenates. */
    public static String folderName = "/FaceProjector";
    public static String shareText = "Made with Face Projector.";
    /** The app's own store page. */
    public static String appLink = "https://play.google.com/store/apps/details?id=ralveno.faceprojector";
    /** The rating dialog shows only while this is true. */
    public static boolean rateDialogEnabled = true;

    private static final String PREFS_NAME = "faceprojector_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** A key never set reads 1, so the first visit counts as the first of the rating cycle. */
    public static int getIntPref(Context context, String key) {
        return prefs(context).getInt(key, 1);
    }

    public static void setIntPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBooleanPref(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
