/*
 * Shows web content in one WebView, with a refresh action that becomes a spinner during loads, and
 * reports its lifecycle to shared helper classes. onCreate configures the view and installs
 * progress, title, error and download callbacks. It then picks what to load: a page named in the
 * launching intent if its URL stays inside /android_asset/, otherwise saved WebView state,
 * otherwise a URL from a string resource. The progress callback and onCreateOptionsMenu share
 * refreshItem and showProgressOnMenu so the spinner survives menu rebuilds, and pendingState links
 * title updates to those rebuilds. Pause, resume and save forward to the WebView and to the cookie
 * sync manager, which onCreate creates first.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage304023 extends SherlockActivity {
	/**
	 * Static, so every instance shares one ThemeProvider; onCreate only asks it to resolve the
	 * "classic" theme.
	 */
	private static ThemeProvider themeHelper = new ThemeProvider();

	/**
	 * Passed to ActionBarHelper.applyMode on each onStart; this class never moves it from -1.
	 */
	int actionBarMode = -1;

	WebView webView;
	/**
	 * Lets onCreateOptionsMenu restore the spinner on a newly inflated refresh item while a load
	 * is still running.
	 */
	private MenuItem refreshItem;
	private int pendingState = -1;
	/**
	 * Drives four zoom and viewport settings together in onCreate, so they are all on or all off.
	 */
	boolean extraFlag = false;
	boolean showProgressOnMenu = false;
	/**
	 * Reflection lets this run where WebView lacks the named public no-argument method; a missing
	 * method, an access failure or an exception thrown inside it is swallowed, and nothing
	 * happens.
	 */
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	private void invokeWebViewMethod(String name) {
		try {
			if (webView != null) {
				Method m = WebView.class.getMethod(name);
				m.invoke(webView);
			}
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}

	/**
	 * Accepts a URL only if its decoded path starts with /android_asset/ and no segment, split on
	 * slash or backslash, equals "..". Example: .../Custompage304023/a.html passes, while
	 * .../Custompage304023/../x.html is rejected.
	 */
	private static boolean isWithinAssets(String url) {
		String path = Uri.parse(url).getPath();
		if (path == null || !path.startsWith("/android_asset/")) {
			return false;
		}
		for (String segment : path.split("[/\\\\]")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Until the menu is inflated refreshItem is null and this does nothing, so showProgressOnMenu
	 * keeps the state for later.
	 */
	protected final void showProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.custompage304023);
		// get reference to action bar
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.setupActionBar(bar, true, themeHelper.resolveTheme(this, "classic"));
			ActionBarHelper.setTitle(bar, R.string.Custompage304023_activity_title);
		}
		CookieSyncManager.createInstance(this);

		// Must be set before the settings and callbacks below, and before onKeyDown, refresh or
		// onSaveInstanceState use it.
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				showProgressOnMenu = (progress < 100);
				if (progress < 100) {
					showProgress();
				} else {
					hideProgress();
				}
				// Invalidating re-runs onCreateOptionsMenu, which finds refreshItem again and
				// restores the spinner from showProgressOnMenu.
				if (pendingState != -1) {
					invalidateOptionsMenu();
				}

			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				// A true result sets 1; a false result right after 1 resets to -1, ending the menu
				// rebuilds; any other false result sets 0.
				if (ActionBarHelper.updateTitle(getSupportActionBar(), title)) {
					pendingState = 1;
				} else if (pendingState == 1) {
					pendingState = -1;
				} else {
					pendingState = 0;
				}
			}

		});
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String error, String url) {
				// The default WebViewClient handling runs only when showErrorDialog reports it did
				// not handle the error.
				boolean handled = ActivityHelper.showErrorDialog(Custompage304023.this, errorCode, url);
				if (!handled) {
					super.onReceivedError(view, errorCode, error, url);
				}
			}

		});
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// setPluginState appeared in API 8, the first level above ECLAIR_MR1, so older devices
		// skip it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				// On Gingerbread, hand downloads without a disposition over to an external viewer
				if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD && contentDisposition == null
						&& contentLength > 0) {
					// Stops the load and steps back in history so the WebView leaves the download
					// URL before the viewer intent goes out.
					WebView wv = (WebView) findViewById(R.id.webView1);
					wv.stopLoading();
					wv.goBack();

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), mimetype);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					// With no matching viewer the exception is caught and the download is dropped
					// without any message.
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
					}
				}
			}
		});

		// getStringExtra returns null when the extra is missing, which the null check below
		// handles along with a null intent.
		String navigationPage = "";
		Intent startingIntent = getIntent();
		if (startingIntent != null) {
			navigationPage = startingIntent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
		}

		String navigationCommand = null;
		if (navigationPage != null && !navigationPage.equals("")) {
			String candidate = "file:///android_asset/Custompage304023" + navigationPage;
			if (isWithinAssets(candidate)) {
				navigationCommand = candidate;
			}
		}

		// An accepted intent page wins, then saved state from a recreate, then the string resource
		// URL; a rejected page falls through to the other two.
		if (navigationCommand != null) {
			webView.loadUrl(navigationCommand);
		} else if (saveInstanceState != null) {
			webView.restoreState(saveInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage304023_webview_content));
		}

		LinearLayout adPlaceHolder = (LinearLayout) findViewById(R.id.contentLayout);
		ActivityLifecycleHelper.onActivityCreate(this, adPlaceHolder, AdPosition.NONE);
		ActivityHelper.initialize(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog rv;

		switch (id) {
		case 0:
			rv = DialogFactory.createDialog(this);
			break;
		default:
			rv = super.onCreateDialog(id);
			break;
		}
		return rv;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateCommonMenu(inflater, menu);
		// Looked up again on every inflation, so showProgress and hideProgress act on the current
		// menu's item.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu)
			showProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history; only with no history left does the key reach the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView.canGoBack())) {
			this.webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh counts as handled even when webView is null.
		boolean result = true;
		switch (item.getItemId()) {

		case R.id.refresh:
			if (webView != null)
				webView.reload();
			break;
		default:
			// super is asked only if ActionBarHelper.handleMenuItem returns false.
			result = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	@Override
	protected void onPause() {
		// The helper hears of the pause before super; onResume runs the same steps in reverse
		// order.
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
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
		// CookieSyncManager.getInstance throws IllegalStateException unless createInstance ran,
		// which onCreate does before any resume.
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the history in the bundle that onCreate passes to restoreState when no intent
		// page applies.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
		// Reapplied on every start, so the mode holds whenever the activity becomes visible again.
		ActionBarHelper.applyMode(getSupportActionBar(), actionBarMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Mirrors onStart: super first, then the helper.
		ActivityLifecycleHelper.onActivityStop(this);
	}
}
