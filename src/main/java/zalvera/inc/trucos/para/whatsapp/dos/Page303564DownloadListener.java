package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303564 hands the URL to an external browser.
 */
public class Page303564DownloadListener implements DownloadListener {
    private final Custompage303564 page;

    public Page303564DownloadListener(Custompage303564 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
