// Stands in for Fresco's initialisation state.
package fresco;

public final class FrescoState {
    public static boolean initialized;
    public static FrescoContext controllerBuilderSupplier;
}
