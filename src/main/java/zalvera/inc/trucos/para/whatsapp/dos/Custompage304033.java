/*
 * Shows bundled HTML content in a WebView inside an action-bar activity with a refresh item, an ad
 * banner slot and one dialog. onCreate configures the web view, then loads an asset page named by
 * an intent extra, or else the saved web view state, or else the default URL string resource.
 * Lifecycle callbacks forward to ActivityLifecycleHelper and pause or resume both the web view and
 * cookie syncing. The back key walks web history before leaving, and callbacks use the webView
 * field assigned in onCreate.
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

public class Custompage304033 extends SherlockActivity {
    private static ThemeProvider themeHelper = new ThemeProvider();

    /**
     * Passed to restoreNavigationMode on every onStart; it starts at -1 and nothing in this class
     * changes it.
     */
    int actionBarMode = -1;
    private int pendingPosition = -1;

    boolean reloadRequested = false;
    boolean showProgress = false;
    boolean geolocationEnabled = false;
    /**
     * Feeds all four zoom and viewport settings in onCreate, so switching it off disables them
     * together.
     */
    private boolean zoomEnabled = true;

    WebView webView;
    /**
     * Null until onCreateOptionsMenu runs; both progress methods check it and do nothing before
     * then.
     */
    private MenuItem refreshItem;

    /**
     * Looks up a public no-argument WebView method by name at run time and calls it, so platforms
     * without it still run; lookup or call failures are caught and ignored, and a null webView
     * skips the call.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

	protected final void showRefreshProgress() {
	    if (refreshItem != null)
	      refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideRefreshProgress() {
	    if (refreshItem != null)
	      refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.handleBackPressed(this);
		super.onBackPressed();
	}

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custompage304033);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar!= null) {
			ActionBarHelper.setupActionBar(actionBar, true, themeHelper.resolveTheme(this, "classic"));
			ActionBarHelper.setActionBarTitle(actionBar, R.string.Custompage304033_activity_title);
		}

	    // Must come before CookieSyncManager.getInstance, which onPause and onResume call and
	    // which throws if no instance exists.
	    CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Custompage304033ChromeClient(this));
		
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

        webView.setWebViewClient(new Custompage304033WebViewClient(this));
        
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/"
                + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
		// PluginState arrived in API 8, the level right after ECLAIR_MR1, so older devices skip
		// this call.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
        
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);         
        
        webView.setDownloadListener(new Custompage304033DownloadListener(this));
        String navigationPage = "";

        Intent intent = this.getIntent();
        if (intent != null)
          navigationPage = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
        // All three tests must pass to load from assets; a null extra, an empty string or a path
        // the helper rejects falls to the else branch.
        if ((navigationPage != null) && (!navigationPage.equals("")) && ActivityHelper.isWithinPageFolder(navigationPage)) {
        	String url = "file:///android_asset/Custompage304033" + navigationPage;
        	webView.loadUrl(url);
        } else {
        	// Saved state is used only without a page extra inside the folder; with one, the page
        	// reloads fresh after recreation.
        	if(savedInstanceState != null)
         	    webView.restoreState(savedInstanceState);
		    else
	            webView.loadUrl(getString(R.string.Custompage304033_webview_content));
		}
        
        ActivityLifecycleHelper.attachAdBanner(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);
		ActivityHelper.prepareActivity(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {

        
            // Id 0 is built by DialogFactory; any other id goes to the Activity default, which
            // returns null for ids it does not know.
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;

        
        default:
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

  public boolean onCreateOptionsMenu(Menu menu)
  {
    MenuInflater menuInflater = getSupportMenuInflater();
    menuInflater.inflate(R.menu.webview_options_menu, menu);

    ActionBarHelper.addActionBarItems(menuInflater, menu);
    this.refreshItem = menu.findItem(R.id.refresh);
    // When showProgress is already true as the menu is built, the refresh item starts out as a
    // spinner.
    if (this.showProgress) {
      showRefreshProgress();
    }
    return super.onCreateOptionsMenu(menu);
  }

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.handleDestroy(this);		
		super.onDestroy();
	}


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history; only with nothing left to go back to
        // does the key reach default handling, which can leave the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Starts true, so the refresh case reports the item as consumed even when there is no web view
    // to reload.
    boolean handled = true;
    switch (item.getItemId()) {
    case R.id.refresh:
      if (this.webView != null) {
        this.webView.reload();
      }
      break;
    default:
      handled = ActionBarHelper.handleActionBarItem(this, item);
      if (handled)
        break;
      handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

	@Override
	protected void onPause() {
		// The helper hears of the pause before super.onPause, whereas onResume tells it last,
		// after the web view and cookie sync restart.
		ActivityLifecycleHelper.handlePause(this);		              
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
	protected void onResume() {
		super.onResume();
		
		invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.handleResume(this);

	}


    /**
     * Pairs with restoreState in onCreate, which reads this bundle only when no accepted page
     * extra is present.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // WebView state goes into the bundle too.
        webView.saveState(outState);
    }  
    
	@Override
	protected void onStart() {
		super.onStart();
		
		ActivityLifecycleHelper.handleStart(this);		
		ActionBarHelper.restoreNavigationMode(getSupportActionBar(), actionBarMode);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		ActivityLifecycleHelper.handleStop(this);
	}
}
