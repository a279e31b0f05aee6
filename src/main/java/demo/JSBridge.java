package demo;

/**
 * The class the game script calls into. MainActivity sets mMainActivity in onCreate.
 */
public class JSBridge {

    public static MainActivity mMainActivity;

    /**
     * Called by the script once its first screen is ready: the splash is dismissed on the UI thread
     * so the game view is seen.
     */
    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.dismiss();
            }
        });
    }
}
