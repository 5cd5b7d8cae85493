/*
 * Posts onAdReady without requesting any ad and never reports a failure, unlike the SDK; its view
 * is blank.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;

/** Stand-in for the vivo ad SDK's banner: once made, it reports ready unless destroyed. */
public class VivoBannerAd {
    public final IAdListener listener;
    private final View adView;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.listener = listener;
        adView = new View(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                listener.onAdReady();
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
    }
}
