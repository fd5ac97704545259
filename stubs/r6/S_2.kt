// Stands in for kotlin.collections.MapsKt under its obfuscated name; b is mapOf(pair).
package r6

object S_2 {
    @JvmStatic
    fun <K, V> b(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}
