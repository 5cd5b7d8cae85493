package com.hms.hms_analytic_activity;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VivoVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: launches the manifest's launcher activity as Android does, makes the
 * calls given in -Dcalls in order, and prints what follows each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private int printed;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HmsActivity activity = (HmsActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        report("launch " + launch.getComponent().getClassName(), activity);
        boolean reward = false;
        String[] calls = System.getProperty("calls", "").trim().split("\\s+");
        for (int i = 0; i < calls.length; i++) {
            String call = calls[i];
            VivoVideoAd video = getField(activity, "vivoVideoAd");
            VivoInterstitialAd interstitial = getField(activity, "vivoInterstitialAd");
            switch (call) {
                case "": continue;
                case "banner": activity.showBanner(Integer.parseInt(calls[++i])); break;
                case "interstitial": activity.showInterstitial(Integer.parseInt(calls[++i])); reward = false; break;
                case "reward": activity.showReward(Integer.parseInt(calls[++i])); reward = true; break;
                case "complete": video.listener.onVideoCompletion(); break;
                case "close": if (reward) video.listener.onVideoClose(0); else interstitial.listener.onAdClosed(); break;
                case "fail": if (reward) video.listener.onAdFailed("no fill"); else interstitial.listener.onAdFailed(new VivoAdError(-1, "no fill")); break;
                case "back": activity.onBackPressed(); break;
                case "home": activity.onKeyDown(KeyEvent.KEYCODE_HOME, null); break;
                case "confirm": ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); break;
                case "cancel": ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); break;
                case "privacy": activity.jumpPrivacyStatement(); break;
                case "leisure": activity.jumpLeisureSubject(); break;
                default: throw new IllegalArgumentException("unknown call: " + call);
            }
            report(call.equals(calls[i]) ? call : call + " " + calls[i], activity);
        }
    }

    private void report(String call, HmsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("> " + call);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            if (printed-- <= 0) System.out.println("  Unity got " + item.msg);
        }
        printed = ShadowLog.getLogsForTag(UnityPlayer.TAG).size();
        System.out.println("  banner shown: " + (activity.bannerView.getVisibility() == View.VISIBLE));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("  dialog: " + shadowOf(dialog).getMessage());
        for (Intent page; (page = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("  opened page: " + page.getData());
        }
        if (activity.isFinishing()) System.out.println("  activity finished");
    }
}
