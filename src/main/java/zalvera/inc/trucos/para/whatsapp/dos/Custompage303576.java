/*
 * Shows web content in a WebView under a themed action bar. In onCreate it loads one of three
 * things: an asset page named by the launching intent, the saved back/forward history, or a
 * default URL from resources. Inner clients update the action bar progress, grant location
 * prompts, and show or hide a refresh spinner as pages start and finish. Followed links and
 * downloads go to InAppBrowser.showExternalBrowser. The spinner methods do nothing until
 * onCreateOptionsMenu stores the refresh item, and lifecycle callbacks pause or resume the WebView
 * and cookie syncing along with the activity.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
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

public class Custompage303576 extends SherlockActivity
{
    /**
     * Static, so one ThemeProvider is shared by every instance of this activity; onCreate asks it
     * for the "classic" theme.
     */
    private static ThemeProvider themeHelper = new ThemeProvider();

    WebView wv ;
    private MenuItem refreshMenuItem;

    int navigationMode = -1;

    private int pendingRequestCode = -1;
    
    boolean hasNavigated = false;
    boolean showProgress = false;

    boolean geolocationEnabled = false;

    /**
     * Drives all four zoom and viewport settings in onCreate, so changing it switches zoom
     * controls, zoom support, overview mode and wide viewport together.
     */
    private boolean zoomEnabled = true;

    protected final void startRefreshProgress()
    {
        // refreshMenuItem stays null until onCreateOptionsMenu runs, so a page that starts loading
        // before the menu exists shows no spinner.
        if (this.refreshMenuItem != null)
        {
            this.refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void stopRefreshProgress()
    {
        if (this.refreshMenuItem != null)
        {
            this.refreshMenuItem.setActionView(null);
        }
    }

    
    private class ChromeClient extends WebChromeClient
    {        
        public void onProgressChanged(WebView view, int progress)
        {
            // WebView reports 0 to 100 while the action bar progress runs 0 to 10000, so
            // multiplying by 100 maps 45 to 4500 and 100 to the full 10000.
            Custompage303576.this.setSupportProgress(progress * 100);
            
            // The spinner is also stopped in onPageFinished, so whichever of the two callbacks
            // arrives first clears it.
            if (progress >= 100)
            {
                stopRefreshProgress();
            }
            
        }
        
        
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {           
            
            // Grants location access to the asking origin without showing a prompt; the final
            // false means the grant is not kept for later requests.
            callback.invoke(origin, true, false);
            
        }
    }
    
    private class ViewClient extends WebViewClient
    {        
        @Override
        public void onPageFinished(WebView view, String url)
        {
            stopRefreshProgress();
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon)
        {
            startRefreshProgress();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning true stops the WebView from loading the link itself, so only the URL
            // loaded in onCreate or the restored history is shown here.
            InAppBrowser.showExternalBrowser(Custompage303576.this, url);
            return true;
        }
        
    }
    
    private class Download implements DownloadListener
    {
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
        {
            // Only the URL is passed on; user agent, MIME type and length are not used.
            InAppBrowser.showExternalBrowser(Custompage303576.this, url);
        }
    }
    
    // Calls a WebView method by name through reflection, ignoring failures
    private void invokeWebViewMethod(String methodName)
    {
        if (this.wv != null)
        {
            try
            {
                // getMethod finds only public methods, and looking the name up at run time lets
                // the call be skipped on platform levels where WebView lacks it.
                Method method = WebView.class.getMethod(methodName);
                method.invoke(this.wv);
                
            }
            catch (NoSuchMethodException ignore) {}
            catch (IllegalAccessException ignore) {}
            catch (InvocationTargetException ignore) {}
        }
    }
    
    @Override
    public void onBackPressed() 
    {
        // The helper runs before super, since super.onBackPressed may finish the activity.
        ActivityLifecycleHelper.handleBackPressed(this);
        super.onBackPressed();
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage303576);

        ActionBar actionBar = getSupportActionBar();
        
        if (actionBar != null)
        {
            ActionBarHelper.applyTheme(actionBar, true, themeHelper.getTheme(this, "classic"));
            ActionBarHelper.setTitle(actionBar, R.string.Custompage303576_activity_title);
            
        }

        // Must run before the getInstance calls in onPause and onResume, which rely on an instance
        // already existing.
        CookieSyncManager.createInstance(this);       
        
        wv = (WebView) findViewById(R.id.webView1);
        
        wv.setWebChromeClient(new ChromeClient());
        
        if (geolocationEnabled)
            wv.getSettings().setGeolocationEnabled(true);
        
        wv.setWebViewClient(new ViewClient());
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setLightTouchEnabled(true);
        
        wv.getSettings().setDatabaseEnabled(true);
        wv.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        wv.getSettings().setDomStorageEnabled(true);
        
        // setPluginState is only called above API level 7 (ECLAIR_MR1), because the method does
        // not exist at that level or below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            wv.getSettings().setPluginState(WebSettings.PluginState.ON);
            
        wv.getSettings().setBuiltInZoomControls(zoomEnabled);
        wv.getSettings().setSupportZoom(zoomEnabled);
        wv.getSettings().setLoadWithOverviewMode(zoomEnabled);  
        wv.getSettings().setUseWideViewPort(zoomEnabled); 
        
        wv.setDownloadListener(new Download());

        String navigationPage = "";
        
        Intent intent = getIntent();
        if (intent != null)
        {
            // getStringExtra returns null when the extra is absent; the empty initial value covers
            // a null intent, and both cases fall through below.
            navigationPage = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");   
        }
        
        if (navigationPage != null && !navigationPage.equals("") && ActivityHelper.isWithinPageFolder(navigationPage))
        {
            wv.loadUrl("file:///android_asset/Custompage303576" + navigationPage);   
        }
        else if (savedInstanceState != null)
        {
            wv.restoreState(savedInstanceState);
        }
        else
        {
            wv.loadUrl(getString(R.string.Custompage303576_webview_content));    
            
        }
        
        ActivityLifecycleHelper.attachAdView(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);
        
        ActivityHelper.initialize(this);
        
    }
    
    @Override
    protected Dialog onCreateDialog(int id) 
    {
        Dialog dialog;
        
        switch (id)
        {
            case 0: 
            {
                // Dialog id 0 is built by DialogFactory; any other id falls back to the platform
                // default.
                dialog = DialogFactory.createDialog(this);
                break;  
            }
            default: 
            {
                dialog = super.onCreateDialog(id);
                break;
            }
        }
        
        return dialog;
    }

    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {

        MenuInflater inflater = this.getSupportMenuInflater();           
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.configureMenu(inflater, menu);

        // Storing the item here is what lets startRefreshProgress and stopRefreshProgress take
        // effect; showProgress then decides whether the spinner starts right away.
        this.refreshMenuItem = menu.findItem(R.id.refresh);        
        
        if (showProgress)
        {
            startRefreshProgress();   
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() 
    {
        
        ActivityLifecycleHelper.handleDestroy(this);
        
        super.onDestroy();

    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // When there is history, back steps the WebView back one page and returning true consumes
        // the key; on the first page the key falls through to the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack())
        {
            wv.goBack();
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {  
        boolean actionHandled = true;
        
        switch (item.getItemId())
        {  
            case R.id.refresh:
                if (wv != null)
                    wv.reload();
                break;
            default:
                // Items other than refresh go to ActionBarHelper first and then to super; the
                // method returns false only when both decline.
                if (!ActionBarHelper.handleItemSelected(this, item) && !super.onOptionsItemSelected(item))
                    actionHandled = false;
        }
  
        return actionHandled;
    }

    @Override
    protected void onPause() 
    {
        
        // Pause order is helper, super, WebView.onPause and then stopping cookie sync; onResume
        // instead starts with super and calls the helper last.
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
    protected void onResume()
    {
        
        super.onResume();   
        
        invokeWebViewMethod("onResume");
        
        CookieSyncManager.getInstance().startSync();
        
        ActivityLifecycleHelper.handleResume(this);
        
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);
        // Writes the WebView's back/forward list into the bundle that onCreate restores from when
        // no page extra applies.
        wv.saveState(outState);
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
    
        ActivityLifecycleHelper.handleStart(this);
    
        ActionBarHelper.restoreNavigationMode(getSupportActionBar(), navigationMode);
    }

    @Override
    protected void onStop() 
    {
        
        super.onStop();
        
        ActivityLifecycleHelper.handleStop(this);
    
    }
    
}
