package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303563 hands the URL to an external browser.
 */
public class Page303563DownloadListener implements DownloadListener {
    private final Custompage303563 page;

    public Page303563DownloadListener(Custompage303563 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
