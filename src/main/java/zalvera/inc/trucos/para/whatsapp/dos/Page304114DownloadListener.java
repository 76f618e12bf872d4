package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304114 hands the URL to an external browser.
 */
public class Page304114DownloadListener implements DownloadListener {
    private final Custompage304114 page;

    public Page304114DownloadListener(Custompage304114 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
