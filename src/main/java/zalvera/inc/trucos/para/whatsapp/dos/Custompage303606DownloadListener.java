package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.DownloadListener;

/**
 * The WebView never saves downloads itself; Custompage303606 hands the URL to an external browser.
 */
public class Custompage303606DownloadListener implements DownloadListener
{
	private final Custompage303606 page;

	public Custompage303606DownloadListener(Custompage303606 page)
	{
		this.page = page;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		InAppBrowser.showExternalBrowser(page, url);
	}
}
