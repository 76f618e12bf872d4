/*
 * Hosts a single WebView screen under an ActionBarSherlock action bar. onCreate themes and titles
 * the bar, configures the WebView, and picks the first page from the navigation extra, the saved
 * Bundle or a string resource. onSaveInstanceState writes the WebView's history into the Bundle,
 * and restoreState reads it back when the activity is re-created. Lifecycle callbacks are
 * forwarded to ActivityLifecycleHelper, and onPause and onResume also pause or resume the WebView
 * and cookie syncing. The back key steps through WebView history before leaving, and the refresh
 * menu item reloads the current page.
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
import java.lang.reflect.Method;

public class Custompage304177 extends SherlockActivity {

	boolean pendingFlag = false;
	/**
	 * Read only when the menu is built; if it is true at that moment, the refresh item shows the
	 * progress view straight away.
	 */
	boolean progressVisible = false;
	boolean geolocationEnabled = false;
	/**
	 * Handed to ActionBarHelper.applyMode on every onStart.
	 */
	int actionBarMode = -1;
	/**
	 * Drives all four zoom and viewport settings in onCreate together.
	 */
	private boolean zoomEnabled = true;
	private static ThemeProvider themeHelper = new ThemeProvider();
	WebView webView;
	/**
	 * Stays null until onCreateOptionsMenu runs, and both progress methods do nothing while it is
	 * null.
	 */
	private MenuItem refreshItem;
	private int pageIndex = -1;


        // Invokes a no-argument WebView method by name, ignoring any failure.
        private void callWebViewMethod(String methodName)
        {
                // Returns quietly while webView is still unset, for example before onCreate has
                // assigned it.
                if (webView != null)
                {
                        try
                        {
                                // getMethod matches only public methods with no parameters; if the
                                // running platform lacks that name, the NoSuchMethodException is
                                // caught and the call has no effect.
                                Method method = WebView.class.getMethod(methodName);
                                method.invoke(webView);
                        }
                        catch (NoSuchMethodException ex) {}
                        catch (IllegalAccessException ex) {}
                        catch (InvocationTargetException e) {}
                }
        }
        
        protected final void showRefreshProgress()
        {
                if (refreshItem != null)
                {
                        // Replaces the refresh icon with the indeterminate progress layout until
                        // hideRefreshProgress clears it.
                        refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
                }
        }

        protected final void hideRefreshProgress()
        {
                if (refreshItem != null)
                {
                        // A null action view brings back the item's normal icon.
                        refreshItem.setActionView(null);
                }
        }

	@Override
	public void onBackPressed() {
		// The helper sees the press before super, whose default handling finishes the activity.
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
                super.onCreate(savedInstanceState);
                setContentView(R.layout.custompage304177);

                final ActionBar actionBar = getSupportActionBar();

                if (actionBar != null)
                {
                        ActionBarHelper.setup(actionBar, true, themeHelper.resolve(this,"classic"));
                        ActionBarHelper.setTitle(actionBar, R.string.Custompage304177_activity_title);  	
                }  
		
                // This must run before onPause and onResume call CookieSyncManager.getInstance,
                // which throws IllegalStateException if no instance was created.
                CookieSyncManager.createInstance(this);

		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new Page304177ChromeClient(this));
		if (geolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}		  
	
		webView.setWebViewClient(new Page304177WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);		
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// For a package name p.q this gives "/data/data/p.q/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// ECLAIR_MR1 is API level 7, so plugins are switched on from API 8 upward.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}


		// zoomEnabled is true here, so pages get zoom controls, an overview fit and a wide
		// viewport.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Page304177DownloadListener(this));

		String navigationPageName = "";
		Intent intent = getIntent();

		if (intent != null)
		{
			// getStringExtra returns null when the extra is absent, and the test below handles
			// that case as well as the empty string.
			navigationPageName = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
		}

		// Short-circuit order means isWithinPageFolder is only asked about a non-null, non-empty
		// name.
		if
		(
			(
				(navigationPageName != null) &&
				(!navigationPageName.equals("")) &&
				ActivityHelper.isWithinPageFolder(navigationPageName)
			)
		)
		{
			String fileName = "file:///android_asset/Custompage304177" + navigationPageName;
			webView.loadUrl(fileName);
		}
		else 
		{
			// A non-empty navigation extra wins over saved state. History is restored only when no
			// page inside the folder was requested; otherwise the default URL from resources loads.
			if (savedInstanceState != null)
			{
				webView.restoreState(savedInstanceState);
			}
			else
			{
				// Reached on a fresh start with no usable extra.
				webView.loadUrl(getString(R.string.Custompage304177_webview_content));
			}
		}

		LinearLayout layout = (LinearLayout)findViewById(R.id.contentLayout);
		ActivityLifecycleHelper.onCreate(this,layout, AdPosition.NONE);
		AnalyticsHelper.init(this);
	}
	
    	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only id 0 is built here, through DialogFactory; any other id gets the Activity default.
		switch(id) {
			case 0:
				dialog = DialogFactory.create(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
		}
		return dialog;
	} 
	
    @Override
    public boolean onCreateOptionsMenu(Menu pMenu)
    {
            MenuInflater inflater = getSupportMenuInflater();
            inflater.inflate(R.menu.webview_options_menu, pMenu);
            ActionBarHelper.inflateMenu(inflater, pMenu);

            // Keeping the item lets the progress methods reach it later, and checking
            // progressVisible here covers a progress request made before the menu existed.
            refreshItem = pMenu.findItem(R.id.refresh);
            if (progressVisible)
            {
                    showRefreshProgress();
            }

            return super.onCreateOptionsMenu(pMenu);
    }	
	
	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {    	
		// Returning true consumes the key, so the activity stays open while the WebView has
		// history; with no history the key goes to super for normal back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}	

        @Override
        public boolean onOptionsItemSelected(MenuItem item)
        {
                // Refresh counts as handled even when webView is null.
                boolean processed = true;

                switch (item.getItemId())
                {
                        case R.id.refresh:
                        {
                                if (webView != null)
                                {
                                        webView.reload();
                                }

                                break;
                        }                        
                        
                        default:
                        {
                                // super is only consulted when ActionBarHelper did not take the
                                // item, and false is returned only when neither took it.
                                if (!ActionBarHelper.onOptionsItemSelected(this, item) && !super.onOptionsItemSelected(item))
                                {
                                        processed = false;
                                }

                                break;
                        }
                }

                return processed;
        }

	@Override
	protected void onPause()
{
		// Pause order is helper, super, WebView, then cookie sync; onResume runs these steps
		// roughly in reverse.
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
	protected void onResume() 
	{    
		super.onResume();
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onResume(this);
	}	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the back/forward list into the same Bundle that onCreate later passes to
		// restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);

		// Runs on every start, so the mode is reapplied after returning from another activity.
		ActionBarHelper.applyMode(getSupportActionBar(), actionBarMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}	
}
