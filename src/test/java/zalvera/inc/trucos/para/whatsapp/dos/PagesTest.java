/*
 * Runs each test once for every page in Pages.ALL. The tests cover opening a page from the
 * launcher list and resolving a navigation path inside the page's asset folder. They also cover
 * restoring WebView history across recreation, walking it with the back key, and the three menu
 * actions. Pages are started through Robolectric controllers so that lifecycle steps such as
 * saving state and recreating can be driven directly.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The jobs that every page does, through each page. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PagesTest
{
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> pages()
    {
        return Pages.parameters(Pages.ALL);
    }

    private final Class<? extends Activity> pageClass;

    public PagesTest(Class<? extends Activity> pageClass)
    {
        this.pageClass = pageClass;
    }

    @Test
    public void opensFromTheLauncherWithItsTitleAndContent()
    {
        // The launcher lists each page under the digits of its class name; for example,
        // Custompage303731 appears as "Page 303731".
        String title = "Page " + pageClass.getSimpleName().substring("Custompage".length());
        Intent intent = Pages.chooseInLauncher(title);
        assertEquals(pageClass.getName(), intent.getComponent().getClassName());

        // The page is built from the launcher's own intent, so its title and content must come
        // from what the launcher sent.
        SherlockActivity page = (SherlockActivity) Robolectric.buildActivity(pageClass, intent).setup().get();
        assertEquals(title, page.getSupportActionBar().getTitle());
        assertEquals(Pages.contentUrl(pageClass), shadowOf(Pages.webView(page)).getLastLoadedUrl());
    }

    @Test
    public void navigationPageLoadsThatAssetButNoneOutsideItsFolder()
    {
        Activity page = Pages.open(pageClass, "/sub/page.html").get();
        assertEquals("file:///android_asset/" + pageClass.getSimpleName() + "/sub/page.html",
                shadowOf(Pages.webView(page)).getLastLoadedUrl());

        // A path that climbs out of the folder loads index.html instead.
        page = Pages.open(pageClass, "/../other/x.html").get();
        assertEquals(Pages.contentUrl(pageClass), shadowOf(Pages.webView(page)).getLastLoadedUrl());
    }

    @Test
    public void historyComesBackAfterRecreationAndBackWalksItThenLeaves()
    {
        ActivityController<? extends Activity> controller = Pages.open(pageClass, null);
        String first = Pages.contentUrl(pageClass);
        String second = "file:///android_asset/" + pageClass.getSimpleName() + "/next.html";
        // Two entries are pushed so that back has one step to walk before it leaves the page.
        shadowOf(Pages.webView(controller.get())).pushEntryToHistory(first);
        shadowOf(Pages.webView(controller.get())).pushEntryToHistory(second);
        // The views and the action bar keep their state beside the history.
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertTrue(saved.containsKey("android:viewHierarchyState"));

        // The recreated instance must restore the history from the saved state, with the second
        // entry current.
        controller.recreate();
        Activity page = controller.get();
        WebView webView = Pages.webView(page);
        assertEquals(second, webView.getUrl());

        // The first back goes to the earlier entry without finishing; the second, with no history
        // left, must finish the activity.
        pressBack(page);
        assertEquals(first, webView.getUrl());
        assertFalse(page.isFinishing());

        pressBack(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void menuRefreshesShowsAboutAndGoesUpToTheLauncher()
    {
        Activity page = Pages.open(pageClass);

        assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
        // Refresh must reload the WebView exactly once per click.
        assertEquals(1, shadowOf(Pages.webView(page)).getReloadInvocations());

        assertTrue(shadowOf(page).clickMenuItem(R.id.about));
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals(page.getString(R.string.about_text), shadowOf(about).getMessage());

        assertTrue(shadowOf(page).clickMenuItem(android.R.id.home));
        Intent up = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        // Up must start MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing
        // launcher are cleared instead of a new launcher being stacked on top.
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    private static void pressBack(Activity page)
    {
        // Both a down and an up event are sent, so the page's back handling sees a complete key
        // press whichever event it acts on.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
