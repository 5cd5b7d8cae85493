/*
 * Robolectric runs it, but it is a driver, not a check: each word of the calls property turns into
 * an activity method or a call on the latest ad listener, and report() idles the main looper
 * before printing. The static helpers reach private ad fields by reflection and serve
 * HmsActivityTest too.
 */
package com.hms.hms_analytic_activity;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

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

/** The start, not a test: launches the launcher activity, makes the calls in -Dcalls, prints what follows each. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Needs the manifest's launcher to be HmsActivity or a subclass; otherwise the assignment
        // below throws ClassCastException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<HmsActivity> launcher = (Class<HmsActivity>) Class.forName(launch.getComponent().getClassName());
        HmsActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        report("launch", activity);
        // Routes close and fail to the video listener after a reward, and to the interstitial
        // listener otherwise.
        boolean reward = false;
        // Trim stops a leading space from making an empty first word. An empty property yields one
        // empty word, which is skipped, so only launch is reported.
        String[] calls = System.getProperty("calls", "").trim().split("\\s+");
        for (int i = 0; i < calls.length; i++) {
            String call = calls[i];
            switch (call) {
                case "": continue;
                // The id is the next word, skipped by ++i: reward 2 calls showReward(2) and is
                // reported as reward. A missing or non-numeric id throws.
                case "banner": activity.showBanner(Integer.parseInt(calls[++i])); break;
                case "interstitial": activity.showInterstitial(Integer.parseInt(calls[++i])); reward = false; break;
                case "reward": activity.showReward(Integer.parseInt(calls[++i])); reward = true; break;
                case "complete": video(activity).listener.onVideoCompletion(); break;
                case "close": if (reward) video(activity).listener.onVideoClose(0); else interstitial(activity).listener.onAdClosed(); break;
                case "fail": if (reward) video(activity).listener.onAdFailed("no fill"); else interstitial(activity).listener.onAdFailed(new VivoAdError(-1, "no fill")); break;
                case "back": activity.onBackPressed(); break;
                case "home": activity.onKeyDown(KeyEvent.KEYCODE_HOME, null); break;
                case "confirm": answerExitDialog(AlertDialog.BUTTON_POSITIVE); break;
                case "cancel": answerExitDialog(AlertDialog.BUTTON_NEGATIVE); break;
                case "privacy": activity.jumpPrivacyStatement(); break;
                case "leisure": activity.jumpLeisureSubject(); break;
                default: throw new IllegalArgumentException(call);
            }
            report(call, activity);
        }
    }

    /**
     * Runs the queued main-looper tasks; the ad stubs post their callbacks there, so none arrive
     * before this runs.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the private field by name, so renaming it in HmsActivity breaks this at run time.
     */
    static VivoVideoAd video(HmsActivity activity) {
        return getField(activity, "vivoVideoAd");
    }

    static VivoInterstitialAd interstitial(HmsActivity activity) {
        return getField(activity, "vivoInterstitialAd");
    }

    /**
     * A dialog must already exist; idling afterwards lets work posted by the click run before any
     * checks.
     */
    static void answerExitDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    static String opened(HmsActivity activity) {
        Intent page = shadowOf(activity).getNextStartedActivity();
        return page == null ? null : page.getAction() + " " + page.getData();
    }

    /**
     * Clearing after printing gives each step only its own messages. The dialog is printed only
     * while showing, since answering it dismisses it.
     */
    private static void report(String call, HmsActivity activity) {
        idle();
        System.out.println("> " + call);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            System.out.println("  Unity got " + item.msg);
        }
        ShadowLog.clear();
        System.out.println("  banner shown: " + (activity.bannerView.getVisibility() == View.VISIBLE));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("  dialog: " + shadowOf(dialog).getMessage());
        // Drains every page started since the last report.
        for (String page; (page = opened(activity)) != null; ) {
            System.out.println("  opened page: " + page);
        }
        if (activity.isFinishing()) System.out.println("  activity finished");
    }
}
