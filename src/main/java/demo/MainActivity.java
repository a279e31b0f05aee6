/*
 * Runs a game engine view full screen and links it to the ad mediation SDK and the game-center
 * SDK, passing ad results back to the game's JavaScript through ConchJNI.RunJS. onCreate shows the
 * splash and calls initEngine, which builds the engine view and looks up the game and banner
 * containers. When the user agrees through userAgree, or after the phone-state permission request
 * returns, the SDK consent calls are made and then initMIMO and initUser run. initMIMO's success
 * callback creates the reward video, interstitial, InterFullAd and BannerAd loaders. The static ad
 * helpers share adActivity, the loader fields and the adLoad and insertLoad flags, so they all
 * depend on onCreate having run first.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.MutableLiveData;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.evlevex.wnxq.mi.R;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

public class MainActivity extends Activity {

    /**
     * Set in onCreate to this activity; every static ad, login and exit helper reads it, so none
     * of them may run before onCreate.
     */
    public static Activity adActivity;
    private static Vibrator mVibrator;
    private static boolean hasVibrator;
    private static FrameLayout gameContainer;
    private static RelativeLayout bannerContainer;
    /**
     * Created in initAd; showVideoAd takes null here to mean the mediation setup has not yet
     * created it and calls initAd instead of showing.
     */
    private static MMAdRewardVideo mAdRewardVideo;
    public final static int AR_CHECK_UPDATE = 1;
    /**
     * True only from a non-null load callback until onAdShown or the next loadAd, so each loaded
     * reward ad is shown at most once.
     */
    private static boolean adLoad;
    /**
     * Interstitial loader, null until initInsert; showInsertAd uses that null to create it on
     * demand.
     */
    private static MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    /**
     * Holds the last loaded reward ad; showVideoAd reads it when adLoad is true and onDestroy
     * destroys it.
     */
    private static MutableLiveData<MMRewardVideoAd> mAd=new MutableLiveData<>();
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Set as the last step of initEngine, so onPause, onResume and onDestroy only touch mPlugin
     * once it exists.
     */
    boolean isLoad = false;
    boolean isExit=false;
    public static SplashDialog mSplashDialog;
    /**
     * True between a non-null interstitial load callback and the show, skip or render-fail
     * callbacks; loadInsert returns early while it is true.
     */
    private static boolean insertLoad = false;
    /**
     * Set together with insertLoad in the load callback, which runs on the main thread.
     */
    private static MutableLiveData<MMFullScreenInterstitialAd> insertAd = new MutableLiveData<>();
    private static boolean hasBanner = false;




    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // IMMERSIVE_STICKY needs API 19, and the flags are set again on each focus gain because
        // the system clears hide-navigation when the user touches the screen.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, which happens later inside initEngine, or
        // the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // JSBridge.mMainActivity and adActivity both point at this activity before initEngine;
        // userAgree reads the first for its permission check and the second for everything else.
        JSBridge.mMainActivity=this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        adActivity=this;
        initEngine();
    }

    @Override
    public void onBackPressed() {
        // Leaves exiting to the game-center SDK's exit flow; the activity finishes only when the
        // callback reports code 10001.
        MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
            @Override
            public void onExit(int code) {
                if (code == 10001) {
                    finish();
                }
            }
        });
    }
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d("layaBox","EXIT");
        // Back key-down is taken here before normal dispatch; it opens the SDK exit flow and, on
        // code 10001, kills the process. Every other key and action goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    if (code == 10001) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        finish();
                    }
                }
            });
            // The back key-down is not handed to super.dispatchKeyEvent.
            return false;
        } else return super.dispatchKeyEvent(event);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Runs the same steps as the granted branch of userAgree, whatever the request code or
        // grant result, so ads and login start even if the permission was denied.
        MiCommplatform.getInstance().requestPermission(adActivity);
        MiCommplatform.getInstance().onUserAgreed(adActivity);
        // 初始化广告
        initMIMO();
        // 用户登录
        initUser();



    }

    public static void initMIMO(){
        // Initializes the mediation SDK with the application context; on failure only a log line
        // is written and no ad loader is created.
        MiMoNewSdk.init(adActivity.getApplication(), "YOUR_MI_APP_ID", "万宁象棋", new MIMOAdSdkConfig.Builder()
                // 关闭debug模式
                .setDebug(false)
                .setStaging(false)
                .build(), new IMediationConfigInitListener() {

            @Override
            public void onSuccess() {
                Log.d("MOYULOG", "mediation config init success");
                // Order on success: reward video first, then both interstitial kinds, then the
                // banner. bannerContainer comes from initEngine, so the banner gets the container
                // only if the engine was built before this callback.
                initAd();
                // 初始化插屏广告
                MainActivity.initInsert();
                InterFullAd.init();
                // 初始化banner广告
                BannerAd.init(bannerContainer,adActivity);
            }
            @Override
            public void onFailed(int code) {
                Log.d("MOYULOG", "mediation config init failed");
            }
        });
    }


    public static void initUser(){
        // Starts the SDK login. On code 0 the uid, session and nickname are read into locals only
        // and are not kept. Code -18006 ends the flow, and any other code calls initUser again
        // with no limit on retries.
        MiCommplatform.getInstance().miLogin(adActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                switch (code) {
                    case 0:

                        // 获取用户的登陆后的 UID(即用户唯一标识)
                        String uid = miAccountInfo.getUid();
                        // 获取用户的登陆的 Session
                        String session = miAccountInfo.getSessionId();
                        String nickname = miAccountInfo.getNikename();
                        break;

                    case -18006:
                        // 不重试登录
                        break;

                    default:
                        // 其余结果重新登录
                        initUser();
                        break;
                }
            }
        });
    }


    public static void initAd() {
        // The loader's onCreate must run before load, which loadAd then starts.
        mAdRewardVideo = new MMAdRewardVideo(adActivity.getApplication(), "YOUR_REWARD_VIDEO_POSITION_ID");
        mAdRewardVideo.onCreate();
        loadAd();
    }

    public static void loadAd() {
        // Cleared before the request so a showVideoAd during the load takes the not-ready branch
        // (code 2) instead of showing a stale ad.
        adLoad=false;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // Asks for one reward named "award" in a portrait 1080 by 1920 layout;
        // setRewardVideoActivity ties playback to adActivity.
        adConfig.rewardCount = 1;
        adConfig.rewardName = "award";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(adActivity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }


    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd videoAd) {
            // Only a non-null ad is stored and marks the ad ready. A null ad or a load error
            // leaves adLoad false, so the next showVideoAd reports code 2 and loads again.
            if (videoAd!=null){
                mAd.setValue(videoAd);
                adLoad=true;
            }else {
                Log.d("MOYULOG","videoad is null");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            Log.d("MOYULOG",error.errorCode+":"+error.errorMessage);

        }
    };


    public static void showVideoAd(){
        // Three outcomes. With no loader it only calls initAd and sends nothing to JS. With a
        // loaded ad it attaches the listener and shows it. Otherwise it sends code 2 and reloads.
        // Codes reach JS as onMoyuAdBack: 0 reward, 2 not ready, 3 playback error.
        if (mAdRewardVideo==null){
            initAd();
        }else {
            if (adLoad){
                mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener(){

                    @Override
                    public void onAdShown(MMRewardVideoAd ad) {
                        // Cleared on show, so a second call while this ad plays takes the code-2
                        // branch and starts a load instead of showing the same ad again.
                        adLoad=false;
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                        Log.d("MOYULOG","onAdFailed: ");

                        // No reload here. If the error comes before onAdShown, adLoad stays true
                        // and the next call tries the same ad again.
                        ConchJNI.RunJS("window.Moyu.onMoyuAdBack('" + 3 + "')");


                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd ad) {
                        // Reload happens only after a full play. A skip leaves adLoad false
                        // without loading, so the next showVideoAd sends 2 and loads then.
                        loadAd();
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                        Log.d("MOYULOG","onReward: ");
                        // Code 0 tells the game to grant the reward. It comes from onAdReward, not
                        // from onAdVideoComplete.
                        ConchJNI.RunJS("window.Moyu.onMoyuAdBack('" + 0 + "')");
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd ad) {

                    }
                });
                mAd.getValue().showAd(adActivity);

            }else {
                ConchJNI.RunJS("window.Moyu.onMoyuAdBack('" + 2 + "')");
                loadAd();
            }
        }

    }

