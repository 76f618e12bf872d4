package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304402 hands the URL to an external browser.
 */
public class Page304402DownloadListener implements DownloadListener {
	private final Custompage304402 page;

	public Page304402DownloadListener(Custompage304402 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		InAppBrowser.showExternalBrowser(page, url);
	}
}
