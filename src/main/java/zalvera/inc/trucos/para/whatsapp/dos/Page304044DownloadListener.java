package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304044 hands the URL to an external browser.
 */
public class Page304044DownloadListener implements DownloadListener {
    private final Custompage304044 page;

    public Page304044DownloadListener(Custompage304044 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
