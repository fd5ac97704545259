// Stands in for kotlin.collections.CollectionsKt__CollectionsJVMKt under its obfuscated name (r6.x_2):
// b listOf(element), the one-element list of its one call site (the "initialPage" argument list).
package r6

object x_2 {
    @JvmStatic
    fun <T> b(element: T): List<T> = listOf(element)
}
