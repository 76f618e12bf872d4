package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303635 hands the URL to an external browser.
 */
public class PageDownloadListener303635 implements DownloadListener {
	private final Custompage303635 page;

	public PageDownloadListener303635(Custompage303635 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		InAppBrowser.showExternalBrowser(page, url);
	}
}
