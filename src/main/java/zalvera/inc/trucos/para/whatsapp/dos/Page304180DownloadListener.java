package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage304180 hands the URL to an external browser.
 */
public class Page304180DownloadListener implements DownloadListener
{
	private final Custompage304180 page;

	public Page304180DownloadListener(Custompage304180 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
