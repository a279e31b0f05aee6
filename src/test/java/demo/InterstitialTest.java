package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** One method: the first step needs a process where no interstitial exists yet. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private static int shown() {
        return ShadowLog.getLogsForTag("MMFullScreenInterstitialAd").size();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitials() {
        Robolectric.setupActivity(MainActivity.class);
        MainActivity.showInsertAd("vertical"); // first call: created and loading
        shadowOf(Looper.getMainLooper()).runOneTask(); // the load answers
        assertEquals(0, shown());
        MainActivity.showInsertAd("vertical"); // shown from the main thread at once
        assertEquals(1, shown());
        MainActivity.showInsertAd("vertical"); // dropped on show: loads again
        assertEquals(1, shown());
        idle();
        MainActivity.showInsertAd("other");
        assertEquals(2, shown());

        MainActivity.initMIMO(); // loads the full interstitial
        idle();
        MainActivity.showInsertAd("full"); // closed: destroyed, next load
        shadowOf(Looper.getMainLooper()).runOneTask(); // the destroyed ad is dropped
        shadowOf(Looper.getMainLooper()).runOneTask(); // the next load answers
        assertEquals(3, shown());
        MMAdError.failNextShow();
        MainActivity.showInsertAd("full"); // render failure: destroyed, next load
        idle();
        MainActivity.showInsertAd("full");
        idle();
        assertEquals(4, shown());

        MMAdError.failNextLoad(); // the load after this close fails
        MainActivity.showInsertAd("full");
        idle();
        MainActivity.showInsertAd("full"); // none loaded: starts a load
        idle();
        assertEquals(5, shown());
        MainActivity.showInsertAd("full");
        assertEquals(6, shown());
    }
}
