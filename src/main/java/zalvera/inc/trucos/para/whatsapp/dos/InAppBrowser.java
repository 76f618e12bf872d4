package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links outside the app.
 */
public class InAppBrowser
{
    /**
     * Hands the URL to whichever app views it, a browser for web pages. With no such app, nothing
     * opens.
     */
    public static void showExternalBrowser(Activity activity, String url)
    {
        try
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        catch (ActivityNotFoundException e)
        {
        }
    }
}
