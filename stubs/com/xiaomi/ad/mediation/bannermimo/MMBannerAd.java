// Stand-in for a loaded banner: its show places a plain view in the container that its request
// named, or answers with the render failure a test set; destroy takes the view out.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;

public class MMBannerAd {
    private final ViewGroup container;
    private TextView view;

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdShow();

        void onAdRenderFail(int code, String msg);
    }

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(AdBannerActionListener listener) {
        MMAdError error = MMAdError.takeShowError();
        if (error != null) {
            listener.onAdRenderFail(error.errorCode, error.errorMessage);
            return;
        }
        view = new TextView(container.getContext());
        view.setText("banner ad");
        container.addView(view);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }
}
