// Stand-in for the ad mediation SDK's error. A test may make the next load, or the next show, of
// any of the stand-in's ads answer with an error.
package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class MMAdError {
    private static boolean loadFails;
    private static boolean showFails;
    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static void failNextLoad() {
        loadFails = true;
    }

    public static void failNextShow() {
        showFails = true;
    }

    /**
     * Answers a load later on the main thread, as a network answer would: with the error that a
     * test set for it, once, else with the ad.
     */
    public static void answerLoad(Runnable loaded, Consumer<MMAdError> failed) {
        MMAdError error = loadFails ? new MMAdError(-100, "no ad to fill") : null;
        loadFails = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                failed.accept(error);
            } else {
                loaded.run();
            }
        });
    }

    /** The error that a test set for this show, once, or null. */
    public static MMAdError takeShowError() {
        MMAdError error = showFails ? new MMAdError(-200, "ad failed to show") : null;
        showFails = false;
        return error;
    }

    @Override
    public String toString() {
        return errorCode + ":" + errorMessage;
    }
}
