// Stand-in for the ad mediation SDK's banner loader: a load answers later on the main thread, as a
// network answer would, with one banner or the error a test set.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }

    public MMAdBanner(Context context, String positionId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError.answerLoad(() -> listener.onBannerAdLoaded(
                Collections.singletonList(new MMBannerAd(config.bannerContainer))), listener::onBannerAdLoadError);
    }
}
