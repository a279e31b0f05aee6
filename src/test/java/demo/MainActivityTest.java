/*
 * Drives MainActivity through Robolectric lifecycles and checks what player and engine see. At
 * start it checks the window setup, splash and GameEngine options, and it follows the engine state
 * through pause and destroy. It also covers the script's splash hide, vibration lengths and the
 * exit flow on Back. The update check restarts the engine when online or when the network check is
 * off; otherwise it shows a dialog that opens wireless settings or finishes the activity.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.evlevex.wnxq.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayInputStream;

import layaair.game.Market.GameEngine;
import layaair.game.config.config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The engine is kept as the tag of the game container's first child, so this fails if the
     * container is empty.
     */
    static GameEngine engine(MainActivity activity) {
        ViewGroup container = activity.findViewById(R.id.game_container);
        return (GameEngine) container.getChildAt(0).getTag();
    }

    @Test
    public void appStartAndMainScreen() {
        // Both hold before any activity exists: application start ran the game-center Init, which
        // ended its splash at once and logged the app id.
        assertTrue(MiAppApplication.miSplashEnd);
        assertEquals("Init YOUR_MI_APP_ID", ShadowLog.getLogsForTag("MiCommplatform").get(0).msg);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        GameEngine engine = engine(activity);
        assertTrue(engine.proxy instanceof RuntimeProxy);
        assertEquals("true", engine.options.get("localize"));
        assertEquals("http://stand.alone.version/index.js", engine.options.get("gameUrl"));
        assertEquals(3, engine.initArg);
        assertTrue(activity.findViewById(R.id.banner) instanceof RelativeLayout);
        assertTrue(activity.isLoad);

        // Engine state follows the activity: resume after setup, pause on pause, destroy after
        // stop and destroy.
        assertEquals("resume", engine.state);
        controller.pause();
        assertEquals("pause", engine.state);
        // Regaining focus puts the decor view into immersive sticky mode.
        controller.windowFocusChanged(true);
        assertTrue((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        controller.stop().destroy();
        assertEquals("destroy", engine.state);
    }

    @Test
    public void scriptHidesSplash() {
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // hideSplash dismisses through runOnUiThread, which runs at once on the main thread, so no
        // idling is needed.
        JSBridge.hideSplash();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void vibratesOnlyWithVibrator() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A long vibration lasts 300 ms and a short one 60 ms.
        MainActivity.vibrate(true);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        MainActivity.vibrate(false);
        assertEquals(60, shadowOf(vibrator).getMilliseconds());

        // Without a vibrator, vibrate does nothing, so the last length, 60, stays.
        shadowOf(vibrator).setHasVibrator(false);
        Robolectric.setupActivity(MainActivity.class);
        MainActivity.vibrate(true);
        assertEquals(60, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void exitClosesOnlyOn10001() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Code 0 makes an exit flow return without ending anything. The code goes back to 10001
        // after each use, so it is set again before onBackPressed.
        MiCommplatform.setNextExitCode(0);
        activity.dispatchKeyEvent(back);
        MiCommplatform.setNextExitCode(0);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // With the default 10001, onBackPressed finishes the activity but does not kill the
        // process.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        activity = Robolectric.setupActivity(MainActivity.class);
        // Dispatching Back with 10001 both finishes the activity and kills the process, and the
        // event is reported as not handled.
        assertFalse(activity.dispatchKeyEvent(back));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void updateCheckOnlineStartsEngineAgain() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GameEngine first = engine(activity);
        // Online, the check starts a new engine in place of the first.
        activity.checkApkUpdate(activity);
        assertNotSame(first, engine(activity));
        assertFalse(activity.isFinishing());

        // IsHandleUpdateAPK other than "0": the update helper answers.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
        Integer[] got = new Integer[1];
        // The callback form gets the update answer, which is 1 with IsHandleUpdateAPK=1; a line is
        // also logged under an empty tag.
        activity.checkApkUpdate(activity, value -> got[0] = value);
        assertEquals(Integer.valueOf(1), got[0]);
        assertEquals(">>>>>>>>>>>>>>>>>>", ShadowLog.getLogsForTag("").get(0).msg);
    }

    @Test
    public void updateCheckOffline() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // No active network counts as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        GameEngine first = engine(activity);

        activity.checkApkUpdate(activity);
        // Offline, the engine stays as it was and a dialog is shown instead.
        assertSame(first, engine(activity));
        // The positive button opens wireless settings for a result under AR_CHECK_UPDATE. When
        // that result comes back, even as cancelled, the check runs again and, now online,
        // restarts the engine.
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);
        shadowOf(manager).setActiveNetworkInfo(online);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertNotSame(first, engine(activity));

        // With the network check off in config, offline counts as online.
        shadowOf(manager).setActiveNetworkInfo(null);
        first = engine(activity);
        // The flag is set back right after the call, so the later check in this test sees the
        // network again.
        config.GetInstance().m_bCheckNetwork = false;
        activity.checkApkUpdate(activity);
        config.GetInstance().m_bCheckNetwork = true;
        assertNotSame(first, engine(activity));

        // Offline again, and the negative button finishes the activity.
        activity.checkApkUpdate(activity);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    private static void click(int button) {
        // Idling runs whatever the click posted to the main looper before the test reads the
        // result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
