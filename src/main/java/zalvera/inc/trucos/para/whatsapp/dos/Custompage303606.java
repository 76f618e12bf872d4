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

/**
 * Activity that shows one page in a WebView. The page comes from the NAVIGATION_PAGE extra, else
 * from the saved WebView state, else from the URL in the activity's content string.
 */
public class Custompage303606 extends SherlockActivity
{
	private static ThemeProvider themeProvider = new ThemeProvider();
	WebView webView;
	private MenuItem refreshItem;
	int navigationMode = -1;	
	private int		  pendingIndex = -1;
	/** When true, the page shows a refresh indeterminate progress indicator
	 *  Default: false
	 */
	boolean showRefresh = false;
	boolean flagD = false;
	/** When true, the Geolocation analysis is enable.
	 *  Default: false
	 */
	boolean geolocationEnabled = false;
	/** Default: true
	 */
	private boolean zoomControlsEnabled = true;
		
	
	/**
	 * Calls a public no-argument WebView method by name. It does nothing while webView is still
	 * null. A missing method, denied access or an exception thrown inside the call is ignored.
	 */
	private void invokeWebViewMethod( String name )
	{
		if( webView == null ) 
			 return ;
		
		try
		{
			// If the called method doesn't exist, this should throw an NoSuchMethodException 
			// exception which then gets swallowed here...
	        WebView.class.getMethod( name ).invoke( webView );
		}
		catch ( NoSuchMethodException e )
		{
		} 
		catch ( IllegalAccessException e )
		{
		}
		catch ( InvocationTargetException e )
		{
		} 
	}
	/**
	 * Show a refresh indeterminate progress actionbar animation
	 */
	protected final void showProgress() 
	{
		// refreshItem is set only in onCreateOptionsMenu, so calls made before the menu exists
		// have no effect.
		if ( refreshItem != null )
		{
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Hide a refresh indeterminate progress actionbar animation
	 */
	protected final void hideProgress() 
	{
		if ( refreshItem != null )
		{
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed()
	{
		ActivityLifecycleHelper.onBackPressed( this );

		super.onBackPressed();
	}
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);		
		
		setContentView( R.layout.custompage303606 );
		
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			ActionBarHelper.setupActionBar( actionBar, true, themeProvider.resolveTheme(this, "classic") );
			ActionBarHelper.setTitle( actionBar, R.string.Custompage303606_activity_title );
		}
		
		// Create the cookie sync manager for cookie synchronization
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById( R.id.webView1 );
		webView.setWebChromeClient(new Custompage303606ChromeClient(this));
		
		if ( geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
			
		webView.setWebViewClient(new Custompage303606WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically ( true );
		webView.getSettings().setLightTouchEnabled( true );
		webView.getSettings().setDatabaseEnabled( true );
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled( true );
		
		// setPluginState exists only from API level 8, so it must not run on older releases.
		if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1 )
		{
			webView.getSettings().setPluginState( WebSettings.PluginState.ON );
	    }
	    
		// One flag drives zoom, overview mode and wide viewport together. Turning it off also
		// stops pages from being scaled to fit the screen.
		webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
		webView.getSettings().setSupportZoom(zoomControlsEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
		webView.getSettings().setUseWideViewPort(zoomControlsEnabled);
		
		// Manage downloads
		webView.setDownloadListener( new Custompage303606DownloadListener( this ) );
		
		// Load the web page of interest
		String address = "";
		// getStringExtra returns null when the extra is absent, and the check below treats that
		// like an empty string.
		Intent webIntent = getIntent();
		if ( webIntent != null )
			address = webIntent.getStringExtra( "zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE" );
		
		// Navigation specific
		if ( address != null && !address.equals("") && ActivityHelper.isWithinPageFolder(address) )
		{
			String theUrl = "file:///android_asset/" + "Custompage303606" + address;
			webView.loadUrl(theUrl);		
		}			
		else if ( savedInstanceState != null )
		{
			// Reached only when no extra inside the page's folder is given. Such an extra always wins
			// over saved state, even when the activity is recreated.
			webView.restoreState(savedInstanceState);
		}
		else
		{
			webView.loadUrl(getString(R.string.Custompage303606_webview_content));
		}
		
		ActivityLifecycleHelper.initializeBackground( this, (LinearLayout) findViewById( R.id.contentLayout ), BackgroundMode.NONE );
		
		HealthHelper.check( this );
	}

	/**
	 * Id 0 is built by DialogFactory; any other id goes to the default handling.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{   
		Dialog dialog;

		switch(id) 
		{
			case 0:
		          dialog = DialogFactory.create( this );
		          break;

		    default:
		          dialog = super.onCreateDialog(id);
		}

		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate( R.menu.webview_options_menu, menu );

		ActionBarHelper.inflateCommonMenu( inflater, menu );

		refreshItem = menu.findItem( R.id.refresh );

		// Only manage the state of the refresh menu item if needed
		if ( showRefresh )
		{
			showProgress();
		}

		return super.onCreateOptionsMenu( menu );
	}
	
	/**
	 * Called after the onStop method when this activity will be destroyed.
	 */
	@Override
	protected void onDestroy()
	{
		ActivityLifecycleHelper.releaseBackground( this );

		super.onDestroy();
	}
	
	/**
	 * Back first walks the WebView history and is consumed there. Only with no history left does
	 * it reach super and then onBackPressed. Requires onCreate to have set webView.
	 */
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event)    
	{  
		boolean				result = false;

		if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack()))    
		{  
			webView.goBack();  
			result = true;
		}  
		else
		{
			result = super.onKeyDown(keyCode, event);
		}

		return ( result );
	}
	
	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		boolean				result = true;

		switch ( item.getItemId() )
		{
		// The item counts as handled even when there is no WebView to reload.
		case R.id.refresh:
		{
			if ( webView != null )
			{
				webView.reload();
			}
			break;
		}
		default:
		{
			if (! ActionBarHelper.handleMenuItem( this, item ))
			{
				result = super.onOptionsItemSelected( item );
			}
			else
			{
				result = true;
			}
			break;
		}
		}


		return result;
	}
	
	/**
	 * The helper runs before super here and after super in onResume. getInstance relies on
	 * createInstance in onCreate having run, otherwise it throws IllegalStateException.
	 */
	protected void onPause()
	{
		ActivityLifecycleHelper.onPause( this );

		super.onPause();

		// Call WebView.onPause by reflection; ignored where the method is missing
		invokeWebViewMethod( "onPause" );

		// Stops the cookie sync
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) 
	{
		super.onPrepareDialog(id, dialog);
	}
	
	protected void onResume()
	{
		super.onResume();
		
		// NOTE See the corresponding comment in onPause method
		invokeWebViewMethod("onResume");
		
		// Starts the cookie sync
		CookieSyncManager.getInstance().startSync();

		ActivityLifecycleHelper.onResume( this );
	}
	
	/**
	 * The bundle also receives the WebView state, which onCreate restores when no page extra is
	 * given.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Save the WebView state
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();

		ActivityLifecycleHelper.onStart( this );

		// Define the navigation
		ActionBar actionBar = getSupportActionBar();
		
		ActionBarHelper.setNavigationMode( actionBar, navigationMode );
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		ActivityLifecycleHelper.onStop(this);
	}

}
