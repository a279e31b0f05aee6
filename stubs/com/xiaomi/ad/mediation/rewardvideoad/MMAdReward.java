// Stand-in for the ad mediation SDK's reward; the app reads nothing of it.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
