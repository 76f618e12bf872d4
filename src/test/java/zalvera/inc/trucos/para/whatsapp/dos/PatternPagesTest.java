package zalvera.inc.trucos.para.whatsapp.dos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/** Spinner, links and downloads of the pages whose clients follow Custompage303576's. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PatternPagesTest
{
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> pages()
    {
        return Pages.parameters(Pages.PATTERN);
    }

    private final Class<? extends Activity> pageClass;

    public PatternPagesTest(Class<? extends Activity> pageClass)
    {
        this.pageClass = pageClass;
    }

    @Test
    public void spinnerShowsWhileLoadingAndGoesAt100()
    {
        Activity page = Pages.open(pageClass);
        WebView webView = Pages.webView(page);
        assertFalse(Pages.spinnerShown(page));

        shadowOf(webView).getWebViewClient().onPageStarted(webView, Pages.contentUrl(pageClass), null);
        assertTrue(Pages.spinnerShown(page));
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(Pages.spinnerShown(page));

        shadowOf(webView).getWebViewClient().onPageStarted(webView, Pages.contentUrl(pageClass), null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, Pages.contentUrl(pageClass));
        assertFalse(Pages.spinnerShown(page));
    }

    @Test
    public void linksAndDownloadsOpenInAnotherApp()
    {
        Activity page = Pages.open(pageClass);
        WebView webView = Pages.webView(page);
        // On a freshly opened page no load follows the link, so no spinner may stay behind.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.com/b"));
        Pages.assertViewIntent("http://example.com/b", shadowOf(page).getNextStartedActivity());
        assertFalse(Pages.spinnerShown(page));

        shadowOf(webView).pushEntryToHistory(Pages.contentUrl(pageClass));
        shadowOf(webView).pushEntryToHistory("http://example.com/a");

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.com/a"));
        Pages.assertViewIntent("http://example.com/a", shadowOf(page).getNextStartedActivity());
        assertEquals(Pages.contentUrl(pageClass), webView.getUrl());

        shadowOf(webView).getDownloadListener().onDownloadStart("http://example.com/f.zip", "agent", null, "application/zip", 10);
        Pages.assertViewIntent("http://example.com/f.zip", shadowOf(page).getNextStartedActivity());
    }
}
