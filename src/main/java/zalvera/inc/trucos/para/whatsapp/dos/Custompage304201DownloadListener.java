package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304201 hands the URL to an external browser.
 */
public class Custompage304201DownloadListener implements DownloadListener {
    private final Custompage304201 page;

    public Custompage304201DownloadListener(Custompage304201 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
