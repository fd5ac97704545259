// Stands in for util.ArrayListFactory, a readable name of Kotlin's CollectionsKt: listOf(array) is
// listOf(vararg elements), the array seen as a list.
package util

object ArrayListFactory {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = kotlin.collections.listOf(*elements)
}
