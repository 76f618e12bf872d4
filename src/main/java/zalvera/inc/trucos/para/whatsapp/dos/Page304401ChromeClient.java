package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Custompage304401's load progress: the window's progress bar follows it, and the spinner goes at
 * 100.
 */
public class Page304401ChromeClient extends WebChromeClient {
	private final Custompage304401 page;

	public Page304401ChromeClient(Custompage304401 page) {
		this.page = page;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// WebView reports 0 to 100 and the window progress bar runs 0 to 10000.
		page.setSupportProgress(progress * 100);
		// Kept so a menu created after loading began can still show the spinner.
		page.progressVisible = (progress < 100);
		if (progress >= 100) {
			page.hideActionBarProgress();
		}
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, true, false);
	}
}
