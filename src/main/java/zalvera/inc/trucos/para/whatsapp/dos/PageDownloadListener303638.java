package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303638 hands the URL to an external browser.
 */
public class PageDownloadListener303638 implements DownloadListener {
	private final Custompage303638 page;

	public PageDownloadListener303638(Custompage303638 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		InAppBrowser.showExternalBrowser(page, url);
	}
}
