package demo;

import android.app.Activity;
import android.app.Dialog;

import com.evlevex.wnxq.mi.R;

/**
 * Fullscreen dialog over the game until the script calls JSBridge.hideSplash.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash);
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }
}
