/*
 * Zero-argument function that returns a new, empty CacheHolder on every invoke; the constructor's
 * int is handed straight to Lambda.
 */
package app.ui.dialog2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheHolderFactory extends Lambda implements Function0 {
    public CacheHolderFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new CacheHolder();
    }
}
