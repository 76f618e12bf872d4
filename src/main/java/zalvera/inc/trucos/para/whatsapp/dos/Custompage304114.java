/*
 * Shows one web page in an ActionBarSherlock activity, loading an asset page named by an intent
 * extra, the saved history, or a default URL from resources. onCreate configures the WebView, its
 * chrome, view and download clients, and cookie syncing. Each lifecycle callback forwards to
 * ActivityLifecycleHelper and pauses or resumes the WebView and cookie sync to match. The webView
 * field is set only in onCreate and most callbacks rely on it. The refreshItem field connects the
 * options menu to showProgress and hideProgress, which do nothing until onCreateOptionsMenu
 * records it.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage304114 extends SherlockActivity {

    /**
     * Handed to ActionBarHelper.setSelectedIndex at every onStart; its starting value is -1.
     */
    int actionBarIndex = -1;
    private int redirectionImageDrawable = -1;
    boolean disableRedirectionImage = false;
    /**
     * Checked as the menu is built. If it is true, the refresh item shows progress right away, so
     * a load started before the menu existed is still visible.
     */
    boolean loading = false;
    /**
     * Read once in onCreate; geolocation is enabled only if this is true before setup.
     */
    boolean geolocationEnabled = false;
    /**
     * Sets all four zoom and viewport options in onCreate at once.
     */
    private boolean zoomEnabled = true;
    /**
     * The menu's refresh entry, null until onCreateOptionsMenu; the progress methods test it for
     * that reason.
     */
    private MenuItem refreshItem;
    /**
     * Static and shared by every instance; used only for the "classic" action bar theme.
     */
    private static ThemeProvider themes = new ThemeProvider();

    /**
     * Assigned from the layout in onCreate. onKeyDown and onSaveInstanceState use it unchecked,
     * relying on onCreate having run.
     */
    WebView webView;

    // Calls a no-argument WebView method by reflection, ignoring any failure.
    private void invokeWebViewMethod(String method) {
        // Skips the call while onCreate has not yet assigned the view.
        if (webView == null) return;

        try {
            // getMethod covers public methods, including inherited ones. A missing name ends in
            // the caught NoSuchMethodException and a silent no-op; "onResume" resolves to
            // WebView.onResume().
            Method m = WebView.class.getMethod(method);
            m.invoke(webView);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    protected final void showProgress() {
        if (refreshItem != null) {
            // Shows an indeterminate spinner instead of the refresh icon; hideProgress removes the
            // action view.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The helper is called before super.onBackPressed, which by default finishes the activity.
        ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before findViewById, since webView1 and contentLayout exist only in this
        // layout.
        setContentView(R.layout.custompage304114);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ActionBarHelper.setup(bar, true, themes.getTheme(this, "classic"));
            ActionBarHelper.setTitle(bar, R.string.Custompage304114_activity_title);
        }

        // init cookies
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Page304114ChromeClient(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Page304114ViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Uses the package name, so package "a.b" results in "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Plugin state is set only above ECLAIR_MR1, that is from API 8.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // With zoomEnabled true, the page gets zoom controls and a wide viewport, and it loads
        // zoomed out to fit.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Page304114DownloadListener(this));

        // A missing extra makes getStringExtra return null, so the next test checks both null and
        // empty.
        String navigationPage = "";
        Intent intentData = getIntent();
        if (intentData != null) {
            final String key = "zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE";
            navigationPage = intentData.getStringExtra(key);
        }
        if ((navigationPage != null) && (!navigationPage.equals("")) && ActivityHelper.isWithinPageFolder(navigationPage)) {
            String url = "file:///android_asset/Custompage304114" + navigationPage;
            webView.loadUrl(url);
        } else {
            // A navigation extra wins over saved state. History is restored only when no extra
            // inside the page's folder is given, and the default content loads only on a fresh
            // start.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage304114_webview_content));
            }
        }

        LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);
        // Called once the WebView content is loaded or restored, with the content layout and no ad
        // position.
        ActivityLifecycleHelper.onCreate(this, layout, AdPosition.NONE);
        AnalyticsHelper.start(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {

        // Id 0 makes the app's own dialog; every other id falls to the default Activity handling.
        case 0:
            dialog = DialogFactory.create(this);
            break;

        default:
            dialog = super.onCreateDialog(id);
            break;
        }

        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.setupMenu(inflater, menu);

        // Saved so showProgress and hideProgress can reach it later.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            showProgress();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back goes back through the WebView history while any remains, and true consumes the key.
        // With no history left the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            break;

        default:
            // Non-refresh items are tried on ActionBarHelper, then on the default handling. False
            // is returned only when neither handles them.
            if (!ActionBarHelper.handleItem(this, item) && !super.onOptionsItemSelected(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        ActivityLifecycleHelper.onPause(this);
        super.onPause();
        // The WebView is paused after super.onPause. onResume mirrors this: super, then the
        // WebView, cookie sync and the helper last.
        invokeWebViewMethod("onPause");
        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance was
        // called before, as onCreate does.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(final int id, final Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts the WebView history into the bundle that onCreate later passes to restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);
        ActionBar bar = getSupportActionBar();
        ActionBarHelper.setSelectedIndex(bar, actionBarIndex);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onStop(this);
    }
}
