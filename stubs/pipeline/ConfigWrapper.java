// Stands in for Fresco's image-pipeline configuration.
package pipeline;

import builders.AppConfig;

public final class ConfigWrapper {
    public final AppConfig config;

    public ConfigWrapper(AppConfig config) {
        this.config = config;
    }
}
