/*
 * Caches the JVM's available processor count once, when the class initializes.
 */
package coroutines;

public abstract class ProcessorCount {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
