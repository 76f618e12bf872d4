package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304176 hands the URL to an external browser.
 */
public class Page304176DownloadListener implements DownloadListener
{
	private final Custompage304176 page;

	public Page304176DownloadListener(Custompage304176 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
