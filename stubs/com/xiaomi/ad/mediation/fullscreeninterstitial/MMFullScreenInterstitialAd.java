// Stand-in for a loaded full-screen interstitial: its show is one the player sees and closes
// (shown, closed), or the render failure a test set. Each show is written to the log.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;

public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener listener;

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg);
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        MMAdError error = MMAdError.takeShowError();
        if (error != null) {
            listener.onAdRenderFail(this, error.errorCode, error.errorMessage);
            return;
        }
        Log.i("MMFullScreenInterstitialAd", "shown");
        listener.onAdShown(this);
        listener.onAdClosed(this);
    }

    public void onDestroy() {
        listener = null;
    }
}
