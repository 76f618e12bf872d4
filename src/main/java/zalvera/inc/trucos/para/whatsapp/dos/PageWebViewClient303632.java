package zalvera.inc.trucos.para.whatsapp.dos;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custompage303632's spinner runs while a page loads; links open in an external browser.
 */
public class PageWebViewClient303632 extends WebViewClient {
	private final Custompage303632 page;

	public PageWebViewClient303632(Custompage303632 page) {
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		page.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		page.hideProgress();
	}

	/**
	 * Returning true keeps the WebView from loading the link itself.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		InAppBrowser.showExternalBrowser(page, url);
		return true;
	}
}
