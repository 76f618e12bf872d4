package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304033 hands the URL to an external browser.
 */
public class Custompage304033DownloadListener implements DownloadListener {
    private final Custompage304033 page;

    public Custompage304033DownloadListener(Custompage304033 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
