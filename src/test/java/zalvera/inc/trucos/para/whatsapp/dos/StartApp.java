package zalvera.inc.trucos.para.whatsapp.dos;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, as the README says: launches the manifest's launcher and prints
 * the titles it lists; given -Dpage=TITLE, picks that title in the list and prints what the page
 * shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcherInfo = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends MainActivity> launcherClass = Class.forName(launcherInfo.activityInfo.name).asSubclass(MainActivity.class);
        MainActivity launcher = Robolectric.buildActivity(launcherClass, main).setup().get();

        ListView list = launcher.getListView();
        System.out.println(launcher.getTitle() + ": " + list.getCount() + " pages");
        for (int position = 0; position < list.getCount(); position++)
        {
            System.out.println("  " + list.getItemAtPosition(position));
        }
        String wanted = System.getProperty("page", "");
        if (wanted.isEmpty())
        {
            return;
        }

        Intent intent = Pages.chooseInLauncher(launcher, wanted);
        SherlockActivity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(SherlockActivity.class), intent)
                .setup().get();
        System.out.println("opened " + page.getClass().getSimpleName());
        System.out.println("title: " + page.getSupportActionBar().getTitle());
        System.out.println("url: " + shadowOf(Pages.webView(page)).getLastLoadedUrl());
    }
}
