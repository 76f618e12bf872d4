package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Activity;

/**
 * Stand-in for an analytics service: no service is called, and each screen view goes to the log
 * instead. The pages' other names for the same slot call trackScreen.
 */
public class AnalyticsHelper
{
    public static void trackScreen(Activity activity)
    {
        AppLog.i("screen: " + activity.getClass().getSimpleName());
    }

    public static void init(Activity activity)
    {
        trackScreen(activity);
    }

    public static void start(Activity activity)
    {
        trackScreen(activity);
    }

    public static void startTracking(Activity activity)
    {
        trackScreen(activity);
    }

    public static void trackActivity(Activity activity)
    {
        trackScreen(activity);
    }
}
