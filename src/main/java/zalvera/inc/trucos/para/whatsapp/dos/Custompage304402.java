/*
 * Shows one page in a WebView inside an action-bar activity and keeps the WebView in step with the
 * activity lifecycle. onCreate configures the WebView. It then loads an asset page named by the
 * launch intent, or else the state saved by onSaveInstanceState, or else the URL from a string
 * resource. Pause and resume reach the WebView by reflection and stop or start cookie syncing, and
 * each lifecycle callback is also passed to ActivityLifecycleHelper. onCreateOptionsMenu stores
 * the refresh item that the progress methods change.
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

public class Custompage304402 extends SherlockActivity {
	WebView webView;
	private MenuItem refreshItem;
	/**
	 * Nothing in this class changes it from -1, and onStart hands it to
	 * ActionBarHelper.selectNavigationItem on every start.
	 */
	int selectedNavItem = -1;
	private int testInt = -1;
	boolean isTestInt = false;
	/**
	 * Read only in onCreateOptionsMenu: if it is true then, the refresh item shows the progress
	 * layout as soon as it exists.
	 */
	boolean progressVisible = false;
	boolean enableWebViewGeolocation = false;
	
	/**
	 * One flag drives built-in zoom controls, zoom support, overview mode and wide viewport, so
	 * all four are on or all off together.
	 */
	private boolean defaultZoom = true;
	private static ThemeProvider tp = new ThemeProvider();
	
	// Calls a no-argument WebView method by name, ignoring any failure
	private void invokeWebViewMethod(String methodName)
	{
	  if (webView != null)
	  {
	    try {
	      // getMethod finds public methods only, so a WebView without this method throws
	      // NoSuchMethodException, which is caught and turns the call into a no-op.
	      Method m = WebView.class.getMethod(methodName);
	      m.invoke(webView);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	  }
	}

	protected final void showActionBarProgress() {
		if (this.refreshItem != null) {
			this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}	
	}

	protected final void hideActionBarProgress() {
		if (this.refreshItem != null) {
			this.refreshItem.setActionView(null);
		}	
	}
	
	public void onBackPressed() {
		// Reached only when onKeyDown lets the back key through, so the helper sees back only
		// after the WebView history is used up.
		ActivityLifecycleHelper.onBackPressed(this);		
		super.onBackPressed();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custompage304402);

		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.configure(bar, true, tp.getThemeValue(this, "classic"));
			ActionBarHelper.setTitle(bar, R.string.Custompage304402_activity_title);
		}

		// CookieSyncManager.getInstance in onPause and onResume requires this instance to exist
		// first.
		CookieSyncManager.createInstance(this);

		webView = (WebView) this.findViewById( R.id.webView1 );
		
		webView.setWebChromeClient(new Page304402ChromeClient(this));

		if (enableWebViewGeolocation)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient( new Page304402WebViewClient(this) );
		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/"+this.getPackageName()+"/databases/");			
		webView.getSettings().setDomStorageEnabled(true);			
		// Plugin state is set only on API level 8 and above, since ECLAIR_MR1 is level 7.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(defaultZoom);
		webView.getSettings().setSupportZoom(defaultZoom);

		webView.getSettings().setLoadWithOverviewMode(defaultZoom);
		webView.getSettings().setUseWideViewPort(defaultZoom);

		webView.setDownloadListener(new Page304402DownloadListener(this)); 

		String fileUrl = "";

		Intent launchIntent = getIntent();
		if (launchIntent != null) {
			fileUrl = launchIntent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
		}
		if (fileUrl != null && !fileUrl.equals("") && ActivityHelper.isWithinPageFolder(fileUrl)) {
			String url = "file:///android_asset/" + "Custompage304402" + fileUrl;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			// Restores the WebView history that onSaveInstanceState wrote into this same bundle.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl( getString(R.string.Custompage304402_webview_content));
		}

		ActivityLifecycleHelper.onCreate(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE);		

		ActivityHelper.setup(this);
	}
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);	
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), selectedNavItem);
	}
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);		
		super.onDestroy();
	}
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenu(inflater, menu);
		    
		// Null if the inflated menus hold no refresh item, which leaves both progress methods as
		// no-ops.
		this.refreshItem = menu.findItem(R.id.refresh);
		if (this.progressVisible) {
			this.showActionBarProgress();
		}	

		return super.onCreateOptionsMenu(menu);
	}

	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);		
	}

	protected void onPause() {
		// The helper runs before the superclass here, while onResume calls it last, after the
		// WebView and cookie syncing resume.
		ActivityLifecycleHelper.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onResume(this);
	}
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    webView.saveState(outState);
	}
	protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
		// Only id 0 is built, by DialogFactory; other ids fall to the platform default, which
		// returns null.
		case 0:
            dialog = DialogFactory.create(this);
            break;
        default:
        	dialog = super.onCreateDialog(id);
        }
        return dialog;
	}
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back steps through the WebView's history first, and the activity gets the key only when
		// no history is left.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (this.webView.canGoBack())
			{
				this.webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    // Stays true for refresh and for items ActionBarHelper.handleMenuItem handles; only other
	    // items let the superclass decide.
	    boolean result = true;
		switch (item.getItemId()) {
			case R.id.refresh:
				if (this.webView != null) {
					this.webView.reload();				
				}
				break;
			default:
				if (!ActionBarHelper.handleMenuItem(this, item)) {
					result = super.onOptionsItemSelected(item);
				}
				break;
		}
		return result;
	}

}
