package zalvera.inc.trucos.para.whatsapp.dos;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Custompage304204's load progress: the window's progress bar follows it, and the spinner goes at
 * 100.
 */
public class Custompage304204ChromeClient extends WebChromeClient {
    private final Custompage304204 page;

    public Custompage304204ChromeClient(Custompage304204 page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // WebView reports 0 to 100 and the window progress bar runs 0 to 10000.
        page.setSupportProgress(progress * 100);
        // Kept so a menu created after loading began can still show the spinner.
        page.showRefreshProgress = (progress < 100);
        if (progress >= 100) {
            page.hideProgress();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
