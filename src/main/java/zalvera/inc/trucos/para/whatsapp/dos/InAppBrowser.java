package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links outside the app.
 */
public class InAppBrowser
{
    /**
     * Hands the URL to whichever app views it, a browser for web pages.
     */
    public static void showExternalBrowser(Activity activity, String url)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
