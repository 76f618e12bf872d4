package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303605 hands the URL to an external browser.
 */
public class DownloadListener303605 implements DownloadListener {
    private final Custompage303605 page;

    public DownloadListener303605(Custompage303605 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
