package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

/** Stand-in for the vivo ad SDK: an interstitial's position id and settings. */
public class InterstitialAdParams {
    public String positionId;
    public BackUrlInfo backUrlInfo;

    public static class Builder extends InterstitialAdParams {
        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            this.backUrlInfo = backUrlInfo;
            return this;
        }

        public InterstitialAdParams build() {
            return this;
        }
    }
}
