package zalvera.inc.trucos.para.whatsapp.dos;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custompage303605's spinner runs while a page loads; links open in an external browser.
 */
public class WebClient303605 extends WebViewClient {
    private final Custompage303605 page;

    public WebClient303605(Custompage303605 page) {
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
