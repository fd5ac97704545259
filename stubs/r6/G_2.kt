// Stands in for kotlin.collections.CollectionsKt under its obfuscated name; each member hands on to
// the collection function its call sites use: v firstOrNull, B last, D maxOrNull, L singleOrNull,
// M sorted, N sortedWith, R toList, S toMutableList, G plus.
package r6

object G_2 {
    @JvmStatic
    fun <T> v(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> B(list: List<T>): T = list.last()

    @JvmStatic
    fun <T : Comparable<T>> D(values: Iterable<T>): T? = values.maxOrNull()

    @JvmStatic
    fun <T> L(values: Iterable<T>): T? = values.singleOrNull()

    @JvmStatic
    fun <T : Comparable<T>> M(values: Iterable<T>): List<T> = values.sorted()

    @JvmStatic
    fun <T> N(values: Iterable<T>, comparator: Comparator<in T>): List<T> = values.sortedWith(comparator)

    @JvmStatic
    fun <T> R(values: Iterable<T>): List<T> = values.toList()

    @JvmStatic
    fun <T> S(values: Collection<T>): MutableList<T> = values.toMutableList()

    @JvmStatic
    fun <T> G(first: Collection<T>, second: Iterable<T>): List<T> = first.plus(second)
}
