/*
 * Marker for a closed channel with an optional cause; equality compares the causes.
 */
package channels

internal class Closed(
    @JvmField
    val cause: Throwable?
) : SpecialValue() {
    override fun equals(other: Any?) = other is Closed && cause == other.cause
    override fun hashCode() = cause.hashCode()
    override fun toString() = "Closed($cause)"
}
