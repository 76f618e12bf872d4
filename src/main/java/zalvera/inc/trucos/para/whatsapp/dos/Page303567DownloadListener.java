package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303567 hands the URL to an external browser.
 */
public class Page303567DownloadListener implements DownloadListener {
    private final Custompage303567 page;

    public Page303567DownloadListener(Custompage303567 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
