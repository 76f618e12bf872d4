/*
 * Lists the activities this package declares, except the launcher itself, by their labels, and
 * starts the one tapped. The class names and titles are appended together, so a list position
 * indexes both lists.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists every page of the manifest by its title and opens the one chosen.
 */
public class MainActivity extends SherlockListActivity
{
    private final List<String> pageClasses = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        List<String> titles = new ArrayList<String>();
        PackageManager packageManager = getPackageManager();
        try
        {
            for (ActivityInfo page : packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).activities)
            {
                // Skipping this class keeps the launcher from listing itself.
                if (!page.name.equals(getClass().getName()))
                {
                    pageClasses.add(page.name);
                    titles.add(page.loadLabel(packageManager).toString());
                }
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // The app's own package is always installed.
        }
        // Titles keep the manifest's order, so row 2 shows the label of pageClasses entry 2.
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id)
    {
        // The row's position picks the class name stored at the same index, and the class is
        // resolved in this app's own package.
        startActivity(new Intent().setClassName(this, pageClasses.get(position)));
    }
}