//    插屏广告
    public static void showInsertAd(String type){
        // "full" goes to InterFullAd; any other value uses this class's interstitial. type must be
        // non-null because equals is called on it.
        if (type.equals("full")){
            InterFullAd.showAd();
        }else {
            if (mVerFullScreenInterstitialAd == null){
                // A missing loader is created and a load is started, but nothing is shown on this
                // call.
                initInsert();
            }else {
                if (insertLoad) {
                    // The listener and showAd run on the UI thread whatever thread called
                    // showInsertAd.
                    adActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            insertAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                                @Override
                                public void onAdShown(MMFullScreenInterstitialAd ad) {
                                    // postValue queues the clear onto the main thread, and
                                    // insertLoad is reset so that loadInsert can fetch a new ad.
                                    insertAd.postValue(null);
                                    insertLoad = false;
                                }

                                @Override
                                public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                                    insertLoad = false;
                                    // Only a completed or failed-to-render ad triggers a reload
                                    // here. After a skip, the next showInsertAd finds insertLoad
                                    // false and loads then.
                                    loadInsert();
                                }

                                @Override
                                public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                                    insertLoad = false;
                                }

                                @Override
                                public void onAdClicked(MMFullScreenInterstitialAd ad) {

                                }

                                @Override
                                public void onAdClosed(MMFullScreenInterstitialAd ad) {

                                }

                                @Override
                                public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {
                                    insertLoad = false;
                                    loadInsert();
                                }
                            });
                            insertAd.getValue().showAd(adActivity);
                        }
                    });

                }else {

                    // Not loaded yet: a load starts, and this call shows nothing and reports
                    // nothing back.
                    loadInsert();
                }
            }
        }

    }


