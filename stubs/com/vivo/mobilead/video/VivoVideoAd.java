package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;

/** Stand-in for the vivo ad SDK's rewarded video: loadAd reports loaded, showAd started. */
public class VivoVideoAd {
    public final VideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(listener::onAdLoad);
    }

    public void showAd(Activity activity) {
        handler.post(listener::onVideoStart);
    }
}
