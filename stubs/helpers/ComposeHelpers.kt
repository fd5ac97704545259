// Stands in for helpers.ComposeHelpers, a readable name of the R8 outline class c.b_2 (short call
// sequences of the compiled layouts): updateKeyHash (v), skippableUpdater (m), endGroups (x) and
// concat (n) and rememberInteractionSource (t), each handing on to c.b_2's.
package helpers

import androidx.compose.runtime.Composer

object ComposeHelpers {
    @JvmStatic
    fun rememberInteractionSource(composer: Composer) = c.b_2.t(composer)

    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) = c.b_2.v(hash, composer, value, block)

    @JvmStatic
    fun skippableUpdater(composer: Composer, name: String, value: Composer): Any = c.b_2.m(composer, name, value)

    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        c.b_2.x(composer, first, second, third, fourth)

    @JvmStatic
    fun concat(prefix: String, value: Float, suffix: String): StringBuilder = c.b_2.n(prefix, value, suffix)
}
