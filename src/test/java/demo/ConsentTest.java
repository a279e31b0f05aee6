/*
 * Checks the consent and sign-in flow that MainActivity drives through the game-center and ad
 * SDKs, read back from the log lines those SDKs write. Agreeing asks Android for READ_PHONE_STATE
 * first unless it is already granted, then makes the agreed SDK calls whatever the answer.
 * Declining runs the exit flow. A failed ad init is only logged. Login is tried again unless it
 * answers 0 or -18006.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import com.evlevex.wnxq.mi.R;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /** What the game-center SDK and the ad SDK were asked, in order, after the app's start. */
    private static List<String> calls() {
        // Init lines are left out because Init is logged at application start, ahead of any test
        // step. Since && binds tighter than ||, every MiMoNewSdk line is kept.
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("MiCommplatform") && !item.msg.startsWith("Init") || item.tag.equals("MiMoNewSdk")) {
                calls.add(item.msg);
            }
        }
        return calls;
    }

    /**
     * Expected order after consent: the SDK permission request, the agreement, ad init with the
     * app id, then one login answering 0.
     */
    private static final List<String> AGREED =
            List.of("requestPermission", "onUserAgreed", "init YOUR_MI_APP_ID", "miLogin 0");

    @Test
    public void agreedWithoutPermissionAsksFirst() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainActivity.userAgree(true);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 1 is the request code that onRequestPermissionsResult is answered with below.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        // Neither SDK is called until the permission answer arrives.
        assertEquals(List.of(), calls());

        // A denial still lets the flow go on, so the calls match AGREED.
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(AGREED, calls());
        // Ads init created and loaded the banner.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void agreedWithPermissionGoesOnAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainActivity.userAgree(true);
        // With the permission already granted, no request is made and the SDK calls happen within
        // userAgree itself.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(AGREED, calls());
    }

    @Test
    public void declinedEndsProcessOn10001() {
        Robolectric.setupActivity(MainActivity.class);
        // Exit code 0 makes the first decline return without killing. The next decline gets the
        // default 10001 and ends the process.
        MiCommplatform.setNextExitCode(0);
        MainActivity.userAgree(false);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        MainActivity.userAgree(false);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void adsInitFailureIsOnlyLogged() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Only the next init calls onFailed. The banner is then never loaded, and the first
        // MOYULOG line is the failure message.
        MiMoNewSdk.failNextInit();
        MainActivity.initMIMO();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner)).getChildCount());
        assertEquals("mediation config init failed", ShadowLog.getLogsForTag("MOYULOG").get(0).msg);
    }

    @Test
    public void loginRetriesOnlyOnOtherResults() {
        Robolectric.setupActivity(MainActivity.class);
        MainActivity.initUser();
        // Traced: the first initUser gets 0 and stops, and -18006 also stops. -1 makes initUser
        // log in again, and that retry gets the default 0, so three initUser calls give four
        // miLogin lines.
        MiCommplatform.setNextLoginResult(-18006);
        MainActivity.initUser();
        MiCommplatform.setNextLoginResult(-1);
        MainActivity.initUser();
        assertEquals(List.of("miLogin 0", "miLogin -18006", "miLogin -1", "miLogin 0"), calls());
    }
}
