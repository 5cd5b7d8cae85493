package com.vivo.mobilead.video;

/** Stand-in for the vivo ad SDK: a rewarded video's position id. */
public class VideoAdParams {
    public String positionId;

    public static class Builder extends VideoAdParams {
        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public VideoAdParams build() {
            return this;
        }
    }
}
