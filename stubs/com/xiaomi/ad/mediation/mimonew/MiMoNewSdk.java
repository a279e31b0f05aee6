// Stand-in for the ad mediation SDK's entry: no ad network. Init answers success at once, unless a
// test made the next init fail.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static boolean initFails;

    public static void failNextInit() {
        initFails = true;
    }

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i("MiMoNewSdk", "init " + appId);
        if (initFails) {
            initFails = false;
            listener.onFailed(-1);
        } else {
            listener.onSuccess();
        }
    }
}
