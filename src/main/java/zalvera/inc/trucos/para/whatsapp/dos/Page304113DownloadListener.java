package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304113 hands the URL to an external browser.
 */
public class Page304113DownloadListener implements DownloadListener {
    private final Custompage304113 page;

    public Page304113DownloadListener(Custompage304113 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
