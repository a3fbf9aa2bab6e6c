// Stands in for Fresco's image-pipeline factory, which keeps the pipeline configuration.
package pipeline;

public final class ConfigManager {
    public static ConfigWrapper config;

    public static synchronized void initialize(ConfigWrapper wrapper) {
        config = wrapper;
    }
}
