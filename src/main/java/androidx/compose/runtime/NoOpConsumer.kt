/*
 * Singleton one-argument callback that accepts an A_2 and does nothing.
 */
package androidx.compose.runtime

import E6.p_2
import t0.A_2

object NoOpConsumer : p_2<Unit>(1), (A_2) -> Unit {
    override fun invoke(layout: A_2) {}
}
