// Stand-in for the ad mediation SDK's error. A test may make the next load, or the next show, of
// any of the stand-in's ads answer with an error.
package com.xiaomi.ad.mediation;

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

    /** The error that a test set for this load, once, or null. */
    public static MMAdError takeLoadError() {
        MMAdError error = loadFails ? new MMAdError(-100, "no ad to fill") : null;
        loadFails = false;
        return error;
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
