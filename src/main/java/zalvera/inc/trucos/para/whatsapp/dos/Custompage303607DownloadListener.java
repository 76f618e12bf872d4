package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303607 hands the URL to an external browser.
 */
public class Custompage303607DownloadListener implements DownloadListener
{
	private final Custompage303607 page;

	public Custompage303607DownloadListener(Custompage303607 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
