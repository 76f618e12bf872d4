package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns a theme name into the background that ActionBarHelper gives the action bar. An unknown
 * name gives null, which leaves the bar as the app's theme draws it.
 */
public class ThemeProvider
{
    public Drawable resolveTheme(Activity activity, String themeName)
    {
        if ("classic".equals(themeName))
        {
            return new ColorDrawable(activity.getResources().getColor(R.color.classic));
        }
        return null;
    }

    public Drawable getTheme(Activity activity, String themeName)
    {
        return resolveTheme(activity, themeName);
    }

    public Drawable getThemeValue(Activity activity, String themeName)
    {
        return resolveTheme(activity, themeName);
    }

    public Drawable loadTheme(Activity activity, String themeName)
    {
        return resolveTheme(activity, themeName);
    }

    public Drawable resolve(Activity activity, String themeName)
    {
        return resolveTheme(activity, themeName);
    }
}
