/*
 * Runs one test per page in Pages.CLIENTS, where each page keeps its loading state in its own
 * client classes. The test reports progress through the page's WebChromeClient and then forces a
 * menu rebuild. It checks that the rebuilt refresh slot follows the last progress reported, not
 * the default of a newly built menu.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/** The progress flag that the pages' own client classes keep for onCreateOptionsMenu. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ClientPagesTest
{
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> pages()
    {
        return Pages.parameters(Pages.CLIENTS);
    }

    private final Class<? extends Activity> pageClass;

    public ClientPagesTest(Class<? extends Activity> pageClass)
    {
        this.pageClass = pageClass;
    }

    @Test
    public void aMenuRebuiltWhileLoadingShowsTheSpinnerUntil100()
    {
        Activity page = Pages.open(pageClass);
        WebView webView = Pages.webView(page);

        // Progress 40 is below 100, so the rebuilt menu must still show the spinner; 100 is the
        // value at which the next rebuild must show the refresh item again.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        Pages.rebuildMenu(page);
        assertTrue(Pages.spinnerShown(page));

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        Pages.rebuildMenu(page);
        assertFalse(Pages.spinnerShown(page));
    }
}
