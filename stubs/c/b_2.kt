// Stands in for the R8 outline class c.b_2: short call sequences that R8 pulled out of the
// compiled layouts (Box/Row/Column node set-up and closing, remembered objects).
package c

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object b_2 {
    /** Writes a new composite key hash into the node: updateRememberedValue, then apply. */
    @JvmStatic
    fun v(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, block as Function2<Any?, Int, Unit>)
    }

    /** Closes a layout: end(a), end(b), end(c), end(d), where true ends a node. */
    @JvmStatic
    fun x(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        end(composer, a)
        end(composer, b)
        end(composer, c)
        end(composer, d)
    }

    private fun end(composer: Composer, isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
    }

    /** SkippableUpdater(composer), boxed for the materializer lambda. */
    @JvmStatic
    fun m(composer: Composer, name: String, value: Composer): Any = SkippableUpdater<Any>(value)

    @JvmStatic
    fun l(composer: Composer, name: String, value: Composer): Any = SkippableUpdater<Any>(value)

    /** Runs the materializer with the updater, then opens the content group. */
    @JvmStatic
    fun w(changed: Int, content: Function3<Any?, Any?, Any?, Any?>, updater: Any, composer: Composer, key: Int) {
        content.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** remember { MutableInteractionSource() } for an empty slot. */
    @JvmStatic
    fun t(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** remember { CompositionScopedCoroutineScopeCanceller(scope) } for an empty slot. */
    @JvmStatic
    fun k(scope: kotlinx.coroutines.CoroutineScope, composer: Composer): H.M_2 {
        val holder = H.M_2(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    /** The message builder of a require(): prefix, value, suffix. */
    @JvmStatic
    fun n(prefix: String, value: Float, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)
}
