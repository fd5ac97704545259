// Stands in for kotlin.collections.CollectionsKt (another R8 piece, r6.y_2): `e` lastIndex,
// `i` throwIndexOverflow.
package r6

object y_2 {
    @JvmStatic
    fun e(list: List<*>): Int = list.size - 1

    @JvmStatic
    fun i(): Unit = throw ArithmeticException("Index overflow has happened.")
}
