package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303602 hands the URL to an external browser.
 */
public class DownloadListener303602 implements DownloadListener {
    private final Custompage303602 page;

    public DownloadListener303602(Custompage303602 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
