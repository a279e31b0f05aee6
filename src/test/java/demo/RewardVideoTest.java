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

import java.util.ArrayList;
import java.util.List;

/** One method: the first step needs a process where no loader exists yet. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        ShadowLog.getLogsForTag("ConchJNI").forEach(item -> scripts.add(item.msg));
        return scripts;
    }

    @Test
    public void rewardVideo() {
        Robolectric.setupActivity(MainActivity.class);
        MainActivity.showVideoAd(); // no loader yet: created, loading, nothing reported
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), scripts());

        MainActivity.showVideoAd(); // loaded: shown to its end, the next load starts
        MainActivity.showVideoAd(); // not loaded yet
        shadowOf(Looper.getMainLooper()).idle();
        MMAdError.failNextShow();
        MainActivity.showVideoAd();
        assertEquals(List.of("window.Moyu.onMoyuAdBack('0')", "window.Moyu.onMoyuAdBack('2')",
                "window.Moyu.onMoyuAdBack('3')"), scripts());
    }
}
