package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304036 hands the URL to an external browser.
 */
public class Custompage304036DownloadListener implements DownloadListener {
    private final Custompage304036 page;

    public Custompage304036DownloadListener(Custompage304036 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
