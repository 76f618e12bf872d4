package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304206 hands the URL to an external browser.
 */
public class Custompage304206DownloadListener implements DownloadListener {
    private final Custompage304206 page;

    public Custompage304206DownloadListener(Custompage304206 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
