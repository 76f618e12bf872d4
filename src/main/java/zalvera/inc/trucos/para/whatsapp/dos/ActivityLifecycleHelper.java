/*
 * Lifecycle hooks named for an activity's create, start, resume, pause, stop, destroy and
 * back-press steps. Seven methods hold those steps and all have empty bodies. Every other method
 * forwards to one of the seven, so no call changes the activity, its layout or any state, and call
 * order does not matter. The class has no fields, so nothing is shared between pages or calls.
 */
package zalvera.inc.trucos.para.whatsapp.dos;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service that pages hook into their lifecycle. Pages pass only
 * AdPosition.NONE and BackgroundMode.NONE, so no ad is placed, no background is drawn and no ad
 * service runs: every step does nothing. Each step is written once; the pages' other names for it
 * call it.
 */
public class ActivityLifecycleHelper
{
    /**
     * Empty: the layout and position are ignored, so a null layout or position causes nothing
     * here.
     */
    public static void onCreate(Activity activity, LinearLayout layout, AdPosition position)
    {
    }

    public static void onStart(Activity activity)
    {
    }

    public static void onResume(Activity activity)
    {
    }

    public static void onPause(Activity activity)
    {
    }

    public static void onStop(Activity activity)
    {
    }

    public static void onDestroy(Activity activity)
    {
    }

    /**
     * Returns nothing, so it cannot signal that the back press was handled.
     */
    public static void onBackPressed(Activity activity)
    {
    }

    public static void initializeBackground(Activity activity, LinearLayout layout, BackgroundMode mode)
    {
        // The mode argument is dropped and AdPosition.NONE is passed instead, so every mode acts
        // the same.
        onCreate(activity, layout, AdPosition.NONE);
    }

    public static void releaseBackground(Activity activity)
    {
        // The destroy-side partner of initializeBackground; both end in empty bodies.
        onDestroy(activity);
    }

    public static void attachAdBanner(Activity activity, LinearLayout layout, AdPosition position)
    {
        // This method and the next six forward their arguments unchanged to onCreate.
        onCreate(activity, layout, position);
    }

    public static void attachAdView(Activity activity, LinearLayout layout, AdPosition position)
    {
        onCreate(activity, layout, position);
    }

    public static void attachContentLayout(Activity activity, LinearLayout layout, AdPosition position)
    {
        onCreate(activity, layout, position);
    }

    public static void handleCreate(Activity activity, LinearLayout layout, AdPosition position)
    {
        onCreate(activity, layout, position);
    }

    public static void init(Activity activity, LinearLayout layout, AdPosition position)
    {
        onCreate(activity, layout, position);
    }

    public static void onActivityCreate(Activity activity, LinearLayout layout, AdPosition position)
    {
        onCreate(activity, layout, position);
    }

    public static void setUp(Activity activity, LinearLayout layout, AdPosition position)
    {
        onCreate(activity, layout, position);
    }

    public static void handleStart(Activity activity)
    {
        // Each remaining method forwards to the step its name carries, so the handle and
        // onActivity forms of a step can be swapped.
        onStart(activity);
    }

    public static void onActivityStart(Activity activity)
    {
        onStart(activity);
    }

    public static void handleResume(Activity activity)
    {
        onResume(activity);
    }

    public static void onActivityResume(Activity activity)
    {
        onResume(activity);
    }

    public static void handlePause(Activity activity)
    {
        onPause(activity);
    }

    public static void onActivityPause(Activity activity)
    {
        onPause(activity);
    }

    public static void handleStop(Activity activity)
    {
        onStop(activity);
    }

    public static void onActivityStop(Activity activity)
    {
        onStop(activity);
    }

    public static void handleDestroy(Activity activity)
    {
        onDestroy(activity);
    }

    public static void onActivityDestroy(Activity activity)
    {
        onDestroy(activity);
    }

    public static void handleBackPressed(Activity activity)
    {
        onBackPressed(activity);
    }

    public static void onActivityBackPressed(Activity activity)
    {
        onBackPressed(activity);
    }
}
