package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304401 hands the URL to an external browser.
 */
public class Page304401DownloadListener implements DownloadListener {
	private final Custompage304401 page;

	public Page304401DownloadListener(Custompage304401 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		InAppBrowser.showExternalBrowser(page, url);
	}
}
