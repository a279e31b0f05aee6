/*
 * Loads and shows a single banner ad through the mediation ad SDK into a caller-supplied layout,
 * keeping all state in static fields. init must run first: it stores the container and activity,
 * creates the MMAdBanner and starts a load. loadAd clears the container and requests an ad, and
 * the load callback keeps and shows the first ad returned. showAd destroys any current ad and
 * reloads, while hideAd only destroys it.
 */
package demo;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerAd {

    public static RelativeLayout bannerView;
    private static Activity adActivity;
    private static MMAdBanner mAdBanner;
    private static MMBannerAd mBannerAd;

    private static String id = "YOUR_BANNER_AD_ID";

    public static void init(RelativeLayout bannerView, Activity adActivity) {
        BannerAd.bannerView = bannerView;
        BannerAd.adActivity = adActivity;
        // The loader is built on the application context, while the activity itself is handed to
        // the SDK later through the config.
        mAdBanner = new MMAdBanner(BannerAd.adActivity.getApplication(), id);
        mAdBanner.onCreate();

        loadAd();
    }

    private static void loadAd() {
        // Clearing the container first keeps a reloaded banner from stacking on the views of an
        // earlier one.
        bannerView.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(bannerView);//设置banner容器
        adConfig.setBannerActivity(adActivity);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.d("MOYULOG", "onBannerAdLoadError: " + error);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> adList) {
                // Only the first ad of the list is kept and shown; a null or empty list leaves
                // mBannerAd unchanged and logs nothing.
                if (null != adList && adList.size() > 0) {
                    mBannerAd = adList.get(0);
                    mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdClicked() {
                            //广告被点击回调
                        }

                        @Override
                        public void onAdDismissed() {
                            //广告被关闭回调
                        }

                        @Override
                        public void onAdShow() {
                            //广告展现时回调
                            Log.d("MOYULOG", "mBannerAd onAdShow");
                        }

                        @Override
                        public void onAdRenderFail(int code, String msg) {
                            //广告渲染失败的回调
                            Log.d("MOYULOG", "onAdRenderFail: " + code + msg);
                        }
                    });
                    Log.d("MOYULOG", "mBannerAd show");
                }
            }
        });
    }

    /**
     * Nulling the field after destroy stops showAd or a second hideAd from destroying the same ad
     * twice.
     */
    private static void destroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }

    /**
     * A load is started even when no ad is held, so this call also retries after a failed load.
     */
    public static void showAd() {
        // 记得销毁广告
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        loadAd();
    }

    /**
     * Only the ad is released here; no new load starts until showAd runs.
     */
    public static void hideAd() {
        destroy();
    }
}