//    Banner广告

    public static void showBannerAd(boolean isShow) {
        // Unlike showBanner, this forwards to BannerAd even when bannerContainer is still null.
        Log.d("MOYULOG","showBannerAd"+isShow);

        if (isShow) {
            BannerAd.showAd();
        }
        else{
            BannerAd.hideAd();
        }

    }

    public static void showBanner(boolean isShow) {
        // Does nothing until initEngine has found the banner container.
        if (bannerContainer != null) {
            if (isShow) {
                BannerAd.showAd();
            } else {
                BannerAd.hideAd();

            }
        }
    }

    public static void showAppBanner(boolean show) {
        // Only logs the request and changes no ad state.
        Log.d("MOYULOG","showAppBanner"+show);
    }

    static void initInsert() {
        // Replaces any existing loader and its ready flag with a fresh one, then starts the first
        // load.
        insertLoad=false;
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(adActivity.getApplication(), "YOUR_INTERSTITIAL_POSITION_ID");
        mVerFullScreenInterstitialAd.onCreate();

        loadInsert();
    }

    static void loadInsert(){
        // An ad already waiting to be shown is kept instead of requesting another.
        if (insertLoad){
            return;
        }else {
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewWidth = 1080;
            adConfig.viewHeight = 1920;

            // Same portrait 1080 by 1920 size as the reward request but with no reward fields;
            // setInsertActivity ties the ad to adActivity.
            adConfig.setInsertActivity(adActivity);

            mVerFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
        }


    }


    private static MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            // A null ad is only logged and insertLoad stays false. Load errors are logged too,
            // leaving the next showInsertAd to retry through loadInsert.
            if (ad == null) {
                Log.d("MOYULOG", "ad is null");
            } else {
                insertAd.setValue(ad);
                insertLoad = true;
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            Log.d("MOYULOG", "showInsertAd: " + error.errorMessage);
        }
    };


    // 初始化JS引擎
    public void initEngine() {
        // The runtime proxy and options must be set on the plugin before game_plugin_init, and the
        // view can only be taken after it.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        //单机版使用，在线链接无效
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        View gameView = mPlugin.game_plugin_get_view();

        // The layout is inflated only here, after the title feature request in onCreate; the
        // container lookups below depend on it.
        setContentView(R.layout.main);
        gameContainer = findViewById(R.id.game_container);
        bannerContainer = findViewById(R.id.banner);
        // The engine's view is added to the game container, while the banner container stays
        // separate for BannerAd.
        gameContainer.addView(gameView);
        // 震动
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Devices with no vibrator service or hardware make vibrate a no-op instead of a null
        // access.
        hasVibrator = mVibrator != null && mVibrator.hasVibrator();
        // 初始化成功
        isLoad = true;
    }

    public static void vibrate(boolean longer) {
        // A long buzz is 300 ms and a short one 60 ms.
        if (hasVibrator)
            if (longer)
                mVibrator.vibrate(300);
            else
                mVibrator.vibrate(60);
    }


    public static void userAgree(boolean agreed)
    {
        // Agreed: without READ_PHONE_STATE, it requests the permission with code 1 and
        // onRequestPermissionsResult continues. With the permission, consent, ads and login start
        // at once. Declining opens the exit flow and kills the process on code 10001.
        if (agreed)
        {
            if (ActivityCompat.checkSelfPermission(JSBridge.mMainActivity, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(adActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }else {
                MiCommplatform.getInstance().requestPermission(adActivity);
                // Errors from onUserAgreed are swallowed so that ad setup and login still run.
                try {
                    // Step1 : 同意隐私文案
                    MiCommplatform.getInstance().onUserAgreed(adActivity);
                } catch (Exception e) {

                }

                // Step2 : 初始化广告
                initMIMO();
                // Step3 : 用户登录
                initUser();

            }




        }else {
            MiCommplatform.getInstance().miAppExit(adActivity, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    if (code == 10001) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });
        }
    }




    /*============================检查网络 START ===========================*/
    //获取网络连接及状态
    public boolean isOpenNetwork( Context context)
    {
        // With network checking off in config, the device counts as online without asking
        // ConnectivityManager.
        if( !config.GetInstance().m_bCheckNetwork)
        {
            return true;
        }

        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means offline. Otherwise the network must be both available and
        // connected.
        if( conManager.getActiveNetworkInfo() == null )
        {
            return false;
        }
        return conManager.getActiveNetworkInfo().isAvailable() && conManager.getActiveNetworkInfo().isConnected();
    }

    //设置网络
    public void settingNetwork( final Context context, final int p_nType)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // "Yes" opens wireless settings, and "No" cancels and finishes the activity.
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");

        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
                    // Above API 10 the public wireless-settings action is used. Older releases get
                    // an explicit settings component with a VIEW action.
                    if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, p_nType);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }

        });

        final AlertDialog dialog = builder.create();
        // Touching outside does not dismiss it, so the user has to pick one of the buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void checkApkUpdate( final Context context,final ValueCallback<Integer> p_callback)
    {
        // Offline sends the user to the settings dialog and never calls p_callback here. The
        // callback comes later through onActivityResult.
        if( isOpenNetwork(context) )
        {
            // IsHandleUpdateAPK 不为 "0" 时自行检查apk更新
            if( !"0".equals( config.GetInstance().getProperty("IsHandleUpdateAPK", "0") ))
            {
                Log.e("0", "=============="+"Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>()
                {
                    @Override
                    public void onReceiveValue(Integer p_value)
                    {
                        Log.e("", ">>>>>>>>>>>>>>>>>>");
                        p_callback.onReceiveValue(p_value);
                    }
                });
            }
            else
            {
                Log.e("0", "=============="+"Java流程 checkApkUpdate 不许要自己管理update");
                // With IsHandleUpdateAPK missing or "0", the callback gets 1 (continue) at once
                // and AutoUpdateAPK is skipped.
                p_callback.onReceiveValue( 1 );
            }
        }
        else
        {
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }
    public void checkApkUpdate( final Context context )
    {
        // read config.ini
        InputStream inStream = this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init( inStream );
        checkApkUpdate(context, new ValueCallback<Integer>()
        {
            @Override
            public void onReceiveValue(Integer p_value)
            {
                //不更新
                if( p_value != 1 )
                {
                    finish();
                    return;
                }
                initEngine();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the return from the network settings screen is handled, whatever resultCode says,
        // and the whole update check starts again.
        if( requestCode == AR_CHECK_UPDATE )
        {
            checkApkUpdate( this );
        }
    }
    /*============================检查网络 END ===========================*/

    @Override
    protected void onPause() {
        super.onPause();
        // Lifecycle calls before initEngine has finished are not forwarded, since mPlugin would
        // still be null.
        if (isLoad)
            mPlugin.game_plugin_onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad)
            mPlugin.game_plugin_onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the held reward ad is destroyed here, before the engine shuts down.
        MMRewardVideoAd ad = mAd.getValue();
        if (ad != null) {
            ad.destroy();
        }
        if (isLoad)
            mPlugin.game_plugin_onDestory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
