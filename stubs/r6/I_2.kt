// Stands in for kotlin.collections.EmptyList under its obfuscated name: C is the empty list.
package r6

object I_2 {
    @JvmField
    val C: List<Nothing> = emptyList()
}
