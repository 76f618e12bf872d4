/*
 * Shows one web page in a WebView under an action bar and brings it back after the activity is
 * recreated. onCreate configures the WebView, then loads a page named by the NAVIGATION_PAGE
 * intent extra from the asset folder, else the saved WebView state, else the default URL string.
 * The chrome client's progress and the options menu share showProgressOnMenu and refreshItem, so a
 * spinner replaces the refresh item during loads even if the menu is created mid-load. Lifecycle
 * callbacks are passed to ActivityLifecycleHelper, and pause and resume also pause the WebView and
 * stop or restart cookie syncing.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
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
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage304031 extends SherlockActivity
{
	private static ThemeProvider themeHelper = new ThemeProvider();
	/**
	 * Sent to ActionBarHelper.setNavigationMode in each onStart; it stays -1 here.
	 */
	int navigationMode = -1;
	private int selectedIndex = -1;
	boolean dismissed = false;
	/**
	 * True while a page is under 100 percent loaded, so onCreateOptionsMenu can restore the
	 * spinner for a menu built mid-load.
	 */
	boolean showProgressOnMenu = false;
	WebView webView;
	/**
	 * Left false, so the geolocation setting in onCreate does not run.
	 */
	boolean geolocationEnabled = false;
	/**
	 * Sets all four zoom and viewport options in onCreate at once.
	 */
	private boolean zoomEnabled = true;
	/**
	 * Null until onCreateOptionsMenu runs; the progress helpers do nothing while it is null.
	 */
	private MenuItem refreshItem;

	// Invokes a no-argument WebView method by name, ignoring any failure.
	private void invokeWebViewMethod(String methodName) {
		if (webView != null)
		{
			try {
				// getMethod sees only public methods; a missing method, an access failure or an
				// exception from the call is swallowed, so pause and resume always continue.
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	protected final void showRefreshProgress() {
		if (refreshItem != null) {
			// Shows an indeterminate progress layout in place of the refresh icon during a load.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			// Clearing the action view shows the normal icon again.
			refreshItem.setActionView(null);
		}
	}

	
    @Override
    public void onBackPressed() {
    	// Helper is notified before super, which may finish the activity.
    	ActivityLifecycleHelper.onBackPressed(this);
    	super.onBackPressed();
    }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	this.setContentView(R.layout.custompage304031);
    	
    	ActionBar actionBar = getSupportActionBar();
    	if (actionBar != null)
   		{
			// Sets up the action bar with the theme resolved for the "classic" key.
			ActionBarHelper.setup(actionBar, true, themeHelper.resolveTheme(this, "classic"));
			
			ActionBarHelper.setTitle(actionBar, R.string.Custompage304031_activity_title);
   		}

    	// Creates the cookie sync singleton that onPause and onResume get through getInstance;
    	// without it those calls would throw.
    	CookieSyncManager.createInstance(Custompage304031.this);
    	
    	webView = (WebView) findViewById(R.id.webView1);
   		webView.setWebChromeClient(new WebChromeClient() {
		   
			// Shows the alert text in a dialog titled with the page title; since it can't be
			// cancelled, only OK closes it, confirming the result so the script continues, and
			// returning true marks the alert as handled here.
			public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result)
			{
		            new AlertDialog.Builder(Custompage304031.this)
		                   .setTitle(view.getTitle())
		                   .setMessage(message)
		                   .setPositiveButton(android.R.string.ok,
		                           new AlertDialog.OnClickListener()
		                           {
		                        	public void onClick(DialogInterface dialog, int which)
		                            {
		                                result.confirm();
		                            }
		                           })
		                    .setCancelable(false)
		                    .create()
		                    .show();
		
		            return true;
		            };

			public void onProgressChanged(WebView view, int progress)
		   	{
		   		// For example progress 25 sets the flag and shows the spinner; 100 clears it and
		   		// restores the icon.
		   		showProgressOnMenu = (progress < 100);
		   		if (progress < 100)
		   		{
		   			showRefreshProgress();
		   		}
		   		else
		   		{
		   			hideRefreshProgress();
		   		}
		   	}
		});
   		
    	if (geolocationEnabled)
    	{
    		webView.getSettings().setGeolocationEnabled(true);
    	}

   		webView.setWebViewClient(new WebViewClient()
		{
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// If ActivityHelper opens an activity for the URL, returning true stops the
				// WebView from loading it; otherwise default handling applies.
				if (ActivityHelper.launchActivityForUrl(Custompage304031.this, url))
				{
					return true;
				}
				else
				{
					return super.shouldOverrideUrlLoading(view, url);
				}
			}
		});
   		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		// For a package name p this becomes /data/data/p/databases/.
		String databasePath = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setDomStorageEnabled(true);
		
		// Plugin state is set only above SDK level ECLAIR_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadListener() {
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		  // Downloads go to any app that can view the URL; without one the
		  // ActivityNotFoundException is swallowed and nothing happens.
		  Intent intent = new Intent(Intent.ACTION_VIEW);
		  intent.setData(Uri.parse(url));
		  try {
		    startActivity(intent);
		  } catch (ActivityNotFoundException e) {
		  }
		  }
		});

		String webUrl = "";
		Intent intent = getIntent();
		if (intent != null)
		{
			// getStringExtra returns null when no extra was sent, which the next check covers.
			webUrl = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
		}

		if (webUrl != null && !webUrl.equals("") && ActivityHelper.isWithinPageFolder(webUrl))
		{
			webUrl = "file:///android_asset/Custompage304031" + webUrl;
			webView.loadUrl(webUrl); 
		}
		else if (savedInstanceState != null)
		{
			// Restores the history saved by onSaveInstanceState when the intent named no page.
			webView.restoreState(savedInstanceState);
		}
		else
		{
			// Default page from the string resource for a first launch with no page extra.
			webView.loadUrl(getString(R.string.Custompage304031_webview_content));
		}

        // Gives the content layout to the helper with no ad position.
        ActivityLifecycleHelper.onCreate(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE);
        
        ActivityHelper.init(this);
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
            switch (id)
            {
                    case 0:
                    {
                            // Dialog id 0 is built by DialogFactory; other ids use default
                            // handling.
                            return DialogFactory.create(this);
                    }
            }

            return super.onCreateDialog(id);
    }

    @Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu)
    {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// ActionBarHelper adds its own items after the web view menu.
		ActionBarHelper.inflateMenu(inflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		// Shows the spinner for a load already running when the menu is built.
		if (showProgressOnMenu)
		{
			showRefreshProgress();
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
    	boolean handled = false;
    	
        // Back first walks the WebView history and reaches default handling only when no earlier
        // page exists.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack();
           	handled = true;
        }
        else
        {
        	handled = super.onKeyDown(keyCode, event);
        }
        
        return handled;
    }
	
	@Override
	 public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item)
	 {
		// Starts true so refresh returns handled even if webView is null.
		boolean handled = true;
		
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
				// Items ActionBarHelper does not handle are passed to super.
				handled = ActionBarHelper.handleOptionsItem(this, item);
				if (!handled)
				{
					handled = super.onOptionsItemSelected(item);
				}
			}
		}

		return handled;
	}
	
    @Override
    protected void onPause()
    {
    	// Pause calls the helper first, then super, the WebView pause and the cookie sync stop;
    	// onResume calls super first and the helper last.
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
	    
	    // Resumes the cookie syncing stopped in onPause.
	    CookieSyncManager.getInstance().startSync();
	    
	    ActivityLifecycleHelper.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    	// Puts the WebView history into the bundle that onCreate hands to restoreState.
    	webView.saveState(outState);
    }

    @Override
    protected void onStart()
    {
    	super.onStart();
        ActivityLifecycleHelper.onStart(this);
		// Runs at every start, so the navigation mode is reapplied each time the activity becomes
		// visible.
		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
    }

	@Override
	protected void onStop()
    {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
    }
}
