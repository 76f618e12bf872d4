package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds dialog 0 of every page: a few words about the app, with an OK button.
 */
public class DialogFactory
{
    public static Dialog createDialog(Activity activity)
    {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static Dialog create(Activity activity)
    {
        return createDialog(activity);
    }
}
