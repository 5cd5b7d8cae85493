/*
 * Posts ready and shown without loading or displaying any ad, unlike the SDK.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;

/** Stand-in for the vivo ad SDK's interstitial: load reports ready, showAd shown. */
public class VivoInterstitialAd {
    public final IAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(listener::onAdReady);
    }

    public void showAd() {
        handler.post(listener::onAdShow);
    }
}
