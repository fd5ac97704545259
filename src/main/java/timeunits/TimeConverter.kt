/*
 * Converts a Long or a Double between the units held by two TimeUnitHolders, using their unit's
 * convert.
 */
package timeunits

object TimeConverter {
    @JvmStatic
    fun convert(value: Long, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Long {
        return targetUnit.unit.convert(value, sourceUnit.unit)
    }

    @JvmStatic
    fun convert(value: Double, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Double {
        val ratio = targetUnit.unit.convert(1L, sourceUnit.unit)
        // A ratio of 0 means the target unit is coarser. In that case the value is divided by the
        // reverse ratio instead, so with a reverse ratio of 1000, 1500.0 becomes 1.5.
        if (ratio > 0L) {
            return value * ratio
        }
        return value / sourceUnit.unit.convert(1L, targetUnit.unit)
    }
}
