/*
 * One-argument function whose body is chosen by kind: kind 0 tests the argument for equality with
 * the captured value, and every other kind returns the captured value.
 */
package app.animation

import kotlin.jvm.internal.Lambda

class SwitchLambda(
    val kind: Int,
    val captured: Any
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 == captured)
            1 -> {
                (p1 as Number).toInt()
                captured
            }
            else -> {
                (p1 as Number).toInt()
                captured
            }
        }
    }
}
