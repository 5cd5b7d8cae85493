/*
 * Hosts the Unity player, lays a full-screen layout with a banner container over it, and drives
 * banner, interstitial and rewarded video ads from the ad SDK, with ad unit ids taken from the
 * PlatformManager singleton. Interstitial and video requests carry a callbackId from the game and
 * report their lifecycle to the game's AndroidAdapter object through UnitySendMessage, with the id
 * as the message text. A completed request sends beforeShowAd first and afterShowAd last, with
 * rewardComplete or rewardDismissed between them as the outcome decides. The Back and Home keys
 * and onBackPressed open the union SDK exit dialog, and the activity finishes only when the user
 * confirms.
 */
package com.hms.hms_analytic_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.DefaultCompany.hms.R;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class HmsActivity extends UnityPlayerActivity {

    /**
     * Static and bound to the main looper, so any runnable posted to it runs on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so it holds the layout inflated by the most recent onCreate.
     */
    public static RelativeLayout view;
    private VivoInterstitialAd vivoInterstitialAd; //插屏广告
    private VivoVideoAd vivoVideoAd;
    public FrameLayout bannerView;
    private VivoBannerAd vivoBannerAd;
    /**
     * Holds the id from the latest showReward call; each video listener keeps its own copy.
     */
    public int callbackId;
    /**
     * Reset by every showReward and set when its video completes.
     */
    public boolean canRewarded=false;
    /**
     * Counts showBanner calls and is used only in the log line.
     */
    public int showBannerCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //游戏主界面view
        view = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_main,null);
        // Must be set before showBanner runs, because showBanner adds the ad view to this
        // container and toggles its visibility.
        bannerView = view.findViewById(R.id.bannerView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // addContentView lays the inflated layout over the Unity content instead of replacing it.
        addContentView(view , lp);
        // Requests the banner once, at creation.
        showBanner(R.id.bannerView);
    }



    /**
     * 用户协议与隐私声明
     */
    public void jumpPrivacyStatement() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PRIVACY_URL)));
    }

    /**
     * 休闲专区
     */
    public void jumpLeisureSubject() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.LEISURE_URL)));
    }


    /**
     * Builds a new interstitial on each call. load() only starts the request; the ad is shown in
     * onAdReady, and afterShowAd comes later from onAdClosed or onAdFailed.
     */
    public void showInterstitial(final int callbackId) {
        Log.e("Laya", "showInterstitial : " + callbackId);
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(PlatformManager.getInstance().interstitialId());
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        builder.setBackUrlInfo(backUrlInfo);
        vivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), new IAdListener() {

            @Override
            public void onAdShow() {
                Log.e("Laya", "onAdShow");
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardComplete", String.valueOf(callbackId));

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("Laya", "onAdFailed:" + vivoAdError.getErrorMsg() + "code:" + vivoAdError.getErrorCode());
                // On failure the game gets rewardDismissed and then afterShowAd, so it still sees
                // its request end.
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardDismissed", String.valueOf(callbackId));
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }

            @Override
            public void onAdReady() {
                Log.e("Laya", "onAdReady");
                if (vivoInterstitialAd != null) {
                    vivoInterstitialAd.showAd();
                    // beforeShowAd goes out after showAd() is called, and only when the field
                    // holds an ad.
                    UnityPlayer.UnitySendMessage("AndroidAdapter", "beforeShowAd", String.valueOf(callbackId));
                }
            }

            @Override
            public void onAdClick() {
                Log.e("Laya", "onAdClick");

            }

            @Override
            public void onAdClosed() {
                Log.i("Laya", "onAdClosed");
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }
        });

        vivoInterstitialAd.load();
    }

    /**
     * Resets canRewarded and starts a new video request. Loading ends in onAdLoad, which shows the
     * ad, or in one of the failure callbacks.
     */
    public void showReward(final int _callbackId) {
        callbackId = _callbackId;
        canRewarded=false;
        Log.e("Laya", "showReward : " + callbackId);
        String rewardId = PlatformManager.getInstance().rewardId();
        Log.e("Laya", "showReward : " + rewardId);
        VideoAdParams.Builder builder = new VideoAdParams.Builder(rewardId);
        vivoVideoAd = new VivoVideoAd(HmsActivity.this,builder.build(), new VideoAdListener() {
            // This request's own id and completion, apart from a later showReward's.
            private final int callbackId = _callbackId;
            // Per-request flag that tells onVideoClose whether this video ran to the end.
            private boolean completed;

            @Override
            public void onAdLoad() {
                // Tells the game an ad is about to show, before showAd() is called.
                UnityPlayer.UnitySendMessage("AndroidAdapter", "beforeShowAd", String.valueOf(callbackId));
                if (vivoVideoAd != null) {
                    vivoVideoAd.showAd(HmsActivity.this);
                }

            }
            
            @Override
            public void onAdFailed(String s) {
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardDismissed", String.valueOf(callbackId));
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoCompletion() {
                // Sets the shared canRewarded flag and this request's own flag together, then
                // sends rewardComplete.
                canRewarded = completed = true;
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardComplete", String.valueOf(callbackId));
            }

            @Override
            public void onVideoClose(int i) {
                Log.e("Laya", "onVideoClose"+completed);
                // If the user closes halfway, completed is still false, so the game gets
                // rewardDismissed and then afterShowAd. If the video finished, rewardComplete was
                // already sent and only afterShowAd follows.
                if (!completed)  {
                    UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardDismissed",String.valueOf(callbackId));
                }

                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }

            @Override
            public void onVideoCloseAfterComplete() {

            }

            @Override
            public void onVideoError(String s) {
                // A playback error ends the request the same way as a load failure:
                // rewardDismissed, then afterShowAd.
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardDismissed", String.valueOf(callbackId));
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onFrequency() {

            }

            @Override
            public void onNetError(String s) {
                // A network error also sends rewardDismissed and then afterShowAd.
                UnityPlayer.UnitySendMessage("AndroidAdapter", "rewardDismissed", String.valueOf(callbackId));
                UnityPlayer.UnitySendMessage("AndroidAdapter", "afterShowAd", String.valueOf(callbackId));
            }
        });
        // Starts the load; showing waits for onAdLoad.
        vivoVideoAd.loadAd();
    }



    /**
     * Replaces any current banner with a new one built from PlatformManager's banner id.
     */
    public void showBanner(final int callbackId) {
        showBannerCount ++;
        Log.e("LayaBox", "showBannerCount : " + showBannerCount);
        String bannerId = PlatformManager.getInstance().bannerId();
        Log.e("LayaBox", "Banner id : " + bannerId);
        BannerAdParams.Builder builder = new BannerAdParams.Builder(bannerId);
        // The SDK is asked to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        String backUrl = "";
        String btnName = "我是 Banner 的 btn_Name";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        builder.setBackUrlInfo(backUrlInfo);

        // The previous banner is destroyed before the field is replaced, so only the newest banner
        // is kept.
        if (vivoBannerAd!=null){
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new VivoBannerAd(this, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                // The container is shown only once an ad is ready; until then it stays hidden.
                bannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {

            }
        });
        // Clears any earlier ad view and hides the container until onAdReady makes it visible.
        bannerView.removeAllViews();
        bannerView.setVisibility(View.GONE);
        View adView = vivoBannerAd.getAdView();
        // getAdView() can return null here, and then the container stays empty and hidden.
        if (adView != null) {
            bannerView.addView(adView);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home both open the exit dialog, and returning true stops the default handling
        // of those keys.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                VivoUnionSDK.exit(HmsActivity.this, new VivoExitCallback() {
                    @Override
                    public void onExitConfirm() {
                        // Only a confirmed exit finishes the activity; onExitCancel does nothing,
                        // so the game keeps running.
                        finish();
                    }

                    @Override
                    public void onExitCancel() {
                    }
                });
                return true;
            default:
                // Any other key goes to the Unity activity's default handling.
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onBackPressed() {
        Log.e("Laya", "onBackPressed");
        // Shows the same exit dialog as the key handler, so a back press never finishes the
        // activity directly.
        VivoUnionSDK.exit(HmsActivity.this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                finish();
            }

            @Override
            public void onExitCancel() {
            }
        });
    }
}
