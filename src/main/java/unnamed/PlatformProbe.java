package unnamed;

/**
 * Built by BrandSelectForm before it reads the microedition.platform property itself; it holds
 * nothing.
 */
public final class PlatformProbe {
}
