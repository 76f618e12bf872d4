package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage302907 hands the URL to an external browser.
 */
public class DownloadListener302907 implements DownloadListener
{
	private final Custompage302907 page;

	public DownloadListener302907(Custompage302907 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
