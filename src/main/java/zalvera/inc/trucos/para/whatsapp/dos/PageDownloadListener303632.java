package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303632 hands the URL to an external browser.
 */
public class PageDownloadListener303632 implements DownloadListener {
	private final Custompage303632 page;

	public PageDownloadListener303632(Custompage303632 page) {
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		InAppBrowser.showExternalBrowser(page, url);
	}
}
