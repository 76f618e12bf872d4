/*
 * Shows one web page in a WebView inside a Sherlock action-bar activity, and passes each lifecycle
 * step on to shared helper classes. onCreate builds the WebView, attaches this page's chrome, web
 * and download clients, then chooses what to load: an asset path from the launching intent, the
 * saved WebView state, or a URL from a string resource. The webView field set there is read by the
 * key, menu, pause, resume and save callbacks; onKeyDown and onSaveInstanceState use it without a
 * null check, so they rely on onCreate having run. refreshItem is captured when the options menu
 * is built and is the only target of showProgress and hideProgress.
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

public class Custompage303632 extends SherlockActivity {

	private static ThemeProvider themeProvider = new ThemeProvider();
	WebView webView;
	int navigationIndex = -1;
	private int lastIndex = -1;
	boolean keepHistory = false;
	private MenuItem refreshItem;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomControlsEnabled = true;

	// Invokes a no-argument WebView method by name, ignoring it where the platform lacks it
	private void callWebViewMethod(String name) {
		
        // The null check lets the call be made safely before the view exists; the method is looked
        // up by reflection, so a missing method raises NoSuchMethodException, which is caught and
        // ignored like the other two failures.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
		
	}

	/**
	 * Swaps the refresh item's icon for an indeterminate progress view; does nothing until
	 * onCreateOptionsMenu has stored refreshItem.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Clearing the action view restores the refresh item's normal look; this is also a no-op
	 * before the menu exists.
	 */
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {

		// The helper is told first, because super's default handling finishes the activity.
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.custompage303632);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setup(
					actionBar,
					true,
					themeProvider.getTheme(this,
							"classic"));
			ActionBarHelper.setTitle(actionBar, R.string.Custompage303632_activity_title);
		}

		// The sync manager must exist before onResume and onPause call
		// CookieSyncManager.getInstance.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new PageChromeClient303632(this));

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new PageWebViewClient303632(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Databases go under the app's private data directory, built from the package name.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// Plugin state is set only above API 7, since WebSettings.setPluginState first exists at
		// API 8.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// One flag drives built-in controls, pinch zoom, overview mode and wide viewport, so all
		// four are switched together.
		webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
		webView.getSettings().setSupportZoom(zoomControlsEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
		webView.getSettings().setUseWideViewPort(zoomControlsEnabled);

		webView.setDownloadListener(new PageDownloadListener303632(this));

		String page = "";
		Intent intent = getIntent();

		if (intent != null) {
			// getStringExtra returns null when the extra is absent, and the check below treats
			// that like an empty path.
			page = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
		}

		if (page != null && page.equals("") == false && ActivityHelper.isWithinPageFolder(page)) {
			String url = "file:///android_asset/Custompage303632" + page;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(this.getString(R.string.Custompage303632_webview_content));
		}

		LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);

		ActivityLifecycleHelper.init(this, layout, AdPosition.NONE);
		ActivityHelper.onCreate(this);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		// Dialog id 0 comes from DialogFactory; any other id falls back to Activity's default,
		// which returns null for ids it does not know.
		switch (id) {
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

		ActionBarHelper.addMenuItems(inflater, menu);
	
		// findItem returns null if neither inflated menu holds a refresh item, and then
		// showProgress and hideProgress do nothing.
		this.refreshItem = menu.findItem(R.id.refresh);

		// Reapplies a progress state set earlier, because a showProgress call made before this
		// point had no item to change.
		if (showProgressOnMenu) {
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
		// Back walks the WebView's own history first; returning true consumes the key, so super's
		// back handling runs only once there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean handled = true;

		// Refresh reloads the current page and reports the item as handled; other items go to
		// ActionBarHelper first, and only those it rejects reach super, whose result is returned.
		switch (item.getItemId()) {

		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}

			break;

		default:
			if (ActionBarHelper.handleMenuItem(this, item)) {
				break;
			}

			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;

	}

	@Override
	protected void onPause() {
		// Pausing the WebView and stopping cookie sync here pairs with the matching onResume call
		// and startSync in onResume.
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Runs in the reverse order of onPause: super, WebView, cookie sync, then the helper.
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView history in the bundle that onCreate restores when the intent carries
		// no page.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		ActionBar actionBar = getSupportActionBar();
		// navigationIndex starts at -1 and is pushed to the action bar on every start.
		ActionBarHelper.setNavigationIndex(actionBar, navigationIndex);

	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
}
