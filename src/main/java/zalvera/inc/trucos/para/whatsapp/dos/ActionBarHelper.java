package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar and options menu that all pages share. Each behaviour is written once; the
 * pages' other names for it call it.
 */
public class ActionBarHelper
{
    /**
     * Gives the bar the theme's background (null keeps the app theme's) and, when homeAsUp is
     * true, shows the home button as Up.
     */
    public static void setup(ActionBar actionBar, boolean homeAsUp, Drawable theme)
    {
        if (theme != null)
        {
            actionBar.setBackgroundDrawable(theme);
        }
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public static void configure(ActionBar actionBar, boolean homeAsUp, Drawable theme)
    {
        setup(actionBar, homeAsUp, theme);
    }

    public static void applyTheme(ActionBar actionBar, boolean homeAsUp, Drawable theme)
    {
        setup(actionBar, homeAsUp, theme);
    }

    public static void setupActionBar(ActionBar actionBar, boolean homeAsUp, Drawable theme)
    {
        setup(actionBar, homeAsUp, theme);
    }

    public static void configureActionBar(ActionBar actionBar, boolean homeAsUp, Drawable theme)
    {
        setup(actionBar, homeAsUp, theme);
    }

    public static void setTitle(ActionBar actionBar, int titleId)
    {
        actionBar.setTitle(titleId);
    }

    public static void setActionBarTitle(ActionBar actionBar, int titleId)
    {
        setTitle(actionBar, titleId);
    }

    /**
     * Shows the page's own title in the bar. Returns false, leaving the bar as it is, when there
     * is no bar or the title is empty.
     */
    public static boolean updateTitle(ActionBar actionBar, String title)
    {
        if (actionBar == null || title == null || title.length() == 0)
        {
            return false;
        }
        actionBar.setTitle(title);
        return true;
    }

    /**
     * Applies a navigation mode to the bar again; -1 means none was chosen.
     */
    public static void setNavigationMode(ActionBar actionBar, int mode)
    {
        if (actionBar != null && mode != -1)
        {
            actionBar.setNavigationMode(mode);
        }
    }

    public static void applyMode(ActionBar actionBar, int mode)
    {
        setNavigationMode(actionBar, mode);
    }

    public static void applyNavigationMode(ActionBar actionBar, int mode)
    {
        setNavigationMode(actionBar, mode);
    }

    public static void restoreNavigationMode(ActionBar actionBar, int mode)
    {
        setNavigationMode(actionBar, mode);
    }

    /**
     * Selects a navigation item of the bar again; -1 means none was chosen.
     */
    public static void setSelectedIndex(ActionBar actionBar, int index)
    {
        if (actionBar != null && index != -1)
        {
            actionBar.setSelectedNavigationItem(index);
        }
    }

    public static void selectNavigationItem(ActionBar actionBar, int index)
    {
        setSelectedIndex(actionBar, index);
    }

    public static void setNavigationIndex(ActionBar actionBar, int index)
    {
        setSelectedIndex(actionBar, index);
    }

    /**
     * Adds the items that every page's menu has.
     */
    public static void inflateMenu(MenuInflater inflater, Menu menu)
    {
        inflater.inflate(R.menu.shared_menu, menu);
    }

    public static void addActionBarItems(MenuInflater inflater, Menu menu)
    {
        inflateMenu(inflater, menu);
    }

    public static void addMenuItems(MenuInflater inflater, Menu menu)
    {
        inflateMenu(inflater, menu);
    }

    public static void configureMenu(MenuInflater inflater, Menu menu)
    {
        inflateMenu(inflater, menu);
    }

    public static void inflateCommonMenu(MenuInflater inflater, Menu menu)
    {
        inflateMenu(inflater, menu);
    }

    public static void inflateSharedMenu(MenuInflater inflater, Menu menu)
    {
        inflateMenu(inflater, menu);
    }

    public static void setupMenu(MenuInflater inflater, Menu menu)
    {
        inflateMenu(inflater, menu);
    }

    /**
     * Up goes back to the launcher's list; About shows the page's dialog 0. Returns false for any
     * other item, which the page then leaves to its superclass.
     */
    public static boolean handleMenuItem(Activity activity, MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                return true;
            case R.id.about:
                activity.showDialog(0);
                return true;
            default:
                return false;
        }
    }

    public static boolean handleActionBarItem(Activity activity, MenuItem item)
    {
        return handleMenuItem(activity, item);
    }

    public static boolean handleItem(Activity activity, MenuItem item)
    {
        return handleMenuItem(activity, item);
    }

    public static boolean handleItemSelected(Activity activity, MenuItem item)
    {
        return handleMenuItem(activity, item);
    }

    public static boolean handleOptionsItem(Activity activity, MenuItem item)
    {
        return handleMenuItem(activity, item);
    }

    public static boolean onOptionsItemSelected(Activity activity, MenuItem item)
    {
        return handleMenuItem(activity, item);
    }
}
