package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303726 hands the URL to an external browser.
 */
public class DownloadHandler303726 implements DownloadListener
{
	private final Custompage303726 page;

	public DownloadHandler303726(Custompage303726 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
