package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304034 hands the URL to an external browser.
 */
public class Custompage304034DownloadListener implements DownloadListener {
    private final Custompage304034 page;

    public Custompage304034DownloadListener(Custompage304034 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
