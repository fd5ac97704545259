package app.engine;

import kotlinx.coroutines.CoroutineScope;

import java.io.Closeable;
import java.util.Set;

/**
 * Engine session interface.
 */
public interface EngineSession extends CoroutineScope, Closeable {
    
    /**
     * Get set of open resources.
     * 
     * @return Set of open resources
     */
    Set<?> getOpenResources();
}
