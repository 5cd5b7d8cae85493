/*
 * Drives HmsActivity with the Start helpers: a test calls an activity method or an ad listener
 * callback, runs idle() so the callbacks the ad stubs post to the main looper fire, then checks
 * the Unity log, views, dialogs or started intents. The log is kept across a test unless cleared,
 * so expected strings include earlier messages.
 */
package com.hms.hms_analytic_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotSame;
import static com.hms.hms_analytic_activity.Start.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.DefaultCompany.hms.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.model.VivoAdError;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HmsActivityTest {

    private static HmsActivity launch() {
        return Robolectric.buildActivity(HmsActivity.class).setup().get();
    }

    /**
     * Joins the Unity-tagged messages with spaces and drops the AndroidAdapter. prefix, so
     * AndroidAdapter.afterShowAd(4) reads afterShowAd(4).
     */
    private static String unityGot() {
        return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream()
                .map(item -> item.msg.replace("AndroidAdapter.", "")).collect(Collectors.joining(" "));
    }

    @Test
    public void bannerStaysHiddenUntilReadyAndIsReplaced() {
        // Only create() runs here, so the banner's ready callback stays queued and the banner
        // stays GONE until idle() runs it.
        HmsActivity activity = Robolectric.buildActivity(HmsActivity.class).create().get();
        assertEquals(HmsActivity.view, activity.bannerView.getParent());
        assertEquals(View.GONE, activity.bannerView.getVisibility());
        idle();
        assertEquals(View.VISIBLE, activity.bannerView.getVisibility());
        View first = activity.bannerView.getChildAt(0);
        // A second show hides the banner again; after idle there is one new child, so the old ad
        // is replaced, not stacked, and the count includes the banner made in create.
        activity.showBanner(R.id.bannerView);
        assertEquals(View.GONE, activity.bannerView.getVisibility());
        idle();
        assertEquals(1, activity.bannerView.getChildCount());
        assertNotSame(first, activity.bannerView.getChildAt(0));
        assertEquals(2, activity.showBannerCount);
        // The activity is destroyed while the ready callback is still queued, so the banner must
        // never turn visible.
        HmsActivity destroyed = Robolectric.buildActivity(HmsActivity.class).create().destroy().get();
        idle();
        assertEquals(View.GONE, destroyed.bannerView.getVisibility());
    }

    @Test
    public void interstitialReportsEachOutcome() {
        HmsActivity activity = launch();
        activity.showInterstitial(4);
        idle();
        assertEquals("beforeShowAd(4) rewardComplete(4)", unityGot());
        interstitial(activity).listener.onAdClosed();
        // This show is not idled, so the failure for 5 arrives with no beforeShowAd(5) ahead of
        // it.
        activity.showInterstitial(5);
        interstitial(activity).listener.onAdFailed(new VivoAdError(-1, "no fill"));
        assertEquals("beforeShowAd(4) rewardComplete(4) afterShowAd(4) rewardDismissed(5) afterShowAd(5)", unityGot());
    }

    @Test
    public void rewardedVideoRewardsOnlyWhenCompleted() {
        HmsActivity activity = launch();
        activity.showReward(1);
        idle();
        // The first listener is kept so it can complete after a second show. Each listener reports
        // its own call number, so 1 is rewarded and 2, closed without completing, is dismissed.
        VideoAdListener first = video(activity).listener;
        activity.showReward(2);
        idle();
        first.onVideoCompletion();
        first.onVideoClose(0);
        video(activity).listener.onVideoClose(0);
        assertEquals("beforeShowAd(1) beforeShowAd(2) rewardComplete(1) afterShowAd(1) rewardDismissed(2) afterShowAd(2)",
                unityGot());
        ShadowLog.clear();
        activity.showReward(3);
        // Every failure callback reports dismissed and then afterShowAd again, even on the same
        // listener.
        video(activity).listener.onAdFailed("no fill");
        video(activity).listener.onVideoError("decoder");
        video(activity).listener.onNetError("offline");
        assertEquals("rewardDismissed(3) afterShowAd(3) rewardDismissed(3) afterShowAd(3) rewardDismissed(3) afterShowAd(3)",
                unityGot());
    }

    @Test
    public void backHomeAndOnBackPressedAskBeforeExit() {
        HmsActivity activity = launch();
        // Back is consumed and opens the exit dialog, as Home does; only the positive answer
        // finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        answerExitDialog(AlertDialog.BUTTON_NEGATIVE);
        activity.onKeyDown(KeyEvent.KEYCODE_HOME, null);
        answerExitDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        answerExitDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jumpsOpenTheirPages() {
        HmsActivity activity = launch();
        activity.jumpPrivacyStatement();
        // opened pops one started intent, so each check sees only the page its own jump opened.
        assertEquals(Intent.ACTION_VIEW + " " + Constants.PRIVACY_URL, opened(activity));
        activity.jumpLeisureSubject();
        assertEquals(Intent.ACTION_VIEW + " " + Constants.LEISURE_URL, opened(activity));
    }
}
