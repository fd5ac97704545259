/*
 * A KeyedItem whose final fields hold a key, a CoroutineScope and an int style, all set once by
 * the constructor.
 */
package app.radio.ui;

import kotlinx.coroutines.CoroutineScope;

public final class KeyedEntry implements KeyedItem {
    public final int style;
    public final Object key;
    public final CoroutineScope scope;

    public KeyedEntry(Object key, CoroutineScope scope, int style) {
        this.style = style;
        this.key = key;
        this.scope = scope;
    }
}
