package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304208 hands the URL to an external browser.
 */
public class Custompage304208DownloadListener implements DownloadListener {
    private final Custompage304208 page;

    public Custompage304208DownloadListener(Custompage304208 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
