package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303600 hands the URL to an external browser.
 */
public class DownloadListener303600 implements DownloadListener {
    private final Custompage303600 page;

    public DownloadListener303600(Custompage303600 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
