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

/**
 * Screen that shows one page in a WebView. The page comes from an asset named by the intent, else
 * from saved state, else from a string resource.
 */
public class Custompage302907 extends SherlockActivity 
{		
	/* The WebView control used to display the data */
	WebView webView;

	int actionBarMode = -1;

	private int navigationMode = -1;

	/* The refresh item of the options menu */
	private MenuItem refreshItem;
	
	private static ThemeProvider themeHelper = new ThemeProvider();
	
	/* Shows the indeterminate progress in place of the refresh item */
	protected final void startRefreshAnimation()
	{
		// refreshItem is null until onCreateOptionsMenu runs, so earlier calls do nothing.
		if (refreshItem != null)
		{
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/* Restores the refresh item */
	protected final void stopRefreshAnimation()
	{
		if (refreshItem != null)
		{
			refreshItem.setActionView(null);
		}
	}
	
	/**
	 * createInstance must run here before onPause and onResume call getInstance, which throws
	 * IllegalStateException otherwise.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		/* We populate our layout file */		
		setContentView(R.layout.custompage302907);

		String themeName = "classic";			
		/* Initialize the toolbars */
		ActionBar actionBar = getSupportActionBar();		
		if (actionBar != null)
		{
			ActionBarHelper.configure(actionBar, true, themeHelper.resolveTheme(this, themeName));
			ActionBarHelper.setTitle(actionBar, R.string.Custompage302907_activity_title);
		}
		
		/* Initialize cookie management */
		CookieSyncManager.createInstance(this);
		
		/* Retrieve the WebView object from the layout file */
		webView = (WebView)findViewById(R.id.webView1);
		/* Set the web chrome client for this WebView */
        webView.setWebChromeClient(new WebChromeClient302907(this));
        /* Enable or disable GeoLocation */
		if (geolocationEnabled == true)
		{
	       // geolocationEnabled is false here, so this line is skipped.
	       webView.getSettings().setGeolocationEnabled(true);
		}
		/* Set the web view client for this WebView */
        webView.setWebViewClient(new WebViewClient302907(this));
	   /* Enable JavaScript in WebView */
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// For a package named a.b this gives "/data/data/a.b/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// WebSettings.PluginState exists from API level 8, so older releases skip this call.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		// One flag drives all four zoom and viewport settings.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		/* Add the DownloadListener */
		webView.setDownloadListener(new DownloadListener302907(this));
		
		/* Check if we are coming a navigation page */
		String navigationPageHtml = "";
		
		Intent intent = getIntent();
		if (intent != null)
		{
			// This is null when the extra is absent; the check below treats null and "" alike.
			navigationPageHtml = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
		}
		
		// A navigation page wins over saved state, so recreating the screen with the extra reloads
		// the asset instead of restoring history.
		if (navigationPageHtml != null && !navigationPageHtml.equals("") && ActivityHelper.isWithinPageFolder(navigationPageHtml))
		{
			String assetUrl = "file:///android_asset/" + "Custompage302907" + navigationPageHtml;
			/* Load the html code into the web view control */
			webView.loadUrl(assetUrl);
		}
		else		
		{
			/* Restore the previous state or load the stored page */
			if (savedInstanceState != null)
			{
				webView.restoreState(savedInstanceState);
			}
			else
			{
				webView.loadUrl(getString(R.string.Custompage302907_webview_content));
			}
		}

		/* Initialize the provided ads in this screen */
		LinearLayout layout = (LinearLayout)findViewById(R.id.contentLayout);

		/* Begin the callback registration for the adds */
		ActivityLifecycleHelper.onCreate(this, layout, AdPosition.NONE);
		
		/* Start the analytics tracking for this activity */
		AnalyticsHelper.startTracking(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{	
		Dialog dialog = null;
		switch (id)
		{
			// Dialog id 0 comes from DialogFactory; every other id goes to the framework.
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
	protected void onPrepareDialog(int id, Dialog dialog) 
	{
		super.onPrepareDialog(id, dialog);
	}
	
    @Override
	protected void onPause() 
	{
		ActivityLifecycleHelper.onPause(this);
		
		/* The onPause and onResume are plugged directly for WebView */
		super.onPause();
		if (webView != null)
		{
			try 
			{
				// Looked up by reflection; any failure is ignored and pausing goes on.
				Method pause = WebView.class.getMethod("onPause");
				pause.invoke(webView);
			} 
			catch (NoSuchMethodException e) 
			{
			} 
			catch (IllegalAccessException e) 
			{
			} 
			catch (InvocationTargetException e) 
			{
			}
		}

		/* We synchronize the cookies because we want to save them for the next time */
		CookieSyncManager.getInstance().stopSync();
	}
	
    @Override
	protected void onResume() 
	{
		/* The onPause and onResume are plugged directly for WebView */
    	super.onResume();
        if (webView != null)
        {
			try 
			{
				Method resume = WebView.class.getMethod("onResume");
				resume.invoke(webView);
			} 
			catch (NoSuchMethodException e) 
			{
			} 
			catch (IllegalAccessException e) 
			{
			} 
			catch (InvocationTargetException e) 
			{
			}
        }
	    /* Resume the cookie synchronization */
		CookieSyncManager.getInstance().startSync();		

		ActivityLifecycleHelper.onResume(this);
	}
		
	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		// The WebView history goes into outState too; onCreate reads it back only when no
		// navigation page extra inside the page's folder is given.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		
		ActivityLifecycleHelper.onStart(this);
		
		ActionBarHelper.applyMode(this.getSupportActionBar(), this.actionBarMode);
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		
		ActivityLifecycleHelper.onStop(this);
	}

	@Override
	protected void onDestroy() 
	{
		ActivityLifecycleHelper.onDestroy(this);

		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		ActivityLifecycleHelper.onBackPressed(this);
		
		super.onBackPressed();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		
		ActionBarHelper.inflateSharedMenu(inflater, menu);
		
		// Kept so the refresh animation methods can swap its action view.
		refreshItem = menu.findItem(R.id.refresh);
		
		if (showProgress == true)
		{
			startRefreshAnimation();		
		}		
		
		return super.onCreateOptionsMenu(menu);
	}

	/* The callback for the menu items */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    switch (item.getItemId()) 
	    {
	        case R.id.refresh:
	        {
	        	if (webView != null)
	        	{
	        		webView.reload();	        		
	        	}	
	            return true;
	        }	    
			default:
			{
				// Items the shared helper does not handle fall through to the framework.
				return ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);	       	               
	        }
	    }
	}

	/* Control the functionality of the back button in Android */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        // Back walks the WebView history first; only with no history left does it reach super and
        // onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) 
        {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

	/* Settings of this screen */	
	boolean reloadRequested = false;
	/**
	 * Field initializers run at construction, before onCreate reads these values.
	 */
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	
	boolean showProgress = false;
}
