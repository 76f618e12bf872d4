package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303723 hands the URL to an external browser.
 */
public class DownloadHandler303723 implements DownloadListener
{
	private final Custompage303723 page;

	public DownloadHandler303723(Custompage303723 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
