// Stands in for enums.EnumOrdinals, the when-mapping R8 merged for coil's Scale switches: the enum's
// ordinal.
package enums

object EnumOrdinals {
    @JvmStatic
    fun ordinal(value: Enum<*>): Int = value.ordinal
}
