// Stands in for util.IterableUtils, a readable name of Kotlin's CollectionsKt: sizeOrDefault is
// collectionSizeOrDefault, the size of a collection, else the default.
package util

object IterableUtils {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
