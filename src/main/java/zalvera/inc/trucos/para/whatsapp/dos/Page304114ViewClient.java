package zalvera.inc.trucos.para.whatsapp.dos;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custompage304114's spinner runs while a page loads; links open in an external browser.
 */
public class Page304114ViewClient extends WebViewClient {
    private final Custompage304114 page;

    public Page304114ViewClient(Custompage304114 page) {
        this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        page.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        page.hideProgress();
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
