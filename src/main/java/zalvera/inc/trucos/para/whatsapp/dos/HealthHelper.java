package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Activity;

/**
 * Called at the end of a page's onCreate, in the slot other pages give to analytics.
 */
public class HealthHelper
{
    public static void check(Activity activity)
    {
        AnalyticsHelper.trackScreen(activity);
    }
}
