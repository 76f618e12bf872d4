package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304177 hands the URL to an external browser.
 */
public class Page304177DownloadListener implements DownloadListener
{
	private final Custompage304177 page;

	public Page304177DownloadListener(Custompage304177 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
