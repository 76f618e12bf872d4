/*
 * Presents HTML content in a WebView inside an action-bar activity. onCreate configures the bar,
 * the WebView settings and listeners, then loads an asset page named by the NAVIGATION_PAGE extra
 * when isWithinPageFolder accepts it, otherwise restores history from the Bundle, otherwise loads
 * the URL in the webview_content string resource. Lifecycle callbacks forward to
 * ActivityLifecycleHelper and pause or resume the WebView and cookie syncing with the activity.
 * The inner chrome client shows a spinner in refreshItem, which the options menu supplies, while
 * pages load; the view client passes links with non-web schemes to other apps.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class Custompage304199 extends SherlockActivity {
  
  private static ThemeProvider themeProvider = new ThemeProvider();
  WebView webView;
  int navigationMode = -1;
  /**
   * Assigned by onCreateOptionsMenu and null before that or when no refresh item exists; in those
   * cases the progress methods do nothing and early load progress has no visible effect.
   */
  private MenuItem refreshItem;
  private int savedIndex = -1;
  
  boolean ready = false;
  boolean showProgress = false;
  boolean geolocationEnabled = false;
  /**
   * One flag sets built-in controls, zoom support, overview mode and the wide viewport in
   * onCreate; its initial true turns all four on.
   */
  private boolean zoomEnabled = true;
  
  
  // Calls a no-argument WebView method by name, ignoring it when unavailable.
  private void invokeWebViewMethod(String name) {
    if (webView != null) {
      try {
        // Only public methods are found, including inherited ones. An exception thrown by the
        // invoked method arrives as InvocationTargetException and is swallowed, so success and
        // failure look the same to the caller.
        WebView.class.getMethod(name).invoke(webView);
      } catch (NoSuchMethodException e) {
      } catch (IllegalAccessException e) {
      } catch (InvocationTargetException e) {
      }
    }
  }
  
  // Whether a page location keeps to the folder it is resolved against.
  private static boolean isWithinPageFolder(String location) {
    // Callers append the extra to the asset prefix, so "/../x.html" produces the path
    // "/android_asset/Custompage304199/../x.html", rejected for its ".." segment. A null path is
    // rejected as well.
    String path = Uri.parse(location).getEncodedPath();
    if (path == null) {
      return false;
    }
    // Decoding and the backslash swap come before the split, so "/a%2F..%2Fb.html" becomes
    // "/a/../b.html", splits into "", "a", "..", "b.html" and is refused; "..." or "a.." would
    // pass.
    for (String segment : Uri.decode(path).replace('\\', '/').split("/")) {
      if (segment.equals("..")) {
        return false;
      }
    }
    return true;
  }
  
  // Display the progress indicator.
  protected final void showActionProgress() {
    if(refreshItem != null) {
      refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
  }

  // Hide the progress indicator.
  protected final void hideActionProgress() {
    if(refreshItem != null) {
      refreshItem.setActionView(null);
    }
  }
    
  // Handle the back button
  @Override
  public void onBackPressed() {
    ActivityLifecycleHelper.onBackPressed(this);
    super.onBackPressed();
  }
  
  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.custompage304199);

    // Configure the action bar and title
    ActionBar bar = getSupportActionBar();
    if (bar != null) {
      ActionBarHelper.configure(bar, true, themeProvider.resolveTheme(this,"classic"));
      ActionBarHelper.setTitle(bar,R.string.Custompage304199_activity_title);
    }
    
    // Must exist before onPause and onResume call getInstance, which holds because onCreate
    // precedes both.
    CookieSyncManager.createInstance(this);
    webView = (WebView)findViewById(R.id.webView1);
    
    webView.setWebChromeClient(new mWebChromeClient());
    if(geolocationEnabled)
    {
      webView.getSettings().setGeolocationEnabled(true);
    }
    webView.setWebViewClient(new mWebViewClient());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);
    webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    webView.getSettings().setDomStorageEnabled(true);
    
    // Enable plugin support
    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
      // Plugins are enabled from API level 8 on, ECLAIR_MR1 being level 7 and setPluginState
      // arriving in level 8.
      webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }
    
    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    webView.getSettings().setSupportZoom(zoomEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);
    
    // Downloads are not stored by the WebView; the URL is offered to an ACTION_VIEW handler, and
    // with no handler the caught exception leaves nothing happening.
    webView.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
      }
    });
    
    String pageToLoad = "";
    Intent intent = getIntent();
    if(intent != null) {
      pageToLoad = intent.getStringExtra("zalvera.inc.trucos.para.whatsapp.dos.NAVIGATION_PAGE");
    }
    if(pageToLoad != null && !pageToLoad.equals("")
        && isWithinPageFolder("file:///android_asset/Custompage304199" + pageToLoad)) {
      String navigationLocation = "file:///android_asset/Custompage304199" + pageToLoad;
      webView.loadUrl(navigationLocation);
    }
    else if (savedInstanceState != null) {
      webView.restoreState(savedInstanceState);
    } 
    else {
      webView.loadUrl(getString(R.string.Custompage304199_webview_content));
    }


    // Activity lifecycle helper configuration
    ActivityLifecycleHelper.setUp(this, 
        (LinearLayout) this.findViewById(R.id.contentLayout),
        AdPosition.NONE);
    
    ActivityHelper.initialize(this);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog = null;
    switch (id) {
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
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.webview_options_menu, menu);
    ActionBarHelper.inflateMenu(inflater,menu);
    // Looked up after both inflations, so a refresh item from either source is found.
    refreshItem = menu.findItem(R.id.refresh);
    if(showProgress) {
      showActionProgress();
    }
  
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  protected void onDestroy() {    
    ActivityLifecycleHelper.onDestroy(this);
    super.onDestroy();
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The key is consumed while the WebView has history, so back steps through pages and
    // onBackPressed and the rest of the activity's back handling are skipped.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {  
    switch (item.getItemId()) {
      case R.id.refresh:
        if(webView != null) {
          webView.reload();
        }
        break;
      default:
        // If we got here, the user's action was not recognized.
        // Invoke the superclass to handle it.
        if(!ActionBarHelper.handleMenuItem(this,item)) {
          return super.onOptionsItemSelected(item);
        }
      }
      return true;
  }
  
  @Override
  protected void onPause() {
    // Order is helper, superclass, WebView; onResume performs the same steps in reverse.
    ActivityLifecycleHelper.onPause(this);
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
    CookieSyncManager.getInstance().startSync();
    ActivityLifecycleHelper.onResume(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // onCreate hands this bundle to restoreState when no valid page extra is present.
    webView.saveState(outState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    ActivityLifecycleHelper.onStart(this);
    ActionBarHelper.setNavigationMode(getSupportActionBar(), navigationMode);
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    ActivityLifecycleHelper.onStop(this);
  }
  
  private class mWebChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int progress) {
      // Show the progress indicator while the page loads, and hide it once the load is done.
      if(progress < 100) {
        showActionProgress();
      } else {
        hideActionProgress();
      }
    }
  }
  
  class mWebViewClient extends WebViewClient  
  {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
      AppLog.i("opening: " + url);
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)  
    {
    }
    
    @Override
    public boolean shouldOverrideUrlLoading (WebView view, String url)
    {
      boolean handled = false;
      // Only http, https and file links, such as those between asset pages, load in the WebView,
      // and the check is case-sensitive. Every other scheme goes to an ACTION_VIEW intent, and the
      // WebView does not load it; with no app for it, nothing opens.
      if(!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://")) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        // Set even if no app took the intent, so the WebView never loads such URLs itself.
        handled = true;
      }
      return handled;
    } 
  }
}
