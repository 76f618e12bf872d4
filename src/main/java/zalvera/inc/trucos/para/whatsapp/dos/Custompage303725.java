/*
 * Shows one web page in a WebView under an action bar. onCreate sets the title and theme, attaches
 * chrome, page and download handlers, and enables JavaScript, storage and zoom. It then loads one
 * of three things: an asset page named by the NAVIGATION_PAGE extra, the saved WebView state, or
 * the URL held in a string resource. Pause and resume go to ActivityLifecycleHelper and also pause
 * or resume the WebView and cookie sync. The refresh item reloads the page and holds the progress
 * spinner, which cannot appear until onCreateOptionsMenu stores that item.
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

public class Custompage303725 extends SherlockActivity
{
	/**
	 * Dialog id that onCreateDialog answers with DialogFactory's dialog; any other id falls
	 * through to the superclass.
	 */
	private static final int DIALOG_ALERT_ID = 0;

	/**
	 * Static, so every instance of this activity shares one provider; it resolves the "classic"
	 * theme passed to the action bar setup.
	 */
	private static ThemeProvider themeProvider = new ThemeProvider();

	WebView webView;

	int navigationMode = -1;

	/**
	 * Null until onCreateOptionsMenu looks up the refresh item, and still null if the menu has no
	 * such item.
	 */
	private MenuItem refreshItem;

	private int userPreferencesId = -1;

	boolean active = false;
	/**
	 * When true as the options menu is built, the spinner is put on the new refresh item at once.
	 */
	boolean progressVisible = false;
	/**
	 * Read once in onCreate before the page loads; changing it later does not touch the WebView's
	 * settings.
	 */
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	// Calls a no-argument WebView method by name; failures are ignored.
	private void invokeWebViewMethod(String methodName)
	{
		if (webView != null) {
			try {
				// getMethod finds only public methods; if WebView has none by this name, the call
				// is skipped, and any exception thrown inside the method is swallowed too.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			}
		}
	}

	protected final void showProgress()
	{
		if (refreshItem != null) {
			// Replaces the refresh button with the indeterminate progress layout; hideProgress
			// clears the action view so the plain item shows again.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress()
	{
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed()
	{
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custompage303725);

		ActionBar actionBar = getSupportActionBar();

		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, true, themeProvider.resolveTheme(this, "classic"));
			ActionBarHelper.setTitle(actionBar, R.string.Custompage303725_activity_title);
		}

		// Creating the sync manager here lets onResume and onPause call
		// CookieSyncManager.getInstance(), which needs an existing instance.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient303725(this));

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new WebClient303725(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		// With a package name p the path is "/data/data/p/databases/".
		String databasePath = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);

		webView.getSettings().setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadHandler303725(this));

		String navigationPage = "";

		Intent intent = getIntent();
		if (intent != null) {
			navigationPage = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
		}

		// No intent, no extra, an empty extra and one leaving the page's folder all land here; saved
		// state is restored only in this branch, so any other extra always loads its page fresh.
		if (navigationPage == null || navigationPage.equals("") || !ActivityHelper.isWithinPageFolder(navigationPage)) {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(this.getString(R.string.Custompage303725_webview_content));
			}
		} else {
			String pageUrl = "file:///android_asset/Custompage303725" + navigationPage;
			webView.loadUrl(pageUrl);
		}

		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout),
			AdPosition.NONE);

		AnalyticsHelper.trackActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch (id) {
		case DIALOG_ALERT_ID:
			dialog = DialogFactory.createDialog(this);
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = this.getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.setupMenu(inflater, menu);

		refreshItem = menu.findItem(R.id.refresh);

		if (progressVisible) {
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy()
	{
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back walks the WebView's history first and is consumed; only when there is no earlier
		// page does the activity itself get the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean performed = true;

		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;

		default:
			// ActionBarHelper gets the item first; the superclass is asked only when the helper
			// returns false.
			performed = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
			break;
		}

		return performed;
	}

	@Override
	protected void onPause()
	{
		// The helper hears of the pause before the superclass; the WebView pause and cookie sync
		// stop follow.
		ActivityLifecycleHelper.onPause(this);
		super.onPause();

		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

		ActivityLifecycleHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Read back in onCreate only when no NAVIGATION_PAGE extra inside the page's folder is
		// present.
		webView.saveState(outState);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
}
