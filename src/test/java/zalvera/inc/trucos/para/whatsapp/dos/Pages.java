/*
 * Holds the helpers that the page tests share: the lists of pages that parameterize them, opening
 * a page with the intent the app builds, and reads of the WebView, the spinner and the started
 * intents. open, idle and spinnerShown run the main looper's queued work for up to a second, so
 * callbacks that rebuild the menu have taken effect before anything is read. The lists nest:
 * CLIENTS is copied into PATTERN and PATTERN into ALL, so a CLIENTS page is exercised by all three
 * parameterized test classes.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens pages as the app does and reads what they show. */
class Pages
{
    /**
     * The extra under which open passes a path relative to the page's asset folder; the tests
     * expect the page to load that path instead of index.html, as long as it stays inside the
     * folder.
     */
    static final String NAVIGATION_PAGE = "zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE";

    /** Pages whose WebView clients are classes of their own. */
    static final List<Class<? extends Activity>> CLIENTS = Arrays.<Class<? extends Activity>>asList(
            Custompage302906.class, Custompage302907.class, Custompage302910.class, Custompage302913.class,
            Custompage303563.class, Custompage303564.class, Custompage303565.class, Custompage303567.class,
            Custompage303599.class, Custompage303600.class, Custompage303602.class, Custompage303605.class,
            Custompage303606.class, Custompage303607.class, Custompage303608.class, Custompage303610.class,
            Custompage303630.class, Custompage303632.class, Custompage303635.class, Custompage303638.class,
            Custompage303723.class, Custompage303724.class, Custompage303725.class, Custompage303726.class,
            Custompage304033.class, Custompage304034.class, Custompage304035.class, Custompage304036.class,
            Custompage304044.class, Custompage304112.class, Custompage304113.class, Custompage304114.class,
            Custompage304176.class, Custompage304177.class, Custompage304179.class, Custompage304180.class,
            Custompage304201.class, Custompage304204.class, Custompage304206.class, Custompage304208.class,
            Custompage304400.class, Custompage304401.class, Custompage304402.class, Custompage304404.class);

    /** Pages whose WebView clients follow Custompage303576's: spinner, links and downloads. */
    static final List<Class<? extends Activity>> PATTERN = new ArrayList<Class<? extends Activity>>(CLIENTS);

    /**
     * ALL starts empty and is filled in the static block once PATTERN is complete, so it holds
     * every PATTERN page plus the twelve pages of the inline groups.
     */
    static final List<Class<? extends Activity>> ALL = new ArrayList<Class<? extends Activity>>();

    /**
     * PATTERN must get its four extra pages before ALL copies it, or ALL would be missing them.
     */
    static
    {
        PATTERN.addAll(Arrays.<Class<? extends Activity>>asList(
                Custompage303576.class, Custompage303578.class, Custompage303579.class, Custompage303581.class));
        ALL.addAll(PATTERN);
        ALL.addAll(Arrays.<Class<? extends Activity>>asList(
                Custompage303731.class, Custompage304023.class, Custompage304025.class, Custompage304026.class,
                Custompage304027.class, Custompage304029.class, Custompage304030.class, Custompage304031.class,
                Custompage304193.class, Custompage304194.class, Custompage304195.class, Custompage304199.class));
    }

    /**
     * Wraps each class in a one-element array, the row shape that
     * ParameterizedRobolectricTestRunner passes to a test's constructor, such as PagesTest(Class).
     */
    static List<Object[]> parameters(List<Class<? extends Activity>> pages)
    {
        List<Object[]> parameters = new ArrayList<Object[]>();
        for (Class<? extends Activity> page : pages)
        {
            parameters.add(new Object[] {page});
        }
        return parameters;
    }

    /** Picks the page's title in the launcher's list and returns the intent the launcher starts. */
    static Intent chooseInLauncher(String title)
    {
        return chooseInLauncher(Robolectric.buildActivity(MainActivity.class).setup().get(), title);
    }

    static Intent chooseInLauncher(MainActivity launcher, String title)
    {
        ListView list = launcher.getListView();
        for (int position = 0; position < list.getCount(); position++)
        {
            // Items are compared with equals against the title, so the list items must be the
            // title strings themselves; the first match is clicked.
            if (title.equals(list.getItemAtPosition(position)))
            {
                shadowOf(list).performItemClick(position);
                return shadowOf(launcher).getNextStartedActivity();
            }
        }
        // A title that is not in the list fails the test instead of returning null.
        throw new AssertionError(title + " is not listed");
    }

    static <T extends Activity> ActivityController<T> open(Class<T> page, String navigationPage)
    {
        // The intent names the page's class directly. The extra is added only for a non-null path,
        // so passing null opens the page's default content.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("zalvera.inc.trucos.para.whatsapp.dos", page.getName());
        if (navigationPage != null)
        {
            intent.putExtra(NAVIGATION_PAGE, navigationPage);
        }
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        // Idles after setup so that the menu and the action bar exist before callers assert.
        idle();
        return controller;
    }

    static <T extends Activity> T open(Class<T> page)
    {
        return open(page, null).get();
    }

    /** Lets the window build the options menu and lay out the action bar. */
    static void idle()
    {
        // Advancing the main looper by one second runs tasks posted with delays up to that long,
        // as well as anything posted immediately.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static WebView webView(Activity page)
    {
        return (WebView) page.findViewById(R.id.webView1);
    }

    static String contentUrl(Class<? extends Activity> page)
    {
        return "file:///android_asset/" + page.getSimpleName() + "/index.html";
    }

    /** Whether the action bar shows the spinner in place of the refresh item. */
    static boolean spinnerShown(Activity page)
    {
        // Idles first so that a menu rebuilt by the last callback is in the decor view. The check
        // passes only when the view carrying the refresh id is a ProgressBar.
        idle();
        return page.getWindow().getDecorView().findViewById(R.id.refresh) instanceof ProgressBar;
    }

    /** Rebuilds the options menu, as the window does after a configuration change. */
    static void rebuildMenu(Activity page)
    {
        // invalidateOptionsMenu only schedules the rebuild; the idle that follows runs it.
        page.invalidateOptionsMenu();
        idle();
    }

    static void assertViewIntent(String url, Intent intent)
    {
        // Only the action and the data are compared, so extras, flags or a component set on the
        // intent do not affect the check.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
