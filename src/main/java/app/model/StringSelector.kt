/*
 * A function object of one argument whose kind picks what it returns: kind 0 reads an ApiError
 * message, and other kinds read an Author name, with a null name mapped to empty for kinds 1 and 2
 * and to the text null otherwise.
 */
package app.model

import kotlin.jvm.internal.Lambda

internal class StringSelector(val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (this.kind) {
            0 -> ((p1 as ApiError).message ?: "")
            1 -> this.select(p1 as Author)
            2 -> this.select(p1 as Author)
            else -> this.select(p1 as Author)
        }
    }

    fun select(p: Author): String {
        return when (this.kind) {
            1 -> p.name ?: ""
            2 -> p.name ?: ""
            else -> "" + p.name
        }
    }

    companion object {
        val titleSelector: StringSelector = StringSelector(0)
        val nameSelector: StringSelector = StringSelector(1)
        val textSelector: StringSelector = StringSelector(2)
        val labelSelector: StringSelector = StringSelector(3)
    }
}
