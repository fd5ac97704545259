// Stands in for util.CollectionUtils, a readable name of Kotlin's CollectionsKt: toArrayList(collection)
// is toMutableList, a new ArrayList of the elements.
package util

object CollectionUtils {
    @JvmStatic
    fun <T> toArrayList(collection: Collection<T>): ArrayList<T> = ArrayList(collection)
}
