// Stand-in for the game-center SDK: no sign-in service or exit dialog. Init ends its splash at once,
// login answers 0 with a player's account, the exit flow answers 10001 (the player confirms).
// Each call is written to the log; a test may set the next login result or exit code.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform instance = new MiCommplatform();
    private static int nextLoginResult = 0;
    private static int nextExitCode = 10001;

    public static void Init(Application app, MiAppInfo info, OnInitProcessListener listener) {
        Log.i(TAG, "Init " + info.getAppId());
        listener.finishInitProcess(new ArrayList<String>(), 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** For a test: the next login answers with this result, the ones after it with 0 again. */
    public static void setNextLoginResult(int result) {
        nextLoginResult = result;
    }

    /** For a test: the next exit flow answers with this code, the ones after it with 10001 again. */
    public static void setNextExitCode(int code) {
        nextExitCode = code;
    }

    public void requestPermission(Activity activity) {
        Log.i(TAG, "requestPermission");
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int result = nextLoginResult;
        nextLoginResult = 0;
        Log.i(TAG, "miLogin " + result);
        MiAccountInfo account = result == 0
                ? new MiAccountInfo("1000001", UUID.randomUUID().toString(), "player") : null;
        listener.finishLoginProcess(result, account);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        int code = nextExitCode;
        nextExitCode = 10001;
        Log.i(TAG, "miAppExit " + code);
        listener.onExit(code);
    }
}
