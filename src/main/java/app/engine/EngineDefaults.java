package app.engine;

import app.spi.EngineSpec;
import app.util.CapabilityKey;
import app.util.CapabilityRegistry;

/**
 * Engine capability key and defaults.
 */
public abstract class EngineDefaults {
    /**
     * Key for engine capabilities.
     */
    public static final CapabilityKey capabilitiesKey =
        new CapabilityKey("EngineCapabilities");

    static {
        // Runs once when the class initializes, including on the first read of capabilitiesKey.
        CapabilityRegistry.register(EngineSpec.DEFAULT);
    }
}
