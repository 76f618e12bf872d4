package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303724 hands the URL to an external browser.
 */
public class DownloadHandler303724 implements DownloadListener
{
	private final Custompage303724 page;

	public DownloadHandler303724(Custompage303724 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
