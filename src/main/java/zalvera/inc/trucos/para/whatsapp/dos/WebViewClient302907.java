package zalvera.inc.trucos.para.whatsapp.dos;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custompage302907's spinner runs while a page loads; links open in an external browser.
 */
public class WebViewClient302907 extends WebViewClient
{
	private final Custompage302907 page;

	public WebViewClient302907(Custompage302907 page)
	{
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		page.startRefreshAnimation();
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		page.stopRefreshAnimation();
	}

	/**
	 * Returning true keeps the WebView from loading the link itself.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		InAppBrowser.showExternalBrowser(page, url);
		return true;
	}
}
