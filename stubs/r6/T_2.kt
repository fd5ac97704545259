// Stands in for kotlin.collections.MapsKt under its obfuscated name (r6.T_2): `g` mutableMapOf.
package r6

object T_2 {
    @JvmStatic
    fun <K, V> g(vararg pairs: Pair<K, V>): MutableMap<K, V> = mutableMapOf(*pairs)
}
