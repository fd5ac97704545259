/*
 * Holds one shared static object, created when the class loads, available as a common monitor.
 */
package app.ui.dialog2;

public abstract class SyncLock {
    public static final Object lock = new Object();
}
