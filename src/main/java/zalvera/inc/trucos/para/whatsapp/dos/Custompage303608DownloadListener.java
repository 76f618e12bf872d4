package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303608 hands the URL to an external browser.
 */
public class Custompage303608DownloadListener implements DownloadListener
{
	private final Custompage303608 page;

	public Custompage303608DownloadListener(Custompage303608 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
