package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304179 hands the URL to an external browser.
 */
public class Page304179DownloadListener implements DownloadListener
{
	private final Custompage304179 page;

	public Page304179DownloadListener(Custompage304179 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
