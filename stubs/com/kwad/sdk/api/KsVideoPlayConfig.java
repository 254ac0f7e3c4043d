// Stand-in for com.kwad.sdk.api.KsVideoPlayConfig: how an ad's video is to play.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private boolean videoSoundEnable;

    public static class Builder {

        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
