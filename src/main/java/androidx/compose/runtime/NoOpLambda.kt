/*
 * Supplies a text layout callback that ignores its argument entirely.
 */
package androidx.compose.runtime

import support.LambdaBase
import text.TextLayout

object NoOpLambda : LambdaBase(1), Function1<TextLayout, Unit> {
    override fun invoke(it: TextLayout) { }
}
