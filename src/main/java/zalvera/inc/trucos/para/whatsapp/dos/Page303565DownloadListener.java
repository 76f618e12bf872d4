package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303565 hands the URL to an external browser.
 */
public class Page303565DownloadListener implements DownloadListener {
    private final Custompage303565 page;

    public Page303565DownloadListener(Custompage303565 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
