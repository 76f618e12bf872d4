/*
 * Runs once per page in Pages.PATTERN and drives each page's WebViewClient, WebChromeClient and
 * DownloadListener through their shadows. The spinner test checks that onPageStarted turns the
 * spinner on and that either progress 100 or onPageFinished turns it off. The link test checks
 * that each followed link is claimed by the page and handed on as a view intent when an app
 * exists. It also checks that a link with no app is still claimed, and that the page shown never
 * changes.
 */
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
        // A freshly opened page shows the refresh item, not the spinner.
        assertFalse(Pages.spinnerShown(page));

        shadowOf(webView).getWebViewClient().onPageStarted(webView, Pages.contentUrl(pageClass), null);
        assertTrue(Pages.spinnerShown(page));
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(Pages.spinnerShown(page));

        // Here the load starts and finishes with no progress call in between, so onPageFinished
        // alone must clear the spinner.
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

        // The page that the user reads stays.
        shadowOf(webView).pushEntryToHistory(Pages.contentUrl(pageClass));
        shadowOf(webView).pushEntryToHistory("file:///android_asset/" + pageClass.getSimpleName() + "/next.html");
        // With next.html current in the history, following an outside link must leave
        // webView.getUrl unchanged.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.com/a"));
        Pages.assertViewIntent("http://example.com/a", shadowOf(page).getNextStartedActivity());
        assertEquals("file:///android_asset/" + pageClass.getSimpleName() + "/next.html", webView.getUrl());

        // With no app for the link, nothing opens and the page stays.
        shadowOf(page.getApplication()).checkActivities(true);
        // tel:123 is still claimed with true when no app can take it, so the WebView does not load
        // it either.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123"));
        // Activity checking is switched off again so that the download below is recorded as a
        // started activity.
        shadowOf(page.getApplication()).checkActivities(false);

        shadowOf(webView).getDownloadListener().onDownloadStart("http://example.com/f.zip", "agent", null, "application/zip", 10);
        Pages.assertViewIntent("http://example.com/f.zip", shadowOf(page).getNextStartedActivity());
    }
}
