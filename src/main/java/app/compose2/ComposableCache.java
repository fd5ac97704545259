/*
 * Holds two ComposableLambda instances that are created once when the class loads, wrapping the
 * content and placeholder lambdas of SubcomposeImageContent.Companion under fixed integer keys
 * with tracking off.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {

    public static final ComposableLambda primaryCache;
    public static final ComposableLambda secondaryCache;

    static {
        primaryCache = ComposableLambdaKt.composableLambdaInstance(938877182, false, SubcomposeImageContent.Companion.getContentLambda());
        secondaryCache = ComposableLambdaKt.composableLambdaInstance(732301577, false, SubcomposeImageContent.Companion.getPlaceholderLambda());
    }
}
