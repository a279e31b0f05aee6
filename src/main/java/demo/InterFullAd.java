/*
 * Loads and shows one full-screen interstitial ad, keeping state in static fields and using
 * MainActivity.adActivity as context and host. init creates the loader and starts a load;
 * adListener records success in adLoad and stores the ad in a LiveData. showAd displays the stored
 * ad on the UI thread when adLoad is set, and otherwise only starts another load. Closing the ad
 * or a render failure destroys it and loads the next one, so the cycle repeats.
 */
package demo;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class InterFullAd {
    private static String id = "YOUR_INTERSTITIAL_AD_ID";

    /**
     * Holds the loaded ad. The load callback sets it at once; destroyAd's postValue clears it later
     * on the main thread.
     */
    private static MutableLiveData<MMFullScreenInterstitialAd> mFullScreenInterstitialAd = new MutableLiveData<>();
    private static MMAdFullScreenInterstitial mAdFullScreenInterstitial = null;
    /**
     * True only between a successful load and the next destroyAd or load error; showAd checks it
     * before using the stored ad.
     */
    private static boolean adLoad = false;

    /**
     * MainActivity.adActivity must already be set, since its application is read here.
     */
    public static void init() {
        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(MainActivity.adActivity.getApplication(), id);
        mAdFullScreenInterstitial.onCreate();
        loadAd();
    }

    private static void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(MainActivity.adActivity);
        mAdFullScreenInterstitial.load(adConfig, adListener);
    }

    /**
     * Callers reach this only after a successful load, since the stored ad is used directly.
     */
    public static void destroyAd() {
        // Cleared at once so showAd stops using the ad even though postValue clears the stored
        // value only later.
        adLoad = false;
        mFullScreenInterstitialAd.getValue().onDestroy();
        mFullScreenInterstitialAd.postValue(null);
    }

    public static void showAd() {
        // Without a loaded ad the call just requests one and returns; nothing shows it afterwards,
        // so showAd must be called again.
        if (!adLoad) {
            Log.d("MOYULOG", "showAd: 插屏未加载成功");
            loadAd();
            return;
        }
        // Listener setup and display are posted to the activity's UI thread, so showAd can be
        // called from any thread.
        MainActivity.adActivity.runOnUiThread(() -> {
            mFullScreenInterstitialAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdClicked(MMFullScreenInterstitialAd ad) {
                }

                // Closing destroys the shown ad and requests the next at once, so a later showAd
                // can find one ready.
                @Override
                public void onAdClosed(MMFullScreenInterstitialAd ad) {
                    destroyAd();
                    loadAd();
                }

                @Override
                public void onAdShown(MMFullScreenInterstitialAd ad) {

                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                }

                // A render failure is handled like a close: the ad is replaced by a fresh load.
                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {
                    destroyAd();
                    loadAd();
                }
            });

            mFullScreenInterstitialAd.getValue().showAd(MainActivity.adActivity);
        });
    }

    /**
     * Shared by every load call; its success callback is the only place adLoad becomes true.
     */
    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener adListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            adLoad = false;
            Log.d("MOYULOG", "onFullScreenInterstitialAdLoadError: " + error);
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            // A null ad counts as a failed load and leaves the previous stored value in place.
            if (ad == null) {
                adLoad = false;
            } else {
                adLoad = true;
                // setValue stores the ad immediately, unlike postValue, so it is in place as soon
                // as adLoad lets showAd through.
                mFullScreenInterstitialAd.setValue(ad);
            }
        }
    };
}
