/*
 * Wraps one ConcurrentHashMap cache, created fresh with each holder instance.
 */
package app.ui.dialog2;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheHolder {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
