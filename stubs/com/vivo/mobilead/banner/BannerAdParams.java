package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

/** Stand-in for the vivo ad SDK: a banner's position id and settings. */
public class BannerAdParams {
    public String positionId;
    public int refreshIntervalSeconds;
    public BackUrlInfo backUrlInfo;

    public static class Builder extends BannerAdParams {
        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            refreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            this.backUrlInfo = backUrlInfo;
            return this;
        }

        public BannerAdParams build() {
            return this;
        }
    }
}
