// Stands in for the R8-obfuscated name of kotlin.collections.CollectionsKt (r6.G_2): the members
// the decompiled code calls, handing on to the standard library.
package r6

object G_2 {
    /** maxOrNull: the largest element, null for an empty collection. */
    @JvmStatic
    fun <T : Comparable<T>> D(items: Iterable<T>): T? = items.maxOrNull()
}
