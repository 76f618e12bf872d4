package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304204 hands the URL to an external browser.
 */
public class Custompage304204DownloadListener implements DownloadListener {
    private final Custompage304204 page;

    public Custompage304204DownloadListener(Custompage304204 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
