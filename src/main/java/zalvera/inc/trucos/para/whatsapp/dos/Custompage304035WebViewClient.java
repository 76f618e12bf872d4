package zalvera.inc.trucos.para.whatsapp.dos;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custompage304035's spinner runs while a page loads; links open in an external browser.
 */
public class Custompage304035WebViewClient extends WebViewClient {
    private final Custompage304035 page;

    public Custompage304035WebViewClient(Custompage304035 page) {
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
