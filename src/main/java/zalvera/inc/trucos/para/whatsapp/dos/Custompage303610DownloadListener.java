package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303610 hands the URL to an external browser.
 */
public class Custompage303610DownloadListener implements DownloadListener
{
	private final Custompage303610 page;

	public Custompage303610DownloadListener(Custompage303610 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
