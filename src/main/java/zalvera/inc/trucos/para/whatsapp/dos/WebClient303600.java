package zalvera.inc.trucos.para.whatsapp.dos;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custompage303600's spinner runs while a page loads; links open in an external browser.
 */
public class WebClient303600 extends WebViewClient {
    private final Custompage303600 page;

    public WebClient303600(Custompage303600 page) {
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
