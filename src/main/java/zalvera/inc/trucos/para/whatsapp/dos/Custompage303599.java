/*
 * An Android screen that hosts one WebView, sets it up for JavaScript, storage, zoom and
 * downloads, and then shows one of three things: a page from its bundled asset folder, the
 * WebView's saved history, or a default URL from string resources. onCreate attaches the
 * page-specific chrome, web and download clients. The lifecycle callbacks pass each event to
 * ActivityLifecycleHelper and pause or resume the WebView and cookie syncing together. The refresh
 * menu item is kept when the options menu is built, so showProgress and hideProgress do nothing
 * until that menu exists.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import android.annotation.SuppressLint;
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

public class Custompage303599 extends SherlockActivity {

	/**
	 * Shared by every instance of this activity; onCreate asks it for the "classic" theme for the
	 * action bar.
	 */
	private static ThemeProvider themeHelper = new ThemeProvider();

    /**
     * Set in onCreate from the layout; onKeyDown and onSaveInstanceState use it without a null
     * check, so they depend on onCreate having run.
     */
    WebView webView;
    
    /**
     * Passed unchanged to ActionBarHelper.setNavigationMode on each onStart.
     */
    int navigationMode = -1;
    private int menuIndex = -1;
    boolean pendingFlag = false;
    /**
     * When true, onCreateOptionsMenu puts the progress view in place as soon as it finds the
     * refresh item.
     */
    boolean progressOnMenu = false;
    /**
     * Null until onCreateOptionsMenu runs, and still null if the inflated menu has no refresh
     * item; both progress methods check for that.
     */
    private MenuItem refreshItem;
    
    /**
     * Read only in onCreate, so changing it afterwards does not affect the WebView already set up.
     */
    boolean geolocationEnabled = false;
    /**
     * One flag drives four settings in onCreate: built-in zoom controls, zoom support, overview
     * mode and wide viewport.
     */
    private boolean zoomEnabled = true;
    
    @SuppressLint("NewApi")
	private void invokeWebViewMethod(String name) {
        if(webView != null) {
            try {
                Method m = WebView.class.getMethod(name);
                m.invoke(webView);
            } catch (NoSuchMethodException e) {
                // Ignored if the call fails.
            } catch (IllegalAccessException e) {
                // Ignored if the call fails.
            } catch (InvocationTargetException e) {
                // Ignored if the call fails.
            }
        }
    }

    protected final void showProgress() {
    	if(refreshItem != null) {
    		// Swaps the refresh icon for an indeterminate progress layout; hideProgress clears the
    		// action view to bring the icon back.
    		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
    }

    protected final void hideProgress() {
    	if(refreshItem != null) {
    		refreshItem.setActionView(null);
    	}
    }
	
	@Override
	public void onBackPressed() {		
		// The helper is told before the default handling, which may finish the activity.
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

    @SuppressLint("SetJavaScriptEnabled")
	@Override    
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // The layout must contain a WebView with id webView1 and a LinearLayout with id
        // contentLayout, both looked up below.
        setContentView(R.layout.custompage303599);
        ActionBar actionBar = getSupportActionBar();  
        if(actionBar != null) {
        	// Add the ActionBar theming
            ActionBarHelper.applyTheme(actionBar, true, themeHelper.loadTheme(this, "classic"));
            ActionBarHelper.setTitle(actionBar, R.string.Custompage303599_activity_title);	                    
        }
        
        // Creates the cookie sync manager that onResume and onPause later fetch with getInstance.
        CookieSyncManager.createInstance(this);
        

        webView = (WebView) findViewById(R.id.webView1);
        
        webView.setWebChromeClient(new ChromeClient303599(this));
        
        // Set only when the flag is true; with the default false, the WebView keeps its own
        // geolocation default.
        if(geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
        
        webView.setWebViewClient(new WebClient303599(this));
        
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  
        webView.getSettings().setLightTouchEnabled(true);
        
        webView.getSettings().setDatabaseEnabled(true);
        // Puts web databases in the app's private databases directory, built from the package
        // name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
		// Plugin state is set only on API levels newer than ECLAIR_MR1.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
                
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
		webView.setDownloadListener(new DownloadListener303599(this));

		// Starts empty, so when there is no intent the first branch below is skipped.
		String navigationPage = "";
		
		final Intent intent = getIntent();
		if(intent != null) {
			// getStringExtra returns null when the extra is absent, and the null check below
			// covers that case.
			navigationPage = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
		}
		
		if(navigationPage != null && !navigationPage.equals("") && ActivityHelper.isWithinPageFolder(navigationPage)) {
        	navigationPage = "file:///android_asset/Custompage303599" + navigationPage;
            webView.loadUrl(navigationPage);
		} else 	if (savedInstanceState != null) {
            // Reached only on recreation without a page extra inside the page's folder. Pairs with
            // saveState in onSaveInstanceState.
            webView.restoreState(savedInstanceState);
        } else {
        	// A fresh start without a usable page extra loads the URL held in this string
        	// resource.
        	webView.loadUrl(getString(R.string.Custompage303599_webview_content));
        }
        
        // Runs after loading has begun, passing the content layout and AdPosition.NONE to the
        // helper.
        ActivityLifecycleHelper.onCreate(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE);

        ActivityHelper.init(this);
        
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Id 0 is built by DialogFactory; any other id goes to the default implementation, which
		// returns null for ids it does not handle.
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();  
        inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.setupMenu(inflater, menu);
		
		// Kept so the progress methods can reach the item later; findItem returns null when the
		// menu has no such id.
		refreshItem = menu.findItem(R.id.refresh);
		
		if(progressOnMenu) showProgress();
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
    protected void onDestroy() {
    	        
        ActivityLifecycleHelper.onDestroy(this);
        
        super.onDestroy();
        
    }

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
        // While the WebView has history, Back steps back a page and returning true consumes the
        // key, so onBackPressed is reached only when there is no page to return to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean success = true;
		
		// Refresh reloads the current page and reports handled; other items try ActionBarHelper
		// first, then the superclass.
		switch (item.getItemId()) {
			case R.id.refresh:
				if(webView != null) webView.reload();
				break;
			default: 
				if(ActionBarHelper.handleMenuItem(this, item)) 
					success = true;
				else
					success = super.onOptionsItemSelected(item);				
		}
		
		return success;    
	}    
    
    @Override    
    protected void onPause() {
    	        
		// Helper first, then the platform, then the WebView and cookie syncing are paused;
		// onResume runs the same steps in reverse order.
		ActivityLifecycleHelper.onPause(this);
        
		super.onPause();
        
        invokeWebViewMethod("onPause");
		        
        // Stops the cookie syncing that onResume started.
        CookieSyncManager.getInstance().stopSync();
    }
	    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
		// Only a default case exists, so every id goes to the superclass unchanged.
		switch (id) {
		default:
			super.onPrepareDialog(id, dialog);
		}
	}
    
    @Override
    protected void onResume() {
        
        super.onResume();
        
        invokeWebViewMethod("onResume");
               
        // Restarts cookie syncing stopped in onPause; the manager exists because onCreate created
        // it.
        CookieSyncManager.getInstance().startSync();
        
        ActivityLifecycleHelper.onResume(this);

    }

    @Override    
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    	        
        // Writes the WebView history into the same bundle that onCreate later passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
	protected void onStart() {
		super.onStart();
				 
		ActivityLifecycleHelper.onStart(this);
		// Applied on every start, not only at creation, so returning to this screen reapplies the
		// mode.
		ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);	
	}

	@Override
	protected void onStop() {
		
		super.onStop();
		
        // The helper is notified after the platform's stop handling.
        ActivityLifecycleHelper.onStop(this);
        
	}

}
