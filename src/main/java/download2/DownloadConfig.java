/*
 * Holds the Executor that runs downloads, built through a nested builder: callers set an executor
 * on DownloadConfigBuilder, then build() copies it into a DownloadConfig that hands it back from
 * getExecutor().
 */
package download2;

import java.util.concurrent.Executor;

public class DownloadConfig {
    private final Executor executor;

    private DownloadConfig(DownloadConfigBuilder downloadConfigBuilder) {
        executor = DownloadConfigBuilder.getExecutor(downloadConfigBuilder);
    }

    public Executor getExecutor() {
        return executor;
    }

    public static class DownloadConfigBuilder {
        private Executor executor;

        /**
         * Static accessor the outer constructor uses to read the builder's executor; it returns
         * null if setExecutor was never called.
         */
        static Executor getExecutor(DownloadConfigBuilder downloadConfigBuilder) {
            return downloadConfigBuilder.executor;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }

        public DownloadConfigBuilder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }
    }

}
