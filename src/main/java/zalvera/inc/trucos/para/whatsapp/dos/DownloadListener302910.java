package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage302910 hands the URL to an external browser.
 */
public class DownloadListener302910 implements DownloadListener
{
	private final Custompage302910 page;

	public DownloadListener302910(Custompage302910 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
