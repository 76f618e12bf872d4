package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * What pages hand over to the rest of the system: links the WebView should not load itself, load
 * errors, and the analytics slot at the end of onCreate (the names other than the first three);
 * and the check that keeps a navigation page inside its asset folder.
 */
public class ActivityHelper
{
    /**
     * A URL whose scheme is not http, https or file opens in the app that handles it, such as a
     * mail or phone app. Returns true when such an app was started, so the WebView skips the URL.
     */
    public static boolean launchActivityForUrl(Activity activity, String url)
    {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file"))
        {
            return false;
        }
        try
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Whether a navigation page stays inside its page's asset folder: no segment of its path may
     * be "..", also once "%2E%2E" is decoded and backslashes count as separators.
     */
    public static boolean isWithinPageFolder(String page)
    {
        String path = Uri.parse(page).getEncodedPath();
        if (path == null)
        {
            return false;
        }
        for (String segment : Uri.decode(path).replace('\\', '/').split("/"))
        {
            if (segment.equals(".."))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Tells the user that the page at url failed to load. Returns true: the error is handled.
     */
    public static boolean showErrorDialog(Activity activity, int errorCode, String url)
    {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.load_error, url))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }

    public static void initialize(Activity activity)
    {
        AnalyticsHelper.trackScreen(activity);
    }

    public static void init(Activity activity)
    {
        AnalyticsHelper.trackScreen(activity);
    }

    public static void onActivityCreated(Activity activity)
    {
        AnalyticsHelper.trackScreen(activity);
    }

    public static void onCreate(Activity activity)
    {
        AnalyticsHelper.trackScreen(activity);
    }

    public static void prepareActivity(Activity activity)
    {
        AnalyticsHelper.trackScreen(activity);
    }

    public static void setup(Activity activity)
    {
        AnalyticsHelper.trackScreen(activity);
    }
}
