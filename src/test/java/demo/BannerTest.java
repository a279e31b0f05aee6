/*
 * Runs MainActivity's banner calls in order in one process. A showBanner before any activity
 * exists must do nothing. After ads init, each later step leaves exactly one banner child or none
 * in R.id.banner. Hiding empties the container, and showing again or re-showing leaves one child.
 * showAppBanner only writes a MOYULOG line.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.evlevex.wnxq.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** One method: the first step needs a process where no engine has started yet. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void banner() {
        MainActivity.showBanner(true); // before the engine: nothing

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup banner = activity.findViewById(R.id.banner);
        MainActivity.initMIMO();
        // The banner load posts its answer to the main looper, so without this idle the container
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getChildCount());
        MainActivity.showBannerAd(false);
        assertEquals(0, banner.getChildCount());
        MainActivity.showBannerAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getChildCount());
        MainActivity.showBanner(true); // drops the old banner for a new one
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getChildCount());
        MainActivity.showBanner(false);
        assertEquals(0, banner.getChildCount());

        MainActivity.showAppBanner(true);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MOYULOG");
        assertEquals("showAppBannertrue", logs.get(logs.size() - 1).msg);
        // showAppBanner adds no view of its own, so the banner hidden just before stays gone.
        assertEquals(0, banner.getChildCount());
    }
}
