package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage302906 hands the URL to an external browser.
 */
public class DownloadListener302906 implements DownloadListener
{
	private final Custompage302906 page;

	public DownloadListener302906(Custompage302906 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
