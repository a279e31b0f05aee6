/*
 * Initializes the game-center SDK once per process, before any activity, with the app id and key.
 * miSplashEnd records when the SDK reports that its splash has ended.
 */
package demo;

import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MiAppApplication extends Application {


    public static MiAppInfo appInfo;
    /**
     * Static and written only from the SDK callback, it stays false until onMiSplashEnd runs.
     */
    public static boolean miSplashEnd = false;

    @Override
    public void onCreate() {
        super.onCreate();
        appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int i) {
                Log.i("SDKLOG", "Init success");
            }

            @Override
            public void onMiSplashEnd() {
                miSplashEnd = true;
            }
        });
    }

}
