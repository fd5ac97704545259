/*
 * Wraps one channel outcome, comparing and hashing by its value; FAILED is a single shared
 * SpecialValue instance.
 */
package channels

public class ChannelResult(public val value: Any?) {

    override fun equals(other: Any?): Boolean = other is ChannelResult && value == other.value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = if (value is Closed) value.toString() else "Value($value)"

    companion object {
        @JvmField
        val FAILED = SpecialValue()
    }
}
