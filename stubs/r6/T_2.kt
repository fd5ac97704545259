// Stands in for kotlin.collections.MapsKt under its obfuscated name (r6.T_2): `g` mutableMapOf, `e` getValue(map, key).
package r6

object T_2 {
    @JvmStatic
    fun <K, V> g(vararg pairs: Pair<K, V>): MutableMap<K, V> = mutableMapOf(*pairs)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)
}
