package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304404 hands the URL to an external browser.
 */
public class Page304404DownloadListener implements DownloadListener {
	private final Custompage304404 page;

	public Page304404DownloadListener(Custompage304404 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		InAppBrowser.showExternalBrowser(page, url);
	}
}
