package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304400 hands the URL to an external browser.
 */
public class Page304400DownloadListener implements DownloadListener {
	private final Custompage304400 page;

	public Page304400DownloadListener(Custompage304400 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		InAppBrowser.showExternalBrowser(page, url);
	}
}
