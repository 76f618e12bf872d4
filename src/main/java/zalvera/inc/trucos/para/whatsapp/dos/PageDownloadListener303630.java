package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303630 hands the URL to an external browser.
 */
public class PageDownloadListener303630 implements DownloadListener {
	private final Custompage303630 page;

	public PageDownloadListener303630(Custompage303630 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		InAppBrowser.showExternalBrowser(page, url);
	}
}
