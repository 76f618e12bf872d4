package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage302913 hands the URL to an external browser.
 */
public class DownloadListener302913 implements DownloadListener
{
	private final Custompage302913 page;

	public DownloadListener302913(Custompage302913 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
