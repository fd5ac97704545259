// Stands in for units.TextUnits, a readable name of Compose ui-unit's TextUnit.kt: sp(value) is the
// sp TextUnit of an int as a packed long (n4.a_2.A0).
package units

object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = n4.a_2.A0(value)
}
