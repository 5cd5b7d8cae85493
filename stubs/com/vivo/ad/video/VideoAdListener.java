package com.vivo.ad.video;

/** Stand-in for the vivo ad SDK: what a rewarded video reports. */
public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String s);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int i);

    void onVideoCloseAfterComplete();

    void onVideoError(String s);

    void onRequestLimit();

    void onFrequency();

    void onNetError(String s);
}
