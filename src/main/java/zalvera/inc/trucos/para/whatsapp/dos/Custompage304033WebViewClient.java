package zalvera.inc.trucos.para.whatsapp.dos;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custompage304033's spinner runs while a page loads; links open in an external browser.
 */
public class Custompage304033WebViewClient extends WebViewClient {
    private final Custompage304033 page;

    public Custompage304033WebViewClient(Custompage304033 page) {
        this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        page.showRefreshProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        page.hideRefreshProgress();
    }

    /**
     * Returning true keeps the WebView from loading the link itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        InAppBrowser.showExternalBrowser(page, url);
        return true;
    }
}
