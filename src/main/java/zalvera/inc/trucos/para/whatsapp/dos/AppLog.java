package zalvera.inc.trucos.para.whatsapp.dos;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class AppLog
{
    private static final String TAG = "Custompages";

    public static void i(String message)
    {
        Log.i(TAG, message);
    }
}
