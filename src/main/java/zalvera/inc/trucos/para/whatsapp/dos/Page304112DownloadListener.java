package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304112 hands the URL to an external browser.
 */
public class Page304112DownloadListener implements DownloadListener {
    private final Custompage304112 page;

    public Page304112DownloadListener(Custompage304112 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
