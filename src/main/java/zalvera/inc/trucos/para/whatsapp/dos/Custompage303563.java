/*
 * Shows a page in a WebView inside an action-bar activity. onCreate attaches this page's chrome
 * client, web client and download listener, and enables JavaScript, DOM storage and zoom. It then
 * loads an asset path from the launching intent, or saved WebView state, or a default URL string
 * resource. The lifecycle callbacks pause and resume the WebView and cookie syncing along with the
 * activity, and forward each event to ActivityLifecycleHelper. showProgress and hideProgress only
 * act once onCreateOptionsMenu has captured the refresh item.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Dialog;
import android.content.Intent;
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

public class Custompage303563 extends SherlockActivity {
    int navigationMode = -1;
    boolean loadingEnabled = false;
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = false;
    private int savedIndex = -1;
    private static ThemeProvider themeProvider = new ThemeProvider();
    /**
     * Null until onCreateOptionsMenu runs, so showProgress and hideProgress do nothing if called
     * before the menu exists.
     */
    private MenuItem refreshItem;
    /**
     * One flag drives all four zoom and viewport settings in onCreate; with true, zoom controls,
     * zoom support, overview mode and wide viewport are all on.
     */
    private boolean zoomEnabled = true;

    WebView webView;
    
    /**
     * Calls a public no-argument WebView method by name through reflection. A missing or
     * inaccessible method, or an exception thrown by it, is swallowed, so the call quietly becomes
     * a no-op; a null webView is skipped too.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }
    
    protected final void showProgress() {
        if (refreshItem != null) {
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
        ActivityLifecycleHelper.handleBackPressed(this);
        super.onBackPressed();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage303563);

        //setup actionbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupActionBar(actionBar, true, themeProvider.getTheme(this, "classic"));
            ActionBarHelper.setTitle(actionBar, R.string.Custompage303563_activity_title);
        }

        //webview

        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Page303563ChromeClient(this));
        // geolocationEnabled starts false, so this branch is skipped unless the field is changed
        // before onCreate runs.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Page303563WebClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Built from the package name, so for a package a.b the databases go under
        // /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // ECLAIR_MR1 is API level 7, so plugins are switched on only from API level 8 upward,
        // where setPluginState exists.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Page303563DownloadListener(this));
        
        // getStringExtra returns null when the extra is absent, which is why the test below checks
        // null before calling equals.
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
        }
        if (url != null && !url.equals("") && ActivityHelper.isWithinPageFolder(url)) {
            url = "file:///android_asset/Custompage303563"+url;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage303563_webview_content));
        }

        ActivityLifecycleHelper.handleCreate(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);
        AnalyticsHelper.trackScreen(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Only dialog id 0 is built here, by DialogFactory; every other id goes to the framework,
        // whose default returns null.
        switch (id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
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
        ActionBarHelper.inflateMenu(inflater, menu);
        
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnCreate) {
            showProgress();
        }
        
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.handleDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back steps one page back and returning true consumes the
        // key so the activity stays open; otherwise the key reaches the superclass as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = true;
        // Refresh reports success even when webView is null. Other items go to ActionBarHelper
        // first and reach the superclass only when it returns false, since || short-circuits.
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                success = ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }

    @Override
    protected void onPause() {
        ActivityLifecycleHelper.handlePause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        // getInstance depends on the createInstance call in onCreate; without that call it throws
        // instead of returning a manager.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.handleResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved history is restored in onCreate only when no page extra inside the page's
        // folder is present.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.handleStart(this);
        ActionBar actionBar = getSupportActionBar();
        ActionBarHelper.restoreNavigationMode(actionBar, navigationMode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.handleStop(this);
    }

}
