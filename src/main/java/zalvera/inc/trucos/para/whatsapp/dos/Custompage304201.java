/*
 * Shows one page of content in a WebView inside an ActionBarSherlock activity. onCreate sets up
 * the WebView and picks what to load: an asset in the page's folder named by the intent extra,
 * else the WebView state saved by onSaveInstanceState, else the URL in a string resource. Start,
 * resume, pause, stop and destroy are forwarded to ActivityLifecycleHelper, and onResume and
 * onPause also resume or pause the WebView and cookie syncing. The back key walks the WebView
 * history first, and the menu's refresh item reloads the page; onCreateOptionsMenu keeps that item
 * so showProgress and hideProgress can swap in a spinner.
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

public class Custompage304201 extends SherlockActivity {
	private static ThemeProvider themeHelper = new ThemeProvider();
	

	/**
	 * Assigned in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they
	 * rely on onCreate having run first.
	 */
	WebView webView;
	
	int navigationMode = -1;
	/**
	 * Null until onCreateOptionsMenu finds R.id.refresh, which is why showProgress and
	 * hideProgress test it first.
	 */
	private  MenuItem refreshItem;
	private int savedIndex=-1;
	
     boolean pendingFlag = false;
    /**
     * Read only in onCreateOptionsMenu, so a spinner asked for before the menu exists is applied
     * once the menu is built.
     */
    boolean showRefreshProgress = false;
    boolean geolocationEnabled = false;
    /**
     * Drives four settings together in onCreate: zoom controls, zoom support, overview mode and
     * wide viewport.
     */
    private boolean zoomEnabled = true;
	
	// Calls a no-argument WebView method by reflection, ignoring it where unavailable.
	private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                // An exception thrown inside the invoked method arrives wrapped as
                // InvocationTargetException and is dropped as well.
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
		
    	// The helper is told before super.onBackPressed, which by default finishes the activity.
    	ActivityLifecycleHelper.onActivityBackPressed(this);  
    	super.onBackPressed();
    }
	 
	@Override
    public void onCreate(Bundle savedInstanceState) {
       
		super.onCreate(savedInstanceState); 
        

		setContentView(R.layout.custompage304201);
		
		ActionBar bar = getSupportActionBar();
        // The theme and title are applied only when getSupportActionBar returns a bar; with no bar
        // both steps are skipped.
        if((bar != null)) { 
                    ActionBarHelper.configureActionBar(bar, true, themeHelper.resolveTheme(this, "classic"));
                   ActionBarHelper.setTitle(bar, R.string.Custompage304201_activity_title);
        }
		
		// Must run before CookieSyncManager.getInstance in onResume and onPause, which throws
		// IllegalStateException if no instance was created.
		CookieSyncManager.createInstance(this);
		
		webView = (WebView) findViewById(R.id.webView1);
		
                webView.setWebChromeClient(new Custompage304201ChromeClient(this));
        
                if (geolocationEnabled) {
                    webView.getSettings().setGeolocationEnabled(true);
                }
        	webView.setWebViewClient(new Custompage304201ViewClient(this));
                
                 webView.getSettings().setJavaScriptEnabled(true);
               webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
               webView.getSettings().setLightTouchEnabled(true);
             
            webView.getSettings().setDatabaseEnabled(true);
                // For a package "a.b" this gives "/data/data/a.b/databases/", the app's private
                // databases directory.
                String databasePath = "/data/data/" + getPackageName() + "/databases/";
                webView.getSettings().setDatabasePath(databasePath);
                webView.getSettings().setDomStorageEnabled(true);
                // ECLAIR_MR1 is API 7, so the plugin setting, added in API 8, is applied only from
                // API 8 up.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
                    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                }

           
                webView.getSettings().setBuiltInZoomControls(zoomEnabled);
                webView.getSettings().setSupportZoom(zoomEnabled);
               webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
                webView.getSettings().setUseWideViewPort(zoomEnabled);

                webView.setDownloadListener(new Custompage304201DownloadListener(this));
                
                // Stays empty without an intent; getStringExtra returns null when the extra is
                // missing, so both cases are tested below.
                String pageName = "";

                final Intent intent = getIntent();
                if (intent != null) {
                    pageName = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
                }

                if (pageName != null && !pageName.equals("") && ActivityHelper.isWithinPageFolder(pageName)) {
                    String pageUrl = "file:///android_asset/Custompage304201" + pageName;
                    webView.loadUrl(pageUrl);
                }
                else if (savedInstanceState != null) {
                    webView.restoreState(savedInstanceState);
                }
                else {
                    // Reached only on a fresh start with no page name inside the page's folder.
                    webView.loadUrl(getString(R.string.Custompage304201_webview_content));
                }        

			ActivityLifecycleHelper.attachContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE);	
			
			ActivityHelper.onActivityCreated(this);
	}
			
	
        @Override
    protected Dialog onCreateDialog(int id) {
            
               // Id 0 builds the dialog through DialogFactory; any other id gets the platform
               // default.
               Dialog dialog = null;
 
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
    protected void onPrepareDialog(int id, Dialog dialog) {
            super.onPrepareDialog(id, dialog);
    }
  
    
     @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        
       
        		ActionBarHelper.addMenuItems(inflater, menu);
        
       refreshItem = menu.findItem(R.id.refresh);
        if (showRefreshProgress) {
            showProgress();
        }
        
        return super.onCreateOptionsMenu(menu);
    } 
      

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so the refresh case reports the item as handled even when webView is null.
        boolean result = true;
        
        switch (item.getItemId()) {
             case R.id.refresh:
                if (webView != null)
                    webView.reload();
                  break;

            default:
            // ActionBarHelper gets the first chance at other items; super is consulted only when
            // it returns false.
            if (!ActionBarHelper.handleMenuItem(this, item)) {
                result = super.onOptionsItemSelected(item);
            }
        }   
        
        return result;
    }	
    
     /* (non-Javadoc)
         * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
                // With history, back steps back in the WebView and returns true, consuming the key
                // so the activity stays open; without history the key goes to super and the normal
                // back handling follows.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                }
                
                return super.onKeyDown(keyCode, event);
        }
	

	
	@Override
	protected void onDestroy() {		
		ActivityLifecycleHelper.onActivityDestroy(this);	
		
		super.onDestroy();
	}
	

	
	@Override
	protected void onResume() {
		super.onResume();		
		
		
		invokeWebViewMethod("onResume");
                CookieSyncManager.getInstance().startSync();
		
		
		ActivityLifecycleHelper.onActivityResume(this);
	}
	
	@Override
    protected void onPause() {
		// Order mirrors onResume in reverse: helper first, then super, then the WebView and cookie
		// syncing are stopped.
		ActivityLifecycleHelper.onActivityPause(this);
            super.onPause();
            invokeWebViewMethod("onPause");
            CookieSyncManager.getInstance().stopSync();
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // The bundle also holds the WebView state that onCreate restores when no page name is
            // given.
            webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
		
        	ActionBarHelper.applyNavigationMode(getSupportActionBar(), navigationMode);
	}
		
	@Override
	protected void onStop() {
		super.onStop();		
		ActivityLifecycleHelper.onActivityStop(this);
	}
	
}
