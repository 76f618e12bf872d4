/*
 * Checks one page from each of the groups Custompage303731, Custompage304027 and Custompage304193.
 * Each test calls the page's WebView callbacks directly through the Robolectric shadows, then
 * reads back the action bar, the dialogs and the started activities. Every test opens a fresh page
 * with Pages.open, which idles the main looper so the menu exists before anything is asserted.
 * getNextStartedActivity consumes the intent it returns, so each check reads only the intent that
 * the call just before it caused. checkActivities(true) is switched on only around calls that must
 * find no app, and switched off again so later intents are recorded.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.webkit.JsResult;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the groups whose clients are written inline do, one page of each group, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class InlineGroupsTest
{
    @Test
    public void group303731KeepsNavigationInsideItsAssets()
    {
        // Two ways out of the asset folder, one with forward slashes and one with backslashes,
        // must both fall back to the page's index.html instead of loading the requested path.
        assertEquals(Pages.contentUrl(Custompage303731.class),
                shadowOf(Pages.webView(Pages.open(Custompage303731.class, "/../other/x.html").get())).getLastLoadedUrl());
        assertEquals(Pages.contentUrl(Custompage303731.class),
                shadowOf(Pages.webView(Pages.open(Custompage303731.class, "/a\\..\\..\\x.html").get())).getLastLoadedUrl());
    }

    @Test
    public void group303731ShowsTheWebTitleProgressAndLoadErrors()
    {
        Custompage303731 page = Pages.open(Custompage303731.class);
        WebView webView = Pages.webView(page);

        // Progress 10 means a load is under way, so the refresh item must be replaced by the
        // spinner.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 10);
        assertTrue(Pages.spinnerShown(page));
        // A title that arrives mid-load has the menu rebuilt on each progress call; the spinner stays.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Web title");
        assertEquals("Web title", page.getSupportActionBar().getTitle());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 99);
        assertTrue(Pages.spinnerShown(page));
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(Pages.spinnerShown(page));
        // An empty title is ignored, so the bar keeps the last non-empty title it received.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "");
        assertEquals("Web title", page.getSupportActionBar().getTitle());

        // Error code -2 with a failing URL must raise an alert whose message is the load_error
        // string formatted with that URL.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "http://example.com/x");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals(page.getString(R.string.load_error, "http://example.com/x"), shadowOf(error).getMessage());

        // Only Gingerbread hands downloads over.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://example.com/f.zip", "agent", null, "application/zip", 10);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void group304027ShowsTheSpinnerUntil100AlsoInARebuiltMenu()
    {
        Custompage304027 page = Pages.open(Custompage304027.class);
        WebView webView = Pages.webView(page);

        // Progress 1 is enough to show the spinner. The rebuild that follows checks that the flag
        // survives onCreateOptionsMenu, and the later rebuild checks that 100 clears it there too.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 1);
        assertTrue(Pages.spinnerShown(page));
        Pages.rebuildMenu(page);
        assertTrue(Pages.spinnerShown(page));

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(Pages.spinnerShown(page));
        Pages.rebuildMenu(page);
        assertFalse(Pages.spinnerShown(page));
    }

    @Test
    public void group304027AnswersAlertsWithADialog()
    {
        Custompage304027 page = Pages.open(Custompage304027.class);
        WebView webView = Pages.webView(page);
        final List<JsResult> answered = new ArrayList<JsResult>();
        // The receiver records each completed result, so the test can tell that the alert stays
        // unanswered until the dialog's button is pressed.
        JsResult result = new JsResult(new JsResult.ResultReceiver()
        {
            public void onJsResultComplete(JsResult result)
            {
                answered.add(result);
            }
        });

        // A true return means the page handles the alert itself, in its own dialog, instead of
        // leaving it to the WebView.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "file:///x", "Hello", result));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hello", shadowOf(alert).getMessage());
        assertTrue(answered.isEmpty());
        // Idling after the click lets queued work run before the result is read; a true result
        // means the alert was confirmed.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Pages.idle();
        assertTrue(answered.get(0).getResult());
    }

    @Test
    public void group304027LoadsWebLinksAndHandsOtherSchemesAndDownloadsOn()
    {
        Custompage304027 page = Pages.open(Custompage304027.class);
        WebView webView = Pages.webView(page);

        // A false return leaves the load to the WebView, so both a web address and a file in the
        // page's own asset folder open inside the page with no intent started.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/Custompage304027/b.html"));
        assertNull(shadowOf(page).getNextStartedActivity());

        // A mailto link is claimed with true and handed on as an ACTION_VIEW intent for that
        // address.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
        Pages.assertViewIntent("mailto:someone@example.com", shadowOf(page).getNextStartedActivity());

        // With no app for the link, the WebView is left to load it; a download is not handed on.
        shadowOf(page.getApplication()).checkActivities(true);
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123"));
        shadowOf(webView).getDownloadListener().onDownloadStart("http://example.com/f.zip", "agent", null, "application/zip", 10);
        shadowOf(page.getApplication()).checkActivities(false);

        // Once activities are no longer checked, the same download is handed on as a view intent
        // for its URL.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://example.com/f.zip", "agent", null, "application/zip", 10);
        Pages.assertViewIntent("http://example.com/f.zip", shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void classicThemeColoursTheBarAndAnUnknownNameKeepsTheDefault()
    {
        Custompage304027 page = Pages.open(Custompage304027.class);
        // resolveTheme maps "classic" to a ColorDrawable of R.color.classic; a name it does not
        // know yields null, which leaves the bar's default.
        ThemeProvider themes = new ThemeProvider();
        assertEquals(page.getResources().getColor(R.color.classic), ((ColorDrawable) themes.resolveTheme(page, "classic")).getColor());
        assertNull(themes.resolveTheme(page, "neon"));
    }

    @Test
    public void group304193KeepsNavigationInsideItsFolder()
    {
        // Percent-encoded dots, and a path that climbs two levels after entering only one
        // subfolder, must both fall back to index.html.
        assertEquals(Pages.contentUrl(Custompage304193.class),
                shadowOf(Pages.webView(Pages.open(Custompage304193.class, "/%2E%2E/x.html").get())).getLastLoadedUrl());
        assertEquals(Pages.contentUrl(Custompage304193.class),
                shadowOf(Pages.webView(Pages.open(Custompage304193.class, "/a/../../x.html").get())).getLastLoadedUrl());
    }

    @Test
    public void group304193ShowsTheSpinnerUntil100LoadsAssetLinksAndHandsOtherLinksAndDownloadsOn()
    {
        Custompage304193 page = Pages.open(Custompage304193.class);
        WebView webView = Pages.webView(page);

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 10);
        assertTrue(Pages.spinnerShown(page));
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(Pages.spinnerShown(page));

        // Links follow the same rule as in group 304027: web and own-asset addresses stay in the
        // WebView, and other schemes become view intents.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/Custompage304193/b.html"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
        Pages.assertViewIntent("mailto:someone@example.com", shadowOf(page).getNextStartedActivity());

        shadowOf(webView).getDownloadListener().onDownloadStart("http://example.com/f.zip", "agent", null, "application/zip", 10);
        Pages.assertViewIntent("http://example.com/f.zip", shadowOf(page).getNextStartedActivity());

        // With no app for a link or a download, nothing opens and the page stays.
        shadowOf(page.getApplication()).checkActivities(true);
        // Unlike group 304027, which returns false for tel:123 when no app is found, this group
        // still claims the link, so the WebView does not try to load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123"));
        shadowOf(webView).getDownloadListener().onDownloadStart("http://example.com/f.zip", "agent", null, "application/zip", 10);
        shadowOf(page.getApplication()).checkActivities(false);
    }
}
