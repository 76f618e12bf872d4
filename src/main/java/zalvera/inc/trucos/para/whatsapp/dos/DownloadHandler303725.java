package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303725 hands the URL to an external browser.
 */
public class DownloadHandler303725 implements DownloadListener
{
	private final Custompage303725 page;

	public DownloadHandler303725(Custompage303725 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
