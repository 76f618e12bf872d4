package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304035 hands the URL to an external browser.
 */
public class Custompage304035DownloadListener implements DownloadListener {
    private final Custompage304035 page;

    public Custompage304035DownloadListener(Custompage304035 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
