package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303599 hands the URL to an external browser.
 */
public class DownloadListener303599 implements DownloadListener {
    private final Custompage303599 page;

    public DownloadListener303599(Custompage303599 page) {
        this.page = page;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        InAppBrowser.showExternalBrowser(page, url);
    }
}
