package com.hms.hms_analytic_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.DefaultCompany.hms.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VivoVideoAd;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HmsActivityTest {

    private static HmsActivity launch() {
        HmsActivity activity = Robolectric.buildActivity(HmsActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String unityGot() {
        return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream()
                .map(item -> item.msg.replace("AndroidAdapter.", "")).collect(Collectors.joining(" "));
    }

    private static VivoInterstitialAd interstitial(HmsActivity activity) {
        return ReflectionHelpers.getField(activity, "vivoInterstitialAd");
    }

    private static VivoVideoAd video(HmsActivity activity) {
        return ReflectionHelpers.getField(activity, "vivoVideoAd");
    }

    @Test
    public void launchKeepsTheBannerHiddenUntilReady() {
        ActivityController<HmsActivity> controller = Robolectric.buildActivity(HmsActivity.class).create();
        HmsActivity activity = controller.get();
        assertEquals(HmsActivity.view, activity.bannerView.getParent());
        assertEquals(View.GONE, activity.bannerView.getVisibility());
        assertEquals(1, activity.bannerView.getChildCount());
        controller.start().resume().visible();
        idle();
        assertEquals(View.VISIBLE, activity.bannerView.getVisibility());
    }

    @Test
    public void secondBannerReplacesTheFirst() {
        HmsActivity activity = launch();
        View first = activity.bannerView.getChildAt(0);
        activity.showBanner(R.id.bannerView);
        assertEquals(View.GONE, activity.bannerView.getVisibility());
        idle();
        assertEquals(1, activity.bannerView.getChildCount());
        assertNotSame(first, activity.bannerView.getChildAt(0));
        assertEquals(2, activity.showBannerCount);
    }

    @Test
    public void interstitial() {
        HmsActivity activity = launch();
        activity.showInterstitial(4);
        idle();
        assertEquals("beforeShowAd(4) rewardComplete(4)", unityGot());
        interstitial(activity).listener.onAdClosed();
        activity.showInterstitial(5);
        interstitial(activity).listener.onAdFailed(new VivoAdError(-1, "no fill"));
        assertEquals("beforeShowAd(4) rewardComplete(4) afterShowAd(4) rewardDismissed(5) afterShowAd(5)", unityGot());
    }

    @Test
    public void rewardedVideoRewardsOnlyWhenCompleted() {
        HmsActivity activity = launch();
        activity.showReward(1);
        idle();
        video(activity).listener.onVideoCompletion();
        video(activity).listener.onVideoClose(0);
        activity.showReward(2);
        idle();
        video(activity).listener.onVideoClose(0);
        assertEquals("beforeShowAd(1) rewardComplete(1) afterShowAd(1) beforeShowAd(2) rewardDismissed(2) afterShowAd(2)",
                unityGot());
    }

    @Test
    public void rewardedVideoFailuresDismiss() {
        HmsActivity activity = launch();
        activity.showReward(1);
        video(activity).listener.onAdFailed("no fill");
        activity.showReward(2);
        video(activity).listener.onVideoError("decoder");
        activity.showReward(3);
        video(activity).listener.onNetError("offline");
        assertEquals("rewardDismissed(1) afterShowAd(1) rewardDismissed(2) afterShowAd(2) rewardDismissed(3) afterShowAd(3)",
                unityGot());
    }
}
