// Stand-in for a loaded reward video: its show is one the player sees to its end and closes
// (shown, reward, video end, closed), or the show error a test set.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener listener;

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        MMAdError error = MMAdError.takeShowError();
        if (error != null) {
            listener.onAdError(this, error);
            return;
        }
        listener.onAdShown(this);
        listener.onAdReward(this, new MMAdReward());
        listener.onAdVideoComplete(this);
        listener.onAdClosed(this);
    }

    public void destroy() {
        listener = null;
    }
}
